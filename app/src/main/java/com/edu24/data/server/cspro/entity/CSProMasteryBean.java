/*
 * Holds a mastery figure as a preformatted string together with an int study length.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProMasteryBean implements Serializable {
    public String masteryRateStr;
    public int studyLength;

    public String getMasteryRateStr() {
        return masteryRateStr;
    }

    public int getStudyLength() {
        return studyLength;
    }
}
