/*
 * Base row view for one goods entry; it owns a ProxySignView and keeps the row's GoodsBean in step
 * with cart operations. The constructor inflates the subclass layout, then calls initView and
 * initEvent in that order. As an IPackageViewListener it receives add and delete results and
 * updates the bean's isBuy and isProxySignMessageSubmit flags. It wraps the caller's save listener
 * so that each save reports the row's current submit state and hands this view back as the result
 * listener.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaltenex.newclass.order.IPackageViewListener;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.pay.data.entity.ApplyDataBean;
import com.zaltenex.newclass.pay.data.entity.CartGroupInfo;

import java.util.List;

public abstract class BaseProxySignHandleView extends ConstraintLayout implements IPackageViewListener {

    protected CartGroupInfo.CartInfoBean.CartListBean.GoodsBean mGoodsBean;
    /**
     * Found in the inflated layout by the id order_proxy_sign_view, so every subclass layout has
     * to contain a view with that id.
     */
    public ProxySignView mProxySignView;

    OnPackageGoodsCheckListener mOnPackageGoodsCheckListener;

    public BaseProxySignHandleView(Context context) {
        this(context, null);
    }

    public BaseProxySignHandleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseProxySignHandleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation and the lookup happen before initView and initEvent so those hooks can find
        // views. Because the hooks run inside the superclass constructor, a subclass field given
        // an initializer would be reset after they assign it.
        LayoutInflater.from(context).inflate(setLayoutId(), this);
        mProxySignView = findViewById(R.id.order_proxy_sign_view);
        initView();
        initEvent();
    }

    public ProxySignView getProxySignView(){
        return mProxySignView;
    }

    protected abstract int setLayoutId();

    protected abstract void initView();

    protected abstract void initEvent();

    @Override
    public void setOnDelCartDetailFailure(boolean isDelApply) {

    }

    public void setGoodsBean(CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean) {
        this.mGoodsBean = goodsBean;
    }

    public CartGroupInfo.CartInfoBean.CartListBean.GoodsBean getGoodsBean() {
        return mGoodsBean;
    }

    public void setOnPackageGoodsCheckListener(OnPackageGoodsCheckListener onPackageGoodsCheckListener) {
        mOnPackageGoodsCheckListener = onPackageGoodsCheckListener;
    }

    @Override
    public void onDelCartDetailSuccess(boolean isDelApply) {
        // Both kinds of deletion clear isBuy. Only an apply-data deletion (isDelApply) also marks
        // the proxy-sign message as not submitted.
        if (mGoodsBean != null) {
            if (isDelApply) {
                mGoodsBean.isProxySignMessageSubmit = false;
            }
            mGoodsBean.setIsBuy(false);
        }
    }

    @Override
    public void onAddApplyToCartSuccess() {
        if (mGoodsBean != null) {
            // Marking the bean as submitted makes the next save through the wrapped listener
            // report isEdit as true.
            mGoodsBean.isProxySignMessageSubmit = true;
        }

        mProxySignView.setAddApplyToCartSuccessFul(true);
    }

    @Override
    public void onAddApplyToCartFailed() {
        mProxySignView.setAddApplyToCartSuccessFul(false);
    }

    @Override
    public void onAddPairToCartFailure() {

    }

    @Override
    public void onAddPairToCartSuccess() {
        if (mGoodsBean != null) {
            mGoodsBean.setIsBuy(true);
        }
    }

    /**
     * Each null argument is ignored, leaving the ProxySignView's current data or listener in
     * place.
     */
    public void setApplyDataAndProxySignListener(List<ApplyDataBean> applyDataBeanList, ProxySignView.OnSaveProxySignMessageListener onSaveProxySignMessageListener) {
        if (applyDataBeanList != null) {
            mProxySignView.setApplyData(applyDataBeanList);
        }
        if (onSaveProxySignMessageListener != null) {
            // The wrapper replaces the incoming isEdit with the row's own
            // isProxySignMessageSubmit, or false when no bean is bound. It passes this view as the
            // IPackageViewListener, so the receiver can report add and delete results to the
            // callbacks above.
            mProxySignView.setOnSaveProxySignMessageListener(new ProxySignView.OnSaveProxySignMessageListener() {
                @Override
                public void OnSaveProxySignMessage(CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean, String username, String telephone, String email, String price, String code_province_tag, int id_province, String code_city_tag, int id_city, String code_examdate_tag, int id_examdate, boolean isEdit, IPackageViewListener iPackageViewListener) {
                    if (onSaveProxySignMessageListener != null) {
                        onSaveProxySignMessageListener.OnSaveProxySignMessage(goodsBean, username, telephone, email, price, code_province_tag, id_province, code_city_tag, id_city, code_examdate_tag, id_examdate, mGoodsBean != null ? mGoodsBean.isProxySignMessageSubmit : false, BaseProxySignHandleView.this);
                    }
                }

                @Override
                public void onTryToGetApplyDataAgain(CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean) {
                    if (onSaveProxySignMessageListener != null) {
                        onSaveProxySignMessageListener.onTryToGetApplyDataAgain(goodsBean);
                    }
                }
            });
        }
    }

    /**
     * 设置默认辏单
     */
    public void setDefaultProxySignList(CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean, List<CartGroupInfo.CartInfoBean.CartListBean.CartDetailBean> proxySignCartDetailBeanList) {
        // A null bean or an empty list leaves the ProxySignView unchanged.
        if (goodsBean == null){
            return;
        }
        if (proxySignCartDetailBeanList == null || proxySignCartDetailBeanList.size() <= 0) {
            return;
        }
        // Uses the first cart detail whose cartId and goods id both match the bean. For a bean
        // with cartId 7 and id 3 and details [(cartId 7, goods 5), (cartId 7, goods 3)], the
        // second entry is shown and the loop stops.
        for (CartGroupInfo.CartInfoBean.CartListBean.CartDetailBean cartDetailBean : proxySignCartDetailBeanList) {
            if (cartDetailBean == null || cartDetailBean.goods == null) {
                continue;
            }
            CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goods = cartDetailBean.goods;
            if (goodsBean.cartId == cartDetailBean.cartId && goodsBean.id == goods.id) {
                // Made visible only on a match; with no match its visibility stays as the layout
                // set it.
                mProxySignView.setVisibility(VISIBLE);
                mProxySignView.setDefaultProxySignList(goodsBean, cartDetailBean);
                break;
            }
        }
    }

    /**
     * Reports a goods row being checked or unchecked. The flags tell whether it is a pair goods or
     * a proxy-sign goods, and the row listener lets the receiver report back.
     */
    public interface OnPackageGoodsCheckListener {
        void onPackageGoodsCheck(IPackageViewListener iPackageViewListener, CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean, boolean isChecked, boolean isPairGoods, boolean isProxySingGoods);
    }
}
