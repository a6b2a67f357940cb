/*
 * A mutable holder that pairs a time string and a show-time flag with two study-plan model
 * references. It has only plain getters and setters, with no validation or defaults beyond Java's
 * null and false.
 */
package com.zaltenex.newclass.cspro.studylog.newedition;

import com.zaltenex.newclass.cspro.viewmodel.BaseStudyPlanItemModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProStudyPlanTaskModel;

public class StudyLogContentBean {
    private String time;
    /**
     * This stays false until setShowTime(true) is called.
     */
    private boolean showTime;
    /**
     * The two models are set independently. Nothing here requires either of them, or both, to be
     * non-null.
     */
    private BaseStudyPlanItemModel baseStudyPlanItemModel;
    private CSProStudyPlanTaskModel csProStudyPlanTaskModel;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public BaseStudyPlanItemModel getBaseStudyPlanItemModel() {
        return baseStudyPlanItemModel;
    }

    public void setBaseStudyPlanItemModel(BaseStudyPlanItemModel baseStudyPlanItemModel) {
        this.baseStudyPlanItemModel = baseStudyPlanItemModel;
    }

    public CSProStudyPlanTaskModel getCsProStudyPlanTaskModel() {
        return csProStudyPlanTaskModel;
    }

    public void setCsProStudyPlanTaskModel(CSProStudyPlanTaskModel csProStudyPlanTaskModel) {
        this.csProStudyPlanTaskModel = csProStudyPlanTaskModel;
    }
}
