/*
 * Holds the study plan list together with the teacher plan detail for the same screen. The list is
 * stored by reference, so later changes by the caller show through the getter.
 */
package com.zaltenex.newclass.cspro.model;

import com.edu24.data.server.cspro.entity.CSProTeacherPlanDetailBean;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;

import java.util.List;

public class CSProStudyPlanModel {

    private List<CSProStudyPlanRes.StudyPlan> mStudyPlanList;

    private CSProTeacherPlanDetailBean mTeacherPlanDetailBean;


    public List<CSProStudyPlanRes.StudyPlan> getStudyPlanList() {
        return mStudyPlanList;
    }

    public void setStudyPlanList(List<CSProStudyPlanRes.StudyPlan> studyPlanList) {
        mStudyPlanList = studyPlanList;
    }

    public CSProTeacherPlanDetailBean getTeacherPlanDetailBean() {
        return mTeacherPlanDetailBean;
    }

    public void setTeacherPlanDetailBean(CSProTeacherPlanDetailBean teacherPlanDetailBean) {
        mTeacherPlanDetailBean = teacherPlanDetailBean;
    }
}
