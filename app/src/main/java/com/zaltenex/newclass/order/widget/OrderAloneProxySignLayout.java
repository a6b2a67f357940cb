/*
 * Package layout for proxy-sign goods bought on their own. It creates an OrderAloneProxySignView
 * for each goods and hides the bottom divider on the last row.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zaltenex.newclass.pay.data.entity.CartGroupInfo;

public class OrderAloneProxySignLayout extends BasePackageLayout {

    public OrderAloneProxySignLayout(Context context) {
        this(context, null);
    }

    public OrderAloneProxySignLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderAloneProxySignLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected OrderAloneProxySignView getBaseProxySignHandleView() {
        return new OrderAloneProxySignView(getContext());
    }

    @Override
    protected void setGoodsData(int index, int size, CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean, BaseProxySignHandleView baseProxySignDealLayout) {
        boolean isShowLine = true;
        // Only the last row loses its divider. With size 3, indices 0 and 1 show it and index 2
        // does not; a single row is also the last row.
        if (size == 1 || index == size - 1) {
            isShowLine = false;
        }


        if (baseProxySignDealLayout instanceof OrderAloneProxySignView) {
            OrderAloneProxySignView orderAloneProxySignView = (OrderAloneProxySignView) baseProxySignDealLayout;
            orderAloneProxySignView.setGoodsBean(index, goodsBean, isShowLine);
        }

    }
}
