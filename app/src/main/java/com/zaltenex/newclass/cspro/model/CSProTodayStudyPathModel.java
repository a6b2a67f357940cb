/*
 * Holds the today study path data. It pairs each section model with the path beans listed under it
 * and keeps the study status alongside. Setters store values as given, without copying.
 */
package com.zaltenex.newclass.cspro.model;

import android.util.Pair;

import com.edu24.data.server.cspro.response.CSProStudyPathRes;
import com.edu24.data.server.cspro.response.CSProStudyStatusRes;

import java.util.List;

/**
 * 描述: 今日学习路线列表的数据
 */

public class CSProTodayStudyPathModel {

    /**
     * Each pair is one section and its path entries; the entries stay in the order the caller
     * supplied.
     */
    private List<Pair<CSProTodayStudyPathSectionModel, List<CSProStudyPathRes.StudyPathBean>>> mPairList;

    private CSProStudyStatusRes.StudyStatusBean mStudyStatusBean;

    public List<Pair<CSProTodayStudyPathSectionModel, List<CSProStudyPathRes.StudyPathBean>>> getPairList() {
        return mPairList;
    }

    public void setPairList(List<Pair<CSProTodayStudyPathSectionModel, List<CSProStudyPathRes.StudyPathBean>>> pairList) {
        mPairList = pairList;
    }

    public CSProStudyStatusRes.StudyStatusBean getStudyStatusBean() {
        return mStudyStatusBean;
    }

    public void setStudyStatusBean(CSProStudyStatusRes.StudyStatusBean studyStatusBean) {
        mStudyStatusBean = studyStatusBean;
    }
}
