/*
 * Binds a delivery's shipping status. Each status code maps to a fixed label and a second line;
 * for a shipped order with a tracking number, that line shows the carrier name and the number. A
 * long press on the second line or a tap on the copy icon runs one listener. It copies the pressed
 * view's tag, which holds the tracking number, to the clipboard and shows a success toast.
 * DeliveryStatusViewHolder builds on this binding.
 */
package com.zaltenex.newclass.order.delivery.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.delivery.model.DeliveryModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.ClipboardUtils;
import com.lorlanex.android.platform.utils.ToastUtil;

/**
 * @Description 收货进程简要信息
 */

public class DeliverySimpleStatusViewHolder extends BaseViewHolder<DeliveryModel> {

    private TextView mTextState;//状态
    private TextView mTextOrderNumber;//运单号或提示信息
    private View mCopyImage;//复制图标
    private View mStatusDivider;//分割线
    /**
     * Protected so the subclass can set it as well. It is null until the first bind, and the copy
     * listener reads it.
     */
    protected Context mContext;

    public DeliverySimpleStatusViewHolder(View itemView) {
        super(itemView);
        mTextState = (TextView) itemView.findViewById(R.id.text_logistics_state);
        mTextOrderNumber = (TextView) itemView.findViewById(R.id.text_order_number);
        mCopyImage = itemView.findViewById(R.id.image_copy);
        // Field initializers run before the constructor body, so mLongClickListener is already set
        // here. A tap on the icon passes the icon itself, so the icon's own tag is copied.
        mCopyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLongClickListener != null) {
                    mLongClickListener.onLongClick(v);
                }
            }
        });
        mStatusDivider = itemView.findViewById(R.id.guide_line);
    }

    @Override
    public void onBindViewHolder(Context context, DeliveryModel model) {
        mContext = context;
        // Defaults are restored on every bind. Only status 200 can show the copy icon, and only
        // 300 hides the divider.
        mStatusDivider.setVisibility(View.VISIBLE);
        mCopyImage.setVisibility(View.GONE);
        // Any code other than 0, 100, 200 or 300 leaves the texts as a previous bind of this
        // reused holder set them.
        switch (model.getUserBuyDelivery().getStatus()) {
            case 0:
                mTextState.setText("未发货");
                mTextOrderNumber.setText("教材未出版");
                mTextOrderNumber.setVisibility(View.VISIBLE);
                break;
            case 100:
                mTextState.setText("待发货");
                mTextOrderNumber.setText("等待配货");
                mTextOrderNumber.setVisibility(View.VISIBLE);
                break;
            case 200:
                mTextState.setText("已发货");
                mTextOrderNumber.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(model.getUserBuyDelivery().getDeliveryNo())) {
                    // The icon also needs the model's show flag. When there is no number, the
                    // second line is left blank.
                    mCopyImage.setVisibility(model.isShowCopyImage() ? View.VISIBLE : View.GONE);
                    mTextOrderNumber.setText(model.getUserBuyDelivery().getDeliveryTypeName() + "："
                            + model.getUserBuyDelivery().getDeliveryNo());
                } else {
                    mTextOrderNumber.setText("");
                }
                break;
            case 300:
                mTextState.setText("已取消");
                mTextOrderNumber.setVisibility(View.GONE);
                mStatusDivider.setVisibility(View.GONE);
                break;
        }
        // This listener is set even when the line shows a hint. Copying still needs a non-empty
        // tag, meaning a tracking number.
        mTextOrderNumber.setOnLongClickListener(mLongClickListener);
        mTextOrderNumber.setTag(model.getUserBuyDelivery().getDeliveryNo());
        mCopyImage.setTag(model.getUserBuyDelivery().getDeliveryNo());
        itemView.setOnClickListener(model.getItemClickListener());
        itemView.setTag(model.getUserBuyDelivery());
    }

    private View.OnLongClickListener mLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            String content = (String) v.getTag();
            if (!TextUtils.isEmpty(content)) {
                ClipboardUtils.setData(mContext, content);
                ToastUtil.showMessageWithSuccess(mContext, "复制成功");
            }
            // Returns true whether or not anything was copied, so the long press is always
            // consumed.
            return true;
        }
    };
}
