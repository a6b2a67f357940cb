/*
 * Runs a course home screen that takes goods and order parameters from the launching intent, or
 * from a notification bean when no goods id was passed, and then loads its content through
 * presenters. loadData starts an open check, a teacher lookup, the exam countdown, the
 * admission-test flag and a feedback list request, and their callbacks fill the header and enable
 * or disable the entry points. After a successful open check, the category list drives a ViewPager
 * with one CSProHomeFragment per category. Page changes update the shared product id, a
 * per-category exam countdown cache and the study figures read from the visible fragment. EventBus
 * is registered in onCreate and unregistered in onDestroy.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.entity.CSProEvaluateRecordBean;
import com.edu24.data.server.cspro.entity.NoticeSettingBean;
import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.edu24.data.server.cspro.response.CSProFeedbackInfoRes;
import com.edu24.data.server.cspro.response.CSProTargetRes;
import com.edu24.data.server.cspro.response.CSProTeacherRes;
import com.edu24.data.server.response.CountDownRes;
import com.edu24.data.server.wechatsale.entity.WechatSaleBean;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.cspro.controller.CSProIntentParamManager;
import com.zaltenex.newclass.cspro.entity.CSProEvaluateStatus;
import com.zaltenex.newclass.cspro.entity.CSProEvaluateType;
import com.zaltenex.newclass.cspro.fragment.CSProHomeFragment;
import com.zaltenex.newclass.cspro.presenter.CSProEvaluateCenterContract;
import com.zaltenex.newclass.cspro.presenter.CSProEvaluateCenterPresenter;
import com.zaltenex.newclass.cspro.widget.CSProHomeMenuWindow;
import com.zaltenex.newclass.cspro.widget.RightMoreDialog;
import com.zaltenex.newclass.download.DownloadSelectActivity;
import com.zaltenex.newclass.download.bean.DownloadCategoryBean;
import com.zaltenex.newclass.download.bean.DownloadConstantParams;
import com.zaltenex.newclass.download.bean.DownloadGood;
import com.zaltenex.newclass.mall.examchannel.presenter.ExamTimeCountDownContract;
import com.zaltenex.newclass.mall.examchannel.presenter.ExamTimeCountDownPresenter;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.WxShareUtil;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.platform.widgets.CommonDataStatusView;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.CommonDialogV1;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.ebook.EBookRouter;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.response.CSProHomeRedTipsRes;
import com.lorlanex.android.wechatsale.WechatSaleDelegate;
import com.lorlanex.android.wechatsale.WechatSaleDelegateImpl;
import com.lorlanex.android.wechatsale.stat.WechatSaleStat;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 云私塾首页
 */
@Deprecated
public class CSProHomeActivity extends AppBaseActivity implements CSProHomeActivityContract.View, CSProEvaluateCenterContract.View, ExamTimeCountDownContract.IExamChannelMvpView, CSProHomeFragment.IRefreshStudyDataListener {

    private View mTitleBar;
    private ImageView mBackIcon;
    private TextView mTitleText;
    private ImageView mMoreIcon;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private AppBarLayout mAppBarLayout;
    private TextView mTvGoodsName;
    private TextView mExamTimeText;
    private TextView mTextCourseMaterial;
    private TextView mTextStudyReport;
    private TextView mTvDownloadMgr;
    /**
     * Hidden until onGetEvaluateRecordSuccess receives a non-empty record list; disabled by
     * showFailureView.
     */
    private TextView mTvAdmissionAssessment; // 入学测评
    private CommonDataStatusView mDataStatusView;
    /**
     * Shown by onGetCSProOpenResult when the product is not open for this user, hidden when it is.
     */
    private View mCSProNoOpenView;

    /**
     * Holds the finished count; mTvStudyDataCount beside it holds the "/total个" part, or the
     * special-subject notice that replaces it.
     */
    private TextView mTvStudyDataCount1; // 学习数据：进度（知识点）
    private TextView mTvStudyDataCount;
    private TextView mTvStudyDataDesc;
    private TextView mTvStudyDataTime1; // 学习数据：时长
    private TextView mTvStudyDataTime;
    /**
     * Its layout text is captured in mPassCountUnitText so updateStudyData can restore it after
     * the special-subject notice has overwritten it.
     */
    private TextView mTvStudyDataPassCountUnit; // 学习数据：正确率单位
    private TextView mTvStudyDataPassCount; // 学习数据：正确率

    /**
     * Opens RightMoreDialog, whose items depend on isAlreadyAddClass and the admission-test flag.
     */
    private ConstraintLayout mClRightMore;
    private ConstraintLayout mClRightDownload;
    /**
     * Exactly one of this and mClStudyReport is visible at a time; showAddClass and
     * showStudyReport toggle them together.
     */
    private ConstraintLayout mClAddTeacher; // 添加班主任
    private ConstraintLayout mClStudyReport; //学习报告

    /**
     * Filled by onGetEvaluateRecordSuccess; read by isShouldDoSubjectBasic, getCsProEvaluateStatus
     * and showMoreDialog, so it stays null until the open check has passed.
     */
    private List<CSProEvaluateRecordBean> mEvaluateRecordBeanList;
    /**
     * Set only by onGetUserCategorySuccess; its order matches the ViewPager pages, so a page
     * position indexes straight into it. Click handlers check it for null or empty because taps
     * can arrive before it loads.
     */
    private List<CSProCategoryRes.CSProCategory> mCSProCategories;

    /**
     * Built once from mCSProTeacherRes on the first dialog request and then reused.
     */
    private WechatSaleBean mOfficialAccount;//班主任数据
    /**
     * Created on the first call to showGongZhonghaoDialog and shown again on later calls, so its
     * content is bound only once.
     */
    private CommonDialog mCommonDialog;
    /**
     * Set from onGetUserAssessmentIsShow; the admission entry in the more dialog also needs
     * non-empty evaluate records.
     */
    private boolean showAdmissionsEvaluation = false; // 入学测评是否展示
    /**
     * Last teacher response; a null response or null data means the add-teacher dialog is never
     * shown.
     */
    private CSProTeacherRes mCSProTeacherRes;
    //是否添加班主任 1 未添加，0 已添加，2 无班主任数据
    private int isAlreadyAddClass = 0;
    private int[] mCategoryIds = {8514, 8512, 8510, 8511, 8513, 8515, 9105, 5677};
    /**
     * Captured in bindView from the layout before any data is shown.
     */
    private CharSequence mPassCountUnitText;

