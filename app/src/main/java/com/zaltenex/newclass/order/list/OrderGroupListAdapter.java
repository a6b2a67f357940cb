/*
 * Turns each UserOrderBean into one card row of a RecyclerView, choosing price, status, pay-button
 * style, invoice view and countdown from the order's state. A full bind first resets the optional
 * views, then switches on state. A bind with a payload only redraws the countdown of unpaid
 * orders. setPayRemainTime works the timer with the registered OnOrderGroupItemListener: it asks
 * for more refreshes while time remains and reports the order id once time has run out. Row taps,
 * the pay button, the invoice button and the add-address button are forwarded to that same
 * listener with the bound bean.
 */
package com.zaltenex.newclass.order.list;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.pay.data.entity.OrderPintuanInfo;
import com.zaltenex.newclass.pay.data.entity.UserOrderBean;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.PriceView;
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout;
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.lorlanex.android.service.ServiceFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds one order per row. State 0 is unpaid and shows a countdown. State 150 shows the amount
 * still owed. States 185, 190 and 200 are shown as paid.
 */
public class OrderGroupListAdapter extends AbstractBaseRecycleViewAdapter<UserOrderBean> {

    /**
     * All three constants are in seconds, matching distanceTime in setPayRemainTime.
     */
    private static final int TIME_DISTANCE_OF_DAY = 86400;
    /**
     * 3,600 seconds. The day constant is written as a literal, 86,400 = 24 × 3,600.
     */
    private static final int TIME_DISTANCE_OF_HOUR = 60 * 60;
    private static final int TIME_DISTANCE_OF_MIN = 60;

    /**
     * Always two decimals and at least one integer digit: 5 becomes "5.00", 0.5 becomes "0.50".
     * The result then goes to formatPriceStringWithOutZero.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("##0.00");

    /**
     * The listener may stay null. Every use checks it first, so clicks and countdown reports are
     * dropped until one is set.
     */
    public void setOnOrderGroupItemListener(OnOrderGroupItemListener onOrderGroupItemListener) {
        this.mOnOrderGroupItemListener = onOrderGroupItemListener;
    }

    public OnOrderGroupItemListener mOnOrderGroupItemListener;

    /**
     * mContext, used below for resources and tag inflation, is not declared in this class, so it
     * comes from the base adapter.
     */
    public OrderGroupListAdapter(Context context) {
        super(context);

    }

