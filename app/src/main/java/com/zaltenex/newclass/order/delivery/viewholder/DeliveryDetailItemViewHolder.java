/*
 * Binds one entry of a delivery tracking timeline. The model's first and last flags choose the
 * rounded top or bottom background, hide the dotted connector on the last entry and highlight the
 * first entry. The record's time fills the date and time texts. A phone number found in the entry
 * text becomes a TelephoneClickableSpan that reports taps to the listener passed to the
 * constructor. Entries under a header get a small gray dot and no status line; others get an icon
 * chosen by the state code and an optional status text.
 */
package com.zaltenex.newclass.order.delivery.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.edu24.data.server.entity.BuyOrderDeliveryNo100;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.delivery.model.DeliveryDetailModel;
import com.zaltenex.newclass.order.delivery.text.TelephoneClickableSpan;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.widgets.TextViewFixTouchConsume;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DeliveryDetailItemViewHolder extends BaseViewHolder<DeliveryDetailModel> {

    private TextView mDateText;
    private TextView mTimeText;
    private ImageView mDeliveryStatus;
    private TextView mDeliveryStatusText;
    private TextView mDeliveryContextText;
    private View mDottedLine;

    private TelephoneClickableSpan.OnPhoneNumberClickListener mOnPhoneNumberClickListener;

    /**
     * The formatters are created once per holder and reused on every bind. They give a two-digit
     * month-day and a 24-hour hour:minute.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Used for the first entry's texts; normalTextColor below is used for every other entry.
     */
    private final int highLightTextColor = Color.parseColor("#FF2A2C34");
    private final int normalTextColor = Color.parseColor("#FF9698A2");

    public DeliveryDetailItemViewHolder(View itemView, TelephoneClickableSpan.OnPhoneNumberClickListener onPhoneNumberClickListener) {
        super(itemView);
        mDateText = itemView.findViewById(R.id.text_date);
        mTimeText = itemView.findViewById(R.id.text_time);
        mDeliveryStatus = itemView.findViewById(R.id.delivery_status);
        mDeliveryStatusText = itemView.findViewById(R.id.text_delivery_status);
        mDeliveryContextText = itemView.findViewById(R.id.text_delivery_context);
        mDottedLine = itemView.findViewById(R.id.dotted_line);
        mOnPhoneNumberClickListener = onPhoneNumberClickListener;
    }

    @Override
    public void onBindViewHolder(Context context, DeliveryDetailModel model) {
        // This params object is edited in place near the end of the method, once the header case
        // is known.
        ConstraintLayout.LayoutParams deliveryStatusLayoutParams = (ConstraintLayout.LayoutParams) mDeliveryStatus.getLayoutParams();
        // A one-entry list is both first and last. The bottom-round background set here is then
        // replaced by the top-round one below, but the padding and hidden connector stay.
        if (model.isLastData()) {
            mDottedLine.setVisibility(View.GONE);
            itemView.setBackgroundResource(R.drawable.order_shape_white_bottom_round);
            // 15dp of bottom padding, for example 45px at a density of 3.
            int padding = DisplayUtils.dip2px(context, 15);
            itemView.setPadding(0, 0, 0, padding);
        } else {
            mDottedLine.setVisibility(View.VISIBLE);
            // Padding is cleared because a reused holder may last have shown the final entry.
            itemView.setPadding(0, 0, 0, 0);
        }
        if (model.isFirstData()) {
            itemView.setBackgroundResource(R.drawable.order_shape_white_top_round);
            mDeliveryStatus.setSelected(true);
            mDeliveryStatusText.setTextColor(highLightTextColor);
            mDeliveryContextText.setTextColor(highLightTextColor);
            mDateText.setTextColor(highLightTextColor);
        } else {
            // The last entry already got its bottom-round background above, so only middle entries
            // are set to plain white.
            if (!model.isLastData()) {
                itemView.setBackgroundColor(Color.WHITE);
            }
            mDeliveryStatus.setSelected(false);
            mDeliveryStatusText.setTextColor(normalTextColor);
            mDeliveryContextText.setTextColor(normalTextColor);
            mDateText.setTextColor(normalTextColor);
        }
        BuyOrderDeliveryNo100 infosBean = model.getBuyOrderDeliveryNo100();
        mDateText.setText(dateFormat.format(infosBean.getTime()));
        mTimeText.setText(timeFormat.format(infosBean.getTime()));
        String deliveryContext = infosBean.getContext();
        // The two returned values are used as start (inclusive) and end (exclusive) offsets, or
        // null when no number is found. Only that one number becomes a link. For example, [5, 16]
        // links characters 5 through 15 and puts the same substring in the dialog.
        int[] phoneNumberIndex = StringUtils.getPhoneNumberIndex(deliveryContext);
        if (phoneNumberIndex != null) {
            // 设置点击事件
            mDeliveryContextText.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            String phoneNumber = deliveryContext.substring(phoneNumberIndex[0], phoneNumberIndex[1]);
            SpannableString spannableString = new SpannableString(deliveryContext);
            TelephoneClickableSpan clickableSpan = new TelephoneClickableSpan(context, phoneNumber);
            clickableSpan.setOnClickListener(mOnPhoneNumberClickListener);
            spannableString.setSpan(clickableSpan, phoneNumberIndex[0], phoneNumberIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mDeliveryContextText.setText(spannableString);
        } else {
            mDeliveryContextText.setText(deliveryContext);
        }
        ConstraintLayout.LayoutParams contextTextLayoutParams = (ConstraintLayout.LayoutParams) mDeliveryContextText.getLayoutParams();
        ConstraintLayout.LayoutParams dottedLineLayoutParams = (ConstraintLayout.LayoutParams) mDottedLine.getLayoutParams();
        // A header entry gets a 6dp gray dot, a hidden status line and a 36dp connector. Its
        // context text is anchored to the guide view instead of the status text.
        if (model.getHasHeader()) {
            mDeliveryStatus.setImageResource(R.drawable.order_delivery_detail_item_sate_gray);
            mDeliveryStatusText.setVisibility(View.INVISIBLE);
            // -1 clears a ConstraintLayout constraint, so only one of topToBottom and topToTop is
            // active at a time.
            contextTextLayoutParams.topToBottom = -1;
            contextTextLayoutParams.topMargin = 0;
            contextTextLayoutParams.topToTop = R.id.text_delivery_context_guide;
            deliveryStatusLayoutParams.width = deliveryStatusLayoutParams.height = DisplayUtils.dip2px(context, 6);
            dottedLineLayoutParams.height = DisplayUtils.dip2px(context, 36);
        } else {
            mDeliveryContextText.setVisibility(View.VISIBLE);
            // With no status message, the context text moves up to the guide, as in the header
            // case. With a message, it sits 10dp below the status text.
            if (TextUtils.isEmpty(infosBean.getStateMsg())) {
                mDeliveryStatusText.setVisibility(View.INVISIBLE);
                contextTextLayoutParams.topToBottom = -1;
                contextTextLayoutParams.topMargin = 0;
                contextTextLayoutParams.topToTop = R.id.text_delivery_context_guide;
            } else {
                mDeliveryStatusText.setVisibility(View.VISIBLE);
                mDeliveryStatusText.setText(infosBean.getStateMsg());
                contextTextLayoutParams.topToBottom = mDeliveryStatusText.getId();
                contextTextLayoutParams.topMargin = DisplayUtils.dip2px(context, 10);
                contextTextLayoutParams.topToTop = -1;
            }
            // A full entry uses a 20dp icon and a 58dp connector.
            deliveryStatusLayoutParams.width = deliveryStatusLayoutParams.height = DisplayUtils.dip2px(20);
            dottedLineLayoutParams.height = DisplayUtils.dip2px(context, 58);
            int state = infosBean.getState();
            // Codes 2, 4, 6 and 7 share one icon. A code outside 0 to 8 leaves whatever icon this
            // reused holder showed on its previous bind.
            switch (state) {
                case 0: // 在途
                    mDeliveryStatus.setImageResource(R.drawable.order_delivery_state_on_load);
                    break;
                case 1: // 揽件
                    mDeliveryStatus.setImageResource(R.drawable.order_delivery_state_got);
                    break;
                case 2:
                case 4:
                case 6:
                case 7:
                    mDeliveryStatus.setImageResource(R.mipmap.order_delivery_error);
                    break;
                case 3: // 签收
                    mDeliveryStatus.setImageResource(R.mipmap.order_delivery_state_sign);
                    break;
                case 5: // 派件
                    mDeliveryStatus.setImageResource(R.drawable.order_delivery_state_sending);
                    break;
                case 8:
                    mDeliveryStatus.setImageResource(R.drawable.order_delivery_state_order);
                default:
                    break;
            }
        }
    }
}
