package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class PaperQuestionAnswerDetailListRes extends BaseRes {
    public String data;
    public String userAnswerIdStr;
    public int userAnswerId;
    public String reportByChapterBean;

    public String getReportByChapterBean() {
        return reportByChapterBean;
    }
}
