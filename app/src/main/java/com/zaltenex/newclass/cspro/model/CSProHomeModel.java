/*
 * Plain holder for the data pieces a home screen needs: the study log, the target, the history
 * list and the review list. Setters store what they are given without copying, so the history list
 * is shared with the caller and any field may be null.
 */
package com.zaltenex.newclass.cspro.model;

import com.edu24.data.server.cspro.entity.CSProHistoryBean;
import com.edu24.data.server.cspro.entity.CSProReviewListBean;
import com.edu24.data.server.cspro.response.CSProStudyLogRes;
import com.edu24.data.server.cspro.response.CSProTargetRes;

import java.util.List;

public class CSProHomeModel {

    private CSProStudyLogRes.StudyLogDataBean mStudyLogBean;
    private CSProTargetRes.TargetBean mTargetBean;

    /**
     * Stored by reference; changes the caller makes to the list after setHistoryBeans show through
     * getHistoryBeans.
     */
    private List<CSProHistoryBean> mHistoryBeans;

    private CSProReviewListBean mCSProReviewListBean;

    public CSProTargetRes.TargetBean getTargetBean() {
        return mTargetBean;
    }

    public void setTargetBean(CSProTargetRes.TargetBean targetBean) {
        mTargetBean = targetBean;
    }

    public List<CSProHistoryBean> getHistoryBeans() {
        return mHistoryBeans;
    }

    public void setHistoryBeans(List<CSProHistoryBean> historyBeans) {
        mHistoryBeans = historyBeans;
    }

    public CSProStudyLogRes.StudyLogDataBean getStudyLogBean() {
        return mStudyLogBean;
    }

    public void setStudyLogBean(CSProStudyLogRes.StudyLogDataBean studyLogBean) {
        mStudyLogBean = studyLogBean;
    }

    public CSProReviewListBean getCSProReviewListBean() {
        return mCSProReviewListBean;
    }

    public void setCSProReviewListBean(CSProReviewListBean CSProReviewListBean) {
        mCSProReviewListBean = CSProReviewListBean;
    }
}
