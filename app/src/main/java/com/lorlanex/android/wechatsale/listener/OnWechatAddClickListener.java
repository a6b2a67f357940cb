package com.lorlanex.android.wechatsale.listener;

import android.view.View;

import com.edu24.data.server.wechatsale.entity.ISaleBean;

/** The "add the teacher on WeChat" button of a sale view was tapped, for the given sale. */
public interface OnWechatAddClickListener {

    void onAddClicked(View view, ISaleBean saleBean);
}
