/*
 * Shows the study home screen for one category: progress toward a target, a knowledge-history line
 * chart, toolbar shortcuts and an embedded study-plan view. On the first resume, or on
 * pull-to-refresh, it asks three presenters for the teacher plan, a home model and the goods
 * service list. Each result arrives through a contract callback and is cached in a field, so later
 * loads redraw from memory until clearCacheData drops the caches. Guide overlays and task-reminder
 * dialogs share one priority dialog queue that holds dialogs back while a guide is showing and
 * releases them when it finishes. EventBus messages and a local download broadcast trigger full
 * reloads or material-download updates.
 */
package com.zaltenex.newclass.cspro.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.entity.CSProCutTaskMsg;
import com.edu24.data.server.cspro.entity.CSProHistoryBean;
import com.edu24.data.server.cspro.entity.CSProReviewListBean;
import com.edu24.data.server.cspro.entity.CSProTeacherPlanDetailBean;
import com.edu24.data.server.cspro.entity.CSProUnCompleteDay;
import com.edu24.data.server.cspro.entity.DailyStudySettingV3Bean;
import com.edu24.data.server.cspro.entity.DailyStudySettingV3UploadBean;
import com.edu24.data.server.cspro.response.CSProCategoryTips;
import com.edu24.data.server.cspro.response.CSProStudyLogRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;
import com.edu24.data.server.cspro.response.CSProTargetRes;
import com.edu24.data.server.response.CSProKnowledgeMasterRes;
import com.edu24.data.server.sc.entity.ExamServiceBean;
import com.zaltenex.newclass.cspro.CsProPrefUtil;
import com.zaltenex.newclass.cspro.activity.CSProAdmissionAssessmentActivity;
import com.zaltenex.newclass.cspro.activity.CSProEvaluateCenterActivity;
import com.zaltenex.newclass.cspro.activity.CSProHomeActivity;
import com.zaltenex.newclass.cspro.activity.CSProKnowledgeReviewActivity;
import com.zaltenex.newclass.cspro.activity.CSProReviewListActivity;
import com.zaltenex.newclass.cspro.activity.CSProReviewPaperAndReportActivity;
import com.zaltenex.newclass.cspro.activity.CSProStudyPlanActivity;
import com.zaltenex.newclass.cspro.activity.CSProTodayStudyActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProPaperQuestionAnswerActivity;
import com.zaltenex.newclass.cspro.controller.CSProGetStudySettingInfoCallback;
import com.zaltenex.newclass.cspro.controller.CSProLiveDataController;
import com.zaltenex.newclass.cspro.controller.CSProStudyPlanDataDelegate;
import com.zaltenex.newclass.cspro.data.response.CSProMakeUpInviteRes;
import com.zaltenex.newclass.cspro.entity.CSProEvaluateStatus;
import com.zaltenex.newclass.cspro.entity.CSProEvaluateType;
import com.zaltenex.newclass.cspro.entity.CSProParams;
import com.zaltenex.newclass.cspro.listener.PlanViewCallBack;
import com.zaltenex.newclass.cspro.model.CSProHomeModel;
import com.zaltenex.newclass.cspro.presenter.CSProHomeTaskNotifyPresenter;
import com.zaltenex.newclass.cspro.presenter.CSProStudyPlanSettingContract;
import com.zaltenex.newclass.cspro.presenter.CSProStudyPlanSettingPresenter;
import com.zaltenex.newclass.cspro.presenter.CSProTaskNotifyContract;
import com.zaltenex.newclass.cspro.selftask.CSProSelfPathActivity;
import com.zaltenex.newclass.cspro.studylog.CSProStudyLogActivity;
import com.zaltenex.newclass.cspro.widget.CSProCalendarDialog;
import com.zaltenex.newclass.cspro.widget.CSProDelayTaskLoadingDialog;
import com.zaltenex.newclass.cspro.widget.CSProDialog;
import com.zaltenex.newclass.cspro.widget.CSProHomeStudyLogItemLayout;
import com.zaltenex.newclass.cspro.widget.CSProHomeStudyPlanView;
import com.zaltenex.newclass.cspro.widget.CSProLineChart;
import com.zaltenex.newclass.cspro.widget.CSProMarkerImage;
import com.zaltenex.newclass.cspro.widget.CSProMarkerView;
import com.zaltenex.newclass.faq.detail.model.FaqCategoryBean;
import com.zaltenex.newclass.message.CommonDownloadMessage;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.utils.NetUtils;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lorlanex.android.platform.BaseFragment;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.PriorityDialogQueue;
import com.lorlanex.android.platform.utils.TextSpanUtils;
import com.lorlanex.android.platform.utils.TimeFormatConst;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialogV1;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.FragmentCsproHomeBinding;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.widget.GuideWindow;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the view for three presenter contracts and as the click listener for the study-log
 * header. Presenters are attached in onCreate and detached in onDestroy, so they outlive any
 * single view. Callbacks that touch mBinding assume a view exists; only some of them check for
 * null first.
 */