    /**
     * Passing the parent with attachToRoot false lets the row's layout_* attributes be read
     * against the RecyclerView, while the RecyclerView still attaches the view itself.
     */
    private View initItemLayoutInflater(ViewGroup parent, int resourse){
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so every row uses the same item layout and the casts to
        // OrderGroupListItemViewHolder below hold.
        OrderGroupListItemViewHolder viewHolder = new OrderGroupListItemViewHolder(initItemLayoutInflater(parent, R.layout.order_item_order_list_layout));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // A non-empty payload means a partial rebind. Only the countdown text is refreshed, and
        // the payload contents are never inspected.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            OrderGroupListItemViewHolder itemViewHolder = (OrderGroupListItemViewHolder) holder;
            UserOrderBean userOrderBean = getItem(position);
            // 待付款订单刷新倒计时
            if (userOrderBean.state == 0) {
                // Only state 0 has a countdown. Rows in other states are left unchanged by a
                // payload bind.
                setPayRemainTime(itemViewHolder.orderPayRemainTimeView, userOrderBean);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {
        OrderGroupListItemViewHolder holder = (OrderGroupListItemViewHolder) baseHolder;
        final UserOrderBean userOrderBean = getItem(position);
        // A null item returns before any view is set, so the holder keeps what it showed for its
        // previous position.
        if (userOrderBean == null){
            return;
        }
        // The category text is looked up from the app service by the secondCategory code, not read
        // from the bean.
        holder.orderCategoryNameView.setText(ServiceFactory.getAppService().getCategoryName(userOrderBean.secondCategory));
        //设置课程名
        holder.orderGoodsNameView.setText(userOrderBean.name);
        //设置课程下的课程别名
        setOrderGoodsNameFlowLayout(holder, userOrderBean.buyOrderDetailList);

        // Holders are recycled. These views are reset before the state switch so one order's
        // receipt or countdown views do not show on another order.
        holder.orderPayRemainTimeView.setVisibility(View.INVISIBLE);
        holder.orderReceiptStatusView.setVisibility(View.INVISIBLE);
        holder.orderReceiptImplView.setVisibility(View.GONE);
        // The study card message becomes visible again only inside setOrderReceiptState, for paid
        // orders.
        holder.mStudyCardReceiptMessage.setVisibility(View.GONE);
        // The address views are turned back on only in the paid branch, when isShowAddAddress() is
        // true.
        holder.mTvAddAddressTips.setVisibility(View.GONE);
        holder.mTvAddAddress.setVisibility(View.GONE);
        //设置价格和付款状态
        switch (userOrderBean.state){
            case 0: //未支付 价格为userOrderBean.money
                // Unpaid orders show the full money. For example, money 5 is formatted as "5.00"
                // before going to formatPriceStringWithOutZero.
                holder.orderPriceView.setPrice(getRealShowMoneyByDouble(userOrderBean.money));
                setPayStateViewText(holder, userOrderBean);
                // The countdown is started only here. State 150 shares the pending look but has no
                // countdown.
                setPayRemainTime(holder.orderPayRemainTimeView, userOrderBean);
                break;
            case 150: //价格为userOrderBean.money - userOrderBean.payed
                // The price shown is what is still owed. For example, money 100 and payed 30 shows
                // 70.
                holder.orderPriceView.setPrice(getRealShowMoneyByDouble(userOrderBean.money - userOrderBean.payed));
                // State 150 uses the same red "待付款" status and "去支付" button as state 0.
                setPayStateViewText(holder, userOrderBean);
                break;
            case 185:
            case 190:
            case 200: //已付款 价格为userOrderBean.money
                holder.orderReceiptStatusView.setVisibility(View.INVISIBLE);
                holder.orderReceiptImplView.setVisibility(View.GONE);
                // 判断是否是拼团订单
                OrderPintuanInfo orderPintuanInfo = userOrderBean.getOrderPintuanInfo();
                // The group-buy message is written into orderReceiptStatusView before the invoice
                // step. Some invoice states then overwrite that view's text, so the order of these
                // two calls decides which message is shown.
                setPintuanState(holder, orderPintuanInfo);
                // 金额大于0时展示发票状态
                if (userOrderBean.money > 0){
                    // Orders with money 0 or less skip the invoice step, so the invoice button
                    // stays GONE and the receipt status keeps only the group-buy text, if any.
                    setOrderReceiptState(holder, userOrderBean);
                }
                // 0xFF9598A2 is an opaque ARGB grey. It replaces the red that setPayStateViewText
                // gives a recycled holder.
                holder.orderStatusView.setTextColor(0xFF9598A2);
                holder.orderPriceView.setPrice(getRealShowMoneyByDouble(userOrderBean.money));
                holder.orderStatusView.setText("已付款");
                holder.orderPayView.setBackgroundResource(R.drawable.order_list_bg_study);
                // The paid button uses the theme red text on the study background, the reverse of
                // the white-on-pay style used for pending orders.
                holder.orderPayView.setTextColor(ContextCompat.getColor(baseHolder.itemView.getContext(), R.color.order_theme_red));
                // 有拼团信息显示查看拼团详情，否则显示去学习
                if (userOrderBean.getOrderPintuanInfo()!=null){
                    // The button text changes here, but the click still goes to onOrderPayClick,
                    // so the listener must tell the cases apart from the bean.
                    holder.orderPayView.setText("查看拼团详情");
                }else {
                    holder.orderPayView.setText("去学习");
                }
                // Both address views are switched together, so the tip never shows without its
                // button.
                if (userOrderBean.isShowAddAddress()) {
                    holder.mTvAddAddressTips.setVisibility(View.VISIBLE);
                    holder.mTvAddAddress.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvAddAddressTips.setVisibility(View.GONE);
                    holder.mTvAddAddress.setVisibility(View.GONE);
                }
                break;
        }

        //根据状态显示不同UI
        if (userOrderBean.hasGift) {
            //有赠品
            holder.orderGiftTagView.setVisibility(View.VISIBLE);
        } else {
            //没赠品
            holder.orderGiftTagView.setVisibility(View.INVISIBLE);
        }

        // Listeners are set again on every bind so a click reports this row's bean, not the bean
        // from an earlier bind of the recycled holder.
        initListener(holder, userOrderBean);
    }

    /**
     * Each anonymous listener captures this bind's bean. The null check runs at click time, so a
     * listener set after binding still receives clicks.
     */
    private void initListener(OrderGroupListItemViewHolder viewHolder, final UserOrderBean userOrderBean) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOrderGroupItemListener != null) {
                    mOnOrderGroupItemListener.onOrderItemClick(userOrderBean);
                }
            }
        });
        // This listener is attached on every bind, even when the invoice button is GONE and cannot
        // be tapped.
        viewHolder.orderReceiptImplView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOrderGroupItemListener != null){
                    mOnOrderGroupItemListener.onOrderReceiptClick(userOrderBean);
                }
            }
        });
        // The pay view is used for both paying and studying, so this one callback covers every
        // state.
        viewHolder.orderPayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOrderGroupItemListener!=null){
                    mOnOrderGroupItemListener.onOrderPayClick(userOrderBean);
                }
            }
        });
        // The address button only shows in paid states with isShowAddAddress(), but its listener
        // is set for every row.
        viewHolder.mTvAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOrderGroupItemListener != null){
                    mOnOrderGroupItemListener.onAddAddressClick(userOrderBean);
                }
            }
        });
    }

    /**
     * Called only for paid orders with money above 0. The invoice threshold is 10 of
     * getInvoiceMoney(), so 9.99 is below it and 10 is not.
     */
    private void setOrderReceiptState(OrderGroupListItemViewHolder itemViewHolder, final UserOrderBean userOrderBean) {
        if (userOrderBean.invoiceInfo!=null) {
            // An invoiceState matching no case leaves the invoice button GONE and the status view
            // INVISIBLE, as reset in onBindViewHolder.
            switch (userOrderBean.invoiceInfo.invoiceState) {
                // State 0: with an invoice amount under 10 there is no apply button, and the study
                // card message appears only if studyCardPayed is above 0.
                case UserOrderBean.OrderInvoiceInfo.STATE_NO_RECEIPT:
                    // 开票金额 < 10 不能申请发票，有学习卡抵扣时展示学习卡发票消息
                    if (userOrderBean.getInvoiceMoney()<10){
                        // Hiding is repeated here after the reset, and the break leaves the switch
                        // before the apply button is shown.
                        itemViewHolder.orderReceiptImplView.setVisibility(View.GONE);
                        if (userOrderBean.studyCardPayed>0){
                            // A paid study-card amount shows the message only in this small-amount
                            // case. At 10 or more the apply button appears instead.
                            itemViewHolder.mStudyCardReceiptMessage.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    itemViewHolder.orderReceiptImplView.setVisibility(View.VISIBLE);
                    // The no-receipt border drawable marks a button that starts a new request.
                    // Submitted and issued states use the already-receipt border instead.
                    itemViewHolder.orderReceiptImplView.setBackground(mContext.getResources().getDrawable(R.drawable.order_shape_border_order_no_receipt));
                    itemViewHolder.orderReceiptImplView.setText("申请发票");
                    break;
                case UserOrderBean.OrderInvoiceInfo.STATE_SUBMIT_RECEIPT:
                case UserOrderBean.OrderInvoiceInfo.STATE_RECEIPT_VERIFY:
                    itemViewHolder.orderReceiptImplView.setVisibility(View.VISIBLE);
                    itemViewHolder.orderReceiptImplView.setBackground(mContext.getResources().getDrawable(R.drawable.order_shape_border_order_already_receipt));
                    // In submitted and in-review states the button text is the state message, not
                    // an action label, but taps still reach onOrderReceiptClick.
                    itemViewHolder.orderReceiptImplView.setText(userOrderBean.invoiceInfo.getStateMsg());
                    break;
                case UserOrderBean.OrderInvoiceInfo.STATE_RECEIPT_VERIFY_REFUSE:
                case UserOrderBean.OrderInvoiceInfo.STATE_FAILURE:
                case UserOrderBean.OrderInvoiceInfo.STATE_FIRST_REVERSAL:
                case UserOrderBean.OrderInvoiceInfo.STATE_REVERSAL_FAILURE:
                    // 开票金额 < 10 不展示申请发票
                    if (userOrderBean.getInvoiceMoney()<10){
                        // Below the threshold, the refused and reversal states show neither status
                        // text nor button.
                        itemViewHolder.orderReceiptImplView.setVisibility(View.GONE);
                        break;
                    }
                    // Both the status text and the apply button are shown, so a new invoice can be
                    // requested again.
                    itemViewHolder.orderReceiptStatusView.setVisibility(View.VISIBLE);
                    // This overwrites any group-buy message set earlier on the same view, but
                    // keeps the colour that setPintuanState gave it.
                    itemViewHolder.orderReceiptStatusView.setText(userOrderBean.invoiceInfo.getStateMsg());
                    itemViewHolder.orderReceiptImplView.setBackground(mContext.getResources().getDrawable(R.drawable.order_shape_border_order_no_receipt));
                    itemViewHolder.orderReceiptImplView.setText("申请发票");
                    itemViewHolder.orderReceiptImplView.setVisibility(View.VISIBLE);
                    break;
                case UserOrderBean.OrderInvoiceInfo.STATE_ALREADY_RECEIPT:
                    itemViewHolder.orderReceiptImplView.setVisibility(View.VISIBLE);
                    // An issued invoice shows its state message on the button itself, with the
                    // already-receipt border.
                    itemViewHolder.orderReceiptImplView.setText(userOrderBean.invoiceInfo.getStateMsg());
                    itemViewHolder.orderReceiptImplView.setBackground(mContext.getResources().getDrawable(R.drawable.order_shape_border_order_already_receipt));
                    break;
                case UserOrderBean.OrderInvoiceInfo.STATE_SECOND_REVERSAL:
                    // 开票金额 < 10 不展示任何发票内容
                    if (userOrderBean.getInvoiceMoney()<10){
                        itemViewHolder.orderReceiptImplView.setVisibility(View.GONE);
                        break;
                    }
                    // State 600 shows only the status text, never the apply button.
                    itemViewHolder.orderReceiptStatusView.setVisibility(View.VISIBLE);
                    itemViewHolder.orderReceiptStatusView.setText(userOrderBean.invoiceInfo.getStateMsg());
                    // The button is hidden again even though it was already GONE from the reset.
                    itemViewHolder.orderReceiptImplView.setVisibility(View.GONE);
                    break;
            }
        } else {
            // InvoiceInfo为空的时候，不展示发票
            itemViewHolder.orderReceiptImplView.setVisibility(View.GONE);
            // 并且判断是否有学习卡抵扣，有才展示
            if (userOrderBean.studyCardPayed>0){
                // A paid order with no invoice info shows only this message, and only when
                // studyCardPayed is above 0.
                itemViewHolder.mStudyCardReceiptMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 展示拼团订单状态
     * @param itemViewHolder
     * @param orderPintuanInfo
     */
    private void setPintuanState(OrderGroupListItemViewHolder itemViewHolder, OrderPintuanInfo orderPintuanInfo){
        // With no group-buy info nothing is set, so the status view stays INVISIBLE from the reset
        // unless an invoice state shows it.
        if (orderPintuanInfo!=null){
            itemViewHolder.orderReceiptStatusView.setVisibility(View.VISIBLE);
            // 0xFF2A2C34 is an opaque dark ARGB colour, set only here.
            itemViewHolder.orderReceiptStatusView.setTextColor(0xFF2A2C34);
            itemViewHolder.orderReceiptStatusView.setText(orderPintuanInfo.getMsg());
        }
    }

    /**
     * Sets all four properties that the paid branch also sets, so a recycled holder never keeps
     * the paid text, colours or background.
     */
    private void setPayStateViewText(OrderGroupListItemViewHolder itemViewHolder, final UserOrderBean userOrderBean){
        itemViewHolder.orderStatusView.setTextColor(mContext.getResources().getColor(R.color.order_default_red));
        itemViewHolder.orderStatusView.setText("待付款");
        itemViewHolder.orderPayView.setText("去支付");
        itemViewHolder.orderPayView.setBackgroundResource(R.drawable.order_list_bg_pay);
        itemViewHolder.orderPayView.setTextColor(0xFFFFFFFF);
    }
    /**
     * 根据当前时间和订单创建时间（毫秒）展示剩余支付时间，支付期限为创建后三天
     */
    private void setPayRemainTime(TextView orderPayRemainTimeView, UserOrderBean userOrderBean) {
        // Shown first, then hidden again below if the window has passed.
        orderPayRemainTimeView.setVisibility(View.VISIBLE);
        // The payment window is three days after createDate: 3 × 24 × 3600 × 1000 = 259,200,000
        // ms.
        long endTime = userOrderBean.createDate + 1000L * 3600 * 24 * 3;
        long currentTime = System.currentTimeMillis();
        // Integer division truncates to whole seconds. The value is negative once the window has
        // passed.
        long distanceTime = (endTime - currentTime) / 1000;
        // Division truncates toward zero, so a remainder of −500 ms gives 0, not −1. The order
        // only counts as expired once a full second has passed.
        if (distanceTime < 0) {
            orderPayRemainTimeView.setVisibility(View.INVISIBLE);
            if (mOnOrderGroupItemListener != null) {
                // The window has passed, so the listener is asked to stop the countdown for this
                // order id.
                mOnOrderGroupItemListener.removeOrderPayRemain(userOrderBean.id);
            }
        } else {
            if (mOnOrderGroupItemListener != null) {
                // The window is still open, so the listener keeps refreshing this order. The
                // refresh comes back through the payload bind.
                mOnOrderGroupItemListener.refreshOrderPayRemain(userOrderBean.id);
            }
            // The day and hour comparisons include the boundary; the minute comparison is strict.
            // For example, 90,000 s shows 1 day 1 hour; 5,000 s shows
            // 1 hour 23 min; 125 s shows 2 min 5 s. 60 s or less shows seconds only.
            if (distanceTime >= TIME_DISTANCE_OF_DAY) {
                int day = (int) (distanceTime / (TIME_DISTANCE_OF_DAY));
                int hour = (int) ((distanceTime % (TIME_DISTANCE_OF_DAY)) / (TIME_DISTANCE_OF_HOUR));
                // fromHtml colours only the numbers. The unit text keeps the view's own colour.
                orderPayRemainTimeView.setText(Html.fromHtml("剩余<font color=\"#e06165\">" + day + "</font>天<font color=\"#e06165\">" + hour + "</font>小时"));
            } else if (distanceTime >= TIME_DISTANCE_OF_HOUR) {
                // Here distanceTime is under 86,400, so the % TIME_DISTANCE_OF_DAY leaves it
                // unchanged. 5,000 gives hour 1 and 1,400 left, so 23 min.
                int hour = (int) ((distanceTime % (TIME_DISTANCE_OF_DAY)) / (TIME_DISTANCE_OF_HOUR));
                int min = (int) (distanceTime % (TIME_DISTANCE_OF_HOUR) / TIME_DISTANCE_OF_MIN);
                orderPayRemainTimeView.setText(Html.fromHtml("剩余<font color=\"#e06165\">" + hour + "</font>小时<font color=\"#e06165\">" + min + "</font>分"));
            } else if (distanceTime > TIME_DISTANCE_OF_MIN) {
                int min = (int) (distanceTime % (TIME_DISTANCE_OF_HOUR) / TIME_DISTANCE_OF_MIN);
                // Below an hour the % TIME_DISTANCE_OF_HOUR changes nothing. 125 % 60 = 5 seconds.
                int sec = (int) (distanceTime % (TIME_DISTANCE_OF_HOUR) % (TIME_DISTANCE_OF_MIN));
                orderPayRemainTimeView.setText(Html.fromHtml("剩余<font color=\"#e06165\">" + min + "</font>分<font color=\"#e06165\">" + sec + "</font>秒"));
            } else {
                // This branch gets 0 to 60 seconds. Exactly 60 gives 60 % 60 = 0, so it shows
                // "剩余0秒", and 0 also shows 0 until the next second expires the order.
                int sec = (int) (distanceTime % (TIME_DISTANCE_OF_HOUR) % (TIME_DISTANCE_OF_MIN));
                orderPayRemainTimeView.setText(Html.fromHtml("剩余<font color=\"#e06165\">" + sec + "</font>秒"));
            }
        }

    }

    private String getRealShowMoneyByDouble(double originalMoney) {
        // DecimalFormat rounds HALF_EVEN by default, so 0.125 becomes "0.12" and 0.135 becomes
        // "0.14" before the trailing-zero step.
        return StringUtils.formatPriceStringWithOutZero(mDecimalFormat.format(originalMoney));
    }

    /**
     * 设置课程下的课程名称
     *
     * @param buyOrderDetailListList
     */
    private void setOrderGoodsNameFlowLayout(final OrderGroupListItemViewHolder viewHolder, List<UserOrderBean.BuyOrderDetailList> buyOrderDetailListList) {
        // A null or empty list clears the tags, so aliases from a row bound earlier to this holder
        // are not shown.
        if (buyOrderDetailListList != null && buyOrderDetailListList.size() > 0) {
            List<String> nickNameList = new ArrayList<>();
            String aliasName;
            int addGoodsNickCount = 0;
            //如果有别名就展示别名 只展示三个别名
            for (int i = 0; i < buyOrderDetailListList.size() && addGoodsNickCount < 3; i++) {
                aliasName = buyOrderDetailListList.get(i).alias;
                if (!TextUtils.isEmpty(aliasName)) {
                    nickNameList.add(aliasName);
                    addGoodsNickCount++;
                }
            }
            // A new TagAdapter is built on every bind over a fresh list, so no tag list is shared
            // between rows.
            TagAdapter<String> flowLayoutAdapter = new TagAdapter<String>(nickNameList) {
                @Override
                public View getView(FlowLayout parent, int position, String aliasName) {
                    // With a null root, the tag layout's own layout_* attributes are not applied
                    // against the flow layout.
                    TextView tv = (TextView) LayoutInflater.from(OrderGroupListAdapter.this.mContext)
                            .inflate(R.layout.order_tag_goods_alias, null);
                    // nickNameList only ever holds non-empty aliases, so this check always passes
                    // here.
                    if (!TextUtils.isEmpty(aliasName)) {
                        tv.setText(aliasName);
                    }
                    return tv;
                }

                // Returning false makes every tag unselectable, so the flow layout stays display
                // only.
                public boolean isEnable(int position) {
                    return false;
                }
            };
            // Setting the adapter replaces the tags left from this holder's earlier bind.
            viewHolder.orderFlowLayoutView.setAdapter(flowLayoutAdapter);
        } else {
            // Clears tag views directly, because no adapter is set for an order without aliases.
            viewHolder.orderFlowLayoutView.removeAllViews();
        }

    }

    /**
     * ViewHolder
     */
    class OrderGroupListItemViewHolder extends RecyclerView.ViewHolder{
        private TextView orderCategoryNameView;
        private TextView orderGoodsNameView;
        private TextView orderStatusView;
        private TextView orderPayRemainTimeView;
        private TagFlowLayout orderFlowLayoutView;
        private PriceView orderPriceView;
        private View orderGiftTagView;
        private View orderBottomDividerView;
        private TextView orderPayView;
        private TextView orderReceiptStatusView;
        private TextView orderReceiptImplView;
        private TextView mTvAddAddressTips;
        private TextView mTvAddAddress;
        // 显示学习卡抵扣的发票消息
        private final TextView mStudyCardReceiptMessage;

        /**
         * All ids come from order_item_order_list_layout, the only layout inflated in
         * onCreateViewHolder.
         */
        public OrderGroupListItemViewHolder(View itemView) {
            super(itemView);
            orderCategoryNameView = itemView.findViewById(R.id.item_order_bean_second_category_view);
            orderGoodsNameView = itemView.findViewById(R.id.item_order_bean_goods_name_view);
            orderStatusView = itemView.findViewById(R.id.item_order_bean_order_status_view);
            orderPayRemainTimeView = itemView.findViewById(R.id.item_order_bean_order_pay_remain_time_view);
            orderFlowLayoutView = itemView.findViewById(R.id.item_order_flow_layout);
            orderPriceView = itemView.findViewById(R.id.item_order_price_view);
            orderGiftTagView = itemView.findViewById(R.id.item_order_gift_tag_view);
            orderBottomDividerView = itemView.findViewById(R.id.item_order_bean_bottom_divider_view);
            orderPayView = itemView.findViewById(R.id.item_order_bean_pay_view);
            orderReceiptStatusView = itemView.findViewById(R.id.item_order_bean_receipt_status_view);
            orderReceiptImplView = itemView.findViewById(R.id.item_order_receipt_impl_view);
            mTvAddAddressTips = itemView.findViewById(R.id.tv_add_address_tips);
            mTvAddAddress = itemView.findViewById(R.id.tv_add_address);
            mStudyCardReceiptMessage = itemView.findViewById(R.id.tv_study_card_receipt_message);
        }
    }

    /**
     * Row callbacks. removeOrderPayRemain and refreshOrderPayRemain are called during binding with
     * the order id, not on user taps.
     */
    public interface OnOrderGroupItemListener {
        /**
         * Fired by the single pay view whether it reads pay, study, or group-buy details.
         */
        void onOrderPayClick(UserOrderBean userOrderBean);
        /**
         * Fired from the invoice button, which is visible only for paid orders in the invoice
         * states handled above.
         */
        void onOrderReceiptClick(UserOrderBean orderBean);
        void onOrderItemClick(UserOrderBean orderBean);
        /**
         * Called when an unpaid order's three-day window has passed, whether in a full or a
         * payload bind.
         */
        void removeOrderPayRemain(long orderId);
        /**
         * Called on every bind of an unpaid order that still has time left. The caller drives
         * later payload rebinds with it.
         */
        void refreshOrderPayRemain(long orderId);
        /**
         * Fired only from the add-address button, which is visible only for paid orders where
         * isShowAddAddress() is true.
         */
        void onAddAddressClick(UserOrderBean userOrderBean);
    }
}
