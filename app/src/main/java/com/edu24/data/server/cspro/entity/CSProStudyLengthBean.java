/*
 * Describes one point on a study-length chart: a chart date label, a study length shown as text,
 * average, planned and actual lengths, whether a plan exists, and tips as plain and HTML text.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProStudyLengthBean implements Serializable {
    public String dateForChart;
    /**
     * Only a setter is declared, so this flag is set after parsing and has no getter here.
     */
    public boolean showDayOfWeek;
    /**
     * Study length is text and can be overwritten through its setter, while the numeric lengths
     * below have no setters.
     */
    public String studyLength;
    public long avgStudyTime;
    public long planTime;
    public long realStudyLength;
    public long realTkLength;
    /**
     * hasPlan is an int flag, not a boolean, so callers compare it with a number.
     */
    public int hasPlan;
    public String showTime;
    /**
     * Tips come in two forms: tipsHtml holds markup, tips holds plain text.
     */
    public String tipsHtml;
    public String tips;

    public String getDateForChart() {
        return dateForChart;
    }

    public String getStudyLength() {
        return studyLength;
    }

    public long getAvgStudyTime() {
        return avgStudyTime;
    }

    public long getPlanTime() {
        return planTime;
    }

    public long getRealStudyLength() {
        return realStudyLength;
    }

    public long getRealTkLength() {
        return realTkLength;
    }

    public int getHasPlan() {
        return hasPlan;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getTipsHtml() {
        return tipsHtml;
    }

    public String getTips() {
        return tips;
    }

    public void setShowDayOfWeek(boolean showDayOfWeek) {
        this.showDayOfWeek = showDayOfWeek;
    }

    public void setStudyLength(String studyLength) {
        this.studyLength = studyLength;
    }
}
