/* Billing stand-in for ChinaPay's UnionPay SDK (not served): its payment screen answers unpaid; only a test's own call makes it report a completed payment. */
package com.chinapay.mobilepayment.utils;

public class Utils {
    private static String packageName;

    public static void setPackageName(String name) {
        packageName = name;
    }
}
