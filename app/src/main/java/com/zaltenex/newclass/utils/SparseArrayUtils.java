/*
 * Helpers that copy one SparseArray into another and flatten its values into a list.
 */
package com.zaltenex.newclass.utils;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SparseArrayUtils {

    /**
     * This is a fast clone route, does not use synchronized, no throw.
     */
    public static <T> void copy(SparseArray<T> from, SparseArray<T> to) {
        // When either argument is null nothing is copied; otherwise to is cleared first, so it
        // ends holding exactly the entries of from.
        if (from == null) {
            return;
        } else if (to == null) {
            to = from;
            return;
        }
        to.clear();
        int size = from.size();
        for (int i = 0; i < size; ++i) {
            to.put(from.keyAt(i), from.valueAt(i));
        }
    }

    @Nullable
    public static <T> List<T> toList(SparseArray<T> sparseArray) {
        // Gives null rather than an empty list for null or empty input; values come out in
        // ascending key order.
        if (sparseArray == null || sparseArray.size() == 0) {
            return null;
        }
        int size = sparseArray.size();
        List<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; ++i) {
            list.add(sparseArray.valueAt(i));
        }
        return list;
    }
}
