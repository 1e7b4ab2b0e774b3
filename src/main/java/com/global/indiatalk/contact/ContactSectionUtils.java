/*
 * Maps each contact's name to a one-character section label and returns the labels in the same
 * order as the input list, for both SystemContactEntity and ContactEntity lists.
 */
package com.global.indiatalk.contact;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactSectionUtils {
    // Index letter of a name: upper-case Latin initial, otherwise "#".
    private static String getSection(String name) {
        // Null and empty names both go to "#".
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        if (Character.isDigit(name.toLowerCase().charAt(0))) {
            return "#";
        }

        // Only ASCII letters get their own section: "alice" gives "A" and "Zoe" gives "Z", while
        // "émile" or "9lives" give "#".
        char pChar = name.charAt(0);
        if (pChar >= 'a' && pChar <= 'z') {
            return String.valueOf(Character.toUpperCase(pChar));
        } else if (pChar >= 'A' && pChar <= 'Z') {
            return String.valueOf(pChar);
        } else {
            return "#";
        }
    }

    /**
     * Index i of the result belongs to pList.get(i), and an empty list gives an empty result.
     */
    public static List<String> getSections(List<com.global.indiatalk.common.db.entity.SystemContactEntity> pList) {
        List<String> nowList = new ArrayList<>();
        for (int i = 0; i < pList.size(); i++) {
            nowList.add(getSection(pList.get(i).contactData.name));
        }
        return nowList;
    }
    /**
     * Same mapping as getSections, applied to ContactEntity rows.
     */
    public static List<String> getContactSections(List<com.global.indiatalk.common.db.entity.ContactEntity> pList) {
        List<String> nowList = new ArrayList<>();
        for (int i = 0; i < pList.size(); i++) {
            nowList.add(getSection(pList.get(i).contactData.name));
        }
        return nowList;
    }
}
