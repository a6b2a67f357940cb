/*
 * Shows the study plan screen for one category and product, and keeps its data current. It reads
 * the IDs from the launching intent, builds a data delegate that loads plans into the plan view,
 * and asks the presenter for overall progress, which fills the two header counters. Swipe refresh
 * reloads through the delegate, and so does a CSPRO_UPDATE_STUDY_STATUS event for this category. A
 * local download-success broadcast passes the finished id to the delegate. onCreate reads the
 * intent before building the presenter and views, and onDestroy undoes each registration.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;
import com.edu24.data.server.cspro.response.CSProTargetRes;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.cspro.controller.CSProStudyPlanDataDelegate;
import com.zaltenex.newclass.cspro.listener.PlanViewCallBack;
import com.zaltenex.newclass.cspro.presenter.CSProStudyPlanActivityContractV2;
import com.zaltenex.newclass.cspro.presenter.CSProStudyPlanActivityPresenterV2;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.utils.DensityUtil;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.haibin.calendarview.Calendar;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.CsproActivityStudyPlanBinding;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.widget.GuideWindow;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 课程计划
 *
 */
public class CSProStudyPlanActivity extends AppBaseActivity implements CSProStudyPlanActivityContractV2.View
{
    /**
     * Filled by getIntentParams, defaulting to 0 or null when an extra is absent; these IDs and
     * names go unchanged to the delegate, the progress request and the settings screen.
     */
    private int mCategoryId;
    private String mCategoryName;
    /**
     * 二级分类id
     */
    private int mSecondCategoryId;
    private String mSecondCategoryName;
    private int mGoodsId;
    private String mGoodsName;
    private long mProductId;
    private long mOrderId;
    /**
     * Created once in initView; loading, cache clearing, punch-card saving and download
     * notifications for the plan view all go through it.
     */
    private CSProStudyPlanDataDelegate mStudyPlanDataDelegate;

    TitleBar mTitleBar;
    private CsproActivityStudyPlanBinding mBinding;
    private CSProStudyPlanActivityPresenterV2 mCSProStudyPlanActivityPresenterV2;

