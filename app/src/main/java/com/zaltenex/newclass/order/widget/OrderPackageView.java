/*
 * A single add-on goods row that puts a goods bean into its name, price, original price, divider
 * and study-card views and uses its checkbox as the buy choice. setGoodsBean fills the row and
 * stores the bean as the checkbox tag. The check listener set in initEvent reads that tag back and
 * reports each change to mOnPackageGoodsCheckListener. For proxy-sign service goods it also opens
 * or closes mProxySignView and the prices, while prices reported by mProxySignView come back
 * through its price listener.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltenex.newclass.order.IPackageViewListener;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.pay.data.entity.CartGroupInfo.CartInfoBean.CartListBean;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.widgets.SignTextSpan;

/**
 * 课程下单页购物凭证意购物清单item
 */
public class OrderPackageView extends BaseProxySignHandleView implements IPackageViewListener {
    TextView mTvPackageGoods;//搭配商品
    TextView mTvPackageGoodsName;//商品名称
    TextView mTvNosupportStudyCard;//不支持学习卡
    ImageView mIvLine;
    TextView mTvGoodsWeight;//单品重量
    CheckBox mSwitchBuyPackage;//是否购买
    TextView mTvPackageGoodsPrice;//商品价格
    TextView mGoodsOriginalPrice;//商品原价
    ImageView mIvBottomLine;
    private int mChildIndexInParent;
    /**
     * OrderPackageLayout passes true only for index 0. The check listener reads this again when a
     * proxy-sign item is unticked.
     */
    private boolean mIsShowPackageGoods;

    public OrderPackageView(Context context) {
        this(context, null);
    }

