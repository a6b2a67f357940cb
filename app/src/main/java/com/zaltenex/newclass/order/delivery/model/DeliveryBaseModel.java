/*
 * Shared base for the delivery row models: it holds the purchase delivery record a row shows and
 * an optional click listener for that row. Both are plain fields, set and read through setters and
 * getters with no checks.
 */
package com.zaltenex.newclass.order.delivery.model;

import android.view.View;

import com.edu24.data.server.entity.UserBuyDelivery;

public class DeliveryBaseModel {
    private UserBuyDelivery mUserBuyDelivery;
    private View.OnClickListener mItemClickListener;

    public View.OnClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public UserBuyDelivery getUserBuyDelivery() {
        return mUserBuyDelivery;
    }

    public void setUserBuyDelivery(UserBuyDelivery userBuyDelivery) {
        this.mUserBuyDelivery = userBuyDelivery;
    }
}
