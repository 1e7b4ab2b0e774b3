/*
 * Holds one request code constant for the in-app browser.
 */
package com.global.indiatalk.browser;

/**
 * 浏览器的请求码
 */
public class BrowserRequestCodes {
    public static final int REQUEST_CODE = 1001;
}
