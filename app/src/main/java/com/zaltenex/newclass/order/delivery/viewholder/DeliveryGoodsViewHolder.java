/*
 * Binds one goods row of a delivery list. It hides the bullet circle when the model holds only one
 * item and shows the gift icon for buy type 2. For the name and buy type it prefers the base
 * delivery record when that record is present. The tag and click listener always use the user
 * delivery record. The row gets a top-rounded background only at the head of the list.
 */
package com.zaltenex.newclass.order.delivery.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.delivery.model.DeliveryGoodsModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

/**
 * @Description 商品的holder
 */

public class DeliveryGoodsViewHolder extends BaseViewHolder<DeliveryGoodsModel> {

    private View mCircleView;
    private View mGiftIcon;
    private TextView mTextGoodsName;

    public DeliveryGoodsViewHolder(View itemView) {
        super(itemView);
        mCircleView = itemView.findViewById(R.id.circle);
        mGiftIcon = itemView.findViewById(R.id.icon);
        mTextGoodsName = itemView.findViewById(R.id.text_detail_info);
    }

    @Override
    public void onBindViewHolder(Context context, DeliveryGoodsModel model) {
        mCircleView.setVisibility(model.isOnlyOneGoods() ? View.GONE : View.VISIBLE);
        // The fallback branch expects getUserBuyDelivery to be non-null whenever the base record
        // is absent.
        if (model.getBaseUserBuyDelivery() != null) {
            mGiftIcon.setVisibility(model.getBaseUserBuyDelivery().getBuyType() == 2 ? View.VISIBLE : View.GONE);
            mTextGoodsName.setText(model.getBaseUserBuyDelivery().getObjName());
        } else {
            mGiftIcon.setVisibility(model.getUserBuyDelivery().getBuyType() == 2 ? View.VISIBLE : View.GONE);
            mTextGoodsName.setText(model.getUserBuyDelivery().getObjName());
        }

        itemView.setTag(model.getUserBuyDelivery());
        itemView.setOnClickListener(model.getItemClickListener());
        if (model.isAtListHeader()) {
            itemView.setBackgroundResource(R.drawable.order_shape_white_top_round);
        } else {
            itemView.setBackgroundColor(Color.WHITE);
        }
    }
}
