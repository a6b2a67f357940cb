/*
 * Orders day strings by the index StringUtils.getWeekIndexFromDayString returns for each. Any pair
 * that includes a non-String ranks the first argument after the second.
 */
package com.zaltenex.newclass.utils;

import java.util.Comparator;

public class WeekDayComp implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        if (o1 instanceof String && o2 instanceof String) {
            int w_o1 = StringUtils.getWeekIndexFromDayString((String)o1);
            int w_o2 = StringUtils.getWeekIndexFromDayString((String)o2);
            return Integer.compare(w_o1, w_o2);
        }
        return 1;
    }
}
