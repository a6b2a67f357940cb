/*
 * Builds four stacked text rows in code (name, info, price, countdown) and hands them, with the
 * card itself, to a GoodsCardViewDelegate that fills them and turns a tap on the card into a
 * listener call. Every public method after the constructor forwards to that delegate, so the card
 * keeps no goods data of its own.
 */
package com.lorlanex.android.goodscardview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu24.data.server.entity.GoodsGroupListBean;

import java.util.List;

/**
 * The course goods card of the mall lists, the coupon detail and discover posts: the goods' name,
 * category and lessons, price and limited-discount countdown (GoodsCardViewDelegate); a tap goes to
 * the listener.
 */
public class GoodsCardView extends LinearLayout {

    private final GoodsCardViewDelegate mDelegate;

    public GoodsCardView(Context context) {
        this(context, null);
    }

    public GoodsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 12 dp of padding in pixels; at density 3.0 this gives 36 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        TextView name = text(context, 16, 0xFF333333);
        TextView info = text(context, 12, 0xFF999999);
        TextView price = text(context, 16, 0xFFE8473B);
        TextView countdown = text(context, 12, 0xFFE8473B);
        mDelegate = new GoodsCardViewDelegate(this, name, info, price, countdown);
    }

    private TextView text(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        // Each row is added as soon as it is made, so the order of the calls in the constructor
        // fixes the order of the rows on screen.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public GoodsCardViewDelegate getDelegate() {
        return mDelegate;
    }

    public void setOnGoodsCardViewListener(GoodsCardViewDelegate.OnGoodsCardViewListener listener) {
        mDelegate.setOnGoodsCardViewListener(listener);
    }

    /**
     * The same as the one-argument onBindViewHolder: a full rebind, not only the countdown.
     */
    public void refreshCardView(GoodsGroupListBean bean) {
        mDelegate.onBindViewHolder(bean);
    }

    public void onBindViewHolder(GoodsGroupListBean bean) {
        mDelegate.onBindViewHolder(bean);
    }

    public void onBindViewHolder(GoodsGroupListBean bean, List<Object> payloads) {
        mDelegate.onBindViewHolder(bean, payloads);
    }
}
