/*
 * Callback contract for the goods detail bottom bar: buy, upgrade and consult taps, the consult
 * one receiving the tapped view.
 */
package com.zaltenex.newclass.mall.goodsdetail.bottom;

import android.view.View;

public interface BottomViewEventListener {
    /**
     * 点击购买
     */
    void onBuyButtonClick();

    /**
     * 升级课程点击
     */
    void onUpgradeButtonClick();

    /**
     * 点击咨询
     * @param consultTv 咨询按钮
     */
    void onConsultButtonClick(View consultTv);


}
