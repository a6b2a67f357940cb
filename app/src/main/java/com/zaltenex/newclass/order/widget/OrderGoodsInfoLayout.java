/*
 * Shows one order line item. It inflates a fixed layout into this FrameLayout and looks up its
 * child views once in init. It then hides every optional part (gift heading and list, tag flow,
 * price, delivery time group, quantity), so that only the goods name shows until data arrives.
 * setInfoModel is the main entry point and fills name, tags, quantity, price and gifts in that
 * order through the public setters, which callers may also use alone. The delivery time group is
 * driven separately by setDeliverTimeTips and hideDeliverTimeLayout.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.model.OrderGoodsInfoModel;
import com.zaltenex.newclass.pay.data.entity.CartGroupInfo;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout;
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 订单商品信息布局
 * 展示商品名称，标签，赠品，数量和价格
 */
public class OrderGoodsInfoLayout extends FrameLayout {

    TextView mGoodsName;
    TextView mGift;
    TextView mGiftList;
    TagFlowLayout mFlowLayout;
    TextView mTvGoodsPrice;
    TextView mTvDeliverTime;
    View mGroupDeliverTime;

    /**
     * 购买数量
     */
    TextView mAmountTv;

    /**
     * The shorter constructors chain into the three-argument one, so each construction path
     * reaches init once.
     */
    public OrderGoodsInfoLayout(@NonNull Context context) {
        this(context, null);
    }

    public OrderGoodsInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OrderGoodsInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Needs API 21 for the four-argument FrameLayout constructor; it calls init itself because it
     * does not chain to the other constructors.
     */
    @RequiresApi(api = 21)
    public OrderGoodsInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Must run before any setter, since the view fields stay null until the lookups here. The
     * hidden starting state set here matters because setTags and setGiftList only ever make their
     * views visible.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.order_widget_order_goods_info_layout, this);
        mGoodsName = findViewById(R.id.tv_goods_name);
        mGift = findViewById(R.id.tv_gift);
        mGift.setVisibility(GONE);
        mGiftList = findViewById(R.id.tv_gift_list);
        mGiftList.setVisibility(GONE);
        mFlowLayout = findViewById(R.id.flow_layout);
        mFlowLayout.setVisibility(GONE);
        mFlowLayout.setMaxSelectCount(0);
        mTvGoodsPrice = findViewById(R.id.tv_goods_price);
        mTvGoodsPrice.setVisibility(GONE);
        mGroupDeliverTime = findViewById(R.id.group_deliver_time);
        mTvDeliverTime = findViewById(R.id.tv_delivery_time);
        mGroupDeliverTime.setVisibility(GONE);
        mAmountTv = findViewById(R.id.tv_goods_count);
        mAmountTv.setVisibility(GONE);
    }

    /**
     * 设置信息展示布局
     * @param infoModel 布局需要用到的信息
     */
    public void setInfoModel(@NonNull OrderGoodsInfoModel infoModel) {
        setGoodsName(infoModel.getName());
        setTags(infoModel.getTags());
        //商品数目
        if (infoModel.getType() == 2) {
            mAmountTv.setVisibility(VISIBLE);
            mAmountTv.setText("数量 x " + infoModel.getAmount());
        } else {
            mAmountTv.setVisibility(GONE);
        }
        setGoodsPrice(infoModel.getTotalPrice());
        setGiftList(infoModel.getGift());
    }

    /**
     * 设置商品名称
     * @param name 商品名称
     */
    public void setGoodsName(String name) {
        mGoodsName.setText(name);
    }

    /**
     * 设置标签
     * @param tags 一个标签list
     */
    public void setTags(List<String> tags) {
        // A null or empty list returns without touching visibility, so the flow layout stays
        // hidden from init or keeps whatever an earlier call showed.
        if (tags == null || tags.isEmpty()) {
            return;
        }
        mFlowLayout.setVisibility(View.VISIBLE);
        // Each call installs a new adapter over the given list; getView inflates one TextView per
        // tag from the tag layout and sets the tag text on it.
        mFlowLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView textView = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.order_tag_goods_alias, null);
                textView.setText(o);
                return textView;
            }

            public boolean isEnable(int position) {
                return false;
            }
        });
    }

    /**
     * 设置赠品列表
     * @param gifts 赠品列表
     */
    public void setGiftList(List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> gifts) {
        // Gift names are joined one per line, with the newline added before every name except the
        // first, so names A, B and C give three lines with no trailing newline. A null or empty
        // list leaves both gift views as they were.
        if (gifts != null && !gifts.isEmpty()) {
            mGift.setVisibility(VISIBLE);
            mGiftList.setVisibility(VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            boolean firstTime = true;
            for (CartGroupInfo.CartInfoBean.CartListBean.GoodsBean s :
                    gifts) {
                if (firstTime) {
                    firstTime = false;
                } else {
                    stringBuilder.append("\n");
                }
                stringBuilder.append(s.name);
            }
            mGiftList.setText(stringBuilder.toString());
        }
    }

    /**
     * 设置了价格
     * @param price 商品价格
     */
    public void setGoodsPrice(double price) {
        // Only a positive price is shown, formatted by StringUtils.getPricePatternString; zero or
        // a negative price hides the view and clears its text.
        if (price > 0) {
            mTvGoodsPrice.setVisibility(VISIBLE);
            mTvGoodsPrice.setText(StringUtils.getPricePatternString(price));
        } else {
            mTvGoodsPrice.setVisibility(GONE);
            mTvGoodsPrice.setText("");
        }
    }

    public void hideDeliverTimeLayout() {
        mGroupDeliverTime.setVisibility(GONE);
    }

    public void setDeliverTimeTips(String tips) {
        // A null or empty tip hides the whole delivery group, so callers can pass null to clear
        // it; otherwise the group is shown with the tip text.
        if (!TextUtils.isEmpty(tips)) {
            mGroupDeliverTime.setVisibility(VISIBLE);
            mTvDeliverTime.setText(tips);
        } else {
            mGroupDeliverTime.setVisibility(GONE);
        }
    }
}
