/*
 * Shows one tab of a user's order list and routes each order's actions to the matching screen.
 * onCreateView builds the list and adapter, then delegates paging to OrderGroupTypeFrgPresenter,
 * whose callbacks fill, append to or empty the list. The order type must be set before
 * onCreateView, because it is copied into the presenter there. Rows of unpaid orders register
 * their ids in mRemainPayOrderList, and RemainHandler ticks once per second to redraw those rows'
 * remaining time. Removing the last tracked id cancels the pending tick. EventBus messages,
 * registered in onCreateView and unregistered in onDestroyView, patch an address or trigger a
 * reload.
 */
package com.zaltenex.newclass.order.list;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.activity.OrderDetailActivity;
import com.zaltenex.newclass.order.base.OrderBaseFragment;
import com.zaltenex.newclass.order.databinding.OrderFrgItemOrderGroupTypeBinding;
import com.zaltenex.newclass.order.makereceipt.MakeReceiptActivity;
import com.zaltenex.newclass.order.receiptdetail.ReceiptDetailActivity;
import com.zaltenex.newclass.pay.activity.PayActivity;
import com.zaltenex.newclass.pay.data.entity.OrderDetail;
import com.zaltenex.newclass.pay.data.entity.UserOrderBean;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.service.AppRouter;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class OrderGroupTypeFragment extends OrderBaseFragment implements
        IOrderGroupTypeFrgPresenter.IOrderGroupTypeFrgView {

    /**
     * 发送类型ID
     */
    private static final int SEND_REFRESH_REMAIN_TIME = 0x01;

    /**
     * 订单类型
     * 全部：0
     * 待支付：1
     * 已支付：2
     */
    private int mOrderGroupType;

    /**
     * 递归loop
     */
    private RemainHandler mRemainHandler = new RemainHandler(this);
    /**
     * 封装的全部待支付订单的id
     */
    private List<Long> mRemainPayOrderList = Collections.synchronizedList(new ArrayList<Long>());

    /**
     * {@link OrderGroupTypeFrgPresenter}
     */
    private IOrderGroupTypeFrgPresenter mOrderGroupTypeFrgPresenter;

    /**
     * {@link com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout}
     */
    private HqwxRefreshLayout mSmartRefreshLayout;
    /**
     * {@link OrderGroupListAdapter}
     */
    private OrderGroupListAdapter mOrderGroupListAdapter;
    /**
     * Set in onCreateView; the remove-countdown path posts list updates through its root view.
     */
    private OrderFrgItemOrderGroupTypeBinding binding;
    /**
     * Passed to MakeReceiptActivity.showActivity in both invoice-creation branches of
     * onOrderReceiptClick.
     */
    public static final int MAKE_RECEIPT_REQUEST_CODE = 1;

    /**
     * 设置类型
     *
     * @param orderGroupType
     */
    public void setOrderGroupType(int orderGroupType) {
        // Refresh requests read this field directly, but load-more uses the presenter's copy taken
        // in onCreateView, so a later call changes only refreshes.
        this.mOrderGroupType = orderGroupType;
    }

    /**
     * Reloads from the first page through the same path as pull-to-refresh.
     */
    public void notifyRecyclerViewByMakeReceipt() {
        refreshOrderListData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = OrderFrgItemOrderGroupTypeBinding.inflate(inflater);

        // mLoadingStatusView comes from the base class and holds the loading, empty and error
        // states used by the callbacks below.
        mLoadingStatusView = binding.orderGroupLoadingStatusView;
        //注册监听器
        EventBus.getDefault().register(this);

        mOrderGroupListAdapter = new OrderGroupListAdapter(getActivity());
        // All row actions (pay, invoice, address, detail, countdown tracking) arrive through this
        // single listener.
        mOrderGroupListAdapter.setOnOrderGroupItemListener(mOnOrderGroupItemListener);

        mSmartRefreshLayout = binding.refreshLayout;
        RecyclerView recyclerView = binding.refreshLayout.getRecyclerView();
        recyclerView = binding.refreshLayout.getRecyclerView();
        recyclerView.setAdapter(mOrderGroupListAdapter);

        // The presenter adds its requests to this fragment's CompositeSubscription, obtained via
        // getCompositeSubscription.
        mOrderGroupTypeFrgPresenter = new OrderGroupTypeFrgPresenter(this);
        mOrderGroupTypeFrgPresenter.setOrderGroupType(mOrderGroupType);

        // Pull-to-refresh resets paging to page 0, while load-more advances one page on the
        // presenter's own counter.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshOrderListData());
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mOrderGroupTypeFrgPresenter.getNextOrderGroupList());
        // Tapping the status view (e.g. on an error page) retries from the first page.
        mLoadingStatusView.setOnClickListener(v -> {
            refreshOrderListData();
        });

        // Runs on every view creation, so returning to the fragment reloads page 0.
        refreshOrderListData();
        return binding.getRoot();
    }

    private OrderGroupListAdapter.OnOrderGroupItemListener mOnOrderGroupItemListener = new OrderGroupListAdapter.OnOrderGroupItemListener() {

        @Override
        public void onOrderPayClick(UserOrderBean userOrderBean) {
            // Only states 0 and 150 lead to payment and only 180, 185, 190 and 200 lead to the
            // group view; any other state does nothing.
            switch (userOrderBean.state) {
                case 0:
                case 150:
                    if (userOrderBean.getOrderPintuanInfo() != null) {
                        if (userOrderBean.getOrderPintuanInfo().getActivityInfo() != null
                                && userOrderBean.getOrderPintuanInfo().getActivityInfo().isValid()) {
                            // The amount still owed is passed, e.g. money 100 with 30 already paid
                            // gives 70.
                            PayActivity.start(getActivity(), userOrderBean.id, userOrderBean.buyOrderCode, userOrderBean.money - userOrderBean.payed);
                        } else {
                            ToastUtil.showMessage(getActivity(), "活动已结束");
                        }
                    } else {
                        PayActivity.start(getActivity(), userOrderBean.id, userOrderBean.buyOrderCode, userOrderBean.money - userOrderBean.payed);
                    }
                    break;
                case 180:
                case 185:
                case 190:
                case 200:
                    // 查看拼团
                    if (userOrderBean.getOrderPintuanInfo() != null) {
                        StatAgent.onEvent(getActivity(), "MyOrderList_clickCheckGroup");
                        // The group page URL is the string resource formatted with the group info
                        // id.
                        String url = getString(R.string.order_pintuan_url, userOrderBean.getOrderPintuanInfo().getId());

                        AppRouter.startBrowser(getActivity(), url);
                    } else {
                        AppRouter.startHome(getActivity(), true);
                    }
                    break;
            }
        }

        /**
         * 删除队列剩余时间表中循环的订单
         *
         * @param userOrderId
         */
        @Override
        public void removeOrderPayRemain(long userOrderId) {
            // Acts only on ids that are being tracked, so a repeated call for the same order shows
            // no second toast.
            if (mRemainPayOrderList != null && mRemainPayOrderList.contains(userOrderId)) {
                // Boxing to Long makes this List.remove(Object) rather than remove(int index).
                mRemainPayOrderList.remove(Long.valueOf(userOrderId));
                // The row is removed from a copy, and the adapter is swapped to it only inside the
                // posted runnable.
                final List<UserOrderBean> adapterList = new ArrayList<>();
                adapterList.addAll(mOrderGroupListAdapter.getDatas());

                if (adapterList.size() > 0) {
                    String orderName = "";
                    for (Iterator<UserOrderBean> iterator = adapterList.iterator(); iterator.hasNext(); ) {
                        UserOrderBean userOrderBean = iterator.next();
                        if (userOrderBean.id == userOrderId) {
                            orderName = userOrderBean.name;
                            iterator.remove();
                            break;
                        }
                    }
                    // If no row matched, or the row's name is empty, no toast is shown and the
                    // adapter keeps its data.
                    if (!TextUtils.isEmpty(orderName)) {
                        ToastUtil.showMessage(getContext(), "订单" + orderName + "已取消");
                        // Posting to the root view defers the adapter swap to a later pass of the
                        // main loop instead of running it inside this callback.
                        binding.getRoot().post(new Runnable() {
                            @Override
                            public void run() {
                                mOrderGroupListAdapter.setData(adapterList);
                                mOrderGroupListAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }

            // 不为空并且等于0的时候
            if (mRemainPayOrderList != null && mRemainPayOrderList.size() <= 0) {
                //移除自动倒计时频次的Handler
                mRemainHandler.removeMessages(SEND_REFRESH_REMAIN_TIME);
            }
        }

        /**
         * 刷新队列剩余时间表
         *
         * @param userOrderId
         */
        @Override
        public void refreshOrderPayRemain(long userOrderId) {
            // Duplicate ids are ignored, and a tick is scheduled only when none is pending, so
            // repeated calls never start parallel loops.
            if (mRemainPayOrderList != null && !mRemainPayOrderList.contains(userOrderId)) {
                mRemainPayOrderList.add(userOrderId);
                //将Remain刷新的剩余时间表Handler打开
                if (!mRemainHandler.hasMessages(SEND_REFRESH_REMAIN_TIME)) {
                    mRemainHandler.sendEmptyMessageDelayed(SEND_REFRESH_REMAIN_TIME, 1000);
                }
            }
        }

        @Override
        public void onAddAddressClick(UserOrderBean userOrderBean) {
            OrderDetailActivity.start(getActivity(), userOrderBean.id);
        }

        @Override
        public void onOrderReceiptClick(UserOrderBean userOrderBean) {
            //开发票
            UserOrderBean.OrderInvoiceInfo orderInvoiceInfo = userOrderBean.invoiceInfo;

            // Amount not covered by study card, e.g. money 200 with 50 paid by card gives 150; it
            // is passed for two parameters.
            double freshMoney = userOrderBean.money - userOrderBean.studyCardPayed;
            // An order with no invoice info is treated like one with no invoice and goes straight
            // to invoice creation.
            if (orderInvoiceInfo == null) {
                MakeReceiptActivity.showActivity(getActivity(), userOrderBean.id, userOrderBean.money, freshMoney, userOrderBean.studyCardPayed,
                        freshMoney, MAKE_RECEIPT_REQUEST_CODE);
            } else {
                // Invoice states not listed here do nothing when tapped.
                switch (orderInvoiceInfo.invoiceState) {
                    case UserOrderBean.OrderInvoiceInfo.STATE_NO_RECEIPT:
                    case UserOrderBean.OrderInvoiceInfo.STATE_RECEIPT_VERIFY_REFUSE:
                    case UserOrderBean.OrderInvoiceInfo.STATE_FAILURE:
                    case UserOrderBean.OrderInvoiceInfo.STATE_FIRST_REVERSAL:
                    case UserOrderBean.OrderInvoiceInfo.STATE_REVERSAL_FAILURE: {
                        //进入开发票界面
                        MakeReceiptActivity.showActivity(getActivity(), userOrderBean.id, userOrderBean.money, freshMoney, userOrderBean.studyCardPayed,
                                freshMoney, MAKE_RECEIPT_REQUEST_CODE);
                    }
                    break;

                    // While an invoice is submitted or under review, the detail screen opens with
                    // false; only an issued invoice opens it with true.
                    case UserOrderBean.OrderInvoiceInfo.STATE_SUBMIT_RECEIPT:
                    case UserOrderBean.OrderInvoiceInfo.STATE_RECEIPT_VERIFY: {
                        //发票信息-审核状态
                        ReceiptDetailActivity.showActivity(getActivity(), userOrderBean.id, false);
                    }
                    break;

                    case UserOrderBean.OrderInvoiceInfo.STATE_ALREADY_RECEIPT: {
                        //发票详情界面
                        ReceiptDetailActivity.showActivity(getActivity(), userOrderBean.id, true);
                    }
                    break;
                }
            }
        }

        @Override
        public void onOrderItemClick(UserOrderBean userOrderBean) {
            StatAgent.onEvent(getContext(), "My_MyOrderList_clickOrder");

            OrderDetailActivity.start(getActivity(), userOrderBean.id);
        }
    };

    private void getDataFromServer(boolean isRefresh) {
        // The isRefresh flag selects which presenter callbacks fire: setData on refresh, addData
        // on load-more.
        mOrderGroupTypeFrgPresenter.getOrderGroupListByType(mOrderGroupType, isRefresh);
    }

    private void refreshOrderListData() {
        // Resetting first makes the request start at offset 0, whatever page load-more had
        // reached.
        mOrderGroupTypeFrgPresenter.reset();
        getDataFromServer(true);
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    @Override
    public void onGetOrderGroupSuccess(List<UserOrderBean> orderBeanList) {
        // Load-more result: rows are appended after those already shown.
        mLoadingStatusView.setVisibility(View.INVISIBLE);
        //上拉加载
        mSmartRefreshLayout.finishLoadMore();
        // Re-enabled after each page because the no-more-data finish calls disable further
        // loading.
        mSmartRefreshLayout.setEnableLoadMore(true);

        mOrderGroupListAdapter.addData(orderBeanList);
        mOrderGroupListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshOrderGroupSuccess(List<UserOrderBean> orderBeanList) {
        //下拉刷新
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableLoadMore(true);
        // The presenter passes an empty non-null list here too, so an empty first page shows the
        // empty view rather than clearing the adapter.
        if (orderBeanList != null && orderBeanList.size() > 0) {
            mLoadingStatusView.setVisibility(View.INVISIBLE);
            mOrderGroupListAdapter.setData(orderBeanList);
            mOrderGroupListAdapter.notifyDataSetChanged();
        } else {
            mLoadingStatusView.showEmptyView(R.mipmap.order_ic_empty_order, "您还没有订单");
        }
    }

    @Override
    public void onNoMoreOrderGroupData() {
        // Reached when a load-more response has null data.
        if (mOrderGroupListAdapter != null) {
            mOrderGroupListAdapter.notifyDataSetChanged();
        }
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        ToastUtil.showMessage(getContext(), "没有更多订单信息！");
    }

    @Override
    public void onNoMoreOrderGroupDataWithOutRefresh(boolean isRefresh) {
        // The toast appears only for load-more; a short first page just ends the refresh quietly.
        if (isRefresh) {
            mSmartRefreshLayout.finishRefreshWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (!isRefresh) {
            ToastUtil.showMessage(getContext(), "没有更多订单信息！");
        }
    }

    @Override
    public void onNoOrderGroupData() {
        //用户暂无订单数据时展示
        mLoadingStatusView.showEmptyView(R.mipmap.order_ic_empty_order, "您还没有订单");
    }

    @Override
    public void onLoadMoreDataFailure() {
        //上拉加载
        mSmartRefreshLayout.finishLoadMore();
        // By this point the presenter has already stepped its page back, so the next load-more
        // asks for the same offset again.
        ToastUtil.showMessage(getContext(), "更多数据加载异常！");
    }

    @Override
    public void onLoadOrderGroupFailureWithCode(Throwable throwable) {
        //下拉刷新
        mSmartRefreshLayout.finishRefresh();

        mLoadingStatusView.showErrorViewByThrowable(throwable);
        // The presenter wraps unsuccessful server responses in HqException, so their server
        // message is shown; any other throwable gets the generic network text.
        if (throwable instanceof HqException) {
            ToastUtil.showMessage(getContext(), ((HqException) throwable).getMessage());
        } else {
            ToastUtil.showMessage(getContext(), "网络加载异常");
        }
    }

    @Override
    public void startRefreshLoadingData() {
        // The full loading view appears only when there are no rows, so a refresh over existing
        // rows keeps them visible.
        if (mOrderGroupListAdapter == null
                || mOrderGroupListAdapter.isEmpty()) {
            showLoadingView();
        }
    }

    @Override
    public void dismissRefreshLoadingData() {
        // do nothing
    }


    /**
     * 刷新Pay Remain Time
     */
    private void refreshOrderItemRemainTime() {
        //每1秒发送一个刷新item的信息，执行刷新item的remain time
        if (mRemainPayOrderList.size() > 0) {
            // For each tracked id, every adapter row with that id gets a partial rebind with the
            // "refresh" payload, so cost grows with ids times rows.
            for (int i = 0; i < mRemainPayOrderList.size(); i++) {
                long orderId = mRemainPayOrderList.get(i);
                List<UserOrderBean> userOrderBeanArrayList = mOrderGroupListAdapter.getDatas();
                for (int j = 0; j < userOrderBeanArrayList.size(); j++) {
                    if (orderId == userOrderBeanArrayList.get(j).id) {
                        mOrderGroupListAdapter.notifyItemChanged(j, "refresh");
                    }
                }
            }
        }
        //发送循环更新计时
        mRemainHandler.sendEmptyMessageDelayed(SEND_REFRESH_REMAIN_TIME, 1000);
    }

    /**
     * 弱引用创建消息处理
     */
    protected static class RemainHandler extends Handler {
        /**
         * Holds the fragment weakly so delayed tick messages do not keep it reachable; once it is
         * collected, the tick is dropped and the loop ends.
         */
        private WeakReference<OrderGroupTypeFragment> mRef;

        public RemainHandler(OrderGroupTypeFragment orderGroupTypeFragment) {
            mRef = new WeakReference<>(orderGroupTypeFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            OrderGroupTypeFragment orderGroupTypeFragment = mRef.get();
            if (orderGroupTypeFragment != null) {
                orderGroupTypeFragment.refreshOrderItemRemainTime();
            }
        }
    }

    @Override
    protected String title() {
        // ORDER_GROUP_ALL and ORDER_GROUP_UNPAY have their own titles, and every other type value
        // gets the paid-orders title.
        String title;
        switch (mOrderGroupType) {
            case UserOrderBean.ORDER_GROUP_ALL:
                title = "我的全部订单";
                break;
            case UserOrderBean.ORDER_GROUP_UNPAY:
                title = "我的待付款订单";
                break;
            default:
                title = "我的已付款订单";
        }

        return title;
    }

    /**
     * EventBus主线程回调
     *
     * @param message LogicMessage
     */
    public void onEventMainThread(LogicMessage message) {
        // Any exception from the casts or lookups below is caught and only printed, so a malformed
        // message is ignored.
        try {
            if (message == null) {
                return;
            }
            //修改订单地址成功
            if (message.type == LogicType.ON_CHANGE_ORDER_DEATIL_ADDRESS_SUCCESS
                    && mOrderGroupType == UserOrderBean.ORDER_GROUP_PAYED) {
                // If the orderId entry is absent, unboxing throws and the catch block swallows it.
                long orderId = (Long) message.get("orderId");
                String addressName = (String) message.get("address_name");

                if (mOrderGroupListAdapter == null || mOrderGroupListAdapter.getDatas() == null
                        || mOrderGroupListAdapter.getDatas().size() <= 0) {
                    return;
                }
                // Only the first row with a matching id is updated; a row without an address gets
                // a new AddressBean before the name is set.
                int index = -1;
                for (int i = 0; i < mOrderGroupListAdapter.getDatas().size(); i++) {
                    UserOrderBean userOrderBean = mOrderGroupListAdapter.getDatas().get(i);
                    if (userOrderBean != null && userOrderBean.id == orderId) {
                        if (userOrderBean.address == null) {
                            userOrderBean.address = new OrderDetail.AddressBean();
                        }
                        userOrderBean.address.name = addressName;
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    // Rebinds just that one row without reloading the list.
                    mOrderGroupListAdapter.notifyItemChanged(index);
                }
            } else if (message.type == LogicType.ON_REFRESH_UNPAY_ORDER_COUNT) {
                // All-orders and unpaid tabs reload from page 0; the paid tab ignores this
                // message.
                if (mOrderGroupType != UserOrderBean.ORDER_GROUP_PAYED) {
                    refreshOrderListData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView, so each created view holds exactly one
        // registration.
        super.onDestroyView();
        //解除监听
        EventBus.getDefault().unregister(this);
    }
}
