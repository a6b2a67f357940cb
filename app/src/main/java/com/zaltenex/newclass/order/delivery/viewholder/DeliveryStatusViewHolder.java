/*
 * Adds the latest tracking entry to the simple status row. After the parent binds the status, the
 * group holding the entry stays hidden unless the last tracking record has non-empty text. A phone
 * number in that text becomes a TelephoneClickableSpan that sends taps to the listener given at
 * construction.
 */
package com.zaltenex.newclass.order.delivery.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.delivery.model.DeliveryModel;
import com.zaltenex.newclass.order.delivery.text.TelephoneClickableSpan;
import com.lorlanex.android.platform.utils.StringUtils;

/**
 * @Description UserBuyDelivery类型的holder
 */

public class DeliveryStatusViewHolder extends DeliverySimpleStatusViewHolder {

    private Group mGroup;
    private TextView mLogisticsInfo;

    private TelephoneClickableSpan.OnPhoneNumberClickListener mOnPhoneNumberClickListener;

    public DeliveryStatusViewHolder(View itemView, TelephoneClickableSpan.OnPhoneNumberClickListener onPhoneNumberClickListener) {
        super(itemView);
        mLogisticsInfo = itemView.findViewById(R.id.text_detail_info);
        //设置点击事件
        mLogisticsInfo.setMovementMethod(LinkMovementMethod.getInstance());
        mGroup = itemView.findViewById(R.id.group);
        mOnPhoneNumberClickListener = onPhoneNumberClickListener;
    }

    @Override
    public void onBindViewHolder(Context context, DeliveryModel model) {
        super.onBindViewHolder(context, model);
        mContext = context;
        // Hidden first, so a reused holder shows the group only when this bind finds text.
        mGroup.setVisibility(View.GONE);
        if (model.getUserBuyDelivery().getLastBuyOrderDeliveryNo100() == null
                || TextUtils.isEmpty(model.getUserBuyDelivery().getLastBuyOrderDeliveryNo100().getContext())) {
            mLogisticsInfo.setText("");
            mGroup.setVisibility(View.GONE);
        } else {
            String deliveryContext = model.getUserBuyDelivery().getLastBuyOrderDeliveryNo100().getContext();
            int[] phoneNumberIndex = StringUtils.getPhoneNumberIndex(deliveryContext);
            if (phoneNumberIndex != null) {
                // The returned values serve as start (inclusive) and end (exclusive) offsets. Only
                // the one number found is linked; the rest of the text stays plain.
                String phoneNumber = deliveryContext.substring(phoneNumberIndex[0], phoneNumberIndex[1]);
                SpannableString spannableString = new SpannableString(deliveryContext);
                TelephoneClickableSpan clickableSpan = new TelephoneClickableSpan(context, phoneNumber);
                clickableSpan.setOnClickListener(mOnPhoneNumberClickListener);
                spannableString.setSpan(clickableSpan, phoneNumberIndex[0], phoneNumberIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mLogisticsInfo.setText(spannableString);
            } else {
                mLogisticsInfo.setText(deliveryContext);
            }
            mGroup.setVisibility(View.VISIBLE);
        }
    }
}
