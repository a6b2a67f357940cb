/*
 * Vertical list that adds one OrderSimplePackageView per goods bean, in list order, each full
 * width and wrapping its height. A null list is ignored. Existing children are not removed, so
 * each call appends more rows.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zaltenex.newclass.pay.data.entity.CartGroupInfo;

import java.util.List;

/**
 * description : 订单页 - 推荐bundle商品 LayoutView
 */
public class OrderSimplePackageLayout extends LinearLayout {

    public OrderSimplePackageLayout(Context context) {
        this(context, null);
    }

    public OrderSimplePackageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderSimplePackageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * A null list returns at once, and an empty list adds no rows.
     */
    public void setGoodsList(List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> goodsBeanList) {
        if (goodsBeanList == null) {
            return;
        }
        int count = goodsBeanList.size();
        for (int i = 0; i < count; i++) {
            CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean = goodsBeanList.get(i);

            OrderSimplePackageView orderSimplePackageView = new OrderSimplePackageView(getContext());
            setGoodsData(i, count, goodsBean, orderSimplePackageView);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            addView(orderSimplePackageView, lp);
        }
    }

    /**
     * Protected, so a subclass can override how each row is bound. It is given the row's position
     * and the list size.
     */
    protected void setGoodsData(int index,
                                int dataSize,
                                CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean,
                                OrderSimplePackageView orderSimplePackageView) {
        boolean isShowLine = true;
        // Only the last row gets false. With dataSize 3, index 2 is false and indices 0 and 1 stay
        // true; with dataSize 1, index 0 is false.
        if (dataSize == 1 || index == dataSize - 1) {
            isShowLine = false;
        }

        orderSimplePackageView.setGoodsBean(goodsBean);

    }
}
