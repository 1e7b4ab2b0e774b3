/*
 * Formats a credit amount with comma thousands separators, using US symbols whatever the device
 * locale; for example 1234567 becomes 1,234,567.
 */
package com.global.indiatalk.common.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CreditFormatter {
    public static String formatCredit(long originCredit) {
        DecimalFormat dformat = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US));
        return dformat.format(originCredit);
    }
}
