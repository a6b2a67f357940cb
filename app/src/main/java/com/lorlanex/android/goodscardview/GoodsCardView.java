package com.lorlanex.android.goodscardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.widget.GoodsCardViewHolderDelegate;

import java.util.List;

/**
 * A goods (course group) card: the mall's course item, bound by its delegate; a tap on it goes to
 * the listener with this card and its goods.
 */
public class GoodsCardView extends FrameLayout {

    private final GoodsCardViewHolderDelegate mDelegate;
    private GoodsCardViewDelegate.OnGoodsCardViewListener mListener;

    public GoodsCardView(Context context) {
        this(context, null);
    }

    public GoodsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View content = LayoutInflater.from(context).inflate(R.layout.mall_layout_item_course, this, false);
        // the delegate keeps the bound goods as a tag keyed by the card's id
        content.setId(R.id.goods_card_view);
        addView(content);
        mDelegate = GoodsCardViewHolderDelegate.create(content, (view, bean) -> {
            if (mListener != null) {
                mListener.onGoodsCardViewClicked(this, bean);
            }
        });
    }

    public void setOnGoodsCardViewListener(GoodsCardViewDelegate.OnGoodsCardViewListener listener) {
        mListener = listener;
    }

    public void onBindViewHolder(GoodsGroupListBean bean) {
        mDelegate.onBindViewHolder(bean);
    }

    public void onBindViewHolder(GoodsGroupListBean bean, List<Object> payloads) {
        mDelegate.onBindViewHolder(bean, payloads);
    }

    public void refreshCardView(GoodsGroupListBean bean) {
        mDelegate.refreshClassItem(bean);
    }
}
