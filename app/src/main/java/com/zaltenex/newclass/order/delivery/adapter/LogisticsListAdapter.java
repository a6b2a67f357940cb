/*
 * Creates the view holders for the logistics list, where category, goods and order-number rows
 * each map to their own holder. As in the detail adapter, the factory type code for each row is
 * also passed to inflate as its layout resource. The phone-number listener goes only to the
 * order-number row's status holder. The other holders are built without it.
 */
package com.zaltenex.newclass.order.delivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.order.delivery.DeliveryListItemTypeFactory;
import com.zaltenex.newclass.order.delivery.text.TelephoneClickableSpan;
import com.zaltenex.newclass.order.delivery.viewholder.DeliveryCategoryViewHolder;
import com.zaltenex.newclass.order.delivery.viewholder.DeliveryGoodsViewHolder;
import com.zaltenex.newclass.order.delivery.viewholder.DeliveryStatusViewHolder;
import com.lorlanex.android.platform.widgets.BaseMultiRecyclerViewAdapter;

public class LogisticsListAdapter extends BaseMultiRecyclerViewAdapter {

    /**
     * Captured when an order-number holder is created, so set it before the first such row is
     * built; later calls do not reach holders that already exist.
     */
    private TelephoneClickableSpan.OnPhoneNumberClickListener mOnPhoneNumberClickListener;

    public LogisticsListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == DeliveryListItemTypeFactory.ITEM_CATEGORY) {
            View itemView = LayoutInflater.from(mContext).inflate(DeliveryListItemTypeFactory.ITEM_CATEGORY, parent, false);
            return new DeliveryCategoryViewHolder(itemView);
        } else if (viewType == DeliveryListItemTypeFactory.ITEM_GOODS) {
            View itemView = LayoutInflater.from(mContext).inflate(DeliveryListItemTypeFactory.ITEM_GOODS, parent, false);
            return new DeliveryGoodsViewHolder(itemView);
        } else if (viewType == DeliveryListItemTypeFactory.ITEM_ORDER_NUMBER) {
            View itemView = LayoutInflater.from(mContext).inflate(DeliveryListItemTypeFactory.ITEM_ORDER_NUMBER, parent, false);
            // Here the order-number type gets the full status holder with the listener, unlike the
            // simple status row used by the detail adapter.
            return new DeliveryStatusViewHolder(itemView, mOnPhoneNumberClickListener);
        } else {
            return null;
        }
    }

    public void setOnPhoneNumberClickListener(TelephoneClickableSpan.OnPhoneNumberClickListener listener) {
        this.mOnPhoneNumberClickListener = listener;
    }

}
