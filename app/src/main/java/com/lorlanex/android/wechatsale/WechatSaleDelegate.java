package com.lorlanex.android.wechatsale;

import android.content.Context;
import android.view.View;

import com.edu24.data.server.wechatsale.entity.WechatSaleBean;

/**
 * The "add your class teacher" card a screen puts in its own dialog: its view, the teacher's data
 * bound to it, and the taps (close, add on WeChat) handed to the screen.
 */
public interface WechatSaleDelegate {

    View getContentView(Context context);

    void bindData(WechatSaleBean saleBean, Context context);

    void setWechatSaleDelegateListener(WechatSaleDelegateListener listener);

    interface WechatSaleDelegateListener {

        void onCloseClick();

        void onAddWechatClick();
    }
}
