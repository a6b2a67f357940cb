/*
 * Holds one entry for the popup tips list: the user's last play-record bean plus two click
 * handlers, one to continue learning and one to close the tips. type() returns
 * PopupTipsRecyclerView.ITEM_PLAY_RECORD, so code that reads type() can tell this entry apart from
 * other Visitable items. The class stores and returns these three values and does nothing else.
 */
package com.zaltenex.newclass.studycenter.home.model;

import android.view.View;

import com.edu24.data.server.entity.ShowLastUserGoodsVideoLogBean;
import com.zaltenex.newclass.studycenter.home.widget.PopupTipsRecyclerView;
import com.lorlanex.android.platform.model.Visitable;

public class StudyCenterPlayRecordModel implements Visitable {


    private ShowLastUserGoodsVideoLogBean lastUserGoodsVideoLog;

    /**
     * Both listeners start as null and are returned exactly as they were set; nothing here
     * attaches them to a view.
     */
    private View.OnClickListener mContinueLearnClickListener;

    private View.OnClickListener mCloseTipsListener;

    public ShowLastUserGoodsVideoLogBean getLastUserGoodsVideoLog() {
        return lastUserGoodsVideoLog;
    }

    public void setLastUserGoodsVideoLog(ShowLastUserGoodsVideoLogBean lastUserGoodsVideoLog) {
        this.lastUserGoodsVideoLog = lastUserGoodsVideoLog;
    }


    public View.OnClickListener getContinueLearnClickListener() {
        return mContinueLearnClickListener;
    }

    public void setContinueLearnClickListener(View.OnClickListener continueLearnClickListener) {
        mContinueLearnClickListener = continueLearnClickListener;
    }

    public View.OnClickListener getCloseTipsListener() {
        return mCloseTipsListener;
    }

    public void setCloseTipsListener(View.OnClickListener closeTipsListener) {
        this.mCloseTipsListener = closeTipsListener;
    }

    @Override
    public int type() {
        return PopupTipsRecyclerView.ITEM_PLAY_RECORD;
    }
}
