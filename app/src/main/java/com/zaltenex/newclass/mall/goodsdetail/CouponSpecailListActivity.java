/*
 * Shows a paged list of coupons for one second-level category and lets the user claim a coupon or
 * open its detail page. onCreate reads the category id from the intent, builds the views and
 * adapter, then attaches a CouponListPresenter with a page size of 10 and asks it for the first
 * page. The presenter answers through the IGetPageDataMvpView callbacks, which turn each
 * CouponDetail into a UserCouponBean before it reaches the adapter. Claiming a coupon calls the
 * server API directly and, on success, marks the matching row in place. The activity stays
 * registered with EventBus from creation to destruction so that a login broadcast reloads the
 * list.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.coupon.entity.CouponDetail;
import com.edu24.data.server.coupon.entity.CouponRuleCondition;
import com.edu24.data.server.entity.UserCouponBean;
import com.zaltenex.newclass.coupon.CouponAdapter;
import com.zaltenex.newclass.coupon.ThirdCouponDetailActivity;
import com.zaltenex.newclass.coupon.detail.CouponDetailActivity;
import com.zaltenex.newclass.coupon.widget.CouponItemDecoration;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.base.MallBaseActivity;
import com.zaltenex.newclass.mall.goodsdetail.presenter.CouponListPresenter;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * The router annotation lets this screen be opened by the path "/couponspeciallist" as well as
 * through start().
 */
@RouterUri(path = "/couponspeciallist")
public class CouponSpecailListActivity extends MallBaseActivity implements IGetPageDataMvpView<CouponDetail> {

    protected HqwxRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected CouponAdapter mAdapter;
    /**
     * Owns paging and the network calls for the list. It is assigned only in onCreate, which is
     * why onDestroy checks it for null before detaching.
     */
    CouponListPresenter mPresenter;

    /**
     * Read once from the intent and handed to the presenter constructor. It falls back to 0 when
     * the extra is absent.
     */
    private int mSecondCategroyId;

