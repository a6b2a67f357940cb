/*
 * Shortens counts for display, keeping one truncated decimal digit. For example, 1234 gives
 * "1.2k", 1050 gives "1k" (remainder 50 is below 100), and 15000 gives "1.5w". Values below 1000,
 * negatives included, are returned as digits.
 */
package com.zaltenex.newclass.discover.util;

public class DiscoverStringUtils {

    public static String getCountString(int count) {
        if (count < 1000) {
            return "" + count;
        } else {
            int union;
            String unionStr;
            if (count < 10000) {
                union = 1000;
                unionStr = "k";
            } else {
                union = 10000;
                unionStr = "w";
            }
            int remainder = count % union;

            return count / union + (remainder >= union / 10 ? "." + remainder / (union / 10) : "") + unionStr;
        }
    }
}