    /**
     * Packs the arguments into extras under the same key strings getIntentParams reads back, so a
     * key renamed here must be renamed there too.
     */
    public static void start(Context context, int categoryId, String categoryName, int secondCategoryId, String secondCategoryName, int goodsId, String goodsName, long productId, long orderId, CSProTargetRes.TargetBean targetBean) {
        Intent starter = new Intent(context, CSProStudyPlanActivity.class);
        starter.putExtra("intent_category_id", categoryId);
        starter.putExtra("intent_category_name", categoryName);
        starter.putExtra("intent_second_category_id", secondCategoryId);
        starter.putExtra("intent_second_category_name", secondCategoryName);
        starter.putExtra("intent_goods_id", goodsId);
        starter.putExtra("intent_goods_name", goodsName);
        starter.putExtra("intent_product_id", productId);
        starter.putExtra("intent_buy_order_id", orderId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // 设置沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mBinding = CsproActivityStudyPlanBinding.inflate(getLayoutInflater());
        mTitleBar = mBinding.titleBar;
        // Must run before initView, because the delegate constructor and the progress request both
        // read the fields it fills.
        getIntentParams();
        setContentView(mBinding.getRoot());
        // Registration lets EventBus call onEvent with LogicMessage posts until onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        // initPresenter has to come first, since initView already calls the presenter for learning
        // progress.
        initPresenter();
        initView();
        setAppBarListener();

        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The delegate's cached data is cleared before loadData, so a pull-to-refresh asks
            // getStudyPlan again instead of only redrawing.
            mStudyPlanDataDelegate.clearCacheData();
            loadData();
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("download.intent.action.SUCCESS");
        // Only the download-success action is registered, and the receiver is removed in
        // onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    private void initPresenter() {
        // Attaching this activity as the view lets the presenter report back through
        // onGetUserAllPlanLearningProgressSuccess or onGetUserAllPlanLearningProgressFailure.
        mCSProStudyPlanActivityPresenterV2 = new CSProStudyPlanActivityPresenterV2(DataApiFactory.getInstance().getCSProApi());
        mCSProStudyPlanActivityPresenterV2.onAttach(this);
    }

    /**
     * Only the first onResume loads data. Returning later, for example from the settings screen,
     * does not reload; later reloads come from swipe refresh or an event.
     */
    private boolean isFirstResume = true;

    @Override
    protected void onResume()
    {
        super.onResume();
        if (isFirstResume) {
            // Collapse animation is turned off before the first load only.
            mBinding.studyPlanView.setEnableCollapseTask(false); // 首次不显示展开收缩动画
            loadData();
        }
        isFirstResume = false;
    }

    protected void initView()
    {
        mTitleBar.setLeftTextBackground(R.mipmap.cspro_icon_common_back);
        mTitleBar.setTitle("");
        mTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v, TitleBar titleBar) {
                startCSProTeacherDetailActivity();
            }
        });
        mTitleBar.getMiddleTextView().setTextColor(getResources().getColor(R.color.common_white));
        mTitleBar.getRigTextView().setTextColor(getResources().getColor(R.color.common_white));

        // The null check means a second call to initView keeps the existing delegate and its
        // listener.
        if (mStudyPlanDataDelegate == null) {
            mStudyPlanDataDelegate = new CSProStudyPlanDataDelegate(this, this.mSecondCategoryId, mSecondCategoryName, mCategoryId, mCategoryName, mProductId, this.mGoodsId, this.mGoodsName, this.mOrderId);
            mStudyPlanDataDelegate.setPageName(getClass().getSimpleName());
            mStudyPlanDataDelegate.setStudyPlanView(mBinding.studyPlanView);
            mStudyPlanDataDelegate.setEventListener(new CSProStudyPlanDataDelegate.EventListener() {
                @Override
                public void onGetStudyPlanList() {
                    // The refresh spinner stops when the plan list arrives or when there is no
                    // plan. The today-detail and calendar-day callbacks do nothing here.
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onGetTodayStudyPlanDetail(List<CSProStudyPlanDetailRes.StudyPlanDetail> studyPlanDetailList) {
                }

                @Override
                public void onNoStudyPlan() {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onSelectedCalendarDay(Calendar selectedDay) {
                }

                @Override
                public boolean onInterceptStudyEvent(CSProStudyPlanRes.StudyPlan todayStudyPlan, CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
                    // A task with isStarted 0 opens the not-started screen with its type name and
                    // start time, and returns true. Any other task returns false, leaving the
                    // event to the delegate.
                    if (studyPlanDetail.getIsStarted() == 0) {
                        CSProTaskNoStartActivity.Companion.start(CSProStudyPlanActivity.this, studyPlanDetail.getTaskTypeName(), studyPlanDetail.getStartTime());
                        return true;
                    }
                    return false;
                }

                @Override
                public void onSettingStudyPlanClick() {
                    startCSProTeacherDetailActivity();
                }
            });
        }

        mBinding.studyPlanView.setOnShowReviewReportGuideListener(new PlanViewCallBack.OnShowReviewReportGuideListener() {
            @Override
            public void showGuide() {
            }
        });

        mBinding.studyPlanView.setIPunchCardClick(new PlanViewCallBack.IPunchCardClick() {
            @Override
            public void savePunchCard(CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
                // Punch-card saves are dropped if no delegate exists.
                if (mStudyPlanDataDelegate != null) {
                    mStudyPlanDataDelegate.savePunchCard(studyPlanDetail);
                }
            }
        });

        mBinding.tvSettingPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCSProTeacherDetailActivity();
            }
        });

        // The request sends the authorization with the category and product IDs. The reply arrives
        // in onGetUserAllPlanLearningProgressSuccess, which fills the header counters.
        mCSProStudyPlanActivityPresenterV2.getUserAllPlanLearningProgress(StudyCenterUserHelper.getAuthorization(), mCategoryId, mProductId);
    }

    private void setAppBarListener() {
        mBinding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and becomes more negative
                // as it collapses. If dip2px(47) returned 141, an offset of -150 gives 150 ≥ 141
                // and shows the title, while -100 clears it.
                if (Math.abs(verticalOffset) >= DensityUtil.dip2px(47)) {
                    //收缩时
                    mTitleBar.setTitle("全部计划");
                } else {
                    //伸展时
                    mTitleBar.setTitle("");
                }
            }
        });
    }

    private void startCSProTeacherDetailActivity() {
        // Reached from the title bar's right button, the setting button and the delegate's
        // onSettingStudyPlanClick. The order id is not passed on.
        CSProNewStudySettingActivity.start(this, mCategoryId, mCategoryName, mSecondCategoryId, mSecondCategoryName, mGoodsId, mGoodsName, mProductId);
    }

    protected void getIntentParams()
    {
        Intent intent = getIntent();
        // With no intent, every ID stays 0 and every name stays null.
        if (intent != null) {
            mCategoryId = intent.getIntExtra("intent_category_id", 0);
            mCategoryName = intent.getStringExtra("intent_category_name");
            mSecondCategoryId = intent.getIntExtra("intent_second_category_id", 0);
            mSecondCategoryName = intent.getStringExtra("intent_second_category_name");
            mGoodsId = intent.getIntExtra("intent_goods_id", 0);
            mGoodsName = intent.getStringExtra("intent_goods_name");
            mProductId = intent.getLongExtra("intent_product_id", 0);
            mOrderId = intent.getLongExtra("intent_buy_order_id", 0);
        }
    }



    /**
     * Builds the two "done/total" header texts. A null bean shows "0/0个" and "0/0分钟". If either
     * length is over 60 minutes, both switch to hours with one decimal: 90 and 300 give
     * "1.5/5.0小时". Otherwise the raw minutes appear: 45 and 60 give "45/60分钟", since 60 is not
     * over 60.
     */
    private void initTopStudyMsg(CSProTargetRes.TargetBean currentTargetBean) {
        String currentProgress = "0";
        String allProgress = "0";
        String currentLength = "0";
        String allLength = "0";
        String timeUnit = "分钟";
        if (currentTargetBean != null) {
            currentProgress = currentTargetBean.getFinishTaskCount() + "";
            allProgress = currentTargetBean.getTotalTaskCount() + "";
            int totalStudyLength = currentTargetBean.getTotalStudyLength();
            int totalTargetStudyLength = currentTargetBean.getTotalTargetStudyLength();
            if (totalStudyLength > 60 || totalTargetStudyLength > 60) {
                timeUnit = "小时";
                DecimalFormat decimalFormat=new DecimalFormat("0.0");
                float currentStudyLength = totalStudyLength / 60f;
                float targetStudyLength = totalTargetStudyLength / 60f;
                currentLength = decimalFormat.format(currentStudyLength);
                allLength = decimalFormat.format(targetStudyLength);
            } else {
                currentLength = currentTargetBean.getTotalStudyLength() + "";
                allLength = currentTargetBean.getTotalTargetStudyLength() + "";
            }
        }
        //现在progress
        SpannableStringBuilder builder = new SpannableStringBuilder(currentProgress+ "/" + allProgress + "个");
        // Both spans cover only the current count. In "3/10个", only "3" is drawn dark and at 26dp,
        // because AbsoluteSizeSpan is built with dip set to true.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#171920")), 0, currentProgress.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(26, true), 0, currentProgress.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.tvProgressCount.setText(builder);
        //现在studyLength
        SpannableStringBuilder built = new SpannableStringBuilder(currentLength + "/" + allLength + timeUnit);
        built.setSpan(new ForegroundColorSpan(Color.parseColor("#171920")), 0, currentLength.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        built.setSpan(new AbsoluteSizeSpan(26, true), 0, currentLength.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.tvStudyLengthCount.setText(built);
    }

    public void loadData() {
        // Starts the spinner that the delegate listener stops in onGetStudyPlanList or
        // onNoStudyPlan.
        if (mBinding.swipeRefreshLayout != null) {
            mBinding.swipeRefreshLayout.setRefreshing(true);
        }
        mStudyPlanDataDelegate.getStudyPlan();
    }

    @Override
    protected void onDestroy()
    {
        // Each registration made in onCreate is undone here, before super.onDestroy.
        EventBus.getDefault().unregister(this);
        if (mStudyPlanDataDelegate != null) {
            mStudyPlanDataDelegate.destroy();
        }
        if (mCSProStudyPlanActivityPresenterV2 != null) {
            mCSProStudyPlanActivityPresenterV2.onDetach();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @SuppressWarnings("unused")
    public void onEvent(LogicMessage message) {
        // ON_CHANGE_CSPRO_PLAN only resets the delegate's teacher plan detail and does not reload.
        switch (message.type) {
            case ON_CHANGE_CSPRO_PLAN:
                if (mStudyPlanDataDelegate != null) {
                    mStudyPlanDataDelegate.setTeacherPlanDetail(null);
                }
                break;
            case CSPRO_UPDATE_STUDY_STATUS:
                boolean needUpdate = false;
                // The categoryId value may arrive as a Long or as an int, so each form is compared
                // with mCategoryId separately. A reload happens only when the category matches
                // this screen.
                if (message.get("categoryId") instanceof Long) {
                    long message_categoryId = (long) message.get("categoryId");
                    if (message_categoryId == mCategoryId) {
                        needUpdate = true;
                    }
                } else {
                    int message_categoryId = (int) message.get("categoryId");
                    if (message_categoryId == mCategoryId) {
                        needUpdate = true;
                    }
                }
                if (needUpdate) {
                    // The delegate's loading bar is hidden for this reload, then the cache is
                    // cleared and the plan requested again, as with swipe refresh.
                    mStudyPlanDataDelegate.setShowLoadingProgressBar(false);
                    clearCacheData();
                    loadData();
                }
                break;
            default:
                break;
        }
    }

    private void clearCacheData() {
        // Keeps one place for clearing the delegate's cached plan data.
        mStudyPlanDataDelegate.clearCacheData();
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("download.intent.action.SUCCESS")) {
                int downloadSuccessId = intent.getIntExtra("id", 0);
                // An id of 0, which is also the default when the extra is missing, is not passed
                // to the delegate.
                if (downloadSuccessId > 0) {
                    mStudyPlanDataDelegate.onMaterialDownloadSuccess(downloadSuccessId);
                }
            }
        }
    };

    private void showReviewReportGuide() {
        try {
            // The guide has a single step: step 0 inflates the report guide layout, and any other
            // step returns null. Its next button calls pedometer.onComplete to close the guide.
            GuideWindow guideWindow = new GuideWindow(this, (pedometer, step) -> {
                if (step == 0) {
                    View view = LayoutInflater.from(CSProStudyPlanActivity.this).inflate(R.layout.cspro_layout_review_report_guide, null);
                    ImageView ivGuide = view.findViewById(R.id.iv_guide1);
                    ImageUtil.zoomGuideBitmap(this, ivGuide, BitmapFactory.decodeResource(getResources(), R.mipmap.cspro_report_guide));
                    view.findViewById(R.id.btn_next).setOnClickListener(v -> pedometer.onComplete());
                    return view;
                }
                return null;
            });
            // The shown-guide preference is written before show is called, so it stays set even if
            // showing fails. Any exception is only logged.
            PrefStore.getInstance().setEverShowReviewReportGuide(true);
            guideWindow.show(getWindow().getDecorView());
        } catch (Exception e) {
            YLog.error(this, " CSProHomeFragment showGuide ", e);
        }
    }

    @Override
    public void onGetUserAllPlanLearningProgressSuccess(CSProTargetRes.TargetBean bean) {
        initTopStudyMsg(bean);
    }

    @Override
    public void onGetUserAllPlanLearningProgressFailure(Throwable throwable) {
        // The failure is shown as a toast with the throwable's message, and the header keeps its
        // previous text.
        ToastUtil.showMessage(this, throwable.getMessage());
    }
}
