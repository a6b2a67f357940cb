/*
 * Abstract base for study-plan list rows. It holds the plan and plan-detail records a row is bound
 * to, a planning-list listener, a background value and a download-material click handler, each set
 * and read through plain accessors. It implements Visitable but leaves type() to subclasses, so
 * each concrete row picks its own view type.
 */
package com.zaltenex.newclass.cspro.viewmodel;

import android.view.View;

import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;
import com.zaltenex.newclass.cspro.fragment.planning.listener.IPlanningListListener;
import com.lorlanex.android.platform.model.Visitable;

public abstract class BaseStudyPlanItemModel implements Visitable {

    protected CSProStudyPlanRes.StudyPlan mStudyPlan;
    protected CSProStudyPlanDetailRes.StudyPlanDetail mStudyPlanDetail;

    /**
     * Package-private, so subclasses and same-package code can reach it directly as well as
     * through the accessors.
     */
    IPlanningListListener mIPlanningTreeNodeListListener;

    public IPlanningListListener getIPlanningTreeNodeListListener() {
        return mIPlanningTreeNodeListListener;
    }

    public void setIPlanningTreeNodeListListener(IPlanningListListener IPlanningTreeNodeListListener) {
        this.mIPlanningTreeNodeListListener = IPlanningTreeNodeListListener;
    }

    public CSProStudyPlanRes.StudyPlan getStudyPlan() {
        return mStudyPlan;
    }

    public void setStudyPlan(CSProStudyPlanRes.StudyPlan studyPlan) {
        this.mStudyPlan = studyPlan;
    }

    public CSProStudyPlanDetailRes.StudyPlanDetail getStudyPlanDetail() {
        return mStudyPlanDetail;
    }

    public void setStudyPlanDetail(CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
        this.mStudyPlanDetail = studyPlanDetail;
    }

    public int getBackground() {
        return mBackground;
    }

    /**
     * A plain int with no range check, left at 0 until setBackground is called.
     */
    private int mBackground;

    public void setBackground(int background) {
        this.mBackground = background;
    }


    /**
     * Null until set; this class only carries the handler and never invokes it.
     */
    private View.OnClickListener mDownloadMaterialListener;

    public View.OnClickListener getDownloadMaterialListener() {
        return mDownloadMaterialListener;
    }

    public void setDownloadMaterialListener(View.OnClickListener downloadMaterialListener) {
        this.mDownloadMaterialListener = downloadMaterialListener;
    }

}
