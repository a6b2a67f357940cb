/*
 * Builds the order page's list of add-on goods rows: it supplies OrderPackageView as the row view,
 * sets up each row from its position, and later reads back which rows the user ticked.
 * setGoodsData decides for each row whether the divider and the pairing header show.
 * getSaleActivityBuyGoods walks the child rows and reads their checkbox state.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zaltenex.newclass.pay.data.entity.CartGroupInfo.CartInfoBean.CartListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程下单页购物凭证购物清单列表
 */
public class OrderPackageLayout extends BasePackageLayout {

    public OrderPackageLayout(Context context) {
        this(context, null);
    }

    public OrderPackageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderPackageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseProxySignHandleView getBaseProxySignHandleView() {
        return new OrderPackageView(getContext());
    }

    @Override
    protected void setGoodsData(int index, int size, CartListBean.GoodsBean goodsBean, BaseProxySignHandleView baseProxySignDealLayout) {
        // Divider rule: when size is 1, no row gets a line. Otherwise every row except the last
        // does, so size 3 gives lines on indices 0 and 1 only.
        boolean isShowLine = true;
        // 只有一个和最后一个不显示横线
        if (size != 1) {
            if (index == size - 1) {
                isShowLine = false;
            }
            else {
                isShowLine = true;
            }
        }
        else {
            isShowLine = false;
        }

        if (baseProxySignDealLayout instanceof OrderPackageView) {
            OrderPackageView orderPackageView = (OrderPackageView) baseProxySignDealLayout;
            // Only index 0 is asked to show the pairing header, so the header appears once above
            // the group.
            if (index == 0) {
                orderPackageView.setGoodsBean(index, goodsBean, true, isShowLine);
            } else {
                orderPackageView.setGoodsBean(index, goodsBean, false, isShowLine);
            }
        }
    }

    /**
     * 获取选中购买的营销活动搭配商品
     */
    public List<CartListBean.GoodsBean> getSaleActivityBuyGoods() {
        // The result keeps child order and is empty when nothing matches. Every child must be an
        // OrderPackageView, because the cast below is unchecked.
        List<CartListBean.GoodsBean> buyGoodsList = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            OrderPackageView orderPackageView = (OrderPackageView)getChildAt(i);
            if (orderPackageView.getGoodsBean() != null &&
                orderPackageView.getGoodsBean().source == 1 &&  //营销活动
                orderPackageView.isCheckToBuy()) { //选择搭配商品
                buyGoodsList.add(orderPackageView.getGoodsBean());
            }
        }
        return buyGoodsList;
    }
}
