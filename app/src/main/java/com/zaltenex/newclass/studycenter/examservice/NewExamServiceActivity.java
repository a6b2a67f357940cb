/*
 * Shows a list of exam-related services in one of two modes, chosen by the goods id passed in.
 * With a goods id of 0 it lists the services of all the user's courses, with second-category tabs,
 * pull-to-refresh and paging. With a non-zero goods id it lists the services of that one course.
 * The presenter fetches the data and answers through the View callbacks, which turn it into
 * adapter rows: course-name headers, service items and a customer-service row. Tapping refund,
 * restudy or scholarship builds a status bundle and opens a request or status page; if the row has
 * no status yet, the status is fetched first and the action is replayed through serviceType. An
 * EventBus message sent after a request is submitted refreshes the status of the matching row.
 */
package com.zaltenex.newclass.studycenter.examservice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.refund.ReFundStatusBean;
import com.edu24.data.server.refund.ReStudyStatusBean;
import com.edu24.data.server.refund.RefundRestudyStatusBean;
import com.edu24.data.server.sc.entity.ExamServiceBean;
import com.edu24.data.server.sc.entity.MyExamServiceItemBean;
import com.zaltenex.newclass.base.AppBasePermissionActivity;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.activity.ProxySignProgressActivity;
import com.zaltenex.newclass.studycenter.examservice.model.ExamServiceGoodsNameModel;
import com.zaltenex.newclass.studycenter.examservice.model.ExamServiceItemModel;
import com.zaltenex.newclass.studycenter.examservice.model.ExamServiceKeFuModel;
import com.zaltenex.newclass.studycenter.examservice.presenter.ExamServiceContract;
import com.zaltenex.newclass.studycenter.examservice.presenter.ExamServicePresenter;
import com.zaltenex.newclass.studycenter.refund.RefundRequestActivity;
import com.zaltenex.newclass.studycenter.refund.RefundRequestReStudyStatusActivity;
import com.zaltenex.newclass.studycenter.refund.RestudyRequestActivity;
import com.zaltenex.newclass.utils.CollectionUtils;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.studycenter.R;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.NetworkUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;
import org.jetbrains.annotations.NotNull;

/**
 * The route path "/examService" is the one both showActivity overloads open, and the route
 * declares a login interceptor that runs before this screen opens.
 */
@RouterUri(path = {"/examService"}, interceptors = LoginInterceptor.class)
public class NewExamServiceActivity extends AppBasePermissionActivity implements ExamServiceContract.View {
    private TitleBar mTitleBar;
    private HqwxRefreshLayout mHqwxRefreshLayout;
    private TabLayout mTablayout;
    RecyclerView mRecyclerView;
    private TextView mTvPhoneNumber;
    private TextView mTvTipsBottom;
    private View mBottomGroupLayout;
    ExamServiceAdapter mAdapter;
    private ExamServiceBean mCurrentExamServiceBean;
    // Created on the first recommendation result and then reused for every later one.
    private ExamServiceRecommendCourseDialog mRecommendCourseDialog;
    // Last action the user tapped: 1 restudy, 2 refund, 4 scholarship. Each click method sets it
    // before it may start a status request, so onGetGoodsRefundRestudyStatusSuccess knows which
    // action to replay once the status arrives.
    private int serviceType;
    // True only in all-services mode; onRefreshListData copies it into the refresh layout once the
    // first page has loaded.
    private boolean mIsEnableLoadMore;
    // First page of rows per second-category id, keyed by the presenter's secondCategoryId at the
    // time the page arrived. Switching back to a cached tab reuses these rows with no new request.
    private Map<Integer, ArrayList<Visitable>> dataMap = new HashMap<>();
    // Zero selects all-services mode; any other value selects single-course mode and is sent with
    // the goods service request.
    private int mGoodsId;
    private long mBuyOrderId;
    private int mBuyType;
    private int mSecondCategoryId;
    // Stamped onto every bean built in single-course mode; the refund, restudy and scholarship
    // handlers show the "not yet available" notice while a bean's out-of-date flag is false.
    private boolean mIsGoodsOutOfDay;


    // Its public secondCategoryId is shared state: the tab listener writes it before a fetch, and
    // onGetUserServiceFirstSuccess reads it as the dataMap key.
    private ExamServicePresenter mPresenter;

    /**
     * 我的服务列表
     */
    public static void showActivity(Context context) {
        // Puts no extras, so onCreate reads a goods id of 0 and opens all-services mode; the
        // new-task flag allows starting from a context that is not an activity.
        new DefaultUriRequest(context, "/examService").setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start();

    }

    /**
     * 单个课程的服务列表
     */
    public static void showActivity(Context context, int goodsId, long buyOrderId, int buyType, int secondCategoryId, boolean isGoodsOutOfDay) {
        // Each value goes under the matching EXTRA_ key, which onCreate reads back with defaults
        // of 0 or false.
        new DefaultUriRequest(context, "/examService").putExtra(NewExamServiceActivity.EXTRA_GOODS_ID, goodsId)
                .putExtra(NewExamServiceActivity.EXTRA_GOODS_ORDER_ID, buyOrderId).putExtra(NewExamServiceActivity.EXTRA_GOODS_BUY_TYPE, buyType)
                .putExtra(NewExamServiceActivity.EXTRA_SECOND_CATEGORY_ID, secondCategoryId).putExtra(NewExamServiceActivity.EXTRA_GOODS_OUT_OF_DAY, isGoodsOutOfDay).setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
    }

    /**
     * 意外销毁时保存课程id的KEY
     */
    public final static String SAVE_USER_GOODS_ID = "save_user_goods_id";

    // Extra keys shared by the second showActivity overload and onCreate; a key changed in only
    // one place makes onCreate fall back to its defaults.
    final static String EXTRA_GOODS_ID = "extra_goods_id";
    final static String EXTRA_GOODS_ORDER_ID = "extra_goods_order_id";
    final static String EXTRA_GOODS_BUY_TYPE = "extra_goods_buyType";
    final static String EXTRA_GOODS_OUT_OF_DAY = "extra_goods_out_of_day";
    final static String EXTRA_SECOND_CATEGORY_ID = "extra_second_category_id";

