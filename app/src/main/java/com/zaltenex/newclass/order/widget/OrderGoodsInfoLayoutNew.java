/*
 * Shows one order line item through a view binding, with a capped gift section that combines
 * ordinary gifts and activity gifts. init inflates the binding into this FrameLayout and hides the
 * optional views. setInfoModel then sets name, tags (only when OrderConfig enables goods tags),
 * quantity, price and gifts in order. setGiftList shows at most five gift lines in total; when
 * there are more, it shows an expand toggle whose click listener swaps between the capped and full
 * lists. The selected state of expandView, the guide line's bottom margin and the visibility of
 * tvGoodsCount are written by several of these methods, so the last writer decides what is shown.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.zaltenex.newclass.order.OrderConfig;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.databinding.OrderWidgetGoodsInfoLayoutBinding;
import com.zaltenex.newclass.order.model.OrderGoodsInfoModel;
import com.zaltenex.newclass.pay.data.entity.CartGroupInfo;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout;
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter;

import java.util.List;

/**
 * 订单商品信息布局
 * 展示商品名称，标签，赠品，活动赠品，数量和价格
 */
public class OrderGoodsInfoLayoutNew extends FrameLayout {

    /**
     * Created once in init with this view as the attached parent; every setter reaches child views
     * through it.
     */
    private OrderWidgetGoodsInfoLayoutBinding mBinding;

    public OrderGoodsInfoLayoutNew(@NonNull Context context) {
        this(context, null);
    }

    public OrderGoodsInfoLayoutNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OrderGoodsInfoLayoutNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = 21)
    public OrderGoodsInfoLayoutNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Hides every optional view, including tvGoodsCount, so a freshly inflated item shows only the
     * name until setters run.
     */
    private void init(Context context) {
        mBinding = OrderWidgetGoodsInfoLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.tvGiftList.setVisibility(GONE);
        mBinding.flowLayout.setVisibility(GONE);
        mBinding.flowLayout.setMaxSelectCount(0);
        mBinding.tvGoodsPrice.setVisibility(GONE);
        mBinding.groupDeliverTime.setVisibility(GONE);
        mBinding.tvGoodsCount.setVisibility(GONE);

    }

    /**
     * 设置信息展示布局
     * @param infoModel 布局需要用到的信息
     */
    public void setInfoModel(@NonNull OrderGoodsInfoModel infoModel) {
        setGoodsName(infoModel.getName());
        // When the config flag is off, setTags is skipped and the flow layout keeps its current
        // visibility, which is GONE on a fresh view.
        if (OrderConfig.getConfig().isShowOrderGoodsTag()){
            setTags(infoModel.getTags());
        }
        // Type 2 shows the count as e.g. "x3" for amount 3. Other types with a non-empty gift list
        // make the count view visible without new text. setGiftList runs afterwards and, whenever
        // any gift or activity gift exists, sets tvGoodsCount again: visible if ordinary gifts are
        // shown, hidden if there are none.
        if (infoModel.getType() == 2) {
            mBinding.tvGoodsCount.setVisibility(VISIBLE);
            mBinding.tvGoodsCount.setText("x"+ infoModel.getAmount());
        } else if (infoModel.getGift() != null && !infoModel.getGift().isEmpty()){
            mBinding.tvGoodsCount.setVisibility(VISIBLE);
        } else {
            mBinding.tvGoodsCount.setVisibility(GONE);
        }
        setGoodsPrice(infoModel.getTotalPrice());
        // A null or empty activity list is passed on as null; setGiftList treats null and empty
        // alike, so both branches behave the same for that argument.
        if (infoModel.getActivityGiftGoods()!=null && infoModel.getActivityGiftGoods().size() > 0) {
            setGiftList(infoModel.getGift(),infoModel.getActivityGiftGoods());
        } else {
            setGiftList(infoModel.getGift(),null);
        }
    }

    /**
     * 设置商品名称
     * @param name 商品名称
     */
    public void setGoodsName(String name) {
        mBinding.tvGoodsName.setText(name);
    }

    /**
     * 设置标签
     * @param tags 一个标签list
     */
    public void setTags(List<String> tags) {
        // A null or empty list hides the flow layout, so a reused item does not keep earlier tags.
        if (tags == null || tags.isEmpty()) {
            mBinding.flowLayout.setVisibility(View.GONE);
            return;
        }
        mBinding.flowLayout.setVisibility(View.VISIBLE);
        // A new adapter is set on every call; getView inflates one TextView per tag and puts the
        // tag text on it.
        mBinding.flowLayout.setAdapter(new TagAdapter<String>(tags) {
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
     * @param activityGifts 活动赠品列表
     */
    public void setGiftList(List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> gifts,List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> activityGifts) {
        // Enters the gift branch when either list has at least one item. The sizes below count a
        // null list as zero so the two lists can be capped together.
        if ( (gifts != null && !gifts.isEmpty()) || (activityGifts != null && !activityGifts.isEmpty())) {

            final int giftSize = gifts != null ? gifts.size() : 0;
            final int activityGiftSize = activityGifts != null ? activityGifts.size() : 0;
            final int totalGiftCounts = giftSize + activityGiftSize;

            // 赠品加活动赠品最多显示5行

            int showGiftCount_ = 0;
            int showActivityGiftCount_ = 0;

            // 赠品数量超出最大可显示，显示一个可展开标识
            if (totalGiftCounts > 5) {

                 // The cap of five is filled from ordinary gifts first and the rest from activity
                 // gifts. For example, 3 gifts and 4 activity gifts (7 in total) show 3 and 2, and
                 // 6 gifts with 2 activity gifts show 5 and 0.
                 showGiftCount_ = Math.min(giftSize, 5);
                 showActivityGiftCount_ = Math.min(5 - showGiftCount_, activityGiftSize);

                // The selected state of expandView means expanded. A rebind while it is selected
                // restores the collapsed state and shows the toggle.
                if (mBinding.expandView.isSelected()) {
                    // 已经点击了展开操作
                    mBinding.expandView.setSelected(false);
                    ((ViewGroup.MarginLayoutParams) mBinding.guideLine.getLayoutParams()).bottomMargin =
                            DisplayUtils.dip2px(getContext(),18f);
                    mBinding.expandIcon.setImageResource(R.mipmap.order_icon_expand);
                    mBinding.expandView.setVisibility(VISIBLE);
                  } else {
                    mBinding.expandView.setVisibility(VISIBLE);
                }

                // The capped counts are copied into effectively final locals because the lambda
                // captures them. The lambda also captures this call's lists and full sizes, and
                // each rebind replaces the listener.
                int finalShowGiftCount = showGiftCount_;
                int finalShowActivityGiftCount_=showActivityGiftCount_;
                // Each click flips between the capped lists (18dp bottom margin on the guide line,
                // expand icon) and the full lists (0dp margin, collapse icon), using the selected
                // state of expandView to know which is on screen. With 3 gifts and 4 activity
                // gifts, clicks alternate between 3+2 and 3+4 lines.
                mBinding.expandView.setOnClickListener(v -> {
                    if (mBinding.expandView.isSelected()) {
                        // 当前是展开的，点击之后收起
                        showGiftGoodsListByCount(finalShowGiftCount,gifts);
                        showActivityGoodsListByCount(finalShowActivityGiftCount_,activityGifts);
                         mBinding.expandView.setSelected(false);

                        ViewGroup.MarginLayoutParams layoutParams =
                                (ViewGroup.MarginLayoutParams) mBinding.guideLine.getLayoutParams();
                        layoutParams.bottomMargin = DisplayUtils.dip2px(getContext(),18f);

                        mBinding.expandIcon.setImageResource(R.mipmap.order_icon_expand);
                    } else {
                        // 当前是收起的，点击之后展示
                        showGiftGoodsListByCount(giftSize,gifts);
                        showActivityGoodsListByCount(activityGiftSize,activityGifts);

                        ViewGroup.MarginLayoutParams layoutParams =
                                (ViewGroup.MarginLayoutParams) mBinding.guideLine.getLayoutParams();
                        layoutParams.bottomMargin = DisplayUtils.dip2px(getContext(),0f);

                        mBinding.expandIcon.setImageResource(R.mipmap.order_icon_collapse);
                        mBinding.expandView.setSelected(true);

                    }
                });

            } else {
                // Five or fewer gifts in total are all shown, so no toggle is needed.
                showGiftCount_ = giftSize;
                showActivityGiftCount_ = activityGiftSize;
                mBinding.expandView.setVisibility(GONE);
            }

            // Draws the collapsed state for this bind in both the capped and uncapped cases, which
            // matches the unselected toggle left by the branch above.
            showGiftGoodsListByCount(showGiftCount_,gifts);
            showActivityGoodsListByCount(showActivityGiftCount_,activityGifts);

        } else {
            // With no gifts of either kind, the gift list, the activity gift views and the toggle
            // are hidden. tvGoodsCount keeps its state.
            mBinding.tvGiftList.setVisibility(GONE);
            mBinding.expandView.setVisibility(GONE);
            // Count 0 makes the helper hide both activity gift views; the null list is never read
            // because the loop does not run.
            showActivityGoodsListByCount(0,null);
        }
    }

    /**
     * 按 count 数量，展示 gifts 中的商品
     * @param count 展示数量
     * @param gifts 商品/赠品列表
     */
    private void showGiftGoodsListByCount(int count,List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> gifts ){

        // gifts must be non-null and count must not exceed gifts.size() when count is positive, or
        // get(i) throws. setGiftList keeps this because every count it passes is a list size or a
        // min with one. Names are joined one per line with no trailing newline.
        if (count > 0) {
          StringBuilder stringBuilder = new StringBuilder();
            boolean firstTime = true;
            for(int i= 0; i < count; i++) {
                String name = gifts.get(i).name;
                if (firstTime) {
                    firstTime = false;
                } else {
                    stringBuilder.append("\n");
                }
                stringBuilder.append(name);
            }

            mBinding.tvGiftList.setText(stringBuilder.toString());
            // The quantity view is tied to ordinary gifts here: it is shown with the gift list and
            // hidden with it when count is 0.
            mBinding.tvGoodsCount.setVisibility(VISIBLE);
            mBinding.tvGiftList.setVisibility(VISIBLE);

        } else {
            mBinding.tvGiftList.setVisibility(GONE);
            mBinding.tvGoodsCount.setVisibility(GONE);
        }
    }

    /**
     * Uses the same joining and precondition as showGiftGoodsListByCount, but writes the activity
     * gift list and its heading view and leaves tvGoodsCount alone.
     */
    private void showActivityGoodsListByCount(int count,List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> gifts ){
        //活动赠品
        if (count > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            boolean firstTime = true;
            for(int i= 0; i < count; i++) {
                String name = gifts.get(i).name;
                if (firstTime) {
                    firstTime = false;
                } else {
                    stringBuilder.append("\n");
                }
                stringBuilder.append(name);
            }

            mBinding.tvActivityGiftGoodsList.setText(stringBuilder.toString());
            mBinding.tvActivityGiftGoodsList.setVisibility(VISIBLE);
            mBinding.tvActivityGiftGoods.setVisibility(VISIBLE);
        } else {
            mBinding.tvActivityGiftGoodsList.setVisibility(GONE);
            mBinding.tvActivityGiftGoods.setVisibility(GONE);
        }
    }

    /**
     * 设置了价格
     * @param price 商品价格
     */
    public void setGoodsPrice(double price) {
        // Only a positive price is shown, via StringUtils.getPricePatternString; zero or a
        // negative price hides the view and clears its text.
        if (price > 0) {
            mBinding.tvGoodsPrice.setVisibility(VISIBLE);
            mBinding.tvGoodsPrice.setText(StringUtils.getPricePatternString(price));
        } else {
            mBinding.tvGoodsPrice.setVisibility(GONE);
            mBinding.tvGoodsPrice.setText("");
        }
    }

    public void hideDeliverTimeLayout() {
        mBinding.groupDeliverTime.setVisibility(GONE);
    }

    public void setDeliverTimeTips(String tips) {
        // Null or empty tips hide the delivery time group; otherwise the group is shown with the
        // tip text.
        if (!TextUtils.isEmpty(tips)) {
            mBinding.groupDeliverTime.setVisibility(VISIBLE);
            mBinding.tvDeliveryTime.setText(tips);
        } else {
            mBinding.groupDeliverTime.setVisibility(GONE);
        }
    }
}