@Deprecated
public class CSProHomeFragment extends BaseFragment implements CSProHomeFragmentContract.View, View.OnClickListener
        , CSProTaskNotifyContract.View, CSProStudyPlanSettingContract.View {

    /** 新版本 - 引导 */
    private static final int NEW_GUIDE_PRIORITY = 1;
    /** 学习通知窗口 - 类型自定义 */
    private static final int STUDY_REMINDER_CUSTOM_TYPE_PRIORITY = 2;
    /** 学习通知窗口 - 老师自定义类型 */
    private static final int STUDY_REMINDER_TYPE_TEACHER_PRIORITY = 3;
    /** 课程数据删除 */
    private static final int STUDY_DELETE_STRATEGY_PRIORITY = 4;
    /**
     * Created lazily by addToDialogQueue with capacity argument 2 and destroyed in onDestroy.
     * Dialogs enter it with one of the priority constants above, and it is held back or flushed
     * according to mShowingGuide.
     */
    PriorityDialogQueue mDialogQueue;

    /**
     * Bundle keys shared by newInstance and onCreate; a key changed in one place but not the other
     * leaves the field at its default value.
     */
    private final static String ARG_CATEGORY_ID = "category_id";
    private final static String ARG_CATEGORY_NAME = "category_name";
    private final static String ARG_SECOND_CATEGORY_ID = "second_category_id";
    private final static String ARG_SECOND_CATEGORY_NAME = "second_category_name";
    private final static String ARG_GOODS_ID = "goods_id";
    private final static String ARG_GOODS_NAME = "goods_name";
    private final static String ARG_SHOW_GUIDE = "show_guide";
    private final static String ARG_ORDER_ID = "order_id";
    private final static String ARG_BUY_TYPE = "buy_type";

    /**
     * Filled from the arguments in onCreate. If there were no arguments they stay 0 or null and
     * are still passed to every request and activity start below.
     */
    private int mCategoryId;
    private String mCategoryName;
    private int mSecondCategoryId;
    private String mSecondCategoryName;
    private int mGoodsId;
    private String mGoodsName;
    /**
     * Serves the home model, knowledge history, study log and goods services. It is created in
     * onCreate and detached in onDestroy.
     */
    private CSProHomeFragmentContract.Presenter mPresenter;

    private long mOrderId;
    private int mBuyType;
    private long mProductId;

    /**
     * mShowGuide starts as the launch argument and is cleared as soon as either first-time guide
     * starts, so only one of them starts from handleShowGuide. While mShowingGuide is true,
     * addToDialogQueue queues dialogs without showing them; each guide's final step sets it back
     * to false and flushes the queue.
     */
    public boolean mShowGuide = true;
    public boolean mShowingGuide = false;

    /**
     * Date string in the YY_MM_DD_FORMAT pattern, sent with the home-model request. It is set when
     * the user picks a calendar day or when a study log is rendered.
     */
    private String mStudyLogDate;
    private CSProEvaluateStatus mCsProEvaluateStatus;
    private CSProTaskNotifyContract.Presenter mTaskNotifyPresenter;
    private CSProStudyPlanSettingContract.Presenter mStudyPlanSettingPresenter;

    /**
     * The same view as mBinding.nestedScrollView; guide steps post their delayed "next" actions on
     * it.
     */
    private NestedScrollView mScrollView;
    /**
     * Cached home model. When it is non-null, loadStudyRelativeInfo redraws from it instead of
     * calling the presenter; clearCacheData resets it.
     */
    private CSProHomeModel mCSProHomeModel;
    /**
     * Cached teacher plan detail, reused by loadStudyPlanData in the same way.
     */
    private CSProTeacherPlanDetailBean mTeacherPlanDetailBean;

    /**
     * Owns loading and display of the study-plan list, the plan calendar and navigation into plan
     * settings. This fragment feeds it the teacher plan detail and forwards download events to it.
     */
    private CSProStudyPlanDataDelegate mStudyPlanDataDelegate;
    /**
     * Set only when the host activity implements IRefreshStudyDataListener; otherwise target data
     * is not pushed upward.
     */
    private IRefreshStudyDataListener refreshStudyDataListener;

    //目标数据
    private CSProTargetRes.TargetBean mTargetBean;

    /**
     * True when at least one goods service is a QA service; showQAToolbar uses it to decide
     * whether the QA shortcut is visible.
     */
    private boolean isHasQAService = false;

    /**
     * Null means the service list has not been fetched since the last cache clear, so loadData
     * requests it. A non-null list, even an empty one, makes loadData reuse isHasQAService.
     */
    private List<ExamServiceBean> mExamServiceBeans;

    /**
     * Packs every identifier into the argument Bundle, so the values survive when the system
     * recreates the fragment. They are read back in onCreate.
     */
    public static CSProHomeFragment newInstance(int categoryId,
                                                String categoryName,
                                                int secondCategoryId,
                                                String secondCategoryName,
                                                int goodsId,
                                                String goodsName,
                                                boolean showGuide,
                                                long orderId,
                                                int buyType,
                                                long productId) {
        CSProHomeFragment fragment = new CSProHomeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CATEGORY_ID, categoryId);
        args.putString(ARG_CATEGORY_NAME, categoryName);
        args.putInt(ARG_SECOND_CATEGORY_ID, secondCategoryId);
        args.putString(ARG_SECOND_CATEGORY_NAME, secondCategoryName);
        args.putInt(ARG_GOODS_ID, goodsId);
        args.putString(ARG_GOODS_NAME, goodsName);
        args.putBoolean(ARG_SHOW_GUIDE, showGuide);
        args.putLong(ARG_ORDER_ID, orderId);
        args.putInt(ARG_BUY_TYPE, buyType);
        // Uses a literal key rather than a constant; the read in onCreate must use the same
        // literal.
        args.putLong("intent_product_id", productId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only an Activity context that implements the listener interface is captured. A host that
     * implements neither leaves the listener null, and refreshStudyDataView then skips the
     * callback.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            if (context instanceof IRefreshStudyDataListener) {
                refreshStudyDataListener = (IRefreshStudyDataListener) context;
            }
        }
    }

    /**
     * Reads the arguments first, because the study-plan delegate built at the end of this method
     * receives copies of those identifiers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mCategoryId = args.getInt(ARG_CATEGORY_ID);
            mCategoryName = args.getString(ARG_CATEGORY_NAME);
            mSecondCategoryId = args.getInt(ARG_SECOND_CATEGORY_ID);
            mSecondCategoryName = args.getString(ARG_SECOND_CATEGORY_NAME);
            mGoodsId = args.getInt(ARG_GOODS_ID);
            mGoodsName = args.getString(ARG_GOODS_NAME);
            mShowGuide = args.getBoolean(ARG_SHOW_GUIDE);
            mOrderId = args.getLong(ARG_ORDER_ID);
            mBuyType = args.getInt(ARG_BUY_TYPE);
            mProductId = args.getLong("intent_product_id");
        }

        // The home presenter gets both the CSPro API and the server API from the shared factory.
        // Each presenter is attached before any load can start in onResume.
        mPresenter = new CSProHomeFragmentPresenter(DataApiFactory.getInstance().getCSProApi(), DataApiFactory.getInstance().getServerApi());
        mPresenter.onAttach(this);
        mTaskNotifyPresenter = new CSProHomeTaskNotifyPresenter();
        mTaskNotifyPresenter.onAttach(this);
        mStudyPlanSettingPresenter = new CSProStudyPlanSettingPresenter<>();
        mStudyPlanSettingPresenter.onAttach(this);

        // getActivity() is non-null here because onCreate runs after onAttach. The delegate
        // receives the identifier values as they are now, so later changes to the fields do not
        // reach it.
        mStudyPlanDataDelegate = new CSProStudyPlanDataDelegate(getActivity(), mSecondCategoryId, mSecondCategoryName,
                mCategoryId, mCategoryName, mProductId, mGoodsId, mGoodsName, mOrderId);
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Asynchronous callbacks that can arrive
     * after the view is gone, such as refreshViews, guard against null.
     */
    private FragmentCsproHomeBinding mBinding;

    /**
     * Inflates the binding before initListener and setupChart, because both read views from it.
     * The EventBus and broadcast registrations made here are undone in onDestroyView, which keeps
     * them paired one-to-one with each view instance.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = FragmentCsproHomeBinding.inflate(inflater, container, false);
        View view = mBinding.getRoot();

        initListener();
        setupChart();

        // Pull-to-refresh drops every cache so that loadData refetches the teacher plan, home
        // model and service list, and it shows the plan loading bar.
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mStudyPlanDataDelegate.setShowLoadingProgressBar(true);
            clearCacheData();
            loadData();
        });
        // The greenrobot EventBus of this package delivers events to methods named onEvent and
        // onEventMainThread, so renaming those methods stops delivery.
        EventBus.getDefault().register(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("download.intent.action.SUCCESS");
        // Listens only for the download-success action; matching broadcasts are handled by the
        // receiver field near the end of the class.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, intentFilter);
        return view;
    }

    /**
     * isFirstResume is reset so that a view created later, for example after a back-stack return,
     * loads data on its first resume.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.mBinding = null;
        isFirstResume = true;

        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    /**
     * Removes this fragment's observers from the shared live-data controller and detaches all
     * three presenters. The delegate is destroyed last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CSProLiveDataController.getInstance().getCSProStudyScheduleBeanMutableLiveData().removeObservers(this);
        this.mPresenter.onDetach();
        // The null checks here are defensive; the task-notify presenter and the delegate are
        // created unconditionally in onCreate and are used without checks.
        if (mStudyPlanSettingPresenter != null) {
            mStudyPlanSettingPresenter.onDetach();
        }
        if (mDialogQueue != null) {
            mDialogQueue.destroy();
        }

        this.mTaskNotifyPresenter.onDetach();
        mStudyPlanDataDelegate.destroy();
    }

    /**
     * Gates the automatic load in onResume to the first resume after each view creation.
     */
    private boolean isFirstResume = true;

    /**
     * Later resumes do not reload; data is refreshed only by pull-to-refresh or by a
     * CSPRO_UPDATE_STUDY_STATUS event.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            mStudyPlanDataDelegate.setShowLoadingProgressBar(true);
            loadData();
        }
        isFirstResume = false;

        if (NetworkUtils.isNetworkAvailable(getContext())) {
            mBinding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 1000);
        }
    }

    /**
     * Must run after mBinding is inflated. It also hands the plan view to the delegate, which has
     * to happen before the delegate's first getStudyPlan call in loadStudyPlanDetailData.
     */
    private void initListener() {
        mScrollView = mBinding.nestedScrollView;
        mBinding.growCurvePanel.rgGrowCurve.setOnCheckedChangeListener(new RadioGroup
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each range ends today. The seven-day option moves back 6 days, so today is
                // included: the 10th gives the 4th to the 10th. The thirty-day option moves back
                // 29 days for 30 days in all. The all-days option sends null dates.
                Calendar calendar = Calendar.getInstance();
                if (checkedId == R.id.rb_seven_day) {
                    String endDate = TimeFormatConst.YY_MM_DD_FORMAT.format(calendar.getTime());
                    calendar.add(Calendar.DAY_OF_YEAR, -6);
                    String startDate = TimeFormatConst.YY_MM_DD_FORMAT.format(calendar.getTime());
                    mPresenter.getKnowledgeHistory(StudyCenterUserHelper.getAuthorization(), mCategoryId, startDate, endDate, mProductId);
                } else if (checkedId == R.id.rb_thirty_days) {
                    String endDate = TimeFormatConst.YY_MM_DD_FORMAT.format(calendar.getTime());
                    calendar.add(Calendar.DAY_OF_YEAR, -29);
                    String startDate = TimeFormatConst.YY_MM_DD_FORMAT.format(calendar.getTime());
                    mPresenter.getKnowledgeHistory(StudyCenterUserHelper.getAuthorization(), mCategoryId, startDate, endDate, mProductId);
                } else if (checkedId == R.id.rb_all_days) {
                    mPresenter.getKnowledgeHistory(StudyCenterUserHelper.getAuthorization(), mCategoryId, null, null, mProductId);
                }
            }
        });

        // Buttons inside the plan view open the plan activity or the self-study path with all
        // identifiers. The error view retries only the teacher plan request.
        mBinding.studyPlan.setEventListener(new CSProHomeStudyPlanView.EventListener() {
            @Override
            public void onCompleteStudyPlanClick() {
                CSProStudyPlanActivity.start(getActivity(), mCategoryId, mCategoryName, mSecondCategoryId, mSecondCategoryName, mGoodsId, mGoodsName, mProductId, mOrderId, null);
            }

            @Override
            public void onStudySelfClick() {
                CSProSelfPathActivity.start(getActivity(), mGoodsId, mGoodsName, mCategoryId, mCategoryName, mSecondCategoryId, mSecondCategoryName, mProductId, mOrderId);
            }

            @Override
            public void onErrorViewClick() {
                mStudyPlanSettingPresenter.getTeacherPlanDetailInfo(mCategoryId, mProductId, mGoodsId);
            }
        });

        // Gives the delegate the plan view it renders into, then registers callbacks for when a
        // plan list exists or no plan exists.
        mStudyPlanDataDelegate.setStudyPlanView(mBinding.studyPlan.getStudyPlanView());
        mStudyPlanDataDelegate.setEventListener(new CSProStudyPlanDataDelegate.EventListener() {
            @Override
            public void onGetStudyPlanList() {
                // Once a plan list arrives, the adjust-plan view is shown and the guide flow is
                // checked. The guide therefore appears only after plan content is on screen.
                mBinding.studyPlan.showAdjustStudyPlanView();
                handleShowGuide();
            }

            @Override
            public void onNoStudyPlan() {
                // With no plan, the refresh spinner stops here, because the home-model callback
                // may already have finished. The guide check runs in both plan branches.
                mBinding.swipeRefreshLayout.setRefreshing(false);
                mBinding.studyPlan.hideAdjustStudyPlanView();
                handleShowGuide();
            }

            @Override
            public void onSelectedCalendarDay(com.haibin.calendarview.Calendar selectedDay) {

            }

            // When the host activity says the basic subject assessment is due for this goods, this
            // opens that assessment and returns true. It returns false otherwise.
            @Override
            public boolean onInterceptStudyEvent(CSProStudyPlanRes.StudyPlan todayStudyPlan, CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
                if (isShouldDoSubjectBasic(mGoodsId)) {
                    CSProAdmissionAssessmentActivity.start(getActivity(), mGoodsId,
                            mSecondCategoryId,
                            CSProEvaluateType.TYPE_BASIC_SUBJCET, true);
                    return true;
                }
                return false;
            }

            @Override
            public void onGetTodayStudyPlanDetail(List<CSProStudyPlanDetailRes.StudyPlanDetail> studyPlanDetailList) {

            }

            @Override
            public void onSettingStudyPlanClick() {
            }
        });

        // The plan view asks the fragment to show the review-report guide, so that guide goes
        // through the same dialog-queue handling as the others.
        mBinding.studyPlan.getStudyPlanView().setOnShowReviewReportGuideListener(new PlanViewCallBack.OnShowReviewReportGuideListener() {
            @Override
            public void showGuide() {
                showReviewReportGuide();
            }
        });

        // Each toolbar shortcut opens its screen with the full set of identifiers and logs a
        // tool-click statistic labelled with the tool name.
        mBinding.topToolbar.clStudyToolbarReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CSProReviewListActivity.start(v.getContext(), mGoodsId, mGoodsName, mCategoryId
                        , mCategoryName, mSecondCategoryId
                        , mSecondCategoryName, mProductId);
                StatAgent.onLearnToolClick(v.getContext(), mGoodsId, mGoodsName, mSecondCategoryId, mSecondCategoryName, mCategoryId, mCategoryName, "复习");
            }
        });
        mBinding.topToolbar.clStudyToolbarQa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QA is blocked without a network connection; a toast is shown instead and no
                // statistic is logged.
                if (NetUtils.isNetConnected(getContext())) {
                    StatAgent.onEvent(getContext(), "MyLearning_clickQA");
                    StudyCenterRouter.startFaq(getActivity(), mSecondCategoryId, mCategoryId, mCategoryName, mOrderId, mGoodsId, mProductId, true);
                    StatAgent.onLearnToolClick(v.getContext(), mGoodsId, mGoodsName, mSecondCategoryId, mSecondCategoryName, mCategoryId, mCategoryName, "答疑");
                } else {
                    ToastUtil.showMessage(getContext(), "无网络情况下 答疑服务不可用！");
                }
            }
        });
        mBinding.topToolbar.clStudyToolbarStudyLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the toolbar path sets the order id on the parameters; the header "more"
                // path in onClick does not set it.
                CSProParams csProParams = new CSProParams(mGoodsId, mGoodsName, mCategoryId, mCategoryName, mSecondCategoryId, mSecondCategoryName, mProductId);
                csProParams.setOrderId(mOrderId);
                CSProStudyLogActivity.start(v.getContext(), csProParams, new ArrayList<>());

                StatAgent.onLearnToolClick(v.getContext(), mGoodsId, mGoodsName, mSecondCategoryId, mSecondCategoryName, mCategoryId, mCategoryName, "学习记录");
            }
        });
    }

    /**
     * Wraps the current category into a one-element list of FAQ category beans.
     */
    private ArrayList<FaqCategoryBean> getCategoryList() {
        ArrayList<FaqCategoryBean> categoryBeans = new ArrayList<FaqCategoryBean>();
        FaqCategoryBean faqCategoryBean = new FaqCategoryBean(mCategoryName, mCategoryId);
        categoryBeans.add(faqCategoryBean);
        return categoryBeans;
    }

    /**
     * Shows the growth-curve panel and the top toolbar together; refreshViews calls this whenever
     * a home model is drawn.
     */
    private void showStudyDataView() {
        mBinding.growCurvePanel.getRoot().setVisibility(View.VISIBLE);
        mBinding.topToolbar.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideStudyDataView() {
        mBinding.growCurvePanel.getRoot().setVisibility(View.GONE);
        mBinding.topToolbar.getRoot().setVisibility(View.GONE);
    }

    /**
     * Each of the three loads uses its cache if present, so after a partial cache clear only the
     * missing data is requested. The refresh spinner is stopped by the home-model callbacks and by
     * some study-plan callbacks.
     */
    public void loadData() {
        if (mBinding.swipeRefreshLayout != null) {
            mBinding.swipeRefreshLayout.setRefreshing(true);
        }
        loadStudyPlanData();
        loadStudyRelativeInfo();
        if (mExamServiceBeans == null) {
            mPresenter.getGoodsServicesList(StudyCenterUserHelper.getAuthorization(), mGoodsId, mOrderId, mBuyType);
        } else {
            showQAToolbar();
        }
    }

    /**
     * A cached teacher plan is replayed through the same handler as a fresh one, so both paths
     * produce identical plan-view state.
     */
    private void loadStudyPlanData() {
        if (mTeacherPlanDetailBean != null) {
            onGetTeacherPlanDetailInfo(mTeacherPlanDetailBean);
        } else {
            mStudyPlanSettingPresenter.getTeacherPlanDetailInfo(mCategoryId, mProductId, mGoodsId);
        }
    }

    /**
     * The default request covers the same seven-day window as the seven-day radio option: today
     * back 6 days. It also passes mStudyLogDate and today's date from TimeUtils.getDateD.
     */
    private void loadStudyRelativeInfo() {
        // 学习报告
        if (mCSProHomeModel != null) {
            refreshViews(mCSProHomeModel);
        } else {
            Calendar calendar = Calendar.getInstance();
            String endDate = TimeFormatConst.YY_MM_DD_FORMAT.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_YEAR, -6);
            String startDate = TimeFormatConst.YY_MM_DD_FORMAT.format(calendar.getTime());

            mPresenter.getCSProHomeModel(StudyCenterUserHelper.getAuthorization(), mCategoryId,
                    startDate, endDate, mStudyLogDate, mGoodsId, mOrderId, mBuyType, mProductId,
                    TimeUtils.getDateD(System.currentTimeMillis()));
        }
    }

    /**
     * Switches the plan view to content before asking the delegate for the plan, so the delegate's
     * loading state shows in that view.
     */
    private void loadStudyPlanDetailData() {
        mBinding.studyPlan.showContentView();
        mStudyPlanDataDelegate.getStudyPlan();
    }

    /**
     * Drops the home model, teacher plan, delegate caches and service list. A following loadData
     * then requests all of them again.
     */
    public void clearCacheData() {
        mCSProHomeModel = null;
        mTeacherPlanDetailBean = null;
        mStudyPlanDataDelegate.clearCacheData();

        mExamServiceBeans = null;
    }

    /**
     * 当前科目的学习状态更新时，重新刷新整个页面
     *
     * @param logicMessage
     */
    public void onEvent(LogicMessage logicMessage) {
        switch (logicMessage.type) {
            case CSPRO_UPDATE_STUDY_STATUS:
                boolean updateData = false;
                if (logicMessage.get("categoryId") instanceof Long) {
                    long categoryId = (long) logicMessage.get("categoryId");
                    if (categoryId == mCategoryId) {
                        updateData = true;
                    }
                } else {
                    int categoryId = (int) logicMessage.get("categoryId");
                    if (categoryId == mCategoryId) {
                        updateData = true;
                    }
                }
                if (updateData) {
                    mStudyPlanDataDelegate.setShowLoadingProgressBar(false);
                    clearCacheData();
                    loadData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread through the EventBus naming convention. 0L is passed as the id for
     * an already-downloaded update, unlike the broadcast path, which passes a positive id.
     */
    public void onEventMainThread(CommonDownloadMessage event) {
        switch (event.type) {
            case KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE:
                mStudyPlanDataDelegate.onMaterialDownloadSuccess(0L);
                break;
            default:
                break;
        }
    }

    @Override
    public void onIsFirstPlanningSuccess(boolean isFirstPlanning) {
    }

    /**
     * Draws the history fetched when the user switches between the 7-day, 30-day and all-days
     * options.
     */
    @Override
    public void onGetKnowledgeHistorySuccess(List<CSProHistoryBean> listBeen) {
        updateGrowCurve(listBeen);
    }

    /**
     * Turns off zoom, the description, the legend and the right axis. Only the left axis and the x
     * axis show labels, and the shared grid color is light gray.
     */
    private void setupChart() {
        CSProLineChart chart = mBinding.growCurvePanel.chart;
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleEnabled(false);

        chart.getDescription().setEnabled(false);
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(0xFF9598A2);

        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        yAxis.setGridColor(0xFFEDEDED);
        yAxis.setGridLineWidth(1f);
        yAxis.setTextSize(12f);
        yAxis.setTextColor(0xFF9598A2);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setGridColor(0xFFEDEDED);
        chart.getAxisRight().setGridLineWidth(1f);
        chart.getAxisRight().setDrawLabels(false);
        chart.getLegend().setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(0xFF9598A2);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(0xFFEDEDED);
        // Each x value is an entry index. The formatter reads the CSProHistoryBean stored as that
        // entry's data and shows its chart date. Any lookup failure, such as an index out of range
        // or no data yet, yields an empty label.
        xAxis.setValueFormatter((value, axis) -> {
            try {
                Entry entry = chart.getLineData().getDataSetByIndex(0).getEntryForIndex((int) value);
                CSProHistoryBean bean = (CSProHistoryBean) entry.getData();
                return bean.getDateForChart();
            } catch (Exception e) {
                return "";
            }
        });
        // Granularity 1 keeps labels on whole indices, and the forced count of 4 spreads four
        // labels over the range whatever the number of points.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(4, true);
        // The marker view is given the chart so it can position itself, and a separate marker
        // image is drawn at the highlighted point.
        CSProMarkerView markerView = new CSProMarkerView(getActivity());
        chart.setMarker(markerView);
        markerView.setChartView(chart);
        chart.setMarkerImage(new CSProMarkerImage(getActivity(), R.drawable.cspro_ic_chart_marker));
    }

    /**
     * An empty or null list returns early and leaves the previous curve on screen, so a failed or
     * empty reload does not blank the chart.
     */
    private void updateGrowCurve(List<CSProHistoryBean> listBeen) {
        if (listBeen == null || listBeen.isEmpty()) {
            return;
        }

        // Keeps the Y axis from collapsing when every count is small. Together with the +2 below,
        // the axis top is always at least 10. Example: counts 3 and 5 give max 8, then 10, then 6
        // labels.
        int max = 8;    // Y 轴最大值至少为 8
        List<Entry> entries = new ArrayList<>(listBeen.size());
        for (int i = 0; i < listBeen.size(); i++) {
            max = Math.max(max, listBeen.get(i).getCount());
            // The x value is the list position and the bean is attached as entry data; the x-axis
            // formatter and the marker rely on both.
            entries.add(new Entry(i, listBeen.get(i).getCount(), listBeen.get(i)));
        }
        YLog.info(this, "updateGrowCurve: max: " + max);
        max += 2;
        CSProLineChart chart = mBinding.growCurvePanel.chart;
        chart.getAxisLeft().setAxisMaximum(max);
        chart.getAxisLeft().setLabelCount(getLabelCount(max), true);
        // The y axis is pinned to 0 through max, and getLabelCount chooses the label count so that
        // ticks fall on whole numbers.
        chart.getAxisLeft().setAxisMinimum(0);
        chart.getAxisLeft().setXOffset(5);
        chart.getAxisLeft().setYOffset(-4);
        chart.getXAxis().setYOffset(3);
        LineDataSet dataSet = createLineDataSet(entries);
        LineData lineData = new LineData(dataSet);
        chart.setData(lineData);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * Picks how many Y-axis labels to force so they land on whole numbers. It takes the largest
     * count from 6 down to 2 whose number of steps (count - 1) divides max. Examples: max 10 gives
     * 6 labels (steps of 2), max 12 gives 5 (steps of 3), max 16 gives 5 (steps of 4). A prime
     * such as 11 or 17 gives 2 labels, 0 and max.
     */
    private int getLabelCount(int max) {
        int maxLabel = 6;
        int label = maxLabel;

        // The loop always breaks by i == 2, because every max is divisible by 1. The starting
        // value of 6 is therefore overwritten on every path.
        for (int i = maxLabel; i > 1; i--) {
            if (max % (i - 1) == 0) {
                label = i;
                break;
            }
        }
        return label;
    }

    /**
     * Draws a smoothed cubic line without value labels or point circles, filled underneath. Only a
     * vertical dashed highlight is shown when a point is touched.
     */
    private LineDataSet createLineDataSet(List<Entry> entries) {
        LineDataSet dataSet = new LineDataSet(entries, null);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(false);
        dataSet.setDrawFilled(true);
        dataSet.setLineWidth(1.5f);
        dataSet.setHighLightColor(0xFF3A9BF2);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setHighlightLineWidth(1);
        dataSet.enableDashedHighlightLine(10f, 5f, 0f);
        dataSet.setColor(0xFF6491F9);
        // API 18 and above uses the drawable gradient for the fill; older versions fall back to a
        // flat color. In both cases the alpha of 100 is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            dataSet.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.cspro_chart_fill));
        } else {
            dataSet.setFillColor(0xFF8ECBFC);
        }
        dataSet.setFillAlpha(100);
        return dataSet;
    }

    /**
     * Only the spinner is stopped; the chart keeps its earlier data.
     */
    @Override
    public void onGetKnowledgeHistoryFailure(Throwable throwable) {
        mBinding.swipeRefreshLayout.setRefreshing(false);
        YLog.error(this, "onGetKnowledgeHistoryFailure: ", throwable);
    }

    /**
     * Caches the model before drawing, so the next loadData without a cache clear redraws from
     * memory.
     */
    @Override
    public void onGetCSProHomeModelSuccess(CSProHomeModel csProHomeModel) {
        mCSProHomeModel = csProHomeModel;
        refreshViews(mCSProHomeModel);
    }

    /**
     * The response may arrive after onDestroyView, so a null binding ends the method. Otherwise it
     * stops the spinner and redraws the target, the curve and the review shortcut from one model.
     */
    private void refreshViews(CSProHomeModel csProHomeModel) {
        if (mBinding == null) {
            return;
        }
        // 学习报告
        mBinding.swipeRefreshLayout.setRefreshing(false);
        showStudyDataView();
        refreshStudyDataView(csProHomeModel.getTargetBean());
        updateGrowCurve(csProHomeModel.getHistoryBeans());
        // 复习
        refreshReviewView(csProHomeModel.getCSProReviewListBean());
    }

    /**
     * The review shortcut appears only when the review list has at least one entry; null or empty
     * hides it.
     */
    private void refreshReviewView(CSProReviewListBean csProReviewListBean) {
        if (csProReviewListBean == null || csProReviewListBean.getList() == null || csProReviewListBean.getList().size() <= 0) {
            mBinding.topToolbar.clStudyToolbarReview.setVisibility(View.GONE);
        } else {
            mBinding.topToolbar.clStudyToolbarReview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the last non-null target drawn, or null before any target arrives. clearCacheData
     * does not reset it.
     */
    public CSProTargetRes.TargetBean getStudyDataBean() {
        return mTargetBean;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    /**
     * A null target leaves the progress views as they were, apart from the category override at
     * the end. A non-null target is stored, pushed to the host listener, and drawn as three
     * progress rings.
     */
    private void refreshStudyDataView(CSProTargetRes.TargetBean targetBean) {
        if (targetBean != null) {
            mTargetBean = targetBean;
            if (refreshStudyDataListener != null) {
                refreshStudyDataListener.refreshStudyData(targetBean);
            }
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

            mBinding.studyData.rateProgress.setProgress(targetBean.getPassRate());
            String text = targetBean.getPassRate() + "%";
            setupTextSpan(text, stringBuilder, true, 18);
            mBinding.studyData.tvPassRate.setText(stringBuilder);
            mBinding.studyData.tvData.setVisibility(View.VISIBLE);

            int knowledgeRate = 0;
            if (targetBean.getTotalKnowledgeCount() > 0) {
                // Integer percentage, truncated. For example, 37 of 120 gives 3700 / 120 = 30. A
                // total of 0 leaves the rate at 0 instead of dividing by zero.
                knowledgeRate = targetBean.getTotalFinishKnowledgeCount() * 100 / targetBean.getTotalKnowledgeCount();
            }
            mBinding.studyData.knowledgeRateProgress.setProgress(knowledgeRate);
            text = knowledgeRate + "%";
            setupTextSpan(text, stringBuilder, true, 18);
            mBinding.studyData.tvKnowledgePassRate.setText(stringBuilder);

            SpannableString ss = new SpannableString(targetBean.getTotalFinishKnowledgeCount() + "/" + targetBean.getTotalKnowledgeCount() + "(个)");
            // Grays only the finished-count digits. For "37/120(个)", the span covers indices 0 to
            // 2, which is "37".
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#C9C9C9")), 0, String.valueOf(targetBean.getTotalFinishKnowledgeCount()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.studyData.tvKnowledgeData.setText(ss);

            int studyLengthRate = 0;
            if (targetBean.getTotalTargetStudyLength() > 0) {
                // Same truncated percentage using study lengths. For example, 95 of 300 gives 9500
                // / 300 = 31.
                studyLengthRate = targetBean.getTotalStudyLength() * 100 / targetBean.getTotalTargetStudyLength();
            }
            mBinding.studyData.lengthRateProgress.setProgress(studyLengthRate);
            text = studyLengthRate + "%";
            setupTextSpan(text, stringBuilder, true, 18);
            mBinding.studyData.tvLengthPassRate.setText(stringBuilder);

            SpannableStringBuilder sb = new SpannableStringBuilder();
            // 时长转小时显示
            sb.append(getStudyLengthInHour(targetBean.getTotalStudyLength()));
            // index marks where the studied-hours part ends, so the gray span covers only that
            // number and not the "/target(小时)" suffix.
            int index = sb.length();
            sb.append("/" + getStudyLengthInHour(targetBean.getTotalTargetStudyLength()) + "(小时)");
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#C9C9C9")), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.studyData.tvLengthData.setText(sb);
        }
        // For this single category id, the pass-rate and knowledge panels are replaced with a
        // placeholder title and text. This runs whether or not a target arrived, and it overrides
        // whatever the lines above set.
        if (mCategoryId == 5677) {
            mBinding.studyData.rateProgress.setProgress(0.0f);
            mBinding.studyData.tvTitle.setText("由于科目特殊\n无法计算该值");
            mBinding.studyData.tvData.setVisibility(View.GONE);
            mBinding.studyData.tvPassRate.setText("暂无");

            mBinding.studyData.knowledgeRateProgress.setProgress(0.0f);
            mBinding.studyData.tvKnowledgeTitle.setText("由于科目特殊\n无法计算该值");
            mBinding.studyData.tvKnowledgeData.setVisibility(View.GONE);
            mBinding.studyData.tvKnowledgePassRate.setText("暂无");
        }
    }

    /**
     * When a guide is showing, the dialog is added with the last argument false; otherwise with
     * true. A dialog raised during a guide therefore waits for the guide to end.
     */
    private void addToDialogQueue(int priority, @NonNull Dialog dialog) {
        if (mDialogQueue == null) {
            mDialogQueue = new PriorityDialogQueue(2);
        }
        if (mShowingGuide) {
            mDialogQueue.add(priority, dialog, false);
        } else {
            mDialogQueue.add(priority, dialog, true);
        }
    }

    /**
     * Called when a guide ends; it does nothing if the queue was never created or is empty.
     */
    private void showDialogInQueue() {
        if (mDialogQueue != null && mDialogQueue.getDialogSize() > 0) {
            mDialogQueue.showDialog();
        }
    }

    /**
     * Called right after a guide window is shown; the queue's method is asked to hide its current
     * dialog and take it back.
     */
    private void hideDialogAndOfferBack() {
        if (mDialogQueue != null) {
            mDialogQueue.hideDialogAndOfferBack();
        }
    }

    /**
     * First-time path: if the launch allows a guide and this user's first guide key is not done,
     * it starts the five-step guide and passes the new-version key to beenDone. Otherwise it tries
     * the new-version guide. It then opens the evaluation center when a guide-completion time was
     * recorded, that time is not today, and the admission key is not done.
     */
    private void handleShowGuide() {
        if (mShowGuide && !PrefStore.getInstance().beenDone(getGuideKey())) {
            mShowGuide = false;
            mShowingGuide = true;
            showGuide();
            // 新版本弹窗提示，不需要展示了
            PrefStore.getInstance().beenDone(getNewVersionGuideKey());
        } else {
            handleShowNewGuide();

            long admissionAssessment = PrefStore.getInstance().getCSProAdmissionAssessment();
            if (admissionAssessment > 0L && TimeUtils.isToday(admissionAssessment) == false) {
                // 上次记录的日期不是今天
                if (PrefStore.getInstance().beenDone(getAdmissionAssessmentKey()) == false) {
                    CSProEvaluateCenterActivity.start(getActivity(), mGoodsId);
                }
            }
        }
    }

    /**
     * Runs only when mShowGuide is still true, and clears it before starting, so this guide starts
     * at most once per fragment instance.
     */
    private void handleShowNewGuide() {
        if (mShowGuide && !PrefStore.getInstance().beenDone(getNewVersionGuideKey())) {
            mShowGuide = false;
            mShowingGuide = true;

            showNewGuide();
        }
    }

    /**
     * Each preference key ends with the user id, so guide and assessment state is tracked per
     * signed-in user on the same device.
     */
    @NotNull
    private String getGuideKey() {
        return "cspro_school_open_notice2_" + StudyCenterUserHelper.getUserId();
    }

    private String getNewVersionGuideKey() {
        return "cspro_new_version_notice_" + StudyCenterUserHelper.getUserId();
    }

    private String getAdmissionAssessmentKey() {
        return "cspro_admission_assessment_" + StudyCenterUserHelper.getUserId();
    }

    /**
     * Three-step guide. Steps 0 and 1 advance with their next buttons. Step 2 completes the guide,
     * clears mShowingGuide and flushes queued dialogs. Any exception while building or showing it
     * is logged and the page continues.
     */
    private void showNewGuide() {
        try {
            if (getActivity() == null) return;
            GuideWindow guideWindow = new GuideWindow(getActivity(), (pedometer, step) -> {
                if (step == 0) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.cspro_layout_new_guide_1, null);
                    ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide1);
                    ImageUtil.zoomGuideBitmap(getActivity(), ivGuide, BitmapFactory.decodeResource(getResources(), R.mipmap.cspro_new_version_guide_1));

                    view.findViewById(R.id.tv_guide_1_next).setOnClickListener(v -> {
                        pedometer.onNext();
                    });
                    return view;
                } else if (step == 1) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.cspro_layout_new_guide_2, null);
                    ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide2);
                    ImageUtil.zoomGuideBitmap(getActivity(), ivGuide, BitmapFactory.decodeResource(getResources(), R.mipmap.cspro_new_version_guide_2));
                    view.findViewById(R.id.tv_guide_2_next).setOnClickListener(v -> {
                        pedometer.onNext();
                    });
                    return view;
                } else if (step == 2) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.cspro_layout_new_guide_3, null);
                    ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide3);
                    ImageUtil.zoomGuideBitmap(getActivity(), ivGuide, BitmapFactory.decodeResource(getResources(), R.mipmap.cspro_new_version_guide_3));
                    view.findViewById(R.id.tv_guide_3_next).setOnClickListener(v -> {
                        pedometer.onComplete();
                        mShowingGuide = false;
                        showDialogInQueue();
                    });
                    return view;
                }
                return null;
            });
            // The guide is attached to the activity's decor view so that it covers the whole
            // window, and any queued dialog currently showing is hidden so the guide stays on top.
            guideWindow.show(getActivity().getWindow().getDecorView());

            hideDialogAndOfferBack();
        } catch (Exception e) {
            YLog.error(this, " CSProHomeFragment showGuide ", e);
        }
    }

    /**
     * Five-step guide. Step 0 is a welcome page; steps 1 to 4 reuse one layout with different
     * images and advance when tapped. The final tap completes the guide, releases queued dialogs
     * and stores the completion time that handleShowGuide later compares against today.
     */
    private void showGuide() {
        try {
            if (getActivity() == null) return;

            GuideWindow guideWindow = new GuideWindow(getActivity(), (pedometer, step) -> {
                if (step == 0) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.cspro_layout_guide_1, null);
                    TextView tvGuideText1 = (TextView) view.findViewById(R.id.tv_guide_text1);
                    TextView tvGuideText2 = (TextView) view.findViewById(R.id.tv_guide_text2);
                    TextView tvGuideText4 = (TextView) view.findViewById(R.id.tv_guide_text4);
                    TextView startBtn = (TextView) view.findViewById(R.id.btn_start);

                    // The logo is loaded with Glide only when a color image URL is stored. An
                    // empty URL leaves the layout's own image, and a failed load falls back to the
                    // home icon.
                    String colorImgUrl = CsProPrefUtil.INSTANCE.getColorImgUrl(getActivity());
                    if (!TextUtils.isEmpty(colorImgUrl)) {
                        ImageView ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
                        Glide.with(getActivity())
                                .load(colorImgUrl)
                                .error(R.mipmap.cspro_ic_home_icon)
                                .into(ivLogo);
                    }

                    String name = CsProPrefUtil.INSTANCE.getName(getActivity());
                    // The button label depends on whether the stored name contains one specific
                    // word; an empty name gets the default label.
                    if (!TextUtils.isEmpty(name) && name.contains("云私塾")) {
                        startBtn.setText("进入云私塾");
                    } else {
                        startBtn.setText("开始学习");
                    }

                    // Each argument pair is a start index and a length in characters. The first
                    // line colors characters 12 to 15; the second colors 7 characters starting at
                    // index 4.
                    tvGuideText1.setText(getGuideText("支持自定义学习计划，AI智能推送学习任务", 12, 4));
                    tvGuideText2.setText(getGuideText("算法计算知识点掌握程度，针对复习更高效", 4, 7));
                    tvGuideText4.setText(getGuideText("支持跨商品数据同步，历史学习记录一目了然", 5, 4));

                    startBtn.setOnClickListener(v -> {
                        pedometer.onNext();
                    });
                    return view;
                } else if (step == 1) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.cspro_layout_guide_2, null);

                    ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide1);
                    ImageUtil.zoomGuideBitmap(getActivity(), ivGuide, BitmapFactory.decodeResource(getResources(), R.drawable.cspro_guide_2));

                    ivGuide.setOnClickListener(v -> {
                        // Advancing is posted 100 ms later on the scroll view rather than done
                        // inside the click.
                        mScrollView.postDelayed(() -> pedometer.onNext(), 100);
                    });
                    return view;
                } else if (step == 2) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.cspro_layout_guide_2, null);

                    ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide1);
                    ImageUtil.zoomGuideBitmap(getActivity(), ivGuide, BitmapFactory.decodeResource(getResources(), R.drawable.cspro_guide_3));

                    ivGuide.setOnClickListener(v -> {
                        mScrollView.postDelayed(() -> pedometer.onNext(), 100);
                    });
                    return view;
                } else if (step == 3) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.cspro_layout_guide_2, null);

                    ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide1);
                    ImageUtil.zoomGuideBitmap(getActivity(), ivGuide, BitmapFactory.decodeResource(getResources(), R.drawable.cspro_guide_4));

                    ivGuide.setOnClickListener(v -> {
                        mScrollView.postDelayed(() -> pedometer.onNext(), 100);
                    });
                    return view;
                } else if (step == 4) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.cspro_layout_guide_2, null);

                    ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide1);
                    ImageUtil.zoomGuideBitmap(getActivity(), ivGuide, BitmapFactory.decodeResource(getResources(), R.drawable.cspro_guide_5));

                    ivGuide.setOnClickListener(v -> {
                        mScrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pedometer.onComplete();
                                mShowingGuide = false;
                                handleShowNewGuide();
                                showDialogInQueue();

                                // 记录引导完成的时间
                                Date date = new Date();
                                PrefStore.getInstance().setCSProAdmissionAssessment(date.getTime());
                            }
                        }, 100);
                    });
                    return view;
                }
                return null;
            });
            guideWindow.show(getActivity().getWindow().getDecorView());

            hideDialogAndOfferBack();
        } catch (Exception e) {
            YLog.error(this, " CSProHomeFragment showGuide ", e);
        }
    }

    /**
     * Colors the range from startIndex up to, but not including, startIndex + length with the
     * theme blue. Indices beyond the string length make setSpan throw.
     */
    private SpannableString getGuideText(String s, int startIndex, int length) {
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cspro_theme_primary_blue_color)),
                startIndex, startIndex + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Converts minutes to hours. An exact multiple of 60 gives a whole number, such as 120 giving
     * "2". Otherwise the value has two decimals: 95 gives hour 1 and remainder 35, and 35 / 60 + 1
     * = 1.583, shown as "1.58".
     */
    private String getStudyLengthInHour(int totalStudyLength) {
        int hour = totalStudyLength / 60;
        String text;
        if (totalStudyLength % 60 != 0) {
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            text = decimalFormat.format((totalStudyLength % 60 / 60.0f + hour));
        } else {
            text = String.valueOf(hour);
        }

        return text;
    }

    /**
     * Every call uses a dark text color and the bold/size flags from the caller; the shared
     * builder is passed into TextSpanUtils.
     */
    private void setupTextSpan(String text, SpannableStringBuilder stringBuilder, boolean setSizeSpan, int textSize) {
        TextSpanUtils.setupTextSpan(text, stringBuilder, setSizeSpan, textSize, true, 0xFF2A2C34);
    }

    /**
     * Renders only the first day in the log list. A null or empty list, or a first day without
     * knowledge items, shows an empty placeholder. In that case the date label updates only if
     * stringDate parses.
     */
    private void updateStudyLog(CSProStudyLogRes.StudyLogDataBean studyLogDataBean, String stringDate) {
        if (studyLogDataBean == null || studyLogDataBean.getList() == null || studyLogDataBean.getList().isEmpty() ||
                studyLogDataBean.getList().get(0).getKnowledgeList() == null ||
                studyLogDataBean.getList().get(0).getKnowledgeList().isEmpty()) {
            mBinding.studyLogPanel.studyLogContainer.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            mBinding.studyLogPanel.studyLogContainer.addView(
                    LayoutInflater.from(mBinding.studyLogPanel.studyLogContainer.getContext())
                            .inflate(R.layout.cspro_layout_study_log_empty, null),
                    params);
            if (!TextUtils.isEmpty(stringDate)) {
                Date date = null;
                try {
                    date = TimeFormatConst.YY_MM_DD_FORMAT.parse(stringDate);
                    showStudyLogDate(stringDate, TimeUtils.isToday(date.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        CSProStudyLogRes.StudyLogDataBean.StudyLogBean studyLogBean = studyLogDataBean.getList().get(0);
        try {
            // mStudyLogDate is set before parsing, so an unparseable date still becomes the next
            // request date and is shown verbatim in the label.
            mStudyLogDate = studyLogBean.getDate();
            Date date = TimeFormatConst.YY_MM_DD_FORMAT.parse(studyLogBean.getDate());
            showStudyLogDate(mStudyLogDate, TimeUtils.isToday(date.getTime()));
        } catch (ParseException e) {
            YLog.error(this, "updateStudyLog: ", e);
            mBinding.studyLogPanel.tvStudyLogDate.setText(studyLogBean.getDate());
        }
        mBinding.studyLogPanel.studyLogContainer.removeAllViews();
        if (studyLogBean.getKnowledgeList() != null && studyLogBean.getKnowledgeList().size() > 0) {
            for (int i = 0; i < studyLogBean.getKnowledgeList().size(); i++) {
                CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean knowledgeListBean = studyLogBean.getKnowledgeList().get(i);
                CSProHomeStudyLogItemLayout studyLogItemLayout = new CSProHomeStudyLogItemLayout(getActivity());
                studyLogItemLayout.setTitleText(knowledgeListBean.getObjName());
                // Only type 1 items show a mastery rate; other types get an empty rate text.
                if (knowledgeListBean.getObjType() == 1) {      // 知识点
                    studyLogItemLayout.setRateText(knowledgeListBean.getMasteryRateStr());
                } else {
                    studyLogItemLayout.setRateText("");
                }
                studyLogItemLayout.setOnClickListener(mStudyLogClickListener);
                // The bean goes into the default tag and the requested date goes under tag_id;
                // mStudyLogClickListener reads both back by those keys.
                studyLogItemLayout.setTag(knowledgeListBean);
                studyLogItemLayout.setTag(R.id.tag_id, stringDate);
                mBinding.studyLogPanel.studyLogContainer.addView(studyLogItemLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The last row hides its divider so the list does not end with a line.
                if (i == studyLogBean.getKnowledgeList().size() - 1) {
                    studyLogItemLayout.showDivider(false);
                }
            }
            mBinding.studyLogPanel.studyLogContainer.getParent().requestLayout();
        }
    }

    /**
     * The "today" badge is shown only when the caller's parsed date is today; the date text is set
     * whether or not the badge shows.
     */
    private void showStudyLogDate(String date, boolean isToday) {
        if (isToday) {
            mBinding.studyLogPanel.tvToday.setVisibility(View.VISIBLE);
        } else {
            mBinding.studyLogPanel.tvToday.setVisibility(View.GONE);
        }
        mBinding.studyLogPanel.tvStudyLogDate.setText(date);
    }

    /**
     * Routes a tapped log row by the bean in its tag. Type 2 items with resource type 7 open the
     * paper-and-report screen with their chapter; other type 2 items open question answering
     * without one. Any other type opens knowledge review with its mastery rate and study length.
     */
    private View.OnClickListener mStudyLogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean knowledgeListBean = (CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean) v.getTag();
            final String studyLogDate = (String) v.getTag(R.id.tag_id);
            if (knowledgeListBean.getObjType() == 2) {      // 习题
                if (knowledgeListBean.getResourceType() == 7) {
                    CSProReviewPaperAndReportActivity.startActivity(v.getContext(),
                            knowledgeListBean.getObjId(), mCategoryId, mSecondCategoryId, mProductId, knowledgeListBean.getObjId(), knowledgeListBean.getObjName(),
                            mGoodsId, knowledgeListBean.getUserAnswerId(), knowledgeListBean.getChapter(), 4, studyLogDate, knowledgeListBean.getPathId());
                } else {
                    CSProPaperQuestionAnswerActivity.startActivity(v.getContext(),
                            knowledgeListBean.getObjId(), mCategoryId, mSecondCategoryId, mProductId, knowledgeListBean.getObjId(), knowledgeListBean.getObjName(),
                            mGoodsId, knowledgeListBean.getUserAnswerId(), null, 4, studyLogDate, knowledgeListBean.getPathId());
                }
            } else {    // 知识点
                CSProKnowledgeReviewActivity.start(v.getContext(), knowledgeListBean.getPathId(), knowledgeListBean.getObjId(), knowledgeListBean.getObjName(),
                        knowledgeListBean.getMasteryRateStr(), knowledgeListBean.getStudyLength(),
                        mGoodsId, mGoodsName, mCategoryId, mCategoryName, mSecondCategoryId, mSecondCategoryName,
                        mProductId, true, 4, studyLogDate);
            }
        }
    };

    /**
     * Only logs and stops the spinner, so an earlier curve and target remain visible. The binding
     * check covers a response that arrives after the view is destroyed.
     */
    @Override
    public void onGetCSProHomeModelFailure(Throwable throwable) {
        YLog.error(this, "onGetCSProHomeModelFailure: ", throwable);
        if (mBinding != null) {
            mBinding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onGetStudyLogSuccess(CSProStudyLogRes.StudyLogDataBean studyLogBean, String stringDate) {
    }

    @Override
    public void onGetStudyLogFailure(Throwable throwable) {
        YLog.error(this, "onGetStudyLogFailure: ", throwable);
    }

    /**
     * Presenters call this to find out whether the view can still take results; it is false once
     * the fragment is no longer added.
     */
    @Override
    public boolean isActive() {
        return isAdded();
    }

    /**
     * The header "more" opens the full study log. The icon, the today badge and the date label all
     * open a calendar preset to the displayed date; a label that does not parse leaves the
     * calendar at its own default.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.more) {
            CSProStudyLogActivity.start(v.getContext(), new CSProParams(mGoodsId, mGoodsName, mCategoryId, mCategoryName,
                    mSecondCategoryId, mSecondCategoryName, mProductId), new ArrayList<>());
        } else if (id == R.id.study_log_icon || id == R.id.tv_today || id == R.id.tv_study_log_date) {
            CSProCalendarDialog dialog = new CSProCalendarDialog(getActivity());
            dialog.setOnDateSelectListener(mDateSelectListener);
            try {
                String dateText = mBinding.studyLogPanel.tvStudyLogDate.getText().toString();
                Date date = new Date();
                date = TimeFormatConst.YY_MM_DD_FORMAT.parse(dateText);
                dialog.setDate(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dialog.showAtBottom();
        }
    }

    public void jumpToTodayStudy() {
        CSProTodayStudyActivity.start(getActivity(), mCategoryId, mCategoryName, mSecondCategoryId, mSecondCategoryName, mGoodsId, mGoodsName, mProductId);
    }

    private CSProCalendarDialog.OnDateSelectListener mDateSelectListener = new CSProCalendarDialog
            .OnDateSelectListener() {

        // The dialog gives a 1-based month while Calendar uses 0-based months, so month 3 becomes
        // index 2. The selected date is shown right away, before the log request returns.
        @Override
        public void onDateSelected(int year, int month, int day) {
            YLog.info(this, "onDateSelected: " + year);
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month - 1, day);
            mStudyLogDate = TimeFormatConst.YY_MM_DD_FORMAT.format(calendar.getTime());
            showStudyLogDate(mStudyLogDate, TimeUtils.isToday(calendar.getTimeInMillis()));
            mPresenter.getStudyLog(StudyCenterUserHelper.getAuthorization(),
                    mCategoryId, TimeFormatConst.YY_MM_DD_FORMAT.format(calendar.getTime()), mProductId);
        }
    };

    /**
     * Scrolls to the study-log panel and requests the log with a null date. It does nothing when
     * the fragment is not added.
     */
    public void scrollToAndRefreshStudyLog() {
        if (isAdded()) {
            mBinding.nestedScrollView.scrollTo(0, mBinding.studyLogPanel.getRoot().getTop());
            mPresenter.getStudyLog(StudyCenterUserHelper.getAuthorization(), mCategoryId, null, mProductId);
        }
    }

    /**
     * The scroll is posted with a 200 ms delay and reads the plan view's top only when the
     * runnable runs.
     */
    public void scrollToStudyPlan() {
        if (isAdded() && mBinding != null && mBinding.nestedScrollView != null) {
            mBinding.nestedScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.nestedScrollView.scrollTo(0, mBinding.studyPlan.getTop());
                }
            }, 200);
        }
    }

    /**
     * Created on the first delayTask call and reused for later saves. The save callbacks mark it
     * complete or failed, and onTriggerDeleteTaskWhenSaveStudySetting dismisses it before showing
     * a cut-task dialog.
     */
    CSProDelayTaskLoadingDialog mCSProLoadingDialog;

    /**
     * Only the dedicated home activity can answer. Any other host, or no host, gives false, so no
     * assessment redirect happens.
     */
    private boolean isShouldDoSubjectBasic(int goodsId) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof CSProHomeActivity) {
            CSProHomeActivity csProHomeActivity = (CSProHomeActivity) activity;
            return csProHomeActivity.isShouldDoSubjectBasic(goodsId);
        }
        return false;
    }

    /**
     * Falls back to the empty evaluation status when the host is not the home activity.
     */
    private CSProEvaluateStatus getCsProEvaluateStatus() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof CSProHomeActivity) {
            CSProHomeActivity csProHomeActivity = (CSProHomeActivity) activity;
            return csProHomeActivity.getCsProEvaluateStatus();
        }
        return CSProEvaluateStatus.STATUS_EVALUATE_EMPTY;
    }

    /**
     * When non-null, a failed plan save replays it through dealTaskNotify so the user sees the
     * task reminder again.
     */
    private CSProUnCompleteDay mUnCompleteDay;

    @Override
    public void onGetDeleteUnCompleteTaskDay(CSProUnCompleteDay csProUnCompleteDay) {
    }

    /**
     * A plan check state of type 1 to 4 wins and returns early; for example, type 3 shows the
     * cannot-delay dialog with the teacher option. Without a matching check state, day type 1
     * gives the last-week dialog and type 2 the teacher dialog. An empty date instead shows the
     * course-update dialog when needUpdate is 1.
     */
    private void dealTaskNotify(CSProUnCompleteDay csProUnCompleteDay) {
        if (csProUnCompleteDay != null) {
            if (!TextUtils.isEmpty(csProUnCompleteDay.getDate())) {
                if (csProUnCompleteDay.getPlanCheckState() != null) {
                    if (csProUnCompleteDay.getPlanCheckState().getType() == 1) {
                        showDelayTaskMayDeleteDialog(csProUnCompleteDay.getPlanCheckState());
                        return;
                    } else if (csProUnCompleteDay.getPlanCheckState().getType() == 2) {
                        showUnDeleteTaskDialog(csProUnCompleteDay.getPlanCheckState());
                        return;
                    } else if (csProUnCompleteDay.getPlanCheckState().getType() == 3) {
                        showUnDelayTaskDialog(true, csProUnCompleteDay.getPlanCheckState());
                        return;
                    } else if (csProUnCompleteDay.getPlanCheckState().getType() == 4) {
                        showUnDelayTaskDialog(false, csProUnCompleteDay.getPlanCheckState());
                        return;
                    }
                }
                if (csProUnCompleteDay.getType() == 1) {
                    showLastWeekUnFinishTaskDialog(csProUnCompleteDay.getDate());
                } else if (csProUnCompleteDay.getType() == 2) {
                    showUnFinishTaskDialogWhenTeacherType(csProUnCompleteDay.getDate());
                }
            } else {
                if (csProUnCompleteDay.getNeedUpdate() == 1) {
                    showCourseUpdateDialog();
                }
            }
        }
    }

    @Override
    public void onGetUnCompleteTaskDayFailure(Throwable throwable) {
        YLog.error("", throwable);
    }

    /**
     * Clears only the delegate caches and reloads the plan, then closes both loading indicators.
     * The home model and teacher plan stay cached.
     */
    @Override
    public void onSaveStudySettingSuccess(long studySettingId) {
        ToastUtil.showMessage(getContext(), "重新调整计划成功~");
        mStudyPlanDataDelegate.clearCacheData();
        mStudyPlanDataDelegate.getStudyPlan();
        if (mCSProLoadingDialog != null) {
            mCSProLoadingDialog.setLoadComplete();
        }
        hideLoading();
    }

    /**
     * A cut message means the server wants confirmation, so the loading dialog is dismissed and a
     * dialog chosen by message type is queued. Type 1 reuses the setting's own type on confirm.
     * With no message the loading dialog is marked complete.
     */
    @Override
    public void onTriggerDeleteTaskWhenSaveStudySetting(DailyStudySettingV3UploadBean dailyStudySettingBean, CSProCutTaskMsg csProCutTaskMsg) {
        if (csProCutTaskMsg != null) {
            if (mCSProLoadingDialog != null) {
                mCSProLoadingDialog.handleDismissDialog();
            }
            if (csProCutTaskMsg.getType() == 1) {
                showSavePlanDeleteTaskDialog(dailyStudySettingBean.getType(), csProCutTaskMsg);
            } else if (csProCutTaskMsg.getType() == 2) {
                showUnDeleteTaskDialog(csProCutTaskMsg);
            } else if (csProCutTaskMsg.getType() == 3) {
                showUnDelayTaskDialog(true, csProCutTaskMsg);
            } else if (csProCutTaskMsg.getType() == 4) {
                showUnDelayTaskDialog(false, csProCutTaskMsg);
            }
        } else {
            if (mCSProLoadingDialog != null) {
                mCSProLoadingDialog.setLoadComplete();
            }
        }
    }

    /**
     * An HqException's own message is shown to the user; other errors get a generic text. The
     * loading dialog shows failure, and any stored uncompleted-day notice is replayed.
     */
    @Override
    public void onSaveStudySettingFailure(Throwable throwable) {
        YLog.error("", throwable);
        if (throwable instanceof HqException) {
            ToastUtil.showMessage(getContext(), throwable.getMessage());
        } else {
            ToastUtil.showMessage(getContext(), "调整计划失败~");
        }
        if (mCSProLoadingDialog != null) {
            mCSProLoadingDialog.setLoadFailed();
        }

        if (mUnCompleteDay != null) {
            dealTaskNotify(mUnCompleteDay);
        }
    }

    @Override
    public void onGetKnowledgeMasterPopup(CSProKnowledgeMasterRes knowledgeSetRecord) {
    }

    @Override
    public void onGetSaveKnowledgeMaster(CSProKnowledgeMasterRes knowledgeSetRecord) {
    }

    /**
     * 老师设定任务的提醒
     *
     * @param day
     */
    private void showUnFinishTaskDialogWhenTeacherType(String day) {
        // Skipped when the view is gone, because both buttons scroll the plan view. Left scrolls
        // to today; right scrolls to the day with unfinished tasks. The dialog is queued at the
        // teacher priority.
        if (mBinding == null) {
            return;
        }
        CommonDialogV1 commonDialogV1 = new CommonDialogV1(getActivity());
        commonDialogV1.setTitle("温馨提示");
        commonDialogV1.setMessage("你有未完成的学习任务，紧\n" + "跟上老师设定的计划哦！");
        commonDialogV1.setLeftBtnText("继续今日任务");
        commonDialogV1.setLeftButtonClickListener(new CommonDialogV1.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialogV1 dialog, int which) {
                if (mBinding == null) {
                    return;
                }
                mBinding.studyPlan.scrollToTodayDay();
            }
        });

        commonDialogV1.setRightBtnText("完成历史任务");
        commonDialogV1.setRightButtonClickListener(new CommonDialogV1.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialogV1 dialog, int which) {
                if (mBinding == null) {
                    return;
                }
                mBinding.studyPlan.scrollToSomeday(day);
            }
        });
        addToDialogQueue(STUDY_REMINDER_TYPE_TEACHER_PRIORITY, commonDialogV1);
    }

    /**
     * Left delays last week's tasks with TYPE_DELAY and cut flag 0. Right scrolls the plan to the
     * unfinished day. The dialog is queued at the custom-plan priority.
     */
    private void showLastWeekUnFinishTaskDialog(final String day) {
        if (mBinding == null) {
            return;
        }
        CommonDialogV1 commonDialogV1 = new CommonDialogV1(getActivity());
        commonDialogV1.setTitle("温馨提示");
        commonDialogV1.setMessage("你有未完成的学习任务，紧跟上自己规划的步伐哦！你可以选择将上周没有学习的任务顺延至本周，量力而行~");
        commonDialogV1.setLeftBtnText("顺延任务至本周");
        commonDialogV1.setLeftButtonClickListener(new CommonDialogV1.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialogV1 dialog, int which) {
                delayTask(DailyStudySettingV3UploadBean.TYPE_DELAY, 0);
            }
        });
        commonDialogV1.setRightBtnText("完成历史任务");
        commonDialogV1.setRightButtonClickListener(new CommonDialogV1.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialogV1 dialog, int which) {
                if (mBinding == null) {
                    return;
                }
                mBinding.studyPlan.scrollToSomeday(day);
            }
        });
        addToDialogQueue(STUDY_REMINDER_CUSTOM_TYPE_PRIORITY, commonDialogV1);
    }

    /**
     * Two requests in sequence: fetch the current study setting, overwrite its type, then save it
     * with the given cut flag. The save outcome arrives in onSaveStudySettingSuccess,
     * onTriggerDeleteTaskWhenSaveStudySetting or onSaveStudySettingFailure. The loading dialog
     * stays visible until one of those callbacks changes it.
     */
    private void delayTask(final int delayType, final int isCut) {
        if (mCSProLoadingDialog == null) {
            mCSProLoadingDialog = new CSProDelayTaskLoadingDialog(getActivity());
        }
        mCSProLoadingDialog.show();
        mTaskNotifyPresenter.getStudySetting(mProductId, StudyCenterUserHelper.getAuthorization(), new CSProGetStudySettingInfoCallback() {
            @Override
            public void onGetStudySettingInfoSuccess(DailyStudySettingV3Bean studySettingBean) {
                studySettingBean.setType(delayType);
                mTaskNotifyPresenter.saveStudySetting(studySettingBean, mGoodsId, mCategoryId, mProductId, isCut);
            }

            @Override
            public void onGetStudySettingInfoFailure(Throwable throwable) {
                if (mCSProLoadingDialog != null) {
                    mCSProLoadingDialog.setLoadFailed();
                }
                ToastUtil.showMessage(getContext(), "获取学习计划信息失败，请重试~");
            }
        });
    }


    /**
     * 左右按钮可裁剪欧的弹窗
     *
     * @param csProCutTaskMsg
     */
    private void showDelayTaskMayDeleteDialog(CSProCutTaskMsg csProCutTaskMsg) {
        // A non-cancelable dialog with two choices. Left delays with TYPE_CUSTOM and cut flag 1;
        // right opens plan settings through the delegate. Tips text is added only when present.
        CommonDialogV1 commonDialogV1 = new CommonDialogV1.Builder(getActivity())
                .setTitle("温馨提示")
                .setMessage(csProCutTaskMsg.getMessage())
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setLeftButton("顺延任务至本周", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        delayTask(DailyStudySettingV3UploadBean.TYPE_CUSTOM, 1);
                    }
                })
                .setRightButton("调整学习计划", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        mStudyPlanDataDelegate.toStudySettingActivity(null);
                    }
                })
                .create();
        if (!TextUtils.isEmpty(csProCutTaskMsg.getTips())) {
            commonDialogV1.setTipsText(csProCutTaskMsg.getTips());
        }

        addToDialogQueue(STUDY_DELETE_STRATEGY_PRIORITY, commonDialogV1);
    }

    /**
     * 跳转调整计划的弹窗
     *
     * @param csProCutTaskMsg
     */
    private void showUnDeleteTaskDialog(CSProCutTaskMsg csProCutTaskMsg) {
        // Non-cancelable and single-button, so the only way forward is plan settings.
        CommonDialogV1 commonDialogV1 = new CommonDialogV1.Builder(getActivity())
                .setTitle("温馨提示")
                .setMessage(csProCutTaskMsg.getMessage())
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setRightButton("重新调整", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        mStudyPlanDataDelegate.toStudySettingActivity(null);
                    }
                })
                .create();
        if (!TextUtils.isEmpty(csProCutTaskMsg.getTips())) {
            commonDialogV1.setTipsText(csProCutTaskMsg.getTips());
        }
        addToDialogQueue(STUDY_DELETE_STRATEGY_PRIORITY, commonDialogV1);
    }

    /**
     * 任务无法顺延时的弹窗，有老师计划时可选择老师计划
     *
     * @param hasTeacher
     * @param csProCutTaskMsg
     */
    private void showUnDelayTaskDialog(boolean hasTeacher, CSProCutTaskMsg csProCutTaskMsg) {
        // Confirm saves with TYPE_CUSTOM and cut flag 2. When hasTeacher is true, the left button
        // opens the teacher plan detail. Both variants use the delete-strategy priority.
        CommonDialogV1.Builder builder = new CommonDialogV1.Builder(getActivity())
                .setTitle("温馨提示")
                .setMessage(csProCutTaskMsg.getMessage())
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setRightButton("确认", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        delayTask(DailyStudySettingV3UploadBean.TYPE_CUSTOM, 2);
                    }
                });
        CommonDialogV1 commonDialogV1 = builder.create();
        if (!TextUtils.isEmpty(csProCutTaskMsg.getTips())) {
            commonDialogV1.setTipsText(csProCutTaskMsg.getTips());
        }
        if (hasTeacher) {
            commonDialogV1.setLeftBtnText("选择老师计划");
            commonDialogV1.setLeftButtonClickListener(new CommonDialogV1.OnButtonClickListener() {
                @Override
                public void onClick(CommonDialogV1 dialog, int which) {
                    mStudyPlanDataDelegate.toTeacherDetailActivity();
                }
            });
        }
        addToDialogQueue(STUDY_DELETE_STRATEGY_PRIORITY, commonDialogV1);
    }

    /**
     * Caches the plan detail and then shares the handling path with cached replays from
     * loadStudyPlanData.
     */
    @Override
    public void onGetTeacherPlanDetailInfoSuccess(CSProTeacherPlanDetailBean teacherPlanDetailBean) {
        mTeacherPlanDetailBean = teacherPlanDetailBean;
        onGetTeacherPlanDetailInfo(teacherPlanDetailBean);
    }

    /**
     * The delegate receives the detail first. A study-open value of 1 loads the plan; any other
     * value shows the not-started state with the start time.
     */
    private void onGetTeacherPlanDetailInfo(CSProTeacherPlanDetailBean teacherPlanDetailBean) {
        mStudyPlanDataDelegate.setTeacherPlanDetail(teacherPlanDetailBean);
        if (teacherPlanDetailBean.getStudyOpen() == 1) {
            loadStudyPlanDetailData();
        } else {
            mBinding.studyPlan.showBaseStepNotStart(teacherPlanDetailBean.getStartTimeStr());
        }
    }

    /**
     * Hands the failure to the plan view, whose error view retries the same request through
     * onErrorViewClick.
     */
    @Override
    public void onGetTeacherPlanDetailInfoFailure(Throwable throwable) {
        YLog.error("", "onGetTeacherPlanDetailInfoFailure \n" + throwable);
        mBinding.studyPlan.onGetTeacherPlanDetailInfoFailure();
    }

    /**
     * 保存计划时触发任务裁剪的弹窗
     *
     * @param type
     * @param csProCutTaskMsg
     */
    private void showSavePlanDeleteTaskDialog(final int type, CSProCutTaskMsg csProCutTaskMsg) {
        // Confirm reruns delayTask with the original setting type and cut flag 1. The dialog is
        // not cancelable.
        CommonDialogV1.Builder builder = new CommonDialogV1.Builder(getActivity())
                .setTitle("温馨提示")
                .setMessage(csProCutTaskMsg.getMessage())
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setRightButton("确认", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        delayTask(type, 1);
                    }
                });
        CommonDialogV1 commonDialogV1 = builder.create();
        if (!TextUtils.isEmpty(csProCutTaskMsg.getTips())) {
            commonDialogV1.setTipsText(csProCutTaskMsg.getTips());
        }
        addToDialogQueue(STUDY_DELETE_STRATEGY_PRIORITY, commonDialogV1);
    }

    /**
     * Only download-success broadcasts with a positive integer id are forwarded; a missing id
     * extra defaults to 0 and is ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("download.intent.action.SUCCESS")) {
                int downloadSuccessId = intent.getIntExtra("id", 0);
                if (downloadSuccessId > 0) {
                    mStudyPlanDataDelegate.onMaterialDownloadSuccess(downloadSuccessId);
                }
            }
        }
    };


    /**
     * Sets mShowingGuide and the preference flag before showing the window, so dialogs queued
     * meanwhile wait. The next button completes the guide and flushes the queue.
     */
    private void showReviewReportGuide() {
        try {
            GuideWindow guideWindow = new GuideWindow(getContext(), (pedometer, step) -> {
                if (step == 0) {
                    View view = LayoutInflater.from(getContext())
                            .inflate(R.layout.cspro_layout_review_report_guide, null);
                    ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide1);

                    ImageUtil.zoomGuideBitmap(getContext(), ivGuide,
                            BitmapFactory.decodeResource(getResources(), R.mipmap.cspro_report_guide));

                    view.findViewById(R.id.btn_next).setOnClickListener(v -> {
                        pedometer.onComplete();
                        mShowingGuide = false;
                        showDialogInQueue();
                    });

                    return view;
                }

                return null;
            });
            mShowingGuide = true;
            PrefStore.getInstance().setEverShowReviewReportGuide(true);
            guideWindow.show(getActivity().getWindow().getDecorView());
            hideDialogAndOfferBack();
        } catch (Exception e) {
            YLog.error(this, " CSProHomeFragment showGuide ", e);
        }
    }

    /**
     * Caches the list, so later loads skip this request. The flag is reset and then set if any
     * service is a QA service, so a reload with no QA service hides the shortcut.
     */
    @Override
    public void onGetGoodsServiceSuccess(List<ExamServiceBean> examServiceBeans) {
        mExamServiceBeans = examServiceBeans;
        isHasQAService = false;
        if (examServiceBeans != null && examServiceBeans.size() > 0) {
            for (ExamServiceBean examServiceBean : examServiceBeans) {
                //服务列表为答疑时显示工具栏中的答疑按钮
                if (examServiceBean.isDayiService()) {
                    isHasQAService = true;
                }
            }
        }
        showQAToolbar();
    }

    @Override
    public void onGetStudyPlanListSuccess(List<CSProStudyPlanRes.StudyPlan> studyPlanList) {

    }

    @Override
    public void onGetCategoryTipSuccess(CSProCategoryTips categoryTips) {

    }

    @Override
    public void onGetMakeUpInvite(CSProMakeUpInviteRes makeUpInvite) {

    }

    @Override
    public void onGetAcceptMakeUp(Boolean res) {

    }

    @Override
    public void onGetRejectMakeUp(Boolean res) {

    }

    /**
     * Assumes a live binding; it runs from loadData or from the service callback.
     */
    private void showQAToolbar() {
        if (isHasQAService) {
            mBinding.topToolbar.clStudyToolbarQa.setVisibility(View.VISIBLE);
        } else {
            mBinding.topToolbar.clStudyToolbarQa.setVisibility(View.GONE);
        }
    }

    /**
     * A cancelable single-button dialog shown directly, not through the priority queue. Confirm
     * dismisses it and saves the current setting.
     */
    private void showCourseUpdateDialog() {
        new CSProDialog.Builder(getActivity())
                .setTitle("小过老师提醒")
                .setMessage("同学你好，又来学习啦。\n小过老师有消息跟你说：课程内容已经更新啦，原来的计划小过需要帮你做一些调整哦。点击确认可以获取最近更新的内容哦！")
                .setMiddleButton("确定", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        dialog.dismiss();
                        saveUpdateSetting();
                    }
                })
                .setCancelable(true)
                .show();
    }

    /**
     * Saves the fetched setting unchanged, with cut flag 0, through the same save callbacks as
     * delayTask. A fetch failure hides the loading view and marks the delay dialog failed if one
     * exists.
     */
    private void saveUpdateSetting() {
        showLoading();
        mTaskNotifyPresenter.getStudySetting(mProductId, StudyCenterUserHelper.getAuthorization(), new CSProGetStudySettingInfoCallback() {
            @Override
            public void onGetStudySettingInfoSuccess(DailyStudySettingV3Bean studySettingBean) {
                mTaskNotifyPresenter.saveStudySetting(studySettingBean, mGoodsId, mCategoryId, mProductId, 0);
            }

            @Override
            public void onGetStudySettingInfoFailure(Throwable throwable) {
                hideLoading();
                if (mCSProLoadingDialog != null) {
                    mCSProLoadingDialog.setLoadFailed();
                }
                ToastUtil.showMessage(getContext(), "获取学习计划信息失败，请重试~");
            }
        });
    }

    /**
     * Implemented by a host activity that wants each non-null target bean drawn by
     * refreshStudyDataView.
     */
    public interface IRefreshStudyDataListener {
        void refreshStudyData(CSProTargetRes.TargetBean bean);
    }


}
