/*
 * Holds one point of a count history: the count, the date as a string, and two date strings for a
 * chart axis and its marker view.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProHistoryBean implements Serializable {
    public String dateForChart;
    public int count;
    public String date;
    public String dateForMarkerView;

    public String getDateForChart() {
        return dateForChart;
    }

    public int getCount() {
        return count;
    }

    public String getDateForMarkerView() {
        return dateForMarkerView;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * date has a setter but no getter, while the two display date strings have getters only.
     */
    public void setDate(String date) {
        this.date = date;
    }
}
