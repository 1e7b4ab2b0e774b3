/*
 * Stores one process-wide cloud info string, empty until set; the setter keeps any value,
 * including null.
 */
package com.telsavio.telsavio.init;

public class CloudInfoHolder {
    private static String cloudInfo = "";

    public static void setCloudInfoDefault(String cloudInfo) {
        CloudInfoHolder.cloudInfo = cloudInfo;
    }

    public static String getCloudInfo() {
        return cloudInfo;
    }
}
