/*
 * Defines the integer ids of the drawer entries and hands out their display order. The id values
 * are distinct but follow neither display order nor a continuous run (7 is not used), so only
 * their distinctness matters to the adapter's switches. getItems builds a static list on first use
 * and returns a new copy each time.
 */
package com.global.indiatalk.ui.toolbar;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DrawerItemIds {
    public static final int ITEM_SHORT_VIDEO = 1;
    public static final int ITEM_GAME      = 2;
    public static final int ITEM_PROMO_CODE = 4;
    public static final int ITEM_ABOUT     = 8;
    public static final int ITEM_CALL_RATE = 3;
    public static final int ITEM_FEEDBACK  = 6;
    public static final int ITEM_RATE      = 9;
    public static final int ITEM_SETTINGS  = 5;

    /**
     * Shared static list, built by ensureItems and only ever copied out by getItems.
     */
    private static List<Integer> items;

    public static List<Integer> getItems(@NonNull Context context) {
        ensureItems();
        // A fresh ArrayList per call, so callers can change their copy without altering the shared
        // order.
        List<Integer> list = new ArrayList<>();
        for (Integer i : items) {
            list.add(i);
        }
        return list;
    }

    /**
     * Builds the list lazily and rebuilds it if it is found empty. Order: settings, feedback, call
     * rate, short videos, games, promo code, rate, about.
     */
    private static void ensureItems() {
        if (items == null || items.size() == 0) {
            items = new ArrayList<>();
            items.add(ITEM_SETTINGS);
            items.add(ITEM_FEEDBACK);
            items.add(ITEM_CALL_RATE);
            items.add(ITEM_SHORT_VIDEO);
            items.add(ITEM_GAME);
            items.add(ITEM_PROMO_CODE);
            items.add(ITEM_RATE);
            items.add(ITEM_ABOUT);
        }
    }

}
