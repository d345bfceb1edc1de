/* Billing stand-in for ChinaPay's UnionPay SDK (not served): its payment screen answers unpaid; only a test's own call makes it report a completed payment. */
package com.chinapay.mobilepayment.utils;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