    public OrderPackageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public OrderPackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.order_widget_package_view;
    }

    @Override
    protected void initView() {
        mTvPackageGoods = (TextView) findViewById(R.id.tv_package_goods);
        mTvPackageGoodsName = (TextView) findViewById(R.id.tv_package_goods_name);
        mTvPackageGoodsPrice = (TextView) findViewById(R.id.tv_package_goods_price);
        mGoodsOriginalPrice = (TextView) findViewById(R.id.tv_package_goods_original_price);
        // OR-ing the strike-through flag keeps whatever paint flags the view already has.
        mGoodsOriginalPrice.setPaintFlags(mGoodsOriginalPrice.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);

        mTvNosupportStudyCard = (TextView) findViewById(R.id.tv_nosupport_study_card);
        mIvLine = (ImageView) findViewById(R.id.iv_line);
        mTvGoodsWeight = (TextView) findViewById(R.id.tv_goods_weight);
        mSwitchBuyPackage = (CheckBox) findViewById(R.id.checkBox);
        mIvBottomLine = (ImageView) findViewById(R.id.iv_bottom_line);
    }

    @Override
    protected void initEvent() {
        mSwitchBuyPackage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unless a listener is registered, a toggle does nothing, including the proxy-sign
                // show and hide below.
                if (mOnPackageGoodsCheckListener != null) {
                    //更新商品选中状态
                    Object object = buttonView.getTag();
                    // The bean comes from the tag set in setGoodsBean; a toggle on a checkbox
                    // without a GoodsBean tag is ignored.
                    if (object != null && object instanceof CartListBean.GoodsBean) {
                        CartListBean.GoodsBean goodsBean = (CartListBean.GoodsBean)object;
                        //是否为代填答疑服务
                        boolean isProxySignGoods = goodsBean.isSignProxyServiceGoods();
                        // The listener is told first and the proxy-sign panel is changed
                        // afterwards, so the panel update below follows the report.
                        mOnPackageGoodsCheckListener.onPackageGoodsCheck(OrderPackageView.this, goodsBean, isProxySignGoods,
                            isChecked, goodsBean.isProxySignMessageSubmit);

                        //如果是代填答疑服务搭配商品切换选中
                        if (isProxySignGoods) {
                            if (isChecked) {
                                //资料已填写完整则提交代填信息
                                if (mProxySignView.isCompleteMaterialWrite()) {
                                    // Material that is already complete is submitted as soon as
                                    // the item is ticked; incomplete material only opens the panel
                                    // for input.
                                    mProxySignView.submitProxySign();
                                }
                                //已选中状态，在代填答疑装入商品信息
                                mProxySignView.setGoodsIdAndCartId(goodsBean);
                                //代填答疑展示
                                mIvBottomLine.setVisibility(VISIBLE);
                                mProxySignView.setVisibility(VISIBLE);
                                mTvPackageGoodsPrice.setVisibility(VISIBLE);
                                mGoodsOriginalPrice.setVisibility(VISIBLE);
                            } else {
                                //未选中状态，关闭代填答疑
                                mProxySignView.setVisibility(GONE);
                                //如果是代填答疑服务商品,底部横线隐藏
                                if (goodsBean.isSignProxyServiceGoods() && !mIsShowPackageGoods) {
                                    // Only rows other than the first hide their bottom line here,
                                    // and the first row keeps its line. INVISIBLE keeps the line's
                                    // space, so the row height stays the same.
                                    mIvBottomLine.setVisibility(INVISIBLE);
                                }
                                //价格隐藏
                                mTvPackageGoodsPrice.setVisibility(INVISIBLE);
                                // INVISIBLE rather than GONE, so the price column keeps its width
                                // while hidden.
                                mGoodsOriginalPrice.setVisibility(INVISIBLE);
                            }

                        }
                    }

                }
            }
        });
        mProxySignView.setOnPriceChangeListener(new ProxySignView.OnPriceChangeListener() {
            // Each price reported by mProxySignView overwrites the row's price text and hides the
            // original price again.
            @Override
            public void onPriceChange(int goodsId, int cartId, double price) {
                //设置钱
                setPackageViewPrice(price);
                //代填答疑的时候是不需要显示原价的
                mGoodsOriginalPrice.setVisibility(INVISIBLE);
            }

            @Override
            public void OnProxySignMessageCompleted(boolean isCompleted) {

            }
        });
    }

    /**
     * The index and header flag are stored even when goodsBean is null, and in that case the views
     * keep their old content. The tag is set before setChecked because CompoundButton fires the
     * check listener only when the state actually changes, and that listener needs the bean.
     * Proxy-sign goods start with prices hidden and get them back when ticked or when
     * mProxySignView reports a price.
     */
    public void setGoodsBean(int childIndexInParent, CartListBean.GoodsBean goodsBean, boolean isShowPackageGoods, boolean isShowBottomLine) {
        this.mChildIndexInParent = childIndexInParent;
        this.mIsShowPackageGoods = isShowPackageGoods;
        if (goodsBean == null) {
            return;
        }
        setGoodsBean(goodsBean);
        //复选框设置状态
        mSwitchBuyPackage.setTag(goodsBean);
        //商品是否为代填答疑服务
        if (!goodsBean.isSignProxyServiceGoods()) {
            //如果商品不为代填答疑服务,显示

            mTvPackageGoodsPrice.setVisibility(VISIBLE);
            mGoodsOriginalPrice.setVisibility(VISIBLE);
            // For ordinary goods both prices are shown first, and setGoodsOriginalPrice may hide
            // the original again; an oldPrice of 0 leaves only the current price visible.
            setPackageViewPrice(goodsBean.price);
            //原价
            setGoodsOriginalPrice(goodsBean.oldPrice);

        } else {
            //如果商品为代填答疑服务,隐藏
            mTvPackageGoodsPrice.setVisibility(INVISIBLE);
            mGoodsOriginalPrice.setVisibility(INVISIBLE);
        }

        //是否显示下面的虚线
        if (isShowBottomLine) {
            mIvBottomLine.setVisibility(VISIBLE);
        } else {
            mIvBottomLine.setVisibility(INVISIBLE);
        }
        //是否购买
        if (goodsBean.isBuy() == true) {
            // If this changes the checkbox state, the check listener runs and reports the goods to
            // mOnPackageGoodsCheckListener.
            mSwitchBuyPackage.setChecked(true);
        } else {
            mSwitchBuyPackage.setChecked(false);
        }

        //搭配商品标题
        if (!TextUtils.isEmpty(goodsBean.pairsTitle)) {
            mTvPackageGoods.setText(goodsBean.pairsTitle);
            mTvPackageGoods.setVisibility(VISIBLE);
        } else {
            mTvPackageGoods.setVisibility(GONE);
        }


        //title拼接"搭配标签"
        int width = DisplayUtils.dip2px(getContext(), 10.0F);
        int textColor = Color.parseColor("#366DE8");
        int backgroundColor = Color.parseColor("#190051FF");
        SignTextSpan textSpan = new SignTextSpan(getContext(), "搭配",
                backgroundColor, width,
                textColor, DisplayUtils.dip2px(2.0F));
        textSpan.setTextPadding(DisplayUtils.dip2px(getContext(), 5.0F), DisplayUtils.dip2px(getContext(), 1.0F),
                DisplayUtils.dip2px(getContext(), 5.0F), DisplayUtils.dip2px(getContext(), 1.0F));
        textSpan.setRightMarginDpValue(DisplayUtils.dip2px(getContext(), 2.0F));

        SpannableStringBuilder titleSpannableStringBuilder = new SpannableStringBuilder();
        titleSpannableStringBuilder.append(" ");//如果首位没有空额，搭配标签的颜色会跟着第一个字改变
        // The span covers only the leading space and is exclusive at both ends, so the name
        // appended next does not pick up the tag style.
        titleSpannableStringBuilder.setSpan(textSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleSpannableStringBuilder.append(goodsBean.name);//连接名称
        mTvPackageGoodsName.setText(titleSpannableStringBuilder);

        //是否支持学习卡抵扣
        if (goodsBean.isCardBuy == 0) {
            //不支持学习卡
            mTvNosupportStudyCard.setVisibility(VISIBLE);
        } else {
            //支持
            mTvNosupportStudyCard.setVisibility(GONE);
        }


    }

    /**
     * 设置商品价格
     * @param price
     */
    public void setPackageViewPrice(double price) {
        // Does nothing until initView has looked the views up. Formatting is left to
        // StringUtils.getPricePatternString.
        if (mTvPackageGoodsPrice != null && mSwitchBuyPackage != null) {
            mTvPackageGoodsPrice.setText(StringUtils.getPricePatternString(price));
        }
    }

    /**
     * 商品原价
     * @param price
     */
    public void setGoodsOriginalPrice(double price) {
        if (mGoodsOriginalPrice != null) {
            // A zero or negative price hides the view but leaves its old text in place. A positive
            // price sets the text without touching visibility, so callers make the view visible
            // first, as setGoodsBean does.
            if (price > 0) {
                mGoodsOriginalPrice.setText("¥" + StringUtils.formatPriceStringWithOutZero(price));
            } else {
                mGoodsOriginalPrice.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * A failed cart-detail delete ticks the item again whatever isDelApply is. If the item was
     * unticked, the check listener fires and reports it as selected.
     */
    @Override
    public void setOnDelCartDetailFailure(boolean isDelApply) {
        //选中了，好下单
        mSwitchBuyPackage.setChecked(true);
    }

    /**
     * Reads the checkbox's current state rather than the bean. OrderPackageLayout uses this to
     * collect the ticked goods.
     */
    public boolean isCheckToBuy() {
        return mSwitchBuyPackage.isChecked();
    }
}
