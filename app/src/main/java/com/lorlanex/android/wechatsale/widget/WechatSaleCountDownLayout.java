package com.lorlanex.android.wechatsale.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.edu24.data.server.wechatsale.entity.ISaleBean;

/**
 * The exam channel's sales contact card: the simple card with the official-account wording.
 */
public class WechatSaleCountDownLayout extends WeChatSaleSimpleLayout {

    public WechatSaleCountDownLayout(Context context) {
        super(context);
    }

    public WechatSaleCountDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(ISaleBean saleBean, String belongPage) {
        bindData(saleBean, belongPage, true);
    }
}
