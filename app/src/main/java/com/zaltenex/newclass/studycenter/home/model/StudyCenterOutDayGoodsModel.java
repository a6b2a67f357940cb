/*
 * Model for a tip item holding an OutDayGoods, a listener for closing the tip, a listener for
 * viewing the goods, and a dismiss time. Its view type comes from PopupTipsRecyclerView, not
 * StudyCenterAdapter.
 */
package com.zaltenex.newclass.studycenter.home.model;

import android.view.View;

import com.edu24.data.server.sc.entity.OutDayGoods;
import com.zaltenex.newclass.studycenter.home.widget.PopupTipsRecyclerView;
import com.lorlanex.android.platform.model.Visitable;

/**
 * 临期商品提示
 */
public class StudyCenterOutDayGoodsModel implements Visitable {

    private OutDayGoods mGoods;
    private View.OnClickListener mCloseTipsListener;
    private View.OnClickListener mLookGoodsListener;
    /**
     * Defaults to 5 when setDismissTime is never called; the value is only stored and returned
     * here, and no unit is applied in this class.
     */
    private int dismissTime = 5; //消失时间，默认5

    public OutDayGoods getGoods() {
        return mGoods;
    }

    public void setGoods(OutDayGoods goods) {
        mGoods = goods;
    }

    public View.OnClickListener getCloseTipsListener() {
        return mCloseTipsListener;
    }

    public void setCloseTipsListener(View.OnClickListener closeTipsListener) {
        mCloseTipsListener = closeTipsListener;
    }

    public View.OnClickListener getLookGoodsListener() {
        return mLookGoodsListener;
    }

    public void setLookGoodsListener(View.OnClickListener lookGoodsListener) {
        mLookGoodsListener = lookGoodsListener;
    }

    public int getDismissTime() {
        return dismissTime;
    }

    public void setDismissTime(int dismissTime) {
        this.dismissTime = dismissTime;
    }

    @Override
    public int type() {
        return PopupTipsRecyclerView.ITEM_OUT_DAY_TIPS;
    }
}
