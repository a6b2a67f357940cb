package com.lorlanex.android.platform.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RandomUtils {

    /** count different numbers from 0 to max - 1, in random order (all of them when count > max). */
    public static int[] getUnRepeatRandomArray(int max, int count) {
        List<Integer> all = new ArrayList<>();
        for (int i = 0; i < max; i++) {
            all.add(i);
        }
        Collections.shuffle(all);
        int n = Math.min(count, max);
        int[] result = new int[n];
        for (int i = 0; i < n; i++) {
            result[i] = all.get(i);
        }
        return result;
    }
}
