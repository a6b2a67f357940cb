/*
 * Live-session row of a study plan. It inherits the plan, detail, background and download handler
 * from BaseStudyPlanItemModel and adds two click handlers, one for the live button and one for
 * entering homework. Its view type is the constant layout resource ID ITEM_TYPE.
 */
package com.zaltenex.newclass.cspro.viewmodel;

import android.view.View;

import com.lorlanex.android.studycenter.R;

public class CSProStudyPlanLiveModel extends BaseStudyPlanItemModel {

    public static final int ITEM_TYPE = R.layout.cspro_item_study_detail_live;

    @Override
    public int type() {
        return ITEM_TYPE;
    }

    /**
     * Both handlers start null and are only stored here; the model itself never calls them.
     */
    private View.OnClickListener mLiveButtonClickListener;
    private View.OnClickListener mEnterHomeworkClickListener;

    public View.OnClickListener getLiveButtonClickListener() {
        return mLiveButtonClickListener;
    }

    public void setLiveButtonClickListener(View.OnClickListener liveButtonClickListener) {
        this.mLiveButtonClickListener = liveButtonClickListener;
    }

    public View.OnClickListener getEnterHomeworkClickListener() {
        return mEnterHomeworkClickListener;
    }

    public void setEnterHomeworkClickListener(View.OnClickListener enterHomeworkClickListener) {
        this.mEnterHomeworkClickListener = enterHomeworkClickListener;
    }
}
