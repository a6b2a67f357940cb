package com.lorlanex.android.goodscardview;

import android.view.View;

import com.edu24.data.server.entity.GoodsGroupListBean;

/**
 * What a goods card tells its host.
 */
public class GoodsCardViewDelegate {

    public interface OnGoodsCardViewListener {
        void onGoodsCardViewClicked(View view, GoodsGroupListBean bean);
    }
}