    /**
     * The extra key written here must match the one read in onCreate, or the presenter receives
     * the default id 0.
     */
    public static void start(Context context, int secondCategoryId) {
        Intent intent = new Intent(context, CouponSpecailListActivity.class);
        intent.putExtra("extra_second_category_id", secondCategoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);

        mSecondCategroyId = getIntent().getIntExtra("extra_second_category_id", 0);

        initView();
        initEvent();

        // The presenter must exist and be attached before refreshData runs, because refreshData
        // dereferences it. The page size is set before the first request so that the first page
        // already uses 10 items.
        mPresenter = new CouponListPresenter(mSecondCategroyId);
        mPresenter.onAttach(this);
        mPresenter.setCustomOnePageCount(10);

        refreshData(false);

        // Registration comes after the first load is requested. It pairs with the unregister in
        // onDestroy, and it is what routes AppMessage posts to onEvent.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        mLoadingDataStatusView = findViewById(R.id.status_view);
        // Tapping the status view retries. It shows the progress state and then requests the first
        // page again without scrolling.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingDataStatusView.showLoadingProgressBarView();
                refreshData(false);
            }
        });
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
        mRecyclerView = mRefreshLayout.getRecyclerView();
        // Subclasses may override the hook to return null, in which case no decoration is added.
        RecyclerView.ItemDecoration itemItemDecoration = getItemItemDecoration();
        if (itemItemDecoration != null) {
            mRecyclerView.addItemDecoration(itemItemDecoration);
        }

        // The first listener handles the action button and expects the adapter to tag the view
        // with its UserCouponBean. An unclaimed coupon is claimed if the user is logged in and
        // otherwise opens phone login. A claimed coupon opens the third-party detail screen or the
        // regular detail screen, chosen by isThirdCoupon.
        mAdapter = new CouponAdapter(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCouponBean coupon = (UserCouponBean) v.getTag();
                if (!coupon.isTake()) {
                    // 去抢优惠券
                    if (ServiceFactory.getAccountService().isLogin()) {
                        takeCoupon(coupon.couponId);
                    } else {
                        // 未登录，跳转到登录界面
                        AppRouter.startAccountPhoneLogin(CouponSpecailListActivity.this);
                    }
                } else {
                    // 已领券，去立即使用
                    if (coupon.isThirdCoupon()) {
                        ThirdCouponDetailActivity.startWithCouponId(CouponSpecailListActivity.this,
                                coupon.couponId);
                    } else {
                        CouponDetailActivity.start(CouponSpecailListActivity.this, coupon.couponId);
                    }
                }
            }
        }, new View.OnClickListener() {
            // The second listener handles taps on the rest of the item. It ignores unclaimed
            // coupons and opens detail only for claimed ones, using the same third-party split as
            // the button.
            @Override
            public void onClick(View v) {
                UserCouponBean coupon = (UserCouponBean) v.getTag();
                if (!coupon.isTake()) {
                    return;
                }
                // 查看详情
                if (coupon.isThirdCoupon()) {
                    ThirdCouponDetailActivity.startWithCouponId(CouponSpecailListActivity.this,
                            coupon.couponId);
                } else {
                    CouponDetailActivity.start(CouponSpecailListActivity.this, coupon.couponId);
                }
            }
        });
        mAdapter.setCouponFromType(CouponAdapter.COUPON_FROM_COUPON_SPECAIL_LIST_TYPE);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Claims one coupon. The request runs on the io scheduler, the progress dialog appears when
     * the subscription starts, and results come back on the main thread. The subscription is added
     * to mCompositeSubscription so it is held together with the activity's other requests. Both
     * onCompleted and onError dismiss the dialog.
     */
    private void takeCoupon(int couponId) {
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        mCompositeSubscription.add(
                serverApi.pullSurpriseCoupon(couponId,
                        ServiceFactory.getAccountService().getHqToken())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                ProgressDialogUtil.show(CouponSpecailListActivity.this);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseRes>() {
                            @Override
                            public void onCompleted() {
                                ProgressDialogUtil.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this, e);
                                ProgressDialogUtil.dismiss();
                            }

                            @Override
                            public void onNext(BaseRes baseRes) {
                                // Row state is changed only when the activity is still active and
                                // the server reports success. Any other response that carries a
                                // status shows the server's message as a toast.
                                if (isActive() && baseRes.isSuccessful()) {
                                    if (mAdapter != null && mAdapter.getDatas() != null
                                            && mAdapter.getDatas().size() > 0) {
                                        // 修改已领券状态
                                        int position = -1;
                                        // A linear scan skips null rows and stops at the first row
                                        // whose couponId matches. For example, claiming coupon 42
                                        // that sits at index 3 sets that bean's state to 1 and
                                        // calls notifyItemChanged(3). Only that one row is
                                        // redrawn, and nothing is reloaded from the server.
                                        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                                            UserCouponBean userCouponBean = mAdapter.getDatas().get(i);
                                            if (userCouponBean == null) {
                                                continue;
                                            }
                                            if (userCouponBean.couponId == couponId) {
                                                userCouponBean.state = 1;
                                                position = i;
                                                break;
                                            }
                                        }
                                        // If no row matches, position stays at -1 and no
                                        // notification is sent.
                                        if (position != -1) {
                                            mAdapter.notifyItemChanged(position);
                                        }
                                    }
                                } else if (baseRes.mStatus != null) {
                                    // 领取优惠券失败
                                    ToastUtil.showMessage(getApplicationContext(),
                                            baseRes.mStatus.msg);
                                }
                            }
                        })
        );
    }

    /**
     * Empty hook for subclasses. onCreate calls it after initView and before the presenter is
     * created.
     */
    protected void initEvent() {

    }

    protected RecyclerView.ItemDecoration getItemItemDecoration() {
        return new CouponItemDecoration();
    }

    /**
     * The flag is passed straight to the presenter. The login event passes true, while the initial
     * load and pull-to-refresh pass false.
     */
    public void refreshData(boolean isSmoothScrollToTop) {
        mPresenter.getRefreshList(isSmoothScrollToTop);
    }

    /**
     * Both gestures check the network first. When it is unavailable, the presenter is not called,
     * so the listener must finish the refresh or load-more animation itself, or the spinner would
     * keep running.
     */
    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(HqwxRefreshLayout refreshLayout) {
            if (NetworkUtils.isNetworkAvailable(CouponSpecailListActivity.this)) {
                mPresenter.getNextPageList(false);
            } else {
                ToastUtil.showMessage(CouponSpecailListActivity.this,
                        getString(R.string.network_not_available_new));
                refreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onRefresh(HqwxRefreshLayout refreshLayout) {
            if (NetworkUtils.isNetworkAvailable(CouponSpecailListActivity.this)) {
                refreshData(false);
            } else {
                ToastUtil.showMessage(CouponSpecailListActivity.this,
                        getString(R.string.network_not_available_new));
                refreshLayout.finishRefresh();
            }
        }
    };

    /**
     * Hides the list and lets the status view show the empty image and text in its place.
     */
    protected void setNoDataView() {
        mRefreshLayout.setVisibility(View.GONE);
        mLoadingDataStatusView.showEmptyView(R.mipmap.ic_empty_content, "暂无内容");
    }

    /**
     * Hides the list and lets the status view pick an error display from the throwable.
     */
    protected void setErrorView(Throwable throwable) {
        mRefreshLayout.setVisibility(View.GONE);
        mLoadingDataStatusView.showErrorViewByThrowable(throwable);
    }

    /**
     * Replaces the whole adapter content with the converted first page and hides the status view.
     * The isHasMore flag tells the refresh layout whether load-more stays enabled.
     */
    @Override
    public void onRefreshListData(List<CouponDetail> data, boolean isHasMore) {
        mLoadingDataStatusView.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.handleFinishRefreshData(isHasMore);
        mAdapter.setData(onGetListVisitableData(data));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Copies each CouponDetail field by field into a new UserCouponBean, in the same order. The
     * condition value and the amount go into a new CouponRuleCondition as cond_value1 and value.
     * The coupon id is narrowed to int by the cast. A list of three details gives three beans,
     * while a null or empty input returns null rather than an empty list.
     */
    protected List<UserCouponBean> onGetListVisitableData(List<CouponDetail> list) {
        if (list != null && list.size() > 0) {
            ArrayList<UserCouponBean> datas = new ArrayList<>();
            UserCouponBean userCouponBean;
            CouponRuleCondition couponRuleCondition;
            for (CouponDetail couponDetail : list) {
                userCouponBean = new UserCouponBean();
                userCouponBean.beginTime = couponDetail.getBeginTime();
                userCouponBean.endTime = couponDetail.getEndTime();
                userCouponBean.couponId = (int) couponDetail.getCouponId();
                userCouponBean.setCouponName(couponDetail.getName());
                userCouponBean.state = couponDetail.getStatus();
                userCouponBean.couponType = couponDetail.getType();
                userCouponBean.code = couponDetail.getCode();
                userCouponBean.setThirdPartyCode(couponDetail.getThirdPartyCode());
                userCouponBean.setThirdPartyType(couponDetail.getThirdPartyType());
                couponRuleCondition = new CouponRuleCondition();
                couponRuleCondition.setCond_value1(couponDetail.getConditionValue());
                couponRuleCondition.setValue(couponDetail.getValue());
                userCouponBean.setCouponRuleCondition(couponRuleCondition);
                userCouponBean.setBackgroundPic(couponDetail.getBackgroundPic());
                userCouponBean.useRemark = couponDetail.getDescription();
                datas.add(userCouponBean);
            }
            return datas;
        }
        return null;
    }

    /**
     * Appends the converted next page, redraws the whole list, and then lets the refresh layout
     * end load-more according to isHasMore.
     */
    @Override
    public void onGetMoreListData(List<CouponDetail> data, boolean isHasMore) {
        mAdapter.addData(onGetListVisitableData(data));
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.handleFinishLoadMoreData(isHasMore);
    }

    @Override
    public void onNoData() {
        mRefreshLayout.handleNoData();
        setNoDataView();
    }

    /**
     * EventBus delivers AppMessage posts to this method by its name. Only "account_login_success"
     * reacts, by reloading the first page and scrolling to the top, so rows are fetched again
     * under the logged-in account.
     */
    public void onEvent(AppMessage msg) {
        if ("account_login_success".equals(msg.getWhat())) {
            // 登录成功，刷新数据
            refreshData(true);
        }
    }

    /**
     * The full-screen loading view appears only while the list is empty. A reload over existing
     * rows therefore keeps them visible instead of covering them.
     */
    @Override
    public void showLoadingView() {
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            super.showLoadingView();
        }
    }

    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
    }

    /**
     * Stops the refresh or load-more animation first. If rows are already shown, the failure
     * becomes a toast, refresh or load-more failed, and the list stays in place. With no rows, the
     * error view replaces the list in both cases.
     */
    @Override
    public void onError(boolean isRefresh, Throwable throwable) {
        mRefreshLayout.handleErrorData(isRefresh);
        if (isRefresh) {
            if (mAdapter.getDatas() != null && mAdapter.getDatas().size() > 0) {
                ToastUtil.showMessage(this, "刷新失败，请重试");
            } else {
                setErrorView(throwable);
            }
        } else {
            if (mAdapter.getDatas() != null && mAdapter.getDatas().size() > 0) {
                ToastUtil.showMessage(this, "加载更多失败，请重试");
            } else {
                setErrorView(throwable);
            }
        }
    }

    @Override
    public void onNoMoreData() {
        mRefreshLayout.handleNoMoreData();
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before unregistering from EventBus, and calls super last.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
