/*
 * Inflates a layout into this LinearLayout and shows a subscriber count in it as the number
 * followed by 人.
 */
package com.zaltenex.newclass.mall.liveinfo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltenex.newclass.mall.R;

/**
 * 折叠模式下 商品订阅人数view
 */
public class StaticOrderView extends LinearLayout {
    private Context mContext;
    private TextView mAlreadyOrderPersonView;

    public StaticOrderView(Context context) {
        this(context, null);
    }

    public StaticOrderView(Context context, AttributeSet attrs) {

        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {

        // With attachToRoot true, the layout is added to this view and the call returns this view,
        // so the lookup searches the whole inflated content.
        View staticOrderLayoutView = LayoutInflater.from(mContext).inflate(R.layout.static_order_person_count_layout, this, true);

        mAlreadyOrderPersonView = (TextView) staticOrderLayoutView.findViewById(R.id.already_order_count_view);
    }

    /**
     * 设置已订阅人数
     */
    public void setAlreadyOrderCount(int count) {

        // For example, 25 becomes "25人"; the text view is already found, because the constructor
        // inflates the layout.
        mAlreadyOrderPersonView.setText(String.valueOf(count) + "人");
    }
}
