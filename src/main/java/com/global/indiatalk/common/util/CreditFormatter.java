package com.global.indiatalk.common.util;

import java.text.DecimalFormat;
import java.util.Locale;

public class CreditFormatter {
    public static String formatCredit(long originCredit) {
        // Changes the default locale for the whole process, which also affects other
        // default-locale formatting.
        Locale.setDefault(Locale.US);
        // Groups by thousands, so 1234567 becomes "1,234,567".
        DecimalFormat dformat = new DecimalFormat("#,###");
        return dformat.format(originCredit);
    }
}
