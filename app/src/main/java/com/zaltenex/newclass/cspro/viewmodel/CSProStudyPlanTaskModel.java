/*
 * Study-plan task row extending BaseStudyPlanItemModel with one task click listener, stored but
 * never called here; its view type is the constant layout resource ID ITEM_TYPE.
 */
package com.zaltenex.newclass.cspro.viewmodel;

import com.lorlanex.android.studycenter.R;

public class CSProStudyPlanTaskModel extends BaseStudyPlanItemModel {
    public static final int ITEM_TYPE = R.layout.cspro_item_study_detail_task;

    @Override
    public int type() {
        return ITEM_TYPE;
    }

    private CSProTaskItemClickListener mTaskClickListener;

    public CSProTaskItemClickListener getTaskClickListener() {
        return mTaskClickListener;
    }

    public void setTaskClickListener(CSProTaskItemClickListener taskClickListener) {
        this.mTaskClickListener = taskClickListener;
    }


}
