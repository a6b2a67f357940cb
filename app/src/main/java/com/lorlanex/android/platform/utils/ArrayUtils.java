/*
 * Joins collections or long arrays into strings split by a separator, and turns Number lists into
 * primitive long or int arrays. A null input gives an empty string or an empty array.
 */
package com.lorlanex.android.platform.utils;

import java.util.Collection;
import java.util.List;

/**
 * Id lists as the requests send them.
 */
public class ArrayUtils {

    /** The items joined by the separator, e.g. (",", [1, 2]) -> "1,2"; "" for none. */
    public static String toStringWithSplit(String split, Collection<?> items) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                // The separator is added whenever the builder already holds text, so it goes
                // between items and never leads.
                if (sb.length() > 0) sb.append(split);
                sb.append(item);
            }
        }
        return sb.toString();
    }

    public static String toStringWithSplit(String split, long[] items) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (long item : items) {
                if (sb.length() > 0) sb.append(split);
                sb.append(item);
            }
        }
        return sb.toString();
    }

    public static long[] listToLongArray(List<? extends Number> list) {
        // A null list gives length 0 and skips the loop; a null element inside the list fails on
        // longValue.
        long[] result = new long[list == null ? 0 : list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i).longValue();
        }
        return result;
    }

    public static int[] listToIntArray(List<? extends Number> list) {
        int[] result = new int[list == null ? 0 : list.size()];
        for (int i = 0; i < result.length; i++) {
            // intValue narrows, so a Long beyond the int range wraps; e.g. 4294967297L becomes 1.
            result[i] = list.get(i).intValue();
        }
        return result;
    }
}
