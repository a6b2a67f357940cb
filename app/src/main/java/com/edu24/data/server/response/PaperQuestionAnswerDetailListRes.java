/*
 * Response type carrying a PaperQuestionAnswerDetailList in data, the user's answer id as both a
 * string and a long, and a chapter review report.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.cspro.entity.CSProReviewReportByChapterBean;
import com.edu24.data.server.entity.PaperQuestionAnswerDetailList;
import com.lorlanex.android.platform.server.BaseRes;

public class PaperQuestionAnswerDetailListRes extends BaseRes {
    public PaperQuestionAnswerDetailList data;
    public String userAnswerIdStr;
    public long userAnswerId;
    public CSProReviewReportByChapterBean reportByChapterBean;

    public CSProReviewReportByChapterBean getReportByChapterBean() {
        return reportByChapterBean;
    }

    /**
     * The only setter here, so callers can attach the chapter report after the response is built.
     */
    public void setReportByChapterBean(CSProReviewReportByChapterBean reportByChapterBean) {
        this.reportByChapterBean = reportByChapterBean;
    }
}