    /**
     * -1 when the intent lacks the extra; onCreate then tries the notification bean.
     */
    private int mGoodsId;
    private String mGoodsName;
    private long mEndTime;
    /**
     * -1 when absent; the notification fallback does not supply it, so pushes leave it at -1.
     */
    private int mSecondCategoryId; // 二级科目ID
    private long mBuyOrderId;
    private int mBuyType;
    private int mGoodsType;
    private String mSecondCategoryName;
    private CSProHomeActivityContract.Presenter mPresenter;
    private CSProEvaluateCenterPresenter mEvaluateCenterPresenter;
    private ExamTimeCountDownPresenter mExamTimePresenter;
    /**
     * Caches remaining exam days by category id so that returning to a page reuses the value
     * instead of requesting it again.
     */
    private Map<Integer, Integer> mCategoryCountDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindView must run before any view field is used below.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cspro_home);

        bindView();

        // Every extra has a fallback: -1 for the ids, 0 for times, order and types, null for the
        // names.
        mSecondCategoryId = getIntent().getIntExtra("extra_second_category_id", -1);
        mGoodsId = getIntent().getIntExtra("extra_goods_id", -1);
        mGoodsName = getIntent().getStringExtra("extra_goods_name");
        mEndTime = getIntent().getLongExtra("extra_end_time", 0L);
        mBuyOrderId = getIntent().getLongExtra("extra_buy_order_id", 0L);
        mBuyType = getIntent().getIntExtra("extra_buy_type", 0);
        mGoodsType = getIntent().getIntExtra("extra_goods_type", 0);
        mSecondCategoryName = getIntent().getStringExtra("extra_second_category_name");

        // A missing goods id means the screen was opened from a notification, which carries its
        // data in a NoticeSettingBean instead of separate extras.
        if (mGoodsId == -1) {
            // 从消息通知的推送拿参数
            Serializable serializableExtra = getIntent().getSerializableExtra("extra_private_infos");
            Log.e("TAG", "CSProHomeActivity onCreate serializableExtra:" + serializableExtra);
            if (serializableExtra instanceof NoticeSettingBean) {
                NoticeSettingBean noticeSettingBean = (NoticeSettingBean) serializableExtra;
                Log.e("TAG", "CSProHomeActivity onCreate noticeSettingBean:" + noticeSettingBean);
                if (noticeSettingBean != null) {
                    mGoodsId = noticeSettingBean.getGoodsId();
                    mGoodsName = noticeSettingBean.getGoodsName();
                    mEndTime = noticeSettingBean.getEndTime();
                    mBuyOrderId = noticeSettingBean.getBuyOrderId();
                    mBuyType = noticeSettingBean.getBuyType();
                    mGoodsType = noticeSettingBean.getGoodsType();
                }
            }
        }

        // Presenters are created and attached before loadData so that their callbacks have a view
        // to report to.
        mPresenter = new CSProHomeActivityPresenter(this, DataApiFactory.getInstance().getCSProApi());

        mExamTimePresenter = new ExamTimeCountDownPresenter();
        mExamTimePresenter.onAttach(this);

        mEvaluateCenterPresenter = new CSProEvaluateCenterPresenter();
        mEvaluateCenterPresenter.onAttach(this);

        // Must exist before the first countdown callback, which writes into it.
        mCategoryCountDown = new HashMap<>();

        // Paired with the unregister in onDestroy; onEvent receives the posted LogicMessage
        // objects.
        EventBus.getDefault().register(this);

        setAppBarListener();
        initListener();

        mTvGoodsName.setText(mGoodsName);

        mTextCourseMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudyCenterRouter.startCourseMaterial(CSProHomeActivity.this, mGoodsId);
            }
        });

        mTvDownloadMgr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CSProGoodsDownloadDetailActivity.start(v.getContext(),
                        mGoodsId, mGoodsName, mEndTime);
            }
        });

        mTextStudyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStudyReport("更多弹窗");
            }
        });

        mTvAdmissionAssessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 入学测评
                CSProEvaluateCenterActivity.start(CSProHomeActivity.this, mGoodsId);
            }
        });

        // On each page change the shared product id is updated, the countdown switches to the new
        // category and the header study figures are reloaded.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Categories are null until loaded; updateStudyData still runs and shows zero
                // placeholders.
                if (CSProHomeActivity.this.mCSProCategories != null) {
                    CSProIntentParamManager.getInstance().setProductId(CSProHomeActivity.this.mCSProCategories.get(position).getProductId());
                    CSProHomeActivity.this.changeCountDown(position);
                }
                updateStudyData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mMoreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new window is built per tap, so it shows the feedback dot value current at
                // that moment.
                CSProHomeMenuWindow proHomeMenuWindow = new CSProHomeMenuWindow(CSProHomeActivity.this);
                proHomeMenuWindow.setMenuItemClickListener(new CSProHomeMenuWindow.MenuItemClickListener() {
                    @Override
                    public void onClickCourseServer() {
                        StudyCenterRouter.startExamService(CSProHomeActivity.this, mGoodsId, mBuyOrderId, mBuyType, mSecondCategoryId, false);
                    }

                    @Override
                    public void onClickFeedback() {
                        openFeedBack();
                    }
                });
                // feedbackHasUpdate comes from the feedback list request in loadData and is
                // cleared by ON_REFRESH_FEEDBACK_RED_POINT.
                proHomeMenuWindow.showFeedbackRedPoint(feedbackHasUpdate);
                proHomeMenuWindow.show(mMoreIcon);
            }
        });

        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvStudyDataDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKnowledgePointDescDialog();
            }
        });

        // Because isUIFullScreen returns true the content draws under the status bar; the title
        // bar margin and app bar padding push both below it by its height.
        int statusBarHeight = DisplayUtils.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTitleBar.getLayoutParams();
        layoutParams.topMargin = statusBarHeight; // 添加topMargin 隔开statusBar
        mAppBarLayout.setPadding(0, statusBarHeight, 0, 0);

        loadData();
    }

    /**
     * True when the latest feedback list request returned at least one item; false on error, on
     * empty data or after the refresh event.
     */
    private boolean feedbackHasUpdate = false;

    /**
     * Also used as the retry action from the open-check failure view, so every call re-issues all
     * requests, each answered through its own callback.
     */
    private void loadData() {
        mPresenter.isCSProOpen(StudyCenterUserHelper.getAuthorization(), mGoodsId);
        mPresenter.getAssistTeacherByOrderId(mBuyOrderId);
        mExamTimePresenter.getExamTimeCountDown(mSecondCategoryId);
        mPresenter.userAssessmentIsShow(mGoodsId); // 是否展示入学测评

        mCompositeSubscription.add(DataApiFactory.getInstance().getCSProApi()
                .getFeedbackList(ServiceFactory.getAccountService().getHqToken(),
                        0, null, 0, 1, 10, 2)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProFeedbackInfoRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "getFeedbackList failed", e);
                        feedbackHasUpdate = false;
                    }

                    @Override
                    public void onNext(CSProFeedbackInfoRes res) {
                        // A response arriving after finish() is ignored, so the flag keeps its
                        // previous value.
                        if (isActive()) {
                            if (res.getData() != null && res.getData().getList() != null && res.getData().getList().size() > 0) {
                                feedbackHasUpdate = true;
                            } else {
                                feedbackHasUpdate = false;
                            }
                        }
                    }
                }));
    }

    /**
     * Uses the cached day count for the page's category when present; otherwise requests it, and
     * onGetExamTimeCountDownSuccess fills the cache and the header.
     */
    private void changeCountDown(int position) {
        if (mCSProCategories != null && mCSProCategories.size() > 0 && mCSProCategories.size() >= position ) {
            CSProCategoryRes.CSProCategory csProCategory = mCSProCategories.get(position);

            int categoryId = csProCategory.getCategoryId();
            if (mCategoryCountDown.containsKey(categoryId)) {
                setExamTime(mCategoryCountDown.get(categoryId));
            } else {
                mExamTimePresenter.getCSProExamTimeCountDown(mSecondCategoryId, csProCategory.getProductId(), csProCategory.getCategoryId());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Both flags may be set in one intent; the study log refresh then runs before the scroll
        // to the study plan.
        boolean refreshStudyLog = intent.getBooleanExtra("refresh_study_log", false);
        boolean scrollToStudyPlan = intent.getBooleanExtra("scroll_to_study_plan", false);

        Log.e("TAG", "CSProHomeActivity onNewIntent:" + scrollToStudyPlan + " refreshStudyLog=" + refreshStudyLog);

        if (refreshStudyLog) {
            // Null when no page fragment exists yet, so the request is then dropped.
            CSProHomeFragment fragment = getCurrentCSProHomeFragment();
            if (fragment != null) {
                fragment.scrollToAndRefreshStudyLog();
            }
        }

        if (scrollToStudyPlan) {
            CSProHomeFragment fragment = getCurrentCSProHomeFragment();
            if (fragment != null) {
                fragment.scrollToStudyPlan();
            }
        }
    }

    @Override
    public void onSaveUserViewProductUpdateResult(int latestUpdateTime, Boolean result) {

    }

    @Override
    public void onSaveUserViewProductUpdateFailure(int latestUpdateTime, Throwable e) {

    }

    /**
     * 获取资料或者习题红点提示
     */
    @Override
    public void onGetIsHaveNewRecordForMaterialFileAndAnswerQuestionResult(CSProHomeRedTipsRes.CSProHomeRedTipsData data) {
    }

    @Override
    public void onGetIsHaveNewRecordForMaterialFileAndAnswerQuestionFailure(Throwable e) {
    }

    /**
     * 是否开启
     */
    @Override
    public void onGetCSProOpenResult(boolean isOpen) {
        // Categories and evaluate records are requested only when the product is open, so every
        // later screen state depends on this result.
        if (isOpen) {
            mPresenter.getUserCategory(StudyCenterUserHelper.getAuthorization(), mGoodsId);
            mEvaluateCenterPresenter.getEvaluateRecord(StudyCenterUserHelper.getAuthorization(), mGoodsId, 0);

            mCSProNoOpenView.setVisibility(View.GONE);
        } else {
            mCSProNoOpenView.setVisibility(View.VISIBLE);
            mDataStatusView.hide();
            // A closed product leaves the entry points disabled even though the page content is
            // hidden.
            showFailureView();
        }
    }

    /**
     * 获取开课接口异常
     */
    @Override
    public void onGetCSProOpenFailure(Throwable e) {
        // The status view becomes a retry button: a tap hides it and repeats the whole loadData
        // sequence.
        mDataStatusView.showStatusView();
        mDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataStatusView.hide();
                loadData();
            }
        });

        showFailureView();
    }

    /**
     * 课程材料&答疑,学习报告,下载管理, 设置为不可点击
     */
    private void showFailureView() {
        // Disabled views ignore taps; three of them are also dimmed to 40% opacity.
        mTextCourseMaterial.setEnabled(false);
        mTextStudyReport.setEnabled(false);
        mTvDownloadMgr.setEnabled(false);
        mTvAdmissionAssessment.setEnabled(false);

        mTextCourseMaterial.setAlpha(0.4f);
        mTextCourseMaterial.setAlpha(0.4f);
        mTextStudyReport.setAlpha(0.4f);
        mTvDownloadMgr.setAlpha(0.4f);
    }

    /**
     * 获取分类列表成功
     */
    @Override
    public void onGetUserCategorySuccess(List<CSProCategoryRes.CSProCategory> CSProCategories) {
        mCSProCategories = CSProCategories;
        // A new adapter is set on every success, so a retried load rebuilds all pages.
        CSProHomePageAdapter adapter = new CSProHomePageAdapter(getSupportFragmentManager(), CSProCategories, mGoodsId, mGoodsName, mBuyOrderId, mBuyType);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        //当前选中的商品
        CSProIntentParamManager.getInstance().setProductId(mCSProCategories.get(mViewPager.getCurrentItem()).getProductId());
        changeCountDown(0);
    }

    @Override
    public void onGetUserCategoryFailure(Throwable e) {
        YLog.error(this, "onGetUserCategoryFailure: ", e);
        mDataStatusView.showStatusView();
        // Unlike the open-check failure, this retry only repeats the category request.
        mDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataStatusView.hide();
                mPresenter.getUserCategory(StudyCenterUserHelper.getAuthorization(), mGoodsId);
            }
        });
    }

    /**
     * Called for each LogicMessage posted to the EventBus instance registered in onCreate; unknown
     * types are ignored.
     */
    public void onEvent(LogicMessage logicMessage) {
        if (logicMessage.type == LogicType.ON_SHOW_CHANGE_STUDY_SCHEDULE_TIPS) {
            showChangeStudyScheduleTips();
        } else if (logicMessage.type == LogicType.ON_JUMP_TO_CSPRO_TODAY_STUDY) {
            CSProHomeFragment fragment = getCurrentCSProHomeFragment();
            if (fragment != null) {
                fragment.jumpToTodayStudy();
            }
        } else if (logicMessage.type == LogicType.ON_REFRESH_FEEDBACK_RED_POINT) {
            // 关闭反馈小红点
            feedbackHasUpdate = false;
        }
    }

    /**
     * FragmentPagerAdapter tags each page it adds as "android:switcher:<container id>:<item id>",
     * and with the default item id equal to the position this finds the visible page. It returns
     * null before the adapter is set or before that page has been created.
     */
    private CSProHomeFragment getCurrentCSProHomeFragment() {
        if (mViewPager != null) {
            int currentItem = mViewPager.getCurrentItem();
            CSProHomeFragment fragment =(CSProHomeFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + currentItem);

            return fragment;
        }

        return null;
    }

    /**
     * Presenter and subscriber callbacks check this so that no view updates run once the activity
     * is finishing.
     */
    @Override
    public boolean isActive() {
        return !this.isFinishing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter callbacks into views that are being destroyed.
        if (mEvaluateCenterPresenter != null) {
            mEvaluateCenterPresenter.onDetach();
        }
        mExamTimePresenter.onDetach();

        EventBus.getDefault().unregister(this);
    }

    /**
     * 测评入学获取成功
     */
    @Override
    public void onGetEvaluateRecordSuccess(List<CSProEvaluateRecordBean> evaluateRecordBean) {
        // The admission entry is made visible only for a non-empty list; an empty or null list
        // leaves its visibility unchanged.
        mEvaluateRecordBeanList = evaluateRecordBean;
        if (mEvaluateRecordBeanList != null && evaluateRecordBean.size() > 0) {
            mTvAdmissionAssessment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetEvaluateRecordFailed(Throwable e) {
    }

    /**
     * 考试时间提示
     */
    @Override
    public void onGetExamTimeCountDownSuccess(CountDownRes.CountDownDataBean countDownDataBean) {
        // A null bean or a null day count shows the greeting without days; only a real count is
        // cached, under the category id from the response.
        if (countDownDataBean != null) {
            if (countDownDataBean.getCountDown() != null) {
                Integer countDown = countDownDataBean.getCountDown();
                int csCategoryId = countDownDataBean.getCsCategoryId();
                mCategoryCountDown.put(csCategoryId, countDown);
                setExamTime(countDown);
            } else {
                setExamTime(-1);
            }
        } else {
            setExamTime(-1);
        }
    }

    @Override
    public void onGetExamTimeCountDownFailed(Throwable e) {
        YLog.error("", "onGetExamTimeCountDownFailed ");
        YLog.error("", e);
        // A failed request shows just the greeting, and nothing is cached, so revisiting the page
        // requests again.
        mExamTimeText.setText("hi~" + StudyCenterUserHelper.getName());
    }

    /**
     * Negative values mean "no exam date": -1 gives "hi~name", while 0 still gives "…还有0天".
     */
    private void setExamTime(int remainDay) {
        if (remainDay >= 0) {
            mExamTimeText.setText("hi~" + StudyCenterUserHelper.getName() + "，距离考试还有" + remainDay + "天");
        } else {
            mExamTimeText.setText("hi~" + StudyCenterUserHelper.getName());
        }
    }

    /**
     * 获取班主任数据成功
     */
    @Override
    public void onGetAssistTeacherResult(CSProTeacherRes res) {
        // Also sets isAlreadyAddClass, which later decides the more dialog's teacher item and what
        // showAddClassDialog opens.
        mCSProTeacherRes = res;
        if (res != null && res.getData() != null) {
            if (res.getData().isAlreadyAdd()) {
                //已添加班主任
                showStudyReport();
                isAlreadyAddClass = 0;
            } else {
                //未添加班主任
                showAddClass();
                isAlreadyAddClass = 1;
            }
        } else {
            showStudyReport();
            isAlreadyAddClass = 2;
        }

    }

    @Override
    public void onGetAssistTeacherFailure(Throwable throwable) {
        // A failed lookup is treated like no teacher data.
        showStudyReport();
        isAlreadyAddClass = 2;
    }

    @Override
    public void onGetRealHadAddTeacher(boolean realHadAdd) {
        if (realHadAdd) {
            showStudyReport();
        } else {
            showAddClass();
        }
    }
    @Override
    public void onGetRealHadAddTeacherFailure(Throwable throwable) {
        showStudyReport();
    }

    /**
     * 展示添加班主任
     */
    private void showAddClass() {
        mClAddTeacher.setVisibility(View.VISIBLE);
        mClStudyReport.setVisibility(View.GONE);
    }

    /**
     * 展示学习报告
     */
    private void showStudyReport() {
        mClAddTeacher.setVisibility(View.GONE);
        mClStudyReport.setVisibility(View.VISIBLE);
    }

    /**
     * Requires teacher data from onGetAssistTeacherResult; with none, the tap does nothing.
     */
    private void showAddTeacherDialog() {
        if (mCSProTeacherRes != null && mCSProTeacherRes.getData() != null) {
            showGongZhonghaoDialog();
        }
    }

    private void showGongZhonghaoDialog() {
        if (mCSProTeacherRes == null) {
            return;
        }

        if (mCSProTeacherRes.getData() == null) {
            return;
        }

        CSProTeacherRes.CSProTeacherBean data = mCSProTeacherRes.getData();
        // Copies the teacher fields into the bean type the sale delegate binds; the title depends
        // on whether the teacher was already added.
        if (mOfficialAccount == null) {
            mOfficialAccount = new WechatSaleBean();
            mOfficialAccount.setAvatar(data.getPic());
            mOfficialAccount.setId(data.getId());
            mOfficialAccount.setQrCodeUrl(data.getWebchatQrcodeUrl());
            mOfficialAccount.setName(data.getName());
            if (data.isAlreadyAdd()) {
                mOfficialAccount.setTitle("有问题可以联系班主任解决哦～");
            } else {
                mOfficialAccount.setTitle("请及时添加专属班主任");
            }
            mOfficialAccount.setRemark(data.getRemark());
            mOfficialAccount.setWeChatNo(data.getWebchatNo());
            mOfficialAccount.setSecondCategory(data.getSecondCategory());
            mOfficialAccount.setSecondCategoryName(data.getSecondCategoryName());
            mOfficialAccount.setCodeType(data.getCodeType());
            mOfficialAccount.setAddTeacherPathType(data.getAddTeacherPathType());
            mOfficialAccount.setAddTeacherPathUrl(data.getAddTeacherPathUrl());
            mOfficialAccount.setSaleIcon(data.getSaleIcon()); //角标
            mOfficialAccount.setSaleIconDescription(data.getSaleIconDescription()); //角标说明
            mOfficialAccount.setBindCount(data.getBindCount());
            mOfficialAccount.setDescription(data.getDescription());
            mOfficialAccount.setOriginCodeType(data.getOriginCodeType());
            mOfficialAccount.setOriginType(data.getOriginType());
        }

        if (mCommonDialog == null) {
            mCommonDialog = new CommonDialog.Builder(CSProHomeActivity.this)
                    .setCancelable(true)
                    .create();

            WechatSaleDelegateImpl wechatSaleDelegate = new WechatSaleDelegateImpl();
            mCommonDialog.setView(wechatSaleDelegate.getContentView(CSProHomeActivity.this));
            mCommonDialog.setTopMargin(0);

            // Binding happens once, at dialog creation, with the bean built on the first call.
            wechatSaleDelegate.bindData(mOfficialAccount, this);
            wechatSaleDelegate.setWechatSaleDelegateListener(new WechatSaleDelegate.WechatSaleDelegateListener() {
                @Override
                public void onCloseClick() {
                    mCommonDialog.dismiss();
                }

                @Override
                public void onAddWechatClick() {
                    if (mOfficialAccount == null) {
                        return;
                    }

                    // The goods id is set just before use so the stat call below reports it.
                    mOfficialAccount.setGoodsID(mGoodsId + "");

                    // QQ-type codes open a QQ group with the WeChat number field as the group key;
                    // any exception from that call becomes a toast.
                    if (mOfficialAccount.isQQCodeType()) {
                        try {
                            ServiceFactory.getAppService().openQQGroup(CSProHomeActivity.this, mOfficialAccount.getWeChatNo());
                        } catch (Exception e) {
                            ToastUtil.showMessage(getApplication(), getString(com.zaltenex.newclass.mall.R.string.open_qq_service_error));
                        }
                    } else {
                        // 收集埋点
                        WechatSaleStat.onAddTeacher(CSProHomeActivity.this, "云私塾首页", mOfficialAccount.getName(), mOfficialAccount.getId(), mOfficialAccount.getQRCodeType(), mOfficialAccount.getAddTeacherPathString(), mOfficialAccount.getSecondCategoryName(),
                                mOfficialAccount.getCourseID(), mOfficialAccount.getCourseCategory(), mOfficialAccount.getCourseName(), mOfficialAccount.getGoodsID(), mOfficialAccount.getGoodsCategory(), mOfficialAccount.getGoodsTitle());

                        String path;
                        // Both branches pass the account token; the first variant also passes the
                        // value 3 and the buy order id.
                        if (mOfficialAccount.wechatFromBeikao()) {
                            path = mOfficialAccount.getPllUpMiniPramaPath(0L, mOfficialAccount.isOfficialAccount(), ServiceFactory.getAccountService().getHqToken(),
                                    3, mBuyOrderId);
                        } else {
                            path = mOfficialAccount.getPllUpMiniPramaPath(0L, mOfficialAccount.isOfficialAccount(), ServiceFactory.getAccountService().getHqToken());
                        }
                        WxShareUtil.pullUpMiniProgram(CSProHomeActivity.this, ServiceFactory.getAppService().getWeChatAppId(CSProHomeActivity.this),
                                ServiceFactory.getAppService().getWeChatMallMiniProgramID(CSProHomeActivity.this), path);
                    }
                }
            });
        }

        mCommonDialog.show();
    }

    private void bindView() {
        mTitleBar = findViewById(R.id.title_bar);
        mBackIcon = (ImageView) findViewById(R.id.icon_back);
        mTitleText = (TextView) findViewById(R.id.title);
        mMoreIcon = (ImageView) findViewById(R.id.icon_more);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        mTvGoodsName = findViewById(R.id.tv_goods_name);
        mExamTimeText = findViewById(R.id.tv_exam_time);
        mTextCourseMaterial = findViewById(R.id.tv_course_material);
        mTextStudyReport = findViewById(R.id.tv_study_report);
        mTvDownloadMgr = findViewById(R.id.tv_download_mgr);
        mTvAdmissionAssessment = findViewById(R.id.tv_admission_assessment);
        mDataStatusView = (CommonDataStatusView) findViewById(R.id.status_view);
        mCSProNoOpenView = findViewById(R.id.no_open_view);

        mTvStudyDataCount1 = findViewById(R.id.tv_study_data_count_1);
        mTvStudyDataCount = findViewById(R.id.tv_study_data_count);
        mTvStudyDataDesc = findViewById(R.id.tv_study_data_count_msg);
        mTvStudyDataTime1 = findViewById(R.id.tv_study_data_time_1);
        mTvStudyDataTime = findViewById(R.id.tv_study_data_time);
        mTvStudyDataPassCountUnit = findViewById(R.id.tv_study_pass_count);
        // Read here, before any data is bound, so it holds the layout's own unit text.
        mPassCountUnitText = mTvStudyDataPassCountUnit.getText();
        mTvStudyDataPassCount = findViewById(R.id.tv_study_pass_count_1);

        mClRightMore = findViewById(R.id.cl_right_more);
        mClRightDownload = findViewById(R.id.cl_right_download);
        mClAddTeacher = findViewById(R.id.cl_add_teacher_WeChat); // 添加班主任
        mClStudyReport = findViewById(R.id.cl_study_log); // 学习报告
    }

    /**
     * Builds one CSProHomeFragment per category from the list given at construction; the list
     * order defines the page order and the tab titles.
     */
    private class CSProHomePageAdapter extends FragmentPagerAdapter {

        private List<CSProCategoryRes.CSProCategory> mCSProCategories;
        private int mGoodsId;
        private String mGoodsName;
        private long mOrderId;
        private int mBuyType;

        private SparseArray<String> mFragmentTags;

        public CSProHomePageAdapter(FragmentManager fm, List<CSProCategoryRes.CSProCategory> CSProCategories,
                                    int goodsId, String goodsName, long orderId, int buyType) {
            // With this behavior only the visible page is resumed; the other kept pages stay
            // started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mCSProCategories = CSProCategories;
            // Sized to the category count; getFragment looks tags up here by position and returns
            // null for a missing or empty tag.
            mFragmentTags = new SparseArray<>(mCSProCategories.size());

            mGoodsId = goodsId;
            mGoodsName = goodsName;
            mOrderId = orderId;
            mBuyType = buyType;
        }

        @Override
        public Fragment getItem(int position) {
            CSProCategoryRes.CSProCategory c = mCSProCategories.get(position);
            // Each page gets its category and product ids plus the goods and order data; only
            // position 0 is flagged as the first page.
            return CSProHomeFragment.newInstance(c.getCategoryId(), c.getCategoryName(),
                    c.getSecondCategoryId(), c.getSecondCategoryName(),
                    mGoodsId, mGoodsName, (position == 0), mOrderId, mBuyType, c.getProductId());
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of an exception.
            return mCSProCategories == null ? 0 : mCSProCategories.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mCSProCategories.get(position).getCategoryAliasOrName();
        }

        public Fragment getFragment(int position) {
            String tag = mFragmentTags.get(position);
            if (TextUtils.isEmpty(tag)) {
                return null;
            }
            return getSupportFragmentManager().findFragmentByTag(tag);
        }
    }

    /**
     * 获取当前fragment
     */
    private CSProHomeFragment getCurrentFragment() {
        // Returns null while no adapter is set; otherwise it asks the adapter for the page at the
        // current position.
        if (mViewPager.getAdapter() != null) {
            return (CSProHomeFragment) ((CSProHomePageAdapter) mViewPager.getAdapter()).getFragment(mViewPager.getCurrentItem());
        }
        return null;
    }

    private void setAppBarListener() {
        findViewById(R.id.tab_layout_parent);

        // Once the app bar has scrolled at least one title bar height, the title bar and status
        // bar turn solid blue so the title stays readable; below that both go transparent (colour
        // 0).
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) >= getResources().getDimensionPixelSize(R.dimen.title_bar_height)) {
                    StatusBarUtils.setStatusBarColor(CSProHomeActivity.this, Color.parseColor("#5A82FF"));
                    mTitleBar.setBackgroundColor(Color.parseColor("#5A82FF"));
                } else {
                    StatusBarUtils.setStatusBarColor(CSProHomeActivity.this, 0);
                    mTitleBar.setBackgroundColor(0);
                }
            }
        });
    }

    private void initListener() {
        mClRightMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDialog();
            }
        });

        // Builds a DownloadGood and one DownloadCategoryBean per loaded category, in page order;
        // before categories load the tap does nothing.
        mClRightDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadGood downloadGood = new DownloadGood();
                downloadGood.mExpiredTime = mEndTime;
                downloadGood.mGoodId = mGoodsId;
                downloadGood.mGoodName = mGoodsName;
                downloadGood.mSecondCategoryId = mSecondCategoryId;
                downloadGood.mSecondCategoryName = mSecondCategoryName;
                //设置课程分类
                if (mCSProCategories != null && mCSProCategories.size() > 0) {
                    ArrayList<DownloadCategoryBean> categoryBeans = new ArrayList<>();
                    for (CSProCategoryRes.CSProCategory mCSProCategory : mCSProCategories) {
                        DownloadCategoryBean downloadCategoryBean = new DownloadCategoryBean();
                        downloadCategoryBean.setCategoryId(mCSProCategory.getCategoryId());
                        downloadCategoryBean.setCategoryName(mCSProCategory.getCategoryName());
                        downloadCategoryBean.setCategoryAlias(mCSProCategory.getCategoryAlias());
                        downloadCategoryBean.setGoodId(mGoodsId);
                        downloadCategoryBean.setGoodName(mGoodsName);
                        downloadCategoryBean.setProductId(mCSProCategory.getProductId());
                        categoryBeans.add(downloadCategoryBean);
                    }

                    DownloadSelectActivity.Companion.start(v.getContext(),
                            downloadGood, DownloadConstantParams.TYPE_RESOURCE_SERVICE_CSPRO,
                            categoryBeans, 0);
                }
            }
        });

        mClAddTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddTeacherDialog();
            }
        });

        mClStudyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStudyReport("首页");
            }
        });
    }

    /**
     * Opens the topic set at the current page index with the full category list, or shows a toast
     * when categories are missing.
     */
    private void openQuestioinSet() {
        if (mCSProCategories != null && mCSProCategories.size() > 0) {
            CSProTopicSetActivity.start(CSProHomeActivity.this, mGoodsId, mViewPager.getCurrentItem(), mGoodsName, mCSProCategories);
        } else {
            ToastUtil.showMessage(CSProHomeActivity.this, "暂无数据");
        }
    }

    /**
     * The current page's category id and name feed only the statistics event; the report screen
     * receives the whole category list. With no categories it only shows a toast.
     */
    private void openStudyReport(String entranceLocation) {
        if (mCSProCategories != null && mCSProCategories.size() > 0) {
            int mCategoryId = 0;
            String mCategoryName = null;
            int currentItem = mViewPager.getCurrentItem();
            if (mCSProCategories.size() > currentItem) {
                mCategoryId = mCSProCategories.get(currentItem).getCategoryId();
                mCategoryName = mCSProCategories.get(currentItem).getCategoryName();
            }

            CSProNewStudyReportActivity.start(CSProHomeActivity.this, 0, mGoodsId, mGoodsName, mCSProCategories, mSecondCategoryId, mSecondCategoryName, true, null);
            StatAgent.onEnterStudyReport(this, true, mGoodsId, mGoodsName, mSecondCategoryId, mSecondCategoryName, mCategoryId, mCategoryName, false, false, entranceLocation);
        } else {
            ToastUtil.showMessage(this, "暂无数据");
        }
    }

    /**
     * 当修改了学习计划时，需要将 AppBar 恢复至初始状态，否则出现显示异常
     */
    public void showChangeStudyScheduleTips() {
        // Resets the AppBarLayout behavior offset to 0, which fully expands the app bar; nothing
        // happens when its parent is not a CoordinatorLayout or the behavior is of another type.
        ViewGroup.LayoutParams lp = mAppBarLayout.getLayoutParams();
        /** 恢复 mAppBarLayout 的高度和滚动*/
        if (lp != null && lp instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) lp;
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior != null && behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                if (topAndBottomOffset != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                }
            }
        }
    }

    /**
     * 是否需要做科目基础测评
     */
    public boolean isShouldDoSubjectBasic(int goodsId) {
        // Returns true only when records exist, the user has not chosen to ignore the assessment
        // for this goods id, and some basic-subject record still needs doing and is not complete.
        if (mEvaluateRecordBeanList != null && mEvaluateRecordBeanList.size() > 0) {
            boolean isIngnoreAdmissionAssessment = PrefStore.getInstance().getIsIngnoreAdmissionAssessment(goodsId);
            if (isIngnoreAdmissionAssessment) {
                return false;
            }
            for (CSProEvaluateRecordBean recordBean : mEvaluateRecordBeanList) {
                if (recordBean.getType() == CSProEvaluateType.TYPE_BASIC_SUBJCET.getType()) {
                    if (recordBean.isNeedToDo() && !recordBean.isEvalateComplete()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取测评状态
     */
    public CSProEvaluateStatus getCsProEvaluateStatus() {
        // The first basic-type record that needs doing decides complete or not complete; a
        // non-empty list with no such record gives STATUS_EVALUATE_NO_EMPTY, and a null or empty
        // list gives STATUS_EVALUATE_EMPTY.
        if (mEvaluateRecordBeanList != null && mEvaluateRecordBeanList.size() > 0) {
            for (CSProEvaluateRecordBean recordBean : mEvaluateRecordBeanList) {
                if (recordBean != null && recordBean.getType() == CSProEvaluateType.TYPE_BASIC.getType()) {
                    if (recordBean.isNeedToDo()) {
                        if (recordBean.isEvalateComplete()) {
                            return CSProEvaluateStatus.STATUS_BASIC_COMPLETE;
                        } else {
                            return CSProEvaluateStatus.STATUS_BASIC_NO_COMPLETE;
                        }
                    }
                }
            }
            return CSProEvaluateStatus.STATUS_EVALUATE_NO_EMPTY;
        } else {
            return CSProEvaluateStatus.STATUS_EVALUATE_EMPTY;
        }
    }

    @Override
    protected boolean isUIFullScreen() {
        return true;
    }


    /**
     * Reads the figures from the visible page's fragment; it is called on page change and from the
     * fragment's refresh callback.
     */
    private void updateStudyData() {
        CSProHomeFragment currentCSProHomeFragment = getCurrentCSProHomeFragment();

        // Placeholders are written first so that a page without data never shows the previous
        // page's figures.
        mTvStudyDataCount1.setText("0");
        mTvStudyDataCount.setText("/0个");
        mTvStudyDataTime1.setText("0");
        mTvStudyDataTime.setText("/0小时");
        mTvStudyDataPassCount.setText("0");
        mTvStudyDataPassCountUnit.setText(mPassCountUnitText);

        if (currentCSProHomeFragment != null) {
            CSProTargetRes.TargetBean targetBean = currentCSProHomeFragment.getStudyDataBean();
            if (targetBean != null) {
                mTvStudyDataCount1.setVisibility(View.VISIBLE);
                mTvStudyDataCount1.setText(String.valueOf(targetBean.getTotalFinishKnowledgeCount()));
                mTvStudyDataCount.setText("/" + targetBean.getTotalKnowledgeCount() + "个");
                // Minutes become hours, then a short text; for example a total of 90 minutes gives
                // 1.5 hours and shows "1.5".
                mTvStudyDataTime1.setText(getShowText(getStudyLengthInHour(targetBean.getTotalStudyLength())));
                mTvStudyDataTime.setText("/" + getShowText(getStudyLengthInHour(targetBean.getTotalTargetStudyLength())) + "小时");
                mTvStudyDataPassCount.setVisibility(View.VISIBLE);
                mTvStudyDataPassCount.setText(String.valueOf(targetBean.getPassRate()));

                // For a flagged category the total and unit texts are replaced by the notice and
                // the two count views are hidden.
                if (targetBean.getIsExcludedCategory() == 1) {
                    // 由于科目特殊
                    mTvStudyDataCount.setText("由于科目特殊\n无法计算该值");
                    mTvStudyDataCount1.setVisibility(View.GONE);
                    mTvStudyDataPassCountUnit.setText("由于科目特殊\n无法计算该值");
                    mTvStudyDataPassCount.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Linear scan of mCategoryIds; true when select equals one of them.
     */
    private boolean checkCategory(int select) {
        for (int categoryId : mCategoryIds) {
            if (categoryId == select) {
                return true;
            }
        }
        return false;
    }

    /**
     * 大数值按 kw / w / k 缩写显示
     */
    private String getShowText(float defaultShow) {
        // Each tier takes the integer part of value/unit and the next digit as the decimal; for
        // 12500 it gives count 1 and decimal 2.5, printed as "1.2w".
        if (defaultShow > 1E07F) {
            float count = defaultShow / 1E07F;
            float decimal = defaultShow % 1E07F / 1E06F;
            return getRealShowText((int) count, decimal, "kw");
        }
        if (defaultShow > 10000.0F) {
            float count = defaultShow / 10000.0F;
            float decimal = defaultShow % 10000.0F / 1000.0F;
            return getRealShowText((int) count, decimal, "w");
        }
        if (defaultShow > 1000.0F) {
            float count = defaultShow / 1000.0F;
            float decimal = defaultShow % 1000.0F / 100.0F;
            return getRealShowText((int) count, decimal, "k");
        }
        // Values up to 1000 keep one decimal place, so 2.5 gives "2.5" and exactly 1000 gives
        // "1000.0".
        NumberFormat nf = new DecimalFormat("#0.0");
        return nf.format(defaultShow);
    }

    private String getRealShowText(int count, float decimal, String unit) {
        String text;
        // Only the first digit of the truncated decimal is kept, so a decimal below 1 still prints
        // ".0"; for 1050 the decimal is 0.5 and the text is "1.0k".
        if (decimal > 0.0F) {
            String s = String.valueOf((int) decimal);
            String substring = s.substring(0, 1);
            text = count + "." + substring;
        } else {
            text = String.valueOf(count);
        }
        if (!TextUtils.isEmpty(unit)) {
            text = text + unit;
        }
        return text;
    }

    /**
     * 分钟转换为小时
     */
    private float getStudyLengthInHour(int totalStudyLength) {
        // Integer division gives whole hours and the remainder adds its fraction; for 135 minutes
        // it is 2 + 15/60 = 2.25.
        int hour = totalStudyLength / 60;
        float text;
        if (totalStudyLength % 60 != 0) {
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            decimalFormat.format(totalStudyLength % 60 / 60.0F + hour);
            text = totalStudyLength % 60 / 60.0F + hour;
        } else {
            text = hour;
        }
        return text;
    }

    @Override
    public void refreshStudyData(CSProTargetRes.TargetBean targetBean) {
        updateStudyData();
    }

    private void showMoreDialog() {
        // The teacher item reflects isAlreadyAddClass; the admission item appears only when the
        // server flag is on and evaluate records exist.
        RightMoreDialog dialog = new RightMoreDialog(CSProHomeActivity.this,
                isAlreadyAddClass,
                showAdmissionsEvaluation && mEvaluateRecordBeanList != null && mEvaluateRecordBeanList.size() > 0);
        dialog.setOnSelectDaysListener(new RightMoreDialog.OnRightMoreListener() {
            @Override
            public void clickAddClass(int isAddClassStatus) {
                showAddClassDialog(isAddClassStatus);
            }

            @Override
            public void clickCourseService() {
                StudyCenterRouter.startExamService(CSProHomeActivity.this, mGoodsId, mBuyOrderId, mBuyType, mSecondCategoryId, false);
            }

            @Override
            public void clickFeedback() {
                openFeedBack();
            }

            @Override
            public void clickAdmissionsEvaluation() {
                CSProEvaluateCenterActivity.start(CSProHomeActivity.this, mGoodsId, mSecondCategoryId, 1);
            }

            @Override
            public void clickEBook() {
                EBookRouter.INSTANCE.startEBookList(CSProHomeActivity.this, mGoodsId, 1, mGoodsName);
            }
        });
        dialog.show();
    }

    /**
     * 反馈
     */
    private void openFeedBack() {
        int mCategoryId = 0;
        long mProductId = 0;
        // Falls back to category and product id 0 when categories are missing or shorter than the
        // current position.
        int currentItem = mViewPager.getCurrentItem();
        if (mCSProCategories != null && mCSProCategories.size() > currentItem) {
            mCategoryId = mCSProCategories.get(currentItem).getCategoryId();
            mProductId = mCSProCategories.get(currentItem).getProductId();
        }

        CSProFeedbackActivity.start(CSProHomeActivity.this, mGoodsId, mCategoryId, mProductId, mSecondCategoryId);
    }

    private void showAddClassDialog(int isAddClassStatus) {
        // Status 0 opens the teacher dialog, status 1 opens the study report, and any other value
        // does nothing.
        if (isAddClassStatus == 0) {
            showAddTeacherDialog();
        }

        if (isAddClassStatus == 1) {
            openStudyReport("更多弹窗");
        }
    }

    @Override
    public void onGetUserAssessmentIsShow(boolean isShow) {
        showAdmissionsEvaluation = isShow;
    }

    private void showKnowledgePointDescDialog() {
        // Explains how knowledge point mastery is computed; it can be closed by the button, by
        // back, or by touching outside.
        CommonDialogV1 dialog = new CommonDialogV1.Builder(this)
                .setTitle("知识点掌握程度如何得出？")
                .setMessage("掌握程度是依据考试内容和您的学习行为，通过科学的算法模型计算所得，并且它会时时刻刻根据您的行为和遗忘曲线进行调整。希望您能认真的完成每一个任务且不断复习哦！（考试内容因素包括：知识点教学目标、难易度、历年分值、知识属性、关联性知识点等；学习行为包括：云私塾内视频和资料完成度、观看状态、做题正确率、完成次数和时长、遗忘曲线等）")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setRightButton("我知道了", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {

                    }
                })
                .create();
        dialog.show();
    }
}
