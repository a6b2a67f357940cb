/*
 * Review-tips row of a study plan, adding to BaseStudyPlanItemModel a task click listener, a tip
 * string and a left-margin flag; its view type is the constant layout resource ID ITEM_TYPE.
 */
package com.zaltenex.newclass.cspro.viewmodel;

import com.lorlanex.android.studycenter.R;

public class CSProStudyPlanReviewTipsModel extends BaseStudyPlanItemModel {
    public static final int ITEM_TYPE = R.layout.cspro_item_task_review_tips;

    @Override
    public int type() {
        return ITEM_TYPE;
    }
    /**
     * Stored only; the model never calls it, callers fetch it through the getter.
     */
    private CSProTaskItemClickListener mTaskClickListener;

    public CSProTaskItemClickListener getTaskClickListener() {
        return mTaskClickListener;
    }

    public void setTaskClickListener(CSProTaskItemClickListener taskClickListener) {
        this.mTaskClickListener = taskClickListener;
    }

    private String tipStr;

    public String getTipStr() {
        return tipStr;
    }

    public void setTipStr(String tipStr) {
        this.tipStr = tipStr;
    }

    /**
     * True by default, so the margin applies unless setNeedLeftMargin(false) is called.
     */
    private boolean needLeftMargin = true;

    public boolean isNeedLeftMargin() {
        return needLeftMargin;
    }

    public void setNeedLeftMargin(boolean needLeftMargin) {
        this.needLeftMargin = needLeftMargin;
    }
}
