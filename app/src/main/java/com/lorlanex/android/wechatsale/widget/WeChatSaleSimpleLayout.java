/*
 * Lays out a one-row sales card whose text and button bindData fills, and whose button hands the
 * bound sale bean to a page listener. Subclasses reuse the protected views and the bound state.
 */
package com.lorlanex.android.wechatsale.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu24.data.server.wechatsale.entity.ISaleBean;
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener;

/**
 * A sales contact card on a course page: its entrance text and an "add on WeChat" button that goes
 * to the page's listener with the card's sale bean.
 */
public class WeChatSaleSimpleLayout extends LinearLayout {

    protected final TextView mDescription;
    protected final Button mAddButton;
    protected ISaleBean mSaleBean;
    protected String mBelongPage;
    private OnWechatAddClickListener mWechatAddClickListener;

    public WeChatSaleSimpleLayout(Context context) {
        this(context, null);
    }

    public WeChatSaleSimpleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mDescription = new TextView(context);
        // Width 0 with weight 1 lets the description take all the space the wrap-content button
        // leaves.
        addView(mDescription, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mAddButton = new Button(context);
        mAddButton.setText("添加老师");
        addView(mAddButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mAddButton.setOnClickListener(v -> {
            // Nothing happens until a listener is set and bindData has stored a non-null bean.
            if (mWechatAddClickListener != null && mSaleBean != null) {
                mWechatAddClickListener.onAddClicked(v, mSaleBean);
            }
        });
    }

    public void bindData(ISaleBean saleBean, String belongPage, boolean showOfficialAccountText) {
        mSaleBean = saleBean;
        mBelongPage = belongPage;
        mDescription.setText(saleBean == null ? "" : saleBean.getEntranceDescription());
        // The official-account wording needs all three: the flag, a bean, and isOfficialAccount()
        // returning true. Any other case, including a later rebind, resets the text to "添加老师".
        mAddButton.setText(showOfficialAccountText && saleBean != null && saleBean.isOfficialAccount() ? "关注公众号" : "添加老师");
    }

    public void setWechatAddClickListener(OnWechatAddClickListener listener) {
        mWechatAddClickListener = listener;
    }
}
