/*
 * Row for one proxy-sign goods bought on its own. It binds the goods name and ids into its
 * ProxySignView and toggles a bottom divider. When the ProxySignView reports a price change, it
 * writes the new price into the bound goods bean and announces the change over EventBus.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.IPackageViewListener;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.pay.data.entity.CartGroupInfo;

import de.greenrobot.event.EventBus;

public class OrderAloneProxySignView extends BaseProxySignHandleView implements IPackageViewListener {

    ImageView mIvBottomLine;

    public OrderAloneProxySignView(Context context) {
        this(context, null);
    }

    public OrderAloneProxySignView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderAloneProxySignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.order_widget_alone_proxy_sign_view;
    }

    @Override
    protected void initView() {
        mIvBottomLine = findViewById(R.id.iv_alone_proxy_sign_bottom_line);
    }

    @Override
    protected void initEvent() {
        mProxySignView.setOnPriceChangeListener(new ProxySignView.OnPriceChangeListener() {
            @Override
            public void onPriceChange(int goodsId, int cartId, double price) {
                // Writes the price into the bean bound by the one-argument setGoodsBean, then
                // posts REFRESH_ORDER_CONFIRM_TOP_PRICE on the default bus. goodsId and cartId are
                // not compared with the bean.
                mGoodsBean.price = price;
                EventBus.getDefault().post(new LogicMessage(LogicType.REFRESH_ORDER_CONFIRM_TOP_PRICE));
            }

            @Override
            public void OnProxySignMessageCompleted(boolean isCompleted) {

            }
        });
    }

    /**
     * This overload handles position styling and binding into the ProxySignView. It does not set
     * mGoodsBean, which setGoodsList binds separately through the one-argument setGoodsBean.
     */
    public void setGoodsBean(int index, CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean, boolean isShowLine) {

        if (isShowLine) {
            mIvBottomLine.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the divider's space, so the last row's layout
            // matches the others.
            mIvBottomLine.setVisibility(INVISIBLE);
        }

        if (goodsBean != null) {
            mProxySignView.setProxySignGoodsName(goodsBean.getTag());
            mProxySignView.setGoodsIdAndCartId(goodsBean);
        }

    }
}
