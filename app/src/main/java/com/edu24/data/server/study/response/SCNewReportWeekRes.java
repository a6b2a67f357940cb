/*
 * Weekly summary held as bare public fields with no getters: media and question day lengths, ratio
 * strings and day indexes, plus a day count.
 */
package com.edu24.data.server.study.response;

import com.lorlanex.android.platform.server.BaseRes;

public class SCNewReportWeekRes extends BaseRes {
    public int mediaMaxLearnDayLength;
    public String mediaMaxLearnExceedRatio;
    public int questionMaxLearnDayLength;
    public String questionMaxLearnExceedRatio;
    public int mediaMaxLearnDayIndex;
    public int questionMaxLearnDayIndex;
    public int weekLengthDayCount;
}
