/*
 * Holds the intent extra keys read by the browser screens, plus a default mode value.
 */
package com.global.indiatalk.browser;

import TorveRio.DordaTor_2;

public class BrowserIntentKeys extends DordaTor_2 {
    public static  final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TITLE = "extra_title";
    public static  final int DEFAULT_MODE = 1;


}
