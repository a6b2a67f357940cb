package com.lorlanex.android.wechatsale.listener;

import android.view.View;

import com.edu24.data.server.wechatsale.entity.ISaleBean;

/**
 * A tap on "add the teacher on WeChat" for a sales contact card.
 */
public interface OnWechatAddClickListener {
    void onAddClicked(View view, ISaleBean saleBean);
}
