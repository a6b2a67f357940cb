/*
 * Builds the teacher card view once and reuses it: getContentView inflates the layout and wires
 * the close and add taps, and bindData fills the card from a WechatSaleBean, loading the QR code
 * with Glide. The click lambdas read mListener only when tapped, so the listener may be set before
 * or after the view is built, and a null listener makes a tap do nothing.
 */
package com.lorlanex.android.wechatsale;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.edu24.data.server.wechatsale.entity.WechatSaleBean;
import com.lorlanex.android.studycenter.R;

/**
 * The teacher card (layout wechat_sale_delegate_view): the teacher's name as the title, the QR
 * code, the description, an add button ("添加QQ群" for a QQ code) and a close icon.
 */
public class WechatSaleDelegateImpl implements WechatSaleDelegate {

    private View mContentView;
    private TextView mTvTitle;
    private ImageView mIvCode;
    private TextView mTvTips;
    private TextView mTvAddBtn;
    private WechatSaleDelegateListener mListener;

    @Override
    public View getContentView(Context context) {
        // Inflates only on the first call; later calls return the same view even when given
        // another context.
        if (mContentView == null) {
            mContentView = LayoutInflater.from(context).inflate(R.layout.wechat_sale_delegate_view, null);
            mTvTitle = mContentView.findViewById(R.id.tv_title);
            mIvCode = mContentView.findViewById(R.id.iv_code);
            mTvTips = mContentView.findViewById(R.id.tv_tips);
            mTvAddBtn = mContentView.findViewById(R.id.tv_add_btn);
            mContentView.findViewById(R.id.iv_close).setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onCloseClick();
                }
            });
            mTvAddBtn.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onAddWechatClick();
                }
            });
        }
        return mContentView;
    }

    @Override
    public void bindData(WechatSaleBean saleBean, Context context) {
        // Builds the view first so the view fields exist before any setText, even when the bean
        // turns out null.
        getContentView(context);
        if (saleBean == null) {
            return;
        }
        // An empty name or description keeps whatever text the layout or an earlier bind left.
        if (!TextUtils.isEmpty(saleBean.getName())) {
            mTvTitle.setText(saleBean.getName());
        }
        if (!TextUtils.isEmpty(saleBean.description)) {
            mTvTips.setText(saleBean.description);
        }
        // The button text is set on every bind, so a rebind switches it between the QQ and WeChat
        // wording.
        mTvAddBtn.setText(saleBean.isQQCodeType() ? "添加QQ群" : "添加班主任微信");
        if (!TextUtils.isEmpty(saleBean.getQrCodeUrl())) {
            Glide.with(context).load(saleBean.getQrCodeUrl()).into(mIvCode);
        }
    }

    @Override
    public void setWechatSaleDelegateListener(WechatSaleDelegateListener listener) {
        mListener = listener;
    }
}
