/*
 * Holds a two-sided study-style scale: a label and value for each side plus a maxValue. The sides
 * are set in pairs, and maxValue has no setter.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProEvaluateReportStudyStyleBean implements Serializable {
    public int leftValue;
    public int rightValue;
    public int maxValue;
    public String leftLabel;
    /**
     * The right side uses the spelling rightLable in the field, the getter and the setter, so all
     * three must keep the same name.
     */
    public String rightLable;

    public int getLeftValue() {
        return leftValue;
    }

    public int getRightValue() {
        return rightValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public String getLeftLabel() {
        return leftLabel;
    }

    public String getRightLable() {
        return rightLable;
    }

    /**
     * Label and value are written in one call, so a side's label and number always change
     * together.
     */
    public void setLeftLabelAndValue(String label, int value) {
        this.leftLabel = label;
        this.leftValue = value;
    }
    
    public void setRightLableAndValue(String label, int value) {
        this.rightLable = label;
        this.rightValue = value;
    }
}
