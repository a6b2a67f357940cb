/*
 * Builds a vertical list of goods rows for an order. setGoodsList asks the subclass factory
 * getBaseProxySignHandleView for one row view per goods bean and binds the bean to it. It may
 * pre-fill proxy-sign data from the cart details and sets section titles. It then lets the
 * subclass style the row through setGoodsData and appends the row. Later,
 * setApplyDataAndProxySignListener walks the added children and passes apply data and a save
 * listener to each row whose goods id matches, so rows must already exist for that lookup to reach
 * anything.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zaltenex.newclass.pay.data.entity.ApplyDataBean;
import com.zaltenex.newclass.pay.data.entity.CartGroupInfo;
import com.yy.android.educommon.log.YLog;

import java.util.List;

public abstract class BasePackageLayout extends LinearLayout {

    public BasePackageLayout(Context context) {
        this(context, null);
    }

    public BasePackageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePackageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Vertical, so each goods row added by setGoodsList stacks below the one before it.
        setOrientation(VERTICAL);
    }

    /**
     * Called once per goods bean, and each result is added as its own child, so it must return a
     * new view on every call.
     */
    protected abstract BaseProxySignHandleView getBaseProxySignHandleView();

    public void setGoodsList(List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> goodsBeanList
            , List<CartGroupInfo.CartInfoBean.CartListBean.CartDetailBean> proxySignCartDetailBeanList
            , BaseProxySignHandleView.OnPackageGoodsCheckListener onPackageGoodsCheckListener
            , boolean isAloneProxySignGoods) {
        // A null list adds nothing, and so does an empty one. Existing children are never removed
        // here, so each call appends rows after those already present.
        if (goodsBeanList == null) {
            return;
        }

        int size = goodsBeanList.size();
        // The two flags make only the first goods of each kind carry a section title. In the
        // non-alone case with [normal A, proxy-sign B, normal C, proxy-sign D], A gets 买的人还买了, B
        // gets 服务, and C and D keep whatever pairsTitle they already had.
        boolean isPairTitleHandled = false;
        boolean isServiceTitleHandled = false;

        for (int i = 0; i < size; i++) {

            CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean = goodsBeanList.get(i);
            BaseProxySignHandleView baseProxySignHandleView = getBaseProxySignHandleView();

            baseProxySignHandleView.setGoodsBean(goodsBean);

            // In the alone case every proxy-sign goods is pre-filled and no titles are set.
            // Otherwise the goods must also be bought (isBuy) to get its default proxy-sign list.
            if (isAloneProxySignGoods) {

                if (goodsBean.isSignProxyServiceGoods() && proxySignCartDetailBeanList != null
                        && proxySignCartDetailBeanList.size() > 0) {
                    baseProxySignHandleView.setDefaultProxySignList(goodsBean, proxySignCartDetailBeanList);
                }

            } else {

                if (goodsBean.isSignProxyServiceGoods() && goodsBean.isBuy() && proxySignCartDetailBeanList != null
                        && proxySignCartDetailBeanList.size() > 0) {
                    baseProxySignHandleView.setDefaultProxySignList(goodsBean, proxySignCartDetailBeanList);
                }

                if (!goodsBean.isSignProxyServiceGoods()) {
                    //普通商品
                    if (!isServiceTitleHandled) {
                        goodsBean.pairsTitle = "买的人还买了";
                        isServiceTitleHandled = true;
                    }
                } else {
                    //配报名商品
                    if (!isPairTitleHandled) {
                        goodsBean.pairsTitle = "服务";
                        isPairTitleHandled = true;
                    }
                }
            }
            // Runs after binding and titling, so subclass styling sees the final bean; the base
            // implementation does nothing.
            setGoodsData(i, size, goodsBean, baseProxySignHandleView);
            baseProxySignHandleView.setOnPackageGoodsCheckListener(onPackageGoodsCheckListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addView(baseProxySignHandleView, params);
        }
    }

    /**
     * Per-row hook that gets the row's index and the total count, for styling that depends on
     * position.
     */
    protected void setGoodsData(int index, int size, CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean, BaseProxySignHandleView baseProxySignDealLayout) {

    }

    /**
     * 监听保存事件，以便更新辏单信息
     */
    public void setApplyDataAndProxySignListener(int goodsId, List<ApplyDataBean> applyDataBeanList
            , ProxySignView.OnSaveProxySignMessageListener onSaveProxySignMessageListener) {
        // Any exception while walking the children is logged and swallowed. A failing row ends the
        // loop early but never reaches the caller.
        try {
            int childCount = getChildCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View childView = getChildAt(i);
                    if (childView instanceof BaseProxySignHandleView) {
                        BaseProxySignHandleView baseProxySignDealView = (BaseProxySignHandleView) childView;
                        CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean = baseProxySignDealView.getGoodsBean();
                        // There is no break, so every row bound to goodsId receives the data and
                        // listener; rows with a null bean are skipped.
                        if (goodsBean != null && goodsId == goodsBean.id) {
                            baseProxySignDealView.setApplyDataAndProxySignListener(applyDataBeanList, onSaveProxySignMessageListener);
                        }
                    }
                }
            }
        } catch (Exception e) {
            YLog.error(this, "setApplyDataAndProxySignListener: ", e);
        }
    }
}
