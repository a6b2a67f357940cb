/*
 * Holds one study-progress entry for a report: a type, a display name, and a value measured
 * against a maximum.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProStduyReportStudyProgressBean implements Serializable {
    public int type;
    /**
     * value and maxValue are separate ints; nothing here keeps value at or below maxValue.
     */
    public int maxValue;
    public int value;
    /**
     * Has no setter, unlike the three numeric fields, so it keeps whatever value it was given.
     */
    public String nameByType;

    public int getMaxValue() {
        return maxValue;
    }

    public int getType() {
        return type;
    }

    public String getNameByType() {
        return nameByType;
    }

    public int getValue() {
        return value;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