    // Only the goods id is saved; the other values are read again from the launch intent after the
    // activity is recreated.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SAVE_USER_GOODS_ID, mGoodsId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_activity_exam_service);
        bindView();
        mRecyclerView = mHqwxRefreshLayout.getRecyclerView();
        // Missing extras give 0 or false, so a launch with no extras lands in all-services mode.
        mGoodsId = getIntent().getIntExtra(EXTRA_GOODS_ID, 0);
        mBuyOrderId = getIntent().getLongExtra(EXTRA_GOODS_ORDER_ID, 0);
        mBuyType = getIntent().getIntExtra(EXTRA_GOODS_BUY_TYPE, 0);
        mSecondCategoryId = getIntent().getIntExtra(EXTRA_SECOND_CATEGORY_ID, 0);
        mIsGoodsOutOfDay = getIntent().getBooleanExtra(EXTRA_GOODS_OUT_OF_DAY, false);

        // A saved goods id overrides the one from the intent.
        if (savedInstanceState != null) {
            mGoodsId = savedInstanceState.getInt(SAVE_USER_GOODS_ID);
        }
        // Registered here and unregistered in onDestroy so that onEventMainThread receives
        // LogicMessage events only while the activity exists.
        EventBus.getDefault().register(this);
        // All-services mode: category tabs, paging, and a hidden bottom bar, because customer
        // service is reached through the list itself.
        if (mGoodsId == 0) {
            mIsEnableLoadMore = true;
            mTitleBar.setTitle("服务中心");
            setTitle("服务中心");
            mBottomGroupLayout.setVisibility(View.GONE);
            mTablayout.setVisibility(View.VISIBLE);
            mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (mPresenter != null) {
                        // The tab tag goes through String.valueOf and NumberUtils.toInt with a
                        // fallback of 0, so the "all" tab tagged 0 gives 0, a tag of 42 gives 42,
                        // and a null tag ("null") also gives 0.
                        mPresenter.secondCategoryId = NumberUtils.toInt(String.valueOf(tab.getTag()), 0);
                        // A cached first page is shown at once; otherwise the old category's rows
                        // are cleared first, so they never show under the new tab while its first
                        // page is loading.
                        if (dataMap.get(mPresenter.secondCategoryId) != null) {
                            mAdapter.setData(dataMap.get(mPresenter.secondCategoryId));
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.clearData();
                            mAdapter.notifyDataSetChanged();
                            getDataFromServer(true);
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } else {
            mTablayout.setVisibility(View.GONE);
            mIsEnableLoadMore = false;
            mTitleBar.setTitle("课程服务");
            setTitle("课程服务页");
            // In single-course mode the list is stretched to the full height, and the bottom bar
            // stays INVISIBLE (still taking space) until the post in onGetGoodsServiceSuccess
            // decides whether to show it.
            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mRecyclerView.setLayoutParams(layoutParams);
            mBottomGroupLayout.setVisibility(View.INVISIBLE);
        }

        // Pull-to-refresh and load-more stay off until the first page arrives; onRefreshListData
        // turns them back on.
        mHqwxRefreshLayout.setEnableLoadMore(false);
        mHqwxRefreshLayout.setEnableRefresh(false);
        mPresenter = new ExamServicePresenter();
        mPresenter.onAttach(this);
        // Page size for the paged list requests.
        mPresenter.setCustomOnePageCount(10);

        // Starts the service list request and the category request together; the tabs are built
        // from the categories even in single-course mode, where the tab layout is hidden.
        getDataFromServer(true);
        mPresenter.getServicesSecondCategoryList();
        mAdapter = new ExamServiceAdapter(this);
        mAdapter.setOnExamServiceClickListener(new ExamServiceAdapter.OnExamServiceClickListener() {
            @Override
            public void onItemClick(ExamServiceBean examServiceBean, int position) {
                // Only the two service kinds below react to a row tap; taps on any other kind do
                // nothing.
                if (examServiceBean == null) {
                    return;
                }

                // An enabled service only gets a toast; a service that is not enabled asks for
                // recommended courses, and both the success and the failure callback then open the
                // recommendation dialog.
                if (examServiceBean.isZhuxueService()) {
                    if (examServiceBean.isServiceEnable()) {
                        ToastUtil.showMessage(NewExamServiceActivity.this, "您已开启助学服务，请尽快添加班主任老师微信");
                        return;
                    }
                    getRecommendByTypeList(examServiceBean);
                    return;
                }


                if (examServiceBean.isDayiService()) {
                    if (examServiceBean.isServiceEnable()) {
                        ToastUtil.showMessage(NewExamServiceActivity.this, "您已开启答疑服务");
                        return;
                    }
                    getRecommendByTypeList(examServiceBean);

                }
            }

            @Override
            public void onLookOverClick(ExamServiceBean examServiceBean, int position) {
                if (examServiceBean == null) {
                    return;
                }
                StatAgent.onEvent(getApplicationContext(), "CommodityService_Agreement");
                // The agreement route depends on the activity's own ids rather than the row's. In
                // single-course mode with an order id both ids are positive and the
                // unsigned-protocol page opens; in all-services mode mGoodsId is 0, so
                // startMyProtocol receives 0 for the goods id.
                if (mGoodsId > 0 && mBuyOrderId > 0) {
                    StudyCenterRouter.startUnSignProtocol(
                            NewExamServiceActivity.this,
                            mGoodsId,
                            mBuyOrderId,
                            mBuyType,
                            mSecondCategoryId,
                            0);
                } else {
                    StudyCenterRouter.startMyProtocol(
                            NewExamServiceActivity.this,
                            mGoodsId,
                            0,
                            0,
                            0);
                }
            }

            @Override
            public void onTuiFeiClick(ExamServiceBean examServiceBean, int position) {
                clickTuiFei(examServiceBean);
            }

            @Override
            public void onChongXueClick(ExamServiceBean examServiceBean, int position) {
                clickChongXue(examServiceBean);
            }

            @Override
            public void onDaiBaoMingClick(ExamServiceBean examServiceBean, int position) {
                if (examServiceBean == null) {
                    return;
                }

                // Uses the goods and order ids stamped onto the bean, so this works in both modes.
                ProxySignProgressActivity.start(NewExamServiceActivity.this, examServiceBean.getGoodsId(), examServiceBean.getBuyOrderId(), true);
            }

            @Override
            public void onClickPhoneNumber() {
                callPhoneNumber();
            }

            @Override
            public void onScholarshipClick(ExamServiceBean examServiceBean, int position) {
                clickScholarship(examServiceBean);
            }
        });
        // The listener is a field initialised before onCreate runs, so it is ready to attach here.
        mHqwxRefreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
        // The retry row reruns the initial fetch for the current mode and category.
        mAdapter.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "NewExamServiceActivity onClick:");
                getDataFromServer(true);
            }
        });
        // The bottom-bar check in onGetGoodsServiceSuccess casts this manager to
        // LinearLayoutManager, so a different manager would always leave the bottom bar visible.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    // Shared by load-more and pull-to-refresh; each checks the network first so that no request
    // starts offline.
    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {

        @Override
        public void onLoadMore(HqwxRefreshLayout refreshLayout) {
            if (NetworkUtil.isNetworkAvailable(NewExamServiceActivity.this)) {
                // Asks the presenter for the next page; the result comes back through
                // onGetMoreListData, onNoMoreData or onError.
                mPresenter.getNextPageList(true);
            } else {
                ToastUtil.showMessage(NewExamServiceActivity.this, getString(R.string.network_not_available));
                // Offline, the load-more spinner has to be stopped by hand, because no request
                // will ever finish it.
                refreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onRefresh(HqwxRefreshLayout refreshLayout) {
            if (NetworkUtil.isNetworkAvailable(NewExamServiceActivity.this)) {
                // Passes false to mark this as a pull-to-refresh rather than a first load.
                getDataFromServer(false);
            } else {
                ToastUtil.showMessage(NewExamServiceActivity.this, getString(R.string.network_not_available));
                // Offline, the refresh indicator is stopped here for the same reason.
                refreshLayout.finishRefresh();
            }
        }
    };

    // A null list is passed on as is when the recommendation request fails; the second flag tells
    // the dialog whether the tapped service is the answer-question kind.
    private void showCourseRecommendDialog(List<GoodsGroupListBean> groupListBeanList, ExamServiceBean examServiceBean) {
        if (mRecommendCourseDialog == null) {
            mRecommendCourseDialog = new ExamServiceRecommendCourseDialog(this);
        }
        mRecommendCourseDialog.showDialog(groupListBeanList, examServiceBean.isDayiService());
    }

    // The result comes back through onGetRecommendListByTypeSuccess or
    // onGetRecommendListByTypeFailed, each carrying the same bean.
    private void getRecommendByTypeList(ExamServiceBean examServiceBean) {
        if (mPresenter != null) {
            mPresenter.getRecommendListByServiceType(StudyCenterUserHelper.getAuthorization(), examServiceBean);
        }
    }

    // With isOnlyRefreshStatus true the callback only copies the new status onto the bean and
    // redraws; with false it also replays the action stored in serviceType. On failure the true
    // case stays silent.
    private void getGoodsRefundRestudyStatus(ExamServiceBean examServiceBean, boolean isOnlyRefreshStatus) {
        if (mPresenter != null && examServiceBean != null) {
            mPresenter.getGoodsRefundRestudyStatus(examServiceBean.getGoodsId(),
                    examServiceBean.getBuyOrderId(),
                    examServiceBean.getBuyType(),
                    examServiceBean.getSecondCategoryId(),
                    StudyCenterUserHelper.getAuthorization(), examServiceBean, isOnlyRefreshStatus);
        }

    }

    // A goods id of 0 loads the paged list for the presenter's current category; any other value
    // loads the single course's services with the ids taken from the intent.
    private void getDataFromServer(boolean isInit) {
        if (mPresenter != null) {
            if (mGoodsId == 0) {
                mPresenter.getRefreshList(isInit);
            } else {
                mPresenter.getGoodsServicesList(StudyCenterUserHelper.getAuthorization(), mGoodsId, mBuyOrderId, mBuyType, isInit);
            }
        }
    }

    @Override
    public void onGetServicesSecondCategoryList(List<CSProCategoryRes.CSProCategory> data) {
        // Tabs are rebuilt from scratch on each category response, so a repeated response never
        // duplicates them.
        if (mTablayout != null) {
            mTablayout.removeAllTabs();
            // The first tab's tag 0 is the category id the tab listener uses for the unfiltered
            // list.
            TabLayout.Tab tab = mTablayout.newTab().setText("全部").setTag(0);
            mTablayout.addTab(tab);

            if (!CollectionUtils.isEmpty(data)) {
                for (CSProCategoryRes.CSProCategory item : data) {
                    // The label is the category alias, or the second-category name when the alias
                    // is empty; the tag is the category id the listener reads back.
                    tab = mTablayout.newTab().setText(TextUtils.isEmpty(item.getCategoryAlias()) ? item.getSecondCategoryName() : item.getCategoryAlias()).setTag(item.getSecondCategoryId());
                    mTablayout.addTab(tab);
                }
            }
        }
    }

    // Single-course mode result. Every bean is stamped with this screen's ids and flags, so the
    // click handlers and status requests can read them off the bean like they do in all-services
    // mode.
    @Override
    public void onGetGoodsServiceSuccess(List<ExamServiceBean> examServiceBeans) {
        ArrayList<Visitable> datas = new ArrayList<>();
        boolean isHasZhuxueService = false;
        if (examServiceBeans != null && examServiceBeans.size() > 0) {
            for (ExamServiceBean examServiceBean : examServiceBeans) {
                if (examServiceBean.isZhuxueService()) {
                    isHasZhuxueService = true;
                }
                // The values come from the launch intent, which replace whatever the server put in
                // these fields.
                examServiceBean.setBuyOrderId(mBuyOrderId);
                examServiceBean.setGoodsId(mGoodsId);
                examServiceBean.setBuyType(mBuyType);
                examServiceBean.setSecondCategoryId(mSecondCategoryId);
                examServiceBean.setGoodsOutOfDate(mIsGoodsOutOfDay);
                ExamServiceItemModel examServiceItemModel = new ExamServiceItemModel(examServiceBean);
                datas.add(examServiceItemModel);
            }
        }
        // When the server lists no tutoring-assistance service, a locked placeholder with type 9
        // and the same category id is added at the end, so the list always holds one such row.
        if (!isHasZhuxueService) {
            ExamServiceBean zhuxueExamServiceBean = new ExamServiceBean();
            zhuxueExamServiceBean.setLock(true);
            zhuxueExamServiceBean.setType(9);
            zhuxueExamServiceBean.setName("助学服务");
            zhuxueExamServiceBean.setSecondCategoryId(mSecondCategoryId);
            ExamServiceItemModel zhuxueModel = new ExamServiceItemModel(zhuxueExamServiceBean);
            datas.add(zhuxueModel);
        }
        mAdapter.setData(datas);
        mAdapter.notifyDataSetChanged();
        // 列表占满一屏时把客服栏加到列表末尾，否则显示底部客服栏
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the list has been laid out, so row positions and heights below are
                // real. Any failure leaves this flag false, and the bottom bar is then shown.
                boolean isHasAddBottom = false;
                try {
                    // The instanceof check already excludes null. Example: with a list 1000 high,
                    // a last fully visible row whose bottom is at 1000 counts as full; so does a
                    // last fully visible index of 3 out of 6 rows, because 3 is less than 5.
                    if (mRecyclerView.getLayoutManager() != null&&mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                        View lastView = null;
                        if (lastCompletelyVisibleItemPosition != RecyclerView.NO_POSITION) {
                            lastView = linearLayoutManager.findViewByPosition(lastCompletelyVisibleItemPosition);
                        }
                        Rect rect = new Rect();
                        if (lastView != null) {
                            lastView.getHitRect(rect);
                            // The bottom is in the list's own coordinates, the same as its height.
                            // A row after the last fully visible one also means the list is full.
                            // A height of 0 (not laid out) counts as not full. When no
                            // row is fully visible, lastView stays null and the bottom bar is
                            // shown.
                            if (mRecyclerView.getHeight() <= 0 ? false : (rect.bottom >= mRecyclerView.getHeight()
                                    || lastCompletelyVisibleItemPosition < linearLayoutManager.getItemCount() - 1)) {
                                isHasAddBottom = true;
                                // When the list fills the screen, the customer-service row is
                                // appended to the list and the fixed bottom bar is hidden, so it
                                // does not cover rows.
                                ExamServiceKeFuModel examServiceKeFuModel = new ExamServiceKeFuModel();
                                mAdapter.addData(examServiceKeFuModel);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    // The exception is only printed; the flag stays false and the bottom bar is
                    // shown.
                    e.printStackTrace();
                }

                // GONE frees the space in the full-list case; VISIBLE replaces the INVISIBLE
                // placeholder set in onCreate.
                if (isHasAddBottom) {
                    mBottomGroupLayout.setVisibility(View.GONE);
                } else {
                    mBottomGroupLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * 第一次请求数据
     *
     * @param myExamServiceItemBeans
     */
    private void onGetUserServiceFirstSuccess(List<MyExamServiceItemBean> myExamServiceItemBeans) {
        // Replaces all rows with the first page and caches it for the current tab.
        ArrayList<Visitable> datas = getDataListByMyExamServiceItemList(myExamServiceItemBeans);
        mAdapter.setData(datas);
        mAdapter.notifyDataSetChanged();
        if (mPresenter != null) {
            // Key example: after the tab tagged 42 was selected, the page is stored under 42, and
            // reselecting that tab later shows it with no request.
            dataMap.put(mPresenter.secondCategoryId, datas);
        }

    }

    @NotNull
    private ArrayList<Visitable> getDataListByMyExamServiceItemList(List<MyExamServiceItemBean> myExamServiceItemBeans) {
        ArrayList<Visitable> datas = new ArrayList<>();
        for (MyExamServiceItemBean myExamServiceItemBean : myExamServiceItemBeans) {
            // Null entries and entries with no services add nothing, so no header appears without
            // at least one item under it.
            if (myExamServiceItemBean == null
                    || myExamServiceItemBean.getServiceList() == null
                    || myExamServiceItemBean.getServiceList().size() <= 0) {
                continue;
            }
            // 课程名称固定栏
            String goodsName = myExamServiceItemBean.getName();
            ExamServiceGoodsNameModel goodsNameModel = new ExamServiceGoodsNameModel(goodsName);
            datas.add(goodsNameModel);

            for (ExamServiceBean examServiceBean : myExamServiceItemBean.getServiceList()) {
                // 设置订单id和课程id
                examServiceBean.setBuyOrderId(myExamServiceItemBean.getBuyOrderId());
                examServiceBean.setGoodsId(myExamServiceItemBean.getGoodsId());
                examServiceBean.setBuyType(myExamServiceItemBean.getBuyType());
                examServiceBean.setSecondCategoryId(myExamServiceItemBean.getSecondCategoryId());

                ExamServiceItemModel examServiceItemModel = new ExamServiceItemModel(examServiceBean);
                // Set after the model is built; the model wraps this same bean object, so the flag
                // still reaches the row.
                examServiceBean.setGoodsOutOfDate(myExamServiceItemBean.isGoodsOutOfDate());
                datas.add(examServiceItemModel);
            }
        }
        return datas;
    }

    @Override
    public void onGetGoodsRefundRestudyStatusSuccess(List<ExamServiceBean> examServiceBeans, ExamServiceBean examServiceBean, boolean isOnlyRefreshStatus) {
        // The tapped bean is updated in place; it is the same object the adapter row holds, so a
        // redraw shows the new status.
        if (examServiceBeans == null || examServiceBean == null) {
            return;
        }
        for (ExamServiceBean serviceBean : examServiceBeans) {
            // Matches by service id; only the first match is handled, then the loop stops.
            if (serviceBean.getId() != examServiceBean.getId()) {
                continue;
            }
            if (isOnlyRefreshStatus) {
                // 更新
                examServiceBean.setReFund(serviceBean.getReFund());
                examServiceBean.setReStudy(serviceBean.getReStudy());
                mAdapter.notifyDataSetChanged();
                break;
            } else {
                // Otherwise the fresh status is copied onto the tapped bean and the action recorded
                // in serviceType is rerun with it.
                examServiceBean.setReFund(serviceBean.getReFund());
                examServiceBean.setReStudy(serviceBean.getReStudy());
                // Each replay is guarded by a non-null status. The click method then takes its
                // handling branch instead of requesting the status again, which prevents a request
                // loop when the server returns no status.
                if (serviceType == 1 && examServiceBean.getReStudy() != null) {
                    clickChongXue(examServiceBean);
                } else if (serviceType == 2 && examServiceBean.getReFund() != null) {
                    clickTuiFei(examServiceBean);
                } else if (serviceType == 4 && examServiceBean.getReFund() != null) {
                    clickScholarship(examServiceBean);
                }
                break;
            }

        }
    }

    // Refund tap. With a refund status already on the bean it goes straight to handleTuiFei;
    // otherwise it requests the status and the callback replays this method.
    private void clickTuiFei(ExamServiceBean examServiceBean) {
        if (examServiceBean == null) {
            return;
        }
        mCurrentExamServiceBean = examServiceBean;
        // Stored before any request so the status callback replays refund.
        serviceType = 2;
        ReFundStatusBean reFund = examServiceBean.getReFund();
        if (reFund != null) {
            RefundRestudyStatusBean refundRestudyStatusBean = new RefundRestudyStatusBean();
            // Status type 3 marks the combined refund-or-restudy service, and 2 a plain refund
            // service; handleTuiFei branches on this value.
            if (examServiceBean.isTuiFeiOrChongXueService()) {
                refundRestudyStatusBean.serviceType = 3;
            } else {
                refundRestudyStatusBean.serviceType = 2;
            }

            refundRestudyStatusBean.reFund = reFund;
            refundRestudyStatusBean.reStudy = examServiceBean.getReStudy();
            handleTuiFei(refundRestudyStatusBean, examServiceBean);
        } else {
            // Passing false asks the callback to replay the action once the status arrives.
            getGoodsRefundRestudyStatus(examServiceBean, false);
        }

    }

    // Refund flow. The out-of-date gate comes first: while the bean's flag is false, only the
    // not-yet-available notice appears, whatever the status says. The request and status pages are
    // then opened with mode 1.
    private void handleTuiFei(RefundRestudyStatusBean refundRestudyStatusBean, ExamServiceBean examServiceBean) {
        StatAgent.onEvent(getApplicationContext(), "MyLearning_CourseDetail_CourseService_clickRefund");
        if (!examServiceBean.isGoodsOutOfDate()) {
            showNoServiceStartNotice("退费");
            return;
        }

        // Precondition: reFund is not null here, because clickTuiFei calls this method only when
        // the bean's refund status exists.
        if (refundRestudyStatusBean.serviceType != 3) {
            // 非退费重学服务
            if (refundRestudyStatusBean.reFund.reFundApply == null) {
                //进入退费流程
                showEnterRefundLogic(refundRestudyStatusBean, examServiceBean);
            } else {
                //申请详情
                RefundRequestReStudyStatusActivity.showActivity(this,
                        examServiceBean.getGoodsId(),
                        examServiceBean.getBuyOrderId(),
                        examServiceBean.getBuyType(),
                        examServiceBean.getSecondCategoryId(),
                        refundRestudyStatusBean, 1);
            }

        } else {
            // 退费重学服务
            if (refundRestudyStatusBean.reFund.restudyApplyFlag) {
                // 已申请重学，根据退费申请状态决定是否可查看申请详情
                if (refundRestudyStatusBean.reFund.reFundApply != null &&
                        refundRestudyStatusBean.reFund.reFundApply.status == -1) {
                    // With a restudy already applied, the status page opens only when the refund
                    // application's status is -1; any other value, or no refund application, gives
                    // a toast.
                    RefundRequestReStudyStatusActivity.showActivity(this,
                            examServiceBean.getGoodsId(),
                            examServiceBean.getBuyOrderId(),
                            examServiceBean.getBuyType(),
                            examServiceBean.getSecondCategoryId(),
                            refundRestudyStatusBean, 1);
                } else {
                    ToastUtil.showMessage(getApplicationContext(), "已申请重学，无法申请退费哦");
                }
            } else {
                // With no refund application, an order holding other goods is refused first, then
                // applyFlag decides between a confirm dialog and the notice.
                if (refundRestudyStatusBean.reFund.reFundApply == null) {
                    if (refundRestudyStatusBean.reFund.otherGoodsFlag) {
                        ToastUtil.showMessage(getApplicationContext(), "订单中含有其他商品，暂不支持退费，请联系客服！");
                    } else {
                        if (refundRestudyStatusBean.reFund.applyFlag) {
                            // 仅可退费申请
                            new CommonDialog.Builder(this)
                                    .setTitle(R.string.tips)
                                    .setMessage(getString(R.string.only_choose_refund_notice))
                                    .setLeftButton(R.string.cancel, null)
                                    .setRightButton("确定", new CommonDialog.OnButtonClickListener() {
                                        @Override
                                        public void onClick(CommonDialog dialog, int which) {
                                            // Confirming opens the refund request with mode 1 and
                                            // no service id; unlike showEnterRefundLogic, this
                                            // path asks for confirmation first.
                                            RefundRequestActivity.showActivity(NewExamServiceActivity.this,
                                                    examServiceBean.getGoodsId(),
                                                    examServiceBean.getBuyOrderId(),
                                                    examServiceBean.getBuyType(), 1, null);
                                        }
                                    })
                                    .setCancelable(false)
                                    .create()
                                    .show();
                        } else {
                            // 暂无法申请服务
                            showNoServiceStartNotice("退费");
                        }

                    }

                } else {
                    //申请详情
                    RefundRequestReStudyStatusActivity.showActivity(this,
                            examServiceBean.getGoodsId(),
                            examServiceBean.getBuyOrderId(),
                            examServiceBean.getBuyType(),
                            examServiceBean.getSecondCategoryId(),
                            refundRestudyStatusBean, 1);
                }
            }
        }
    }

    // Restudy tap; it uses the restudy status the same way clickTuiFei uses the refund status.
    private void clickChongXue(ExamServiceBean examServiceBean) {
        if (examServiceBean == null) {
            return;
        }
        mCurrentExamServiceBean = examServiceBean;
        // Recorded before any request so the status callback replays restudy.
        serviceType = 1;
        ReStudyStatusBean reStudy = examServiceBean.getReStudy();
        if (reStudy != null) {
            RefundRestudyStatusBean refundRestudyStatusBean = new RefundRestudyStatusBean();
            // Type 3 is the combined refund service and 5 the combined scholarship service; the
            // refund check runs first, so a bean that answers true to both becomes 3.
            if (examServiceBean.isTuiFeiOrChongXueService()) {
                refundRestudyStatusBean.serviceType = 3;
            } else if (examServiceBean.isScholarshipOrChongXueService()) {
                refundRestudyStatusBean.serviceType = 5;
            } else {
                refundRestudyStatusBean.serviceType = 1;
            }
            refundRestudyStatusBean.reStudy = reStudy;
            refundRestudyStatusBean.reFund = examServiceBean.getReFund();
            handleChongxue(refundRestudyStatusBean, examServiceBean);
        } else {
            getGoodsRefundRestudyStatus(examServiceBean, false);
        }


    }

    // Restudy flow. It has the same out-of-date gate as refund, and opens the status page with
    // mode 2. Precondition: reStudy is not null, as clickChongXue guarantees.
    private void handleChongxue(RefundRestudyStatusBean refundRestudyStatusBean, ExamServiceBean examServiceBean) {
        StatAgent.onEvent(getApplicationContext(), "MyLearning_CourseDetail_CourseService_clickRelearn");
        if (!examServiceBean.isGoodsOutOfDate()) {
            showNoServiceStartNotice("重学");
            return;
        }

        // Only the plain restudy service (type 1) reaches showEnterRestudyLogic; types 3 and 5
        // both take the combined branch below.
        if (refundRestudyStatusBean.serviceType != 3 && refundRestudyStatusBean.serviceType != 5) {
            // 不是退费重学或奖学金重学服务, 直接进行重学申请
            if (refundRestudyStatusBean.reStudy.restudyApply == null) {
                //进入重学流程
                showEnterRestudyLogic(refundRestudyStatusBean, examServiceBean);
            } else {
                //申请详情
                RefundRequestReStudyStatusActivity.showActivity(this,
                        examServiceBean.getGoodsId(),
                        examServiceBean.getBuyOrderId(),
                        examServiceBean.getBuyType(),
                        examServiceBean.getSecondCategoryId(),
                        refundRestudyStatusBean, 2);
            }
        } else {
            // 退费重学或奖学金重学服务
            if (refundRestudyStatusBean.reStudy.refundApplyFlag) {
                // 已申请退费或奖学金，根据重学申请状态决定是否可查看申请详情
                if (refundRestudyStatusBean.reStudy.restudyApply != null && refundRestudyStatusBean.reStudy.restudyApply.status == 2) {
                    // When a refund or scholarship is already applied for, the status page opens
                    // only if the restudy application's status is 2; otherwise the toast depends
                    // on the type.
                    RefundRequestReStudyStatusActivity.showActivity(this,
                            examServiceBean.getGoodsId(),
                            examServiceBean.getBuyOrderId(),
                            examServiceBean.getBuyType(),
                            examServiceBean.getSecondCategoryId(),
                            refundRestudyStatusBean, 2);
                } else {
                    // The toast names scholarship for type 5 and refund for type 3.
                    if (refundRestudyStatusBean.serviceType == 5) {
                        ToastUtil.showMessage(getApplicationContext(), "已申请奖学金，无法申请重学哦！");
                    } else {
                        ToastUtil.showMessage(getApplicationContext(), "已申请退费，无法申请重学哦！");
                    }
                }
            } else {
                if (refundRestudyStatusBean.reStudy.restudyApply == null) {
                    // 直接可申请重学
                    if (refundRestudyStatusBean.reStudy.applyFlag) {
                        // Reaching the retake limit blocks the request even though applyFlag is
                        // true.
                        if (refundRestudyStatusBean.reStudy.limitedFlag) {
                            ToastUtil.showMessage(getApplicationContext(), "已达到重学次数限制，不可申请重学！");
                        } else {
                            // Type 5 swaps in the scholarship wording of the confirm text; both
                            // choices lead to the same restudy request page.
                            int strId = R.string.only_choose_restudy_notice;
                            if (refundRestudyStatusBean.serviceType == 5) {
                                strId = R.string.only_choose_restudy_notice_1;
                            }
                            new CommonDialog.Builder(this)
                                    .setTitle(R.string.tips)
                                    .setMessage(getString(strId))
                                    .setLeftButton(R.string.cancel, null)
                                    .setRightButton("确定", new CommonDialog.OnButtonClickListener() {
                                        @Override
                                        public void onClick(CommonDialog dialog, int which) {
                                            RestudyRequestActivity.showActivity(NewExamServiceActivity.this,
                                                    examServiceBean.getGoodsId(),
                                                    examServiceBean.getBuyOrderId(),
                                                    examServiceBean.getBuyType(),
                                                    examServiceBean.getSecondCategoryId());
                                        }
                                    })
                                    .setCancelable(false)
                                    .create()
                                    .show();

                        }

                    } else {
                        // 暂时无法申请重学服务
                        showNoServiceStartNotice("重学");
                    }

                } else {
                    //申请详情
                    RefundRequestReStudyStatusActivity.showActivity(this,
                            examServiceBean.getGoodsId(),
                            examServiceBean.getBuyOrderId(),
                            examServiceBean.getBuyType(),
                            examServiceBean.getSecondCategoryId(),
                            refundRestudyStatusBean, 2);
                }
            }
        }
    }

    // Plain restudy path with no application yet: applyFlag false gives the notice, limitedFlag
    // gives a toast, and otherwise the request page opens with no confirm dialog.
    private void showEnterRestudyLogic(RefundRestudyStatusBean refundRestudyStatusBean,
                                       ExamServiceBean examServiceBean) {
        if (refundRestudyStatusBean.reStudy.applyFlag) {
            // 可申请重学
            if (refundRestudyStatusBean.reStudy.limitedFlag) {
                // 已达到次数限制，不可申请
                ToastUtil.showMessage(getApplicationContext(), "已达到重学次数限制，不可申请重学！");
            } else {
                RestudyRequestActivity.showActivity(this,
                        examServiceBean.getGoodsId(),
                        examServiceBean.getBuyOrderId(),
                        examServiceBean.getBuyType(),
                        examServiceBean.getSecondCategoryId());
            }
        } else {
            // 不可申请重学
            showNoServiceStartNotice("重学");
        }
    }

    // Scholarship tap. It keys off the refund status, the same one refund uses, and is replayed
    // through serviceType 4 when that status is missing.
    private void clickScholarship(ExamServiceBean examServiceBean) {
        if (examServiceBean == null) {
            return;
        }
        mCurrentExamServiceBean = examServiceBean;
        // Recorded before any request so the status callback replays scholarship.
        serviceType = 4;
        ReFundStatusBean reFund = examServiceBean.getReFund();
        if (reFund != null) {
            RefundRestudyStatusBean refundRestudyStatusBean = new RefundRestudyStatusBean();
            // Status type 5 marks the combined scholarship-or-restudy service; any other bean
            // becomes 4.
            if (examServiceBean.isScholarshipOrChongXueService()) {
                refundRestudyStatusBean.serviceType = 5;
            } else {
                refundRestudyStatusBean.serviceType = 4;
            }
            refundRestudyStatusBean.reFund = reFund;
            refundRestudyStatusBean.reStudy = examServiceBean.getReStudy();
            handleScholarship(refundRestudyStatusBean, examServiceBean);
        } else {
            getGoodsRefundRestudyStatus(examServiceBean, false);
        }

    }

    // Scholarship flow, opening the status page with mode 3. The one-year flag is read straight
    // from the bean's refund status, which is not null because clickScholarship calls this method
    // only when that status exists, and the replay in the status callback checks the same thing.
    // An expired scholarship is refused before the out-of-date gate.
    private void handleScholarship(RefundRestudyStatusBean refundRestudyStatusBean, ExamServiceBean examServiceBean) {
        // 判断奖学金是否过期
        if (!examServiceBean.getReFund().scholarshipOneYearFlag) {
            ToastUtil.showMessage(this, "已过期，无法申请");
            return;
        }

        if (!examServiceBean.isGoodsOutOfDate()) {
            showNoServiceStartNotice("奖学金");
            return;
        }

        // Only the plain scholarship service (type 4) reaches showEnterScholarshipLogic.
        if (refundRestudyStatusBean.serviceType != 5) {
            // 非奖学金重学服务
            if (refundRestudyStatusBean.reFund.reFundApply == null) {
                //进入奖学金逻辑
                showEnterScholarshipLogic(refundRestudyStatusBean, examServiceBean);
            } else {
                //申请详情
                RefundRequestReStudyStatusActivity.showActivity(this,
                        examServiceBean.getGoodsId(),
                        examServiceBean.getBuyOrderId(),
                        examServiceBean.getBuyType(),
                        examServiceBean.getSecondCategoryId(),
                        refundRestudyStatusBean, 3);
            }

        } else {
            // 奖学金重学服务
            if (refundRestudyStatusBean.reFund.restudyApplyFlag) {
                // 已申请重学，根据重学申请状态决定是否可查看申请详情
                if (refundRestudyStatusBean.reStudy != null &&
                        refundRestudyStatusBean.reStudy.restudyApply != null &&
                        refundRestudyStatusBean.reStudy.restudyApply.status == -1) {
                    // In the combined case reStudy may be null, because clickScholarship copies it
                    // from the bean unchecked, so it is tested before its status is compared with
                    // -1.
                    RefundRequestReStudyStatusActivity.showActivity(this,
                            examServiceBean.getGoodsId(),
                            examServiceBean.getBuyOrderId(),
                            examServiceBean.getBuyType(),
                            examServiceBean.getSecondCategoryId(),
                            refundRestudyStatusBean, 3);
                } else {
                    ToastUtil.showMessage(getApplicationContext(), "已申请重学，无法申请奖学金哦");
                }
            } else {
                if (refundRestudyStatusBean.reFund.reFundApply == null) {
                    // With no refund application, an order holding other goods is refused before
                    // applyFlag is looked at.
                    if (refundRestudyStatusBean.reFund.otherGoodsFlag) {
                        ToastUtil.showMessage(getApplicationContext(), "订单中含有其他商品，暂不支持奖学金，请联系客服！");
                    } else {
                        if (refundRestudyStatusBean.reFund.applyFlag) {
                            // 仅可申请奖学金
                            new CommonDialog.Builder(this)
                                    .setTitle(R.string.tips)
                                    .setMessage(getString(R.string.only_choose_scholarship_notice))
                                    .setLeftButton(R.string.cancel, null)
                                    .setRightButton("确定", new CommonDialog.OnButtonClickListener() {
                                        @Override
                                        public void onClick(CommonDialog dialog, int which) {
                                            // Confirming opens the request page in mode 3 with
                                            // this service's id and an extra true flag, which the
                                            // direct path in showEnterScholarshipLogic does not
                                            // pass.
                                            RefundRequestActivity.showActivity(NewExamServiceActivity.this,
                                                    examServiceBean.getGoodsId(),
                                                    examServiceBean.getBuyOrderId(),
                                                    examServiceBean.getBuyType(), 3, Long.valueOf(examServiceBean.getId()), true);
                                        }
                                    })
                                    .setCancelable(false)
                                    .create()
                                    .show();
                        } else {
                            // 暂无法申请服务
                            showNoServiceStartNotice("奖学金");
                        }

                    }

                } else {
                    //申请详情
                    RefundRequestReStudyStatusActivity.showActivity(this,
                            examServiceBean.getGoodsId(),
                            examServiceBean.getBuyOrderId(),
                            examServiceBean.getBuyType(),
                            examServiceBean.getSecondCategoryId(),
                            refundRestudyStatusBean, 3);
                }
            }
        }
    }

    /**
     * 暂无法申请{@param serviceName}服务
     *
     * @param serviceName
     */
    private void showNoServiceStartNotice(String serviceName) {
        // The message is built from serviceName; the dialog cannot be dismissed by tapping outside
        // it and has only a confirm button that does nothing else.
        new CommonDialog.Builder(this)
                .setTitle(R.string.tips)
                .setMessage("暂无法申请" + serviceName + "服务\n请等待考试成绩公布")
                .setRightButton("确定", null)
                .setCancelable(false)
                .create()
                .show();
    }

    // Plain refund path with no application yet: an order holding other goods gives a toast,
    // applyFlag opens the request page directly in mode 1, and anything else gives the notice.
    private void showEnterRefundLogic(RefundRestudyStatusBean refundRestudyStatusBean, ExamServiceBean examServiceBean) {
        if (refundRestudyStatusBean.reFund.otherGoodsFlag) {
            ToastUtil.showMessage(getApplicationContext(), "订单中含有其他商品，暂不支持退费，请联系客服！");
        } else {
            if (refundRestudyStatusBean.reFund.applyFlag) {
                // 可申请退费
                RefundRequestActivity.showActivity(this,
                        examServiceBean.getGoodsId(),
                        examServiceBean.getBuyOrderId(),
                        examServiceBean.getBuyType(), 1, null);
            } else {
                // 不可申请退费
                showNoServiceStartNotice("退费");
            }
        }
    }

    // Same checks as showEnterRefundLogic, but in mode 3 with the service id passed as a Long.
    private void showEnterScholarshipLogic(RefundRestudyStatusBean refundRestudyStatusBean, ExamServiceBean examServiceBean) {
        if (refundRestudyStatusBean.reFund.otherGoodsFlag) {
            ToastUtil.showMessage(getApplicationContext(), "订单中含有其他商品，暂不支持奖学金，请联系客服！");
        } else {
            if (refundRestudyStatusBean.reFund.applyFlag) {
                // 可申请奖学金
                RefundRequestActivity.showActivity(this,
                        examServiceBean.getGoodsId(),
                        examServiceBean.getBuyOrderId(),
                        examServiceBean.getBuyType(), 3, Long.valueOf(examServiceBean.getId()));
            } else {
                // 不可申请奖学金
                showNoServiceStartNotice("奖学金");
            }
        }
    }

    @Override
    public void onGetGoodsRefundRestudyStatusFailed(Throwable throwable, boolean isOnlyRefreshStatus) {
        // Background status refreshes fail silently; only a failure after a user tap shows a
        // toast.
        if (isOnlyRefreshStatus) {
            return;
        }
        // An HqException supplies its own message; any other error gets a generic retry text.
        // Either way the error is logged.
        if (throwable instanceof HqException) {
            ToastUtil.showMessage(this, throwable.getMessage());
        } else {
            ToastUtil.showMessage(this, "获取数据失败，请重试");
        }

        YLog.error(this, "onGetGoodsRefundRestudyStatusFailed", throwable);
    }

    // A failed service list shows the adapter's error row, whose retry click calls
    // getDataFromServer(true).
    @Override
    public void onGetServiceFailed(Throwable throwable) {
        showErrorView(throwable);
    }

    // A null bean means there is no service to describe, so no dialog is shown.
    @Override
    public void onGetRecommendListByTypeSuccess(List<GoodsGroupListBean> groupListBeanList, ExamServiceBean examServiceBean) {
        if (examServiceBean == null) {
            return;
        }
        showCourseRecommendDialog(groupListBeanList, examServiceBean);
    }


    @Override
    public void onGetRecommendListByTypeFailed(Throwable throwable, ExamServiceBean examServiceBean) {
        if (examServiceBean == null) {
            return;
        }
        // On failure the dialog still opens, with a null course list.
        showCourseRecommendDialog(null, examServiceBean);
    }

    @Override
    public boolean isShowLoadingDialog() {
        // Delegates to the shared helper, which reports whether this activity is currently showing
        // a loading dialog.
        return ProgressDialogUtil.isCurrentActivityShowLoadingDialog(this);
    }

    private void showEmptyView() {
        // Rows are cleared first so the empty view does not appear under stale rows.
        mAdapter.clearData();
        mAdapter.setEmptyView();
    }

    private void showErrorView(Throwable throwable) {
        // The adapter renders the throwable as its error row.
        mAdapter.setErrorView(throwable);
    }

    private void onViewClicked() {
        callPhoneNumber();
    }

    private void callPhoneNumber() {
        // The number comes from a string resource and goes through the inherited
        // permission-checked call helper; both the bottom-bar number and the list's
        // customer-service row end here.
        callPhoneByCheckPermission(getResources().getString(R.string.service_number_shouhou));
    }

    /**
     * 刷新列表数据
     *
     * @param list
     */
    public void onRefreshListData(List<MyExamServiceItemBean> list, boolean isNoMoreData) {
        // Load-more is enabled only in all-services mode, while refresh is enabled in every case
        // once a list has loaded.
        mHqwxRefreshLayout.setEnableLoadMore(mIsEnableLoadMore);
        mHqwxRefreshLayout.setEnableRefresh(true);
        // 统一结束结果
        mHqwxRefreshLayout.finishRefresh();
        // A refresh replaces the rows and the cache entry, just like a first load.
        onGetUserServiceFirstSuccess(list);
    }

    public void onGetMoreListData(List<MyExamServiceItemBean> myExamServiceItemBeans, boolean isNoMoreData) {
        // An empty or null page adds no rows, but the layout is still told whether more pages
        // exist.
        if (myExamServiceItemBeans != null && myExamServiceItemBeans.size() > 0) {
            ArrayList<Visitable> datas = getDataListByMyExamServiceItemList(myExamServiceItemBeans);

            mAdapter.addData(datas);
            mAdapter.notifyDataSetChanged();
        }
        // Lets the refresh layout stop the load-more spinner and, when isNoMoreData is true, show
        // that no more pages exist.
        mHqwxRefreshLayout.handleFinishLoadMoreData(isNoMoreData);
    }

    public void onNoData() {
        // The refresh layout is told there is no data, and the list is then cleared and switched
        // to its empty view.
        mHqwxRefreshLayout.handleNoData();
        showEmptyView();
    }

    @Override
    public void onError(boolean isRefresh, Throwable e) {
        // With no rows, the error takes over the list as an error view; with rows already shown,
        // they stay and only a toast appears.
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            showErrorView(e);
        } else {
            ToastUtil.showMessage(this, "获取数据失败，请重试");
        }
        // Tells the refresh layout whether a refresh or a load-more failed, so it can finish the
        // matching indicator.
        mHqwxRefreshLayout.handleErrorData(isRefresh);
        YLog.error(this, "获取我的服务失败", e);
    }

    public void onNoMoreData() {
        // Only the refresh layout is told; the rows stay as they are.
        mHqwxRefreshLayout.handleNoMoreData();

    }

    // Called on the main thread by the EventBus naming convention. Only the refund or restudy
    // submission message is handled; the goods and order ids are unboxed by cast from the message.
    public void onEventMainThread(LogicMessage msg) {
        if (msg.type == LogicType.ON_REQUEST_REFUND_RESTUDY_SUCCESS) {
            int goodId = (int) msg.get("intent_goods_id");
            long orderId = (long) msg.get("intent_buy_order_id");
            List<Visitable> datas = mAdapter.getDatas();
            if (datas == null || datas.size() <= 0) {
                return;
            }
            for (Visitable data : datas) {
                if (data == null) {
                    continue;
                }
                if (data instanceof ExamServiceItemModel) {
                    ExamServiceBean examServiceBean = ((ExamServiceItemModel) data).getData();
                    if (examServiceBean == null) {
                        continue;
                    }
                    // Only the first row matching both the order id and the goods id is refreshed,
                    // even if the course has several service rows.
                    if (examServiceBean.getBuyOrderId() == orderId && examServiceBean.getGoodsId() == goodId) {
                        // true means refresh only: the status is copied onto the bean and the list
                        // redrawn, with no action replayed.
                        getGoodsRefundRestudyStatus(examServiceBean, true);
                        return;
                    }
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Detaching stops presenter callbacks from reaching this destroyed view.
            mPresenter.onDetach();
        }

        // The cached pages are released along with the activity.
        if (dataMap != null) {
            dataMap.clear();
        }
        // Pairs with the register call in onCreate; skipping it would keep this activity
        // registered with the bus.
        EventBus.getDefault().unregister(this);
    }

    // Must run after setContentView and before onCreate reads the refresh layout's recycler view.
    private void bindView() {
        mTitleBar = findViewById(R.id.title_bar);
        mHqwxRefreshLayout = findViewById(R.id.service_refresh_layout);
        mTablayout = findViewById(R.id.tab_layout);
        mTvPhoneNumber = findViewById(R.id.tv_phone_number);
        mTvTipsBottom = findViewById(R.id.tv_tips_bottom);
        mBottomGroupLayout = findViewById(R.id.bottom_layout);
        // Tapping the bottom bar's phone number starts the same call as the customer-service row
        // in the list.
        mTvPhoneNumber.setOnClickListener(v -> {
            onViewClicked();
        });
    }
}
