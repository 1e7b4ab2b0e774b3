/*
 * Builds system contact rows from a spread of names and checks that
 * ContactSectionUtils.getSections returns one index letter for each row, in the same order as the
 * rows.
 */
package com.global.indiatalk.contact;

import static org.junit.Assert.assertEquals;

import com.global.indiatalk.common.contact.SystemContactData;
import com.global.indiatalk.common.db.entity.SystemContactEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The side bar letters of the system tab: one per row, in row order.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactSectionUtilsTest {

    @Test
    public void latinInitialsAreUpperCasedAndEverythingElseGoesToHash() {
        List<SystemContactEntity> rows = new ArrayList<>();
        // The names cover a lower-case and an upper-case Latin initial, a digit, an empty name,
        // null, an accented letter and a phone-like string.
        for (String name : new String[]{"anu", "Bob", "9x", "", null, "Émile", "+91 98"}) {
            SystemContactEntity row = new SystemContactEntity();
            row.contactData = new SystemContactData();
            row.contactData.setName(name);
            rows.add(row);
        }

        // Only the first two rows yield a letter, with anu upper-cased to A; the accented initial,
        // like the digit, empty, null and phone-like names, falls to #.
        assertEquals(Arrays.asList("A", "B", "#", "#", "#", "#", "#"),
                ContactSectionUtils.getSections(rows));
    }
}
