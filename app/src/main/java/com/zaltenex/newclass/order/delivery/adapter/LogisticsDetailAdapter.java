/*
 * Creates the view holders for a delivery detail list that mixes three kinds of row: goods rows, a
 * simple status row for the order-number type, and delivery detail rows for every other type. The
 * base adapter supplies mContext and the rest of the adapter plumbing. For the goods and detail
 * rows, the factory's type code is passed straight to inflate as the layout resource, so those
 * type codes also act as layout ids.
 */
package com.zaltenex.newclass.order.delivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.delivery.DeliveryListItemTypeFactory;
import com.zaltenex.newclass.order.delivery.text.TelephoneClickableSpan;
import com.zaltenex.newclass.order.delivery.viewholder.DeliveryDetailItemViewHolder;
import com.zaltenex.newclass.order.delivery.viewholder.DeliveryGoodsViewHolder;
import com.zaltenex.newclass.order.delivery.viewholder.DeliverySimpleStatusViewHolder;
import com.lorlanex.android.platform.widgets.BaseMultiRecyclerViewAdapter;

public class LogisticsDetailAdapter extends BaseMultiRecyclerViewAdapter {

    /**
     * Read only when a detail row holder is built, so set it before the list first creates its
     * rows; holders that already exist keep whatever value they were given, which may be null.
     */
    private TelephoneClickableSpan.OnPhoneNumberClickListener mOnPhoneNumberClickListener;

    public LogisticsDetailAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == DeliveryListItemTypeFactory.ITEM_GOODS) {
            View itemView = LayoutInflater.from(mContext).inflate(DeliveryListItemTypeFactory.ITEM_GOODS, parent, false);
            return new DeliveryGoodsViewHolder(itemView);
        } else if (viewType == DeliveryListItemTypeFactory.ITEM_ORDER_NUMBER) {
            // The order-number type inflates a fixed simple-status layout instead of using its own
            // type code as the layout.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.order_delivery_item_simple_status, parent, false);
            return new DeliverySimpleStatusViewHolder(itemView);
        } else {
            // Any type other than goods or order number, not only the detail type, lands here and
            // gets a detail holder wired to the phone listener.
            View itemView = LayoutInflater.from(mContext).inflate(DeliveryListItemTypeFactory.ITEM_DELIVERY_DETAIL, parent, false);
            return new DeliveryDetailItemViewHolder(itemView, mOnPhoneNumberClickListener);
        }
    }

    public void setOnPhoneNumberClickListener(TelephoneClickableSpan.OnPhoneNumberClickListener listener) {
        this.mOnPhoneNumberClickListener = listener;
    }
}
