/*
 * One bundle-goods row: a ConstraintLayout that inflates its view binding into itself.
 * setGoodsBean shows the price for ordinary goods and hides it for sign-proxy-service goods. It
 * then sets the name with a tag span drawn before it. setPackageViewPrice formats a price with
 * StringUtils.getPricePatternString.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaltenex.newclass.order.databinding.OrderWidgetSimplePackageViewBinding;
import com.zaltenex.newclass.pay.data.entity.CartGroupInfo;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.widgets.SignTextSpan;

/**
 * description : 订单页 - 推荐bundle商品 LayoutView
 */
public class OrderSimplePackageView extends ConstraintLayout {

    /**
     * Created in the constructor and attached to this view, so it is never null afterwards.
     */
    private OrderWidgetSimplePackageViewBinding mBinding;

    public OrderSimplePackageView(@NonNull Context context) {
        this(context, null);
    }

    public OrderSimplePackageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderSimplePackageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = OrderWidgetSimplePackageViewBinding.inflate(
                LayoutInflater.from(getContext()), this, true);
    }

    public void setGoodsBean(
            CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean) {
        // A null bean leaves the row's earlier content unchanged.
        if (goodsBean == null) {
            return;
        }

        if (!goodsBean.isSignProxyServiceGoods()) {
            mBinding.tvPackageGoodsPrice.setVisibility(VISIBLE);
            setPackageViewPrice(goodsBean.price);
        } else {
            // INVISIBLE rather than GONE keeps the price's space in the layout.
            mBinding.tvPackageGoodsPrice.setVisibility(INVISIBLE);
        }

        // The tag's padding and right margin are dp values converted to pixels. They are set on
        // the span before it is attached.
        SignTextSpan signTextSpan = new SignTextSpan(getContext(),
                "搭配",
                Color.parseColor("#190051FF"),
                DisplayUtils.dip2px(getContext(), 10),
                Color.parseColor("#366DE8"),
                DisplayUtils.dip2px(2));
        //设置内间距
        signTextSpan.setTextPadding(DisplayUtils.dip2px(getContext(), 5),
                DisplayUtils.dip2px(getContext(), 1),
                DisplayUtils.dip2px(getContext(), 5),
                DisplayUtils.dip2px(getContext(), 1));
        // 设置标签之间的间距
        signTextSpan.setRightMarginDpValue(DisplayUtils.dip2px(getContext(), 2));
        SpannableStringBuilder titleSpannableStringBuilder = new SpannableStringBuilder();
        // The single space is a placeholder. The span covers only [0, 1) and so replaces that
        // character.
        titleSpannableStringBuilder.append(" ");
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text appended at the span's end, here the goods name,
        // stays outside the tag.
        titleSpannableStringBuilder.setSpan(signTextSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleSpannableStringBuilder.append(goodsBean.name);
        mBinding.tvPackageGoodsName.setText(titleSpannableStringBuilder);
    }

    /**
     * Public, so the price text can be refreshed without rebinding the whole bean.
     */
    public void setPackageViewPrice(double price) {
        mBinding.tvPackageGoodsPrice.setText(StringUtils.getPricePatternString(price));
    }
}
