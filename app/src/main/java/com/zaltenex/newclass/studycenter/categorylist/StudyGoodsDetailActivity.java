/*
 * Shows one purchased course (a DBUserGoods row) with its header, a paged grid of tool tiles, a
 * course-update panel and one schedule fragment per subject category in a tabbed ViewPager.
 * onCreate creates the presenter first, then resolves the goods from intent extras, the local
 * database, the network or saved state, and only then builds views, listeners and the update
 * panel. Once the goods is known, setTopData fills the header and calls loadDataFromServer, which
 * fires presenter, lifecycle-observer and delegate requests; each answers through its own View
 * callback further down. The flags mHasTiku, mHasEbook, mHasAnswerPermission, mIsShowPreparation
 * and mIsFirstOpenCourseDetails feed getTopBeanList, and refreshTopIcon rebuilds the tiles
 * whenever one changes. mCategories is refilled in place by the category callback and by EventBus
 * messages, and the pager, FAQ, report, download and homework entries all index it by the current
 * pager position.
 */
package com.zaltenex.newclass.studycenter.categorylist;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.edu24.data.server.entity.GoodsDetailBean;
import com.edu24.data.server.entity.ProductGroupBean;
import com.edu24.data.server.faq.entity.FAQCategory;
import com.edu24.data.server.msgcenter.HQMessage;
import com.edu24.data.server.response.GoodsDetailInfoRes;
import com.edu24.data.server.response.UserExamAreaListRes;
import com.edu24.data.server.response.UserExamAreaRes;
import com.edu24.data.server.sc.entity.BrandBean;
import com.edu24.data.server.sc.entity.SCCategoryGroupInfoBean;
import com.edu24.data.server.sc.entity.SCCourseCenterTopModel;
import com.edu24.data.server.sc.entity.SCCourseLiveBean;
import com.edu24.data.server.sc.entity.SCGoodsProductCategory;
import com.edu24.data.server.sc.entity.SCGoodsProductCategorySort;
import com.edu24.data.server.sc.reponse.SCCourseUpdateRes;
import com.edu24.data.server.sc.reponse.SCQuestionBankRes;
import com.edu24.data.server.wechatsale.entity.CrmSaleCodeBean;
import com.edu24.data.server.wechatsale.entity.ISaleBean;
import com.edu24.data.server.wechatsale.entity.WechatSaleBean;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.consts.StudyCenterConst;
import com.zaltenex.newclass.cspro.CsProPrefUtil;
import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity;
import com.zaltenex.newclass.download.DownloadSelectActivity;
import com.zaltenex.newclass.download.bean.DownloadCategoryBean;
import com.zaltenex.newclass.download.bean.DownloadConstantParams;
import com.zaltenex.newclass.download.bean.DownloadGood;
import com.zaltenex.newclass.faq.presenter.AnswerPermissionPresenter;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.service.MyIntentService;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.answersdoubts.presenter.CheckAnswerPermissionContract;
import com.zaltenex.newclass.studycenter.category.StudyExamAreaDialog;
import com.zaltenex.newclass.studycenter.category.adapter.CategoryManagerPageAdapter;
import com.zaltenex.newclass.studycenter.category.bean.CategoryManagerParams;
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage;
import com.zaltenex.newclass.studycenter.category.utils.CategoryUtils;
import com.zaltenex.newclass.studycenter.category.widgets.CommonCategoryManagerImpl;
import com.zaltenex.newclass.studycenter.categorylist.adapter.StudyGoodsUpdateAdapter;
import com.zaltenex.newclass.studycenter.categorylist.widget.StudyCenterRightProductMenuWindow;
import com.zaltenex.newclass.studycenter.coursecenter.SCCourseCenterGoodsDetailFragment;
import com.zaltenex.newclass.studycenter.coursedescription.CourseDescActivity;
import com.zaltenex.newclass.studycenter.coursedescription.bean.CourseDescParams;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.StudyDetailsTopAdapter;
import com.zaltenex.newclass.studycenter.coursedetail.widget.TopMessageWindow;
import com.zaltenex.newclass.studycenter.courseschedule.delegate.CheckTrialActiveDelegate;
import com.zaltenex.newclass.studycenter.courseupdate.CourseUpdateActivity;
import com.zaltenex.newclass.studycenter.courseupdate.bean.CourseUpdateParams;
import com.zaltenex.newclass.studycenter.examservice.NewExamServiceActivity;
import com.zaltenex.newclass.studycenter.goods.GoodsCardRelatedActivity;
import com.zaltenex.newclass.studycenter.homework.activity.HomeworkCourseListActivity;
import com.zaltenex.newclass.studycenter.mokao.ExamMoKaoListActivity;
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams;
import com.zaltenex.newclass.studycenter.observer.CheckAnswerPermissionObserver;
import com.zaltenex.newclass.studycenter.studyplan.PrepareBeforeClassActivity;
import com.zaltenex.newclass.studycenter.studyplan.bean.PrepareBeforeClassParams;
import com.zaltenex.newclass.studycenter.studyreport.SCNewReportActivity;
import com.zaltenex.newclass.utils.CollectionUtils;
import com.zaltenex.newclass.utils.EntityConvertUtils;
import com.zaltenex.newclass.utils.StudyCenterPreUtils;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.widget.StudyDetailGuideWindow;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.lorlanex.android.ebook.book.check.observer.CheckEbooksObserver;
import com.lorlanex.android.ebook.book.check.presenter.CheckEbooksContract;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.WxShareUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.service.ebook.EBookRouter;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.ActivityStudyGoodsDetailProductBinding;
import com.lorlanex.android.wechatsale.observer.CourseScheduleWechatSaleObserver;
import com.lorlanex.android.wechatsale.presenter.IWechatSaleMVPViewV2;
import com.lorlanex.android.wechatsale.stat.WechatSaleStat;
import com.lorlanex.android.wechatsale.widget.TeacherConsultDialog;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.widget.GuideWindow;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的课程详情页面
 */
@RouterUri(path = "/subject", interceptors = LoginInterceptor.class)
public class StudyGoodsDetailActivity extends AppBaseActivity
        implements StudyGoodsDetailProductContract.View, IWechatSaleMVPViewV2 {
    /**
     * View binding inflated in onCreate; every view of the page, including the status view, pager,
     * tab layout and app bar, is reached through it.
     */
    protected ActivityStudyGoodsDetailProductBinding binding;
    /**
     * 班主任
     */
    public final static String TOP_HEAD_MASTER = "班主任";

    /**
     * Seeded from intent extras in initIntentData, then overwritten by getDBUserGoodsSuccess with
     * the values of the resolved DBUserGoods, so after loading they always describe mDBUserGoods.
     */
    protected int mGoodsId;
    /**
     * Resolved goods record. When it stays null, getDBUserGoodsSuccess shows a toast and finishes
     * the activity, so later handlers mostly still null-check it.
     */
    protected DBUserGoods mDBUserGoods;
    protected long mOrderId;
    protected int mBuyType;
    /**
     * Second category id; it keys the exam-area requests, the WeChat sale observer, the FAQ route
     * and the study report.
     */
    protected int mSecondCategoryId;
    /**
     * Toggles the studyProView entry that opens the CSPro home screen.
     */
    protected boolean mIsStudyPro;
    // 是否可以送朋友
    protected boolean mIsCanShareGift;
    /**
     * Set only for non-trial courses in onGetWechatSaleSuccess. While non-null, the collapsed
     * toolbar shows the add-teacher button, the preparation tile gets a remind badge, and its JSON
     * goes into the prepare-before-class params.
     */
    protected ISaleBean mISaleBean;

    private View moreView;//二级顶部view
    private View mMoreCountTv;//课程更新的数量
    private TextView mExamDayTv;//距离考试天数标识
    private TextView mAddTeacherTv;//加老师按钮
    /**
     * Last value passed to setExamTime. The app bar listener redraws the countdown from it only
     * while it is positive.
     */
    private int mRemainDay;//距离考试剩余的天数
    /**
     * Pending update count from onGetLessonUpdateCount; it goes to the menu window and is zeroed
     * once the user opens the update page.
     */
    private int mUploadCount;//课程更新的数量

    /**
     * Province list and the user's current province for the exam countdown; showExamAreaDialog
     * opens only when at least one of the two is available.
     */
    private List<UserExamAreaListRes.ExamAreaData> mExamAreaDataList; //省份列表
    private UserExamAreaRes.UserExamArea mCurExamArea; //当前省份

    protected CategoryManagerPageAdapter mViewPagerAdapter;
    protected StudyGoodsDetailsProductPresenter mStudyGoodsDetailPresenter;

    /**
     * Tile pages for the top RecyclerView, produced by getTopBeanList with at most four tiles per
     * page.
     */
    private ArrayList<SCCourseCenterTopModel> mZujianDataList;
    private StudyDetailsTopAdapter mTopAdapter;
    /**
     * Bulletin from onGetUserBulletinSuccess; the message bar click routes on its bodyType and
     * marks it read.
     */
    private HQMessage mHqMessage;
    /**
     * Created once and never reassigned; its contents are replaced with clear() plus addAll() by
     * the category callback and by the study-plan events.
     */
    private List<SCGoodsProductCategory> mCategories = new ArrayList<>();
    private StudyGoodsUpdateAdapter mStudyGoodsUpdateAdapter;
    /**
     * Expanded state of the course-update panel, toggled by clickExpandCollapse through openUp and
     * putAway.
     */
    private boolean isOpenUp = false;//课程更新列表是否展开
    /**
     * Created in initUpdatePop and refilled by each update-list response; getUpdateLesson answers
     * fragment queries from it.
     */
    private List<SCCourseUpdateRes.UpdateBean> mUpdateList;
    /**
     * Height of one update row in pixels. 0 means not measured yet; openUp measures it once, and
     * both openUp and putAway fall back to 30dp.
     */
    private int defaultUpdateListHeight = 0;//课程更新列表item的默认高度
    protected AnswerPermissionPresenter mAnswerPermissionPresenter;

    /**
     * Opens the page through the "/subject" router path, so LoginInterceptor from the class
     * annotation applies. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
     * initIntentData takes the push path only when goods id, order id and buy type are all
     * positive.
     */
    public static void showActivity(Context context, int goodsId, long orderId, int buyType,
                                    int secondCategoryId) {
        new DefaultUriRequest(context, "/subject")
                .putExtra("extra_goods_id", goodsId)
                .putExtra("extra_order_id", orderId)
                .putExtra("extra_buy_type", buyType)
                .putExtra("extra_second_category_id", secondCategoryId)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * Passes the whole DBUserGoods as a Serializable extra and starts the activity with a plain
     * Intent rather than a router request. initIntentData uses this extra only when the three id
     * extras are not all positive.
     */
    public static void showActivity(Context context, DBUserGoods dbUserGoods) {
        Intent intent = new Intent(context, StudyGoodsDetailActivity.class);
        intent.putExtra("extra_user_goods", dbUserGoods);
        context.startActivity(intent);
    }

    /**
     * One page per category, rebuilt in initPageAdapter every time the category list loads.
     */
    protected ArrayList<SCFragmentPage> fragments;
    private CheckTrialActiveDelegate mCheckTrialActiveDelegate;

    /**
     * 是否已经有了学习计划服务
     */
    private long mHasStudyPlanService = -2;
    /**
     * Created in createPresenter and shared by the presenter, the category manager and the event
     * handlers; onDestroy closes it after the presenter has been detached.
     */
    private SimpleDiskLruCache mSimpleDiskLruCache;
    /**
     * Becomes true only in onGetUserBuyProdListByGoodsIdAndProdTypeSuccess; it reduces the tile
     * grid to the single question-bank tile and changes the first menu argument.
     */
    private boolean mHasTiku = false;
    /**
     * Result of the preparation check; it adds the preparation tile on first open, adds step two
     * of the first-open guide, and shows the menu's preparation item.
     */
    private boolean mIsShowPreparation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudyGoodsDetailProductBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Read before the goods is resolved because setTopData, reached from initIntentData,
        // already builds tiles through getTopBeanList, which branches on this flag.
        mIsFirstOpenCourseDetails = PrefStore.getInstance().getIsFirstOpenCourseDetails();
        // Must come before initIntentData: once the goods is known, loadDataFromServer calls
        // presenter methods, and the presenter's disk cache must already exist.
        createPresenter();
        initIntentData(savedInstanceState);
        initView();
        initListener();
        // Runs after initView and initListener because initUpdatePop creates mUpdateList, which
        // the update callback clears and fills.
        handDateUpdatePop();
        // Registers the onEvent(LogicMessage) handler below; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Opens the e-book list for this goods with type 1, reading the goods name from mDBUserGoods.
     */
    private void handleEbookClick() {
        EBookRouter.INSTANCE.startEBookList(
                this,
                mGoodsId,
                1,
                mDBUserGoods.getGoodsName()
        );
    }

    private boolean mHasEbook;
    private boolean mHasAnswerPermission;

    /**
     * The observer calls back with whether e-books exist; success stores the flag and rebuilds the
     * tiles, while failure is ignored and leaves mHasEbook as it was (false at start).
     */
    private void checkEbooks() {
        CheckEbooksObserver observer = new CheckEbooksObserver(
                mGoodsId,
                1,
                new CheckEbooksContract.CheckEbooksView() {
                    @Override
                    public void onCheckSuccess(boolean hasEbook) {
                        mHasEbook = hasEbook;
                        refreshTopIcon();
                    }

                    @Override
                    public void onCheckEbookFailure(@NonNull Throwable throwable) {

                    }
                }
        );

        // The check is attached to the activity lifecycle rather than run directly.
        getLifecycle().addObserver(observer);
    }

    /**
     * Only onGetCategoryList drives the UI: it saves the FAQ categories through
     * StudyCenterPreUtils, which openFAQ reads back later, and shows the answer tile when the list
     * is non-empty.
     */
    private void checkAnswerPermission(){
        CheckAnswerPermissionObserver observer = new CheckAnswerPermissionObserver(
                mGoodsId,
                0,
                new CheckAnswerPermissionContract.CheckAnswerPermissionView() {
                    @Override
                    public void onCheckSuccess(boolean hasPermission) {

                    }

                    @Override
                    public void onCheckFailure(@NonNull Throwable throwable) {

                    }

                    @Override
                    public void onGetCategoryList(@NonNull List<FAQCategory> dataList) {
                        StudyCenterPreUtils.INSTANCE.setCurGoodIds(StudyGoodsDetailActivity.this,dataList);
                        if (dataList != null && dataList.size() > 0){
                            mHasAnswerPermission = true;
                            refreshTopIcon();
                        } else {
                            mHasAnswerPermission = false;
                            refreshTopIcon();
                        }

                    }
                });
        getLifecycle().addObserver(observer);
    }


    /**
     * initUpdatePop must run first: it creates mUpdateList and the adapter that the update-list
     * response fills. false marks this as the initial load, not an event refresh.
     */
    protected void handDateUpdatePop() {
        initUpdatePop();
        getUpdateList(false);
    }


    /**
     * The same disk cache instance is shared by the presenter and by later category-cache reads in
     * this activity.
     */
    protected void createPresenter() {
        mSimpleDiskLruCache = SimpleDiskLruCache.newInstance(this);
        mStudyGoodsDetailPresenter = new StudyGoodsDetailsProductPresenter(mSimpleDiskLruCache);
        mStudyGoodsDetailPresenter.onAttach(this);
    }

    /**
     * Builds the custom title-bar view, wires its buttons and the header views, and locks pager
     * swiping until showTabLayout has tabs to show.
     */
    protected void initView() {

        View mRightTitleTextView = LayoutInflater.from(this)
                .inflate(R.layout.study_center_titlebar_rigiht_product_view, null);
        mLoadingDataStatusView = binding.statusView;
        // Tapping the status view (error or empty state) retries the category request.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getViewPagerDataList();
            }
        });
        moreView = mRightTitleTextView.findViewById(R.id.more_view);
        mMoreCountTv = mRightTitleTextView.findViewById(R.id.tv_more_count);
        mExamDayTv = mRightTitleTextView.findViewById(R.id.tv_exam_day);
        mAddTeacherTv = mRightTitleTextView.findViewById(R.id.tv_add_teacher);
        mAddTeacherTv.setOnClickListener(view -> {
            showWechatDialog();
        });
        moreView.setOnClickListener(view -> {
            showRightMenuWindow();
        });
        mExamDayTv.setOnClickListener(view -> {
            showExamAreaDialog();
        });
        binding.titleBar.setRightCustomView(mRightTitleTextView);
        // Clicks go to the child views of the custom right view, not to a title-bar-wide handler.
        binding.titleBar.setOnRightClickListener(null);
        binding.studyHelpTv.setOnClickListener(view -> {
            showHelpDialog();
        });
        binding.tvTitleGoodsName.setOnClickListener(view -> binding.appbar.setExpanded(true, true));
        binding.upIv.setOnClickListener(view -> topAppBarClose());
        // On the database and intent paths mIsStudyPro is already set here; the network path sets
        // this visibility again in its onNext once the goods arrives.
        binding.studyProView.setVisibility(mIsStudyPro && mDBUserGoods != null ? View.VISIBLE : View.GONE);
        // Stores the brand name and logo URLs in CSPro preferences before opening the CSPro home,
        // or clears them when the goods has no brand, so the next screen never shows a previous
        // brand.
        binding.studyProView.setOnClickListener(view -> {
            if (mDBUserGoods != null) {
                BrandBean bean = mDBUserGoods.getBrandBean();
                if (bean != null) {

                    CsProPrefUtil.INSTANCE.setName(StudyGoodsDetailActivity.this, bean.getName());
                    CsProPrefUtil.INSTANCE.setMonoImgUrl(StudyGoodsDetailActivity.this, bean.getMonoImgUrl());
                    CsProPrefUtil.INSTANCE.setColorImgUrl(StudyGoodsDetailActivity.this, bean.getColorImgUrl());
                } else {
                    CsProPrefUtil.INSTANCE.clearLogoData(StudyGoodsDetailActivity.this);
                }
                CSProNewHomeActivity.Companion.start(this,
                        mDBUserGoods.getGoodsId(),
                        mDBUserGoods.getGoodsName(),
                        mDBUserGoods.getSecondCategory(),
                        mDBUserGoods.getSafeEndTime(),
                        mDBUserGoods.getSafeBuyOrderId(),
                        mDBUserGoods.getSafeBuyType(),
                        mDBUserGoods.getSafeGoodsType(),
                        mDBUserGoods.getSecondCategoryName(),1);

            }
        });
        // showTabLayout re-enables swiping once the categories are loaded.
        binding.viewPager.setSwipeDisable(true);
    }

    public void topAppBarClose() {

        binding.appbar.setExpanded(false, true);
    }

    /**
     * 显示省份列表弹窗
     */
    private void showExamAreaDialog() {
        // Returns only when both the current area and the list are missing; with either one
        // available the dialog opens.
        if (mCurExamArea == null && CollectionUtils.isEmpty(mExamAreaDataList)){
            return;
        }
        StudyExamAreaDialog dialog = new StudyExamAreaDialog(this,mCurExamArea,mExamAreaDataList);
        dialog.showAtTop();
        // Saving an area leads to onSaveUserExamArea, which re-fetches the user's area so the
        // countdown reflects the new province.
        dialog.setListener(areaId -> {
            if (mStudyGoodsDetailPresenter != null){
                mStudyGoodsDetailPresenter.saveUserExamArea(areaId,mSecondCategoryId);
            }
        });
    }

    /**
     * The second argument is true only on the first open without a question bank. The ebook and
     * preparation flags are applied just before the window is shown.
     */
    private void showRightMenuWindow() {
        StudyCenterRightProductMenuWindow menuWindow = new StudyCenterRightProductMenuWindow(this,
                mIsFirstOpenCourseDetails && !mHasTiku, mIsCanShareGift, mUploadCount);
        menuWindow.setMenuItemClickListener(new StudyCenterRightProductMenuWindow.MenuItemClickListener() {
            @Override
            public void onClickFriend() {
                if (mDBUserGoods != null) {
                    // Starts the send-to-friend share for this goods with "课程中心" as the source
                    // label.
                    StudyCenterRouter.startPostSphareFreeCourse(StudyGoodsDetailActivity.this,
                            mDBUserGoods.getGoodsId(), mDBUserGoods.getGoodsName(),
                            mDBUserGoods.getSecondCategory(), mDBUserGoods.getSecondCategoryName(),
                            "课程中心");
                }
            }

            @Override
            public void onClickCourse() {
                //统计点击我的课程页面的“我的客服”参数：无
                StatAgent.onEvent(getApplicationContext(), "CourseList_clickCommodityService");
                if (mDBUserGoods == null) {
                    return;
                }
                NewExamServiceActivity.showActivity(
                        StudyGoodsDetailActivity.this,
                        mGoodsId,
                        mDBUserGoods.getSafeBuyOrderId(),
                        mDBUserGoods.getSafeBuyType(),
                        mDBUserGoods.getSafeSecondCategoryId(),
                        mDBUserGoods.isGoodsOutOfDate()
                );
            }

            @Override
            public void onClickUpdate() {
                CourseUpdateParams params = new CourseUpdateParams();
                params.setGoodsId(mGoodsId);
                CourseUpdateActivity.Companion.start(StudyGoodsDetailActivity.this, params);
                // After opening the update page, the badge is hidden and the count zeroed, so the
                // next menu build passes 0.
                if (mMoreCountTv.getVisibility() == View.VISIBLE) {
                    mMoreCountTv.setVisibility(View.GONE);
                    mUploadCount = 0;
                }
            }

            @Override
            public void onClickDownload() {
                handleDownloadReportClick();
            }

            @Override
            public void onClickCourseDesc() {
                startCourseDescActivity();
            }

            @Override
            public void onClickBeforeClass() {
                startBeforeClassActivity();
            }

            @Override
            public void onClickEBook() {
                handleEbookClick();
            }
        });
        menuWindow.showEbook(mHasEbook);
        menuWindow.showPreparation(mIsShowPreparation);
        menuWindow.show(moreView);
    }

    /**
     * Three ways to get the goods: a push-style launch with positive ids (database, then network),
     * a serialized DBUserGoods extra, or, after process recreation, the goods id from the saved
     * Bundle looked up in the database. Any path that finds a goods ends in getDBUserGoodsSuccess.
     */
    private void initIntentData(Bundle savedInstanceState) {
        mGoodsId = getIntent().getIntExtra("extra_goods_id", 0);
        mOrderId = getIntent().getLongExtra("extra_order_id", 0);
        mBuyType = getIntent().getIntExtra("extra_buy_type", 0);
        mSecondCategoryId = getIntent().getIntExtra("extra_second_category_id", 0);

        // All three values must be positive. For example, goods 12, order 0, buy type 1 skips this
        // branch and falls through to the serialized extra.
        if (mGoodsId > 0 && mOrderId > 0 && mBuyType > 0) {
            getDBUserGoodsFromPush();
        } else {
            mDBUserGoods = (DBUserGoods) getIntent()
                    .getSerializableExtra("extra_user_goods");
            if (mDBUserGoods != null) {
                getDBUserGoodsSuccess();
            } else if (savedInstanceState != null) {
                mGoodsId = savedInstanceState.getInt("extra_goods_id");
                mSecondCategoryId = savedInstanceState.getInt("extra_second_category_id");
                if (mGoodsId > 0) {
                    // The lookup is filtered by goods id and by the current user id, and the first
                    // matching row is used.
                    List<DBUserGoods> dbUserGoods = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder()
                            .where(DBUserGoodsDao.Properties.GoodsId.eq(mGoodsId),
                                    DBUserGoodsDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId())).list();
                    if (dbUserGoods != null && dbUserGoods.size() > 0) {
                        mDBUserGoods = dbUserGoods.get(0);
                        getDBUserGoodsSuccess();
                    }
                }
            }
        }
    }

    private boolean isTrialCourse() {
        return mDBUserGoods != null && mDBUserGoods.isTrialCourse();
    }

    /**
     * Checks the local table first. Only on a miss does it call the goods-detail API with goods
     * id, order id and buy type, then converts the response and saves it back so the next launch
     * finds it locally.
     */
    private void getDBUserGoodsFromPush() {
        List<DBUserGoods> mDbUserGoods = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder()
                .where(DBUserGoodsDao.Properties.GoodsId.eq(mGoodsId),
                        DBUserGoodsDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId())).list();
        if (mDbUserGoods != null && mDbUserGoods.size() > 0) {
            mDBUserGoods = mDbUserGoods.get(0);
            getDBUserGoodsSuccess();
        } else {//数据库没有 服务器取
            mCompositeSubscription.add(
                    DataApiFactory.getInstance().getStudyCenterApi()
                            .getGoodsDetailByGoodsOrderId(mGoodsId, mOrderId, mBuyType, StudyCenterUserHelper.getAuthorization())
                            .doOnNext(new Action1<GoodsDetailInfoRes>() {
                                @Override
                                public void call(GoodsDetailInfoRes goodsDetailInfoRes) {
                                    if (goodsDetailInfoRes.isSuccessful()) {
                                        mDBUserGoods =
                                                GoodsDetailBean.GoodsDetailInfo.convertGoodsDetailInfo(goodsDetailInfoRes.data.goodsInfo);
                                        mDBUserGoods.setGoodsType(0);
                                        DataApiFactory.getInstance().getDBApi()
                                                .saveUserGoodsBean(mDBUserGoods,
                                                        StudyCenterUserHelper.getUserId());
                                    }
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    ProgressDialogUtil.show(StudyGoodsDetailActivity.this);
                                }
                            })
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<GoodsDetailInfoRes>() {
                                @Override
                                public void onCompleted() {
                                    // The dialog is dismissed in onCompleted or onError, whichever
                                    // ends the stream.
                                    ProgressDialogUtil.dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.showMessage(getApplicationContext(),
                                            "推送信息异常！");
                                    YLog.error(this, "推送信息异常！", e);
                                    ProgressDialogUtil.dismiss();
                                }

                                @Override
                                public void onNext(GoodsDetailInfoRes goodsDetailInfoRes) {
                                    // On success mDBUserGoods was already filled in doOnNext, so
                                    // this only has to load the page and fix the studyProView
                                    // visibility that initView set before the data existed.
                                    if (goodsDetailInfoRes.isSuccessful()) {
                                        getDBUserGoodsSuccess();
                                        binding.studyProView.setVisibility(mIsStudyPro && mDBUserGoods != null ? View.VISIBLE : View.GONE);
                                    } else {
                                        ToastUtil.showMessage(getApplicationContext(),
                                                "推送信息异常！");
                                        YLog.error(this, "推送信息异常！", goodsDetailInfoRes.getMessage());
                                    }
                                }
                            }));
        }
    }

    /**
     * Central continuation after the goods is resolved. A null goods ends the activity; otherwise
     * the ids are copied from the entity's safe getters so later requests use the stored values
     * rather than the raw extras.
     */
    private void getDBUserGoodsSuccess() {
        if (mDBUserGoods == null) {
            ToastUtil.showMessage(getApplicationContext(), "获取数据失败！");
            finish();
            YLog.error(this, "get mDBUserGoods ==null");
            return;
        }
        mGoodsId = mDBUserGoods.getSafeGoodsId();
        mOrderId = mDBUserGoods.getSafeBuyOrderId();
        mBuyType = mDBUserGoods.getSafeBuyType();
        mIsStudyPro = mDBUserGoods.isStudyPro();
        mSecondCategoryId = mDBUserGoods.getSafeSecondCategoryId();
        setTopData();
    }

    /**
     * 请求接口，获取公告
     */
    private void getUserBulletin() {
        if (mStudyGoodsDetailPresenter != null) {
            mStudyGoodsDetailPresenter.getUserBulletin(mGoodsId);
        }
    }

    /**
     * 请求接口，获得送给朋友状态，是否能送
     */
    private void getShareFreeCoure() {
        if (mStudyGoodsDetailPresenter != null) {
            mStudyGoodsDetailPresenter.getShareFreeCourse(mGoodsId);
        }
    }

    /**
     * Fills the header and then starts all requests. The remaining-days count is integer division
     * of the milliseconds left: 216,000,000 ms (2.5 days) shows 2, −43,200,000 ms shows 0 because
     * division truncates toward zero, and −90,000,000 ms shows −1.
     */
    private void setTopData() {
        if (mDBUserGoods != null) {

            binding.studyGoodsDetailName.setText(mDBUserGoods.getGoodsName());
            binding.tvTitleGoodsName.setText(mDBUserGoods.getGoodsName());
            long day = (mDBUserGoods.getEndTime() - System.currentTimeMillis()) / (1000 * 60 * 60 * 24);
            String startStr = "课程有效期剩余 " + day + "天";

            binding.studyGoodsDetailEffectiveDate.setText(startStr);
        }
        if (mDBUserGoods == null) {
            ToastUtil.showMessage(this, "数据错误,请重试");
            finish();
            return;
        }
        // Tiles are built before loadDataFromServer so that callbacks calling refreshTopIcon
        // always find mTopAdapter.
        handleZujianData();
        loadDataFromServer();
    }

    /**
     * Rebuilds the whole tile list from the current flags and redraws; it needs mTopAdapter, which
     * handleZujianData creates.
     */
    private void refreshTopIcon() {
        mZujianDataList = getTopBeanList();
        mTopAdapter.setData(mZujianDataList);
        mTopAdapter.notifyDataSetChanged();
    }

    /**
     * 获取Top的数据，每4个一组
     *
     * @return
     */
    protected ArrayList<SCCourseCenterTopModel> getTopBeanList() {

        ArrayList<SCCourseCenterTopModel.CenterTopBean> data = new ArrayList<>();
        SCCourseCenterTopModel.CenterTopBean downloadReport =
                new SCCourseCenterTopModel.CenterTopBean("批量下载", R.mipmap.sc_course_top_download);

        SCCourseCenterTopModel.CenterTopBean infoReport =
                new SCCourseCenterTopModel.CenterTopBean("课程说明", R.drawable.sc_course_top_info);

        SCCourseCenterTopModel.CenterTopBean planReport =
                new SCCourseCenterTopModel.CenterTopBean("课前准备", R.drawable.sc_course_top_plan);
        // The preparation tile shows a remind badge once a WeChat sale bean is known.
        if (mISaleBean != null) {
            planReport.setRemind(true);
        }
        SCCourseCenterTopModel.CenterTopBean studyReport =
                new SCCourseCenterTopModel.CenterTopBean("学习报告", R.drawable.sc_course_top_study_report);

        SCCourseCenterTopModel.CenterTopBean answerPermission =
                new SCCourseCenterTopModel.CenterTopBean("课程答疑", R.drawable.sc_course_top_feq);

        SCCourseCenterTopModel.CenterTopBean courseMaterial =
                new SCCourseCenterTopModel.CenterTopBean("题集", R.drawable.sc_course_top_question);
        SCCourseCenterTopModel.CenterTopBean questionBank =
                new SCCourseCenterTopModel.CenterTopBean("题库", R.drawable.sc_course_top_tiku);

        SCCourseCenterTopModel.CenterTopBean ebook =
                new SCCourseCenterTopModel.CenterTopBean("电子书", R.drawable.sc_course_top_ebook);

        if (mHasTiku) {
            data.add(questionBank);
        } else {
            if (mIsFirstOpenCourseDetails) {
                data.add(infoReport);
                if (mIsShowPreparation){
                    data.add(planReport);
                }
            } else {
                data.add(downloadReport);
            }
            data.add(courseMaterial);
            if (!mIsFirstOpenCourseDetails) {
                data.add(infoReport);
            }
            if (mHasAnswerPermission) {
                data.add(answerPermission);
            }
            if (mHasEbook) {
                data.add(ebook);
            }
            data.add(studyReport);
        }

        ArrayList<SCCourseCenterTopModel> scCourseCenterTopModels = new ArrayList<>();
        // Ceiling of size / 4: 5 tiles give 1 full page plus 1 more, so 2 pages; 8 tiles give
        // exactly 2.
        int group = data.size() / 4;
        if (data.size() % 4 != 0) {
            group += 1;
        }
        for (int i = 0; i < group; i++) {
            SCCourseCenterTopModel scCourseCenterTopModel = new SCCourseCenterTopModel();
            // Each page takes a subList view of data, from i*4 up to at most size; with 5 tiles
            // the second page covers indices 4 to 5.
            scCourseCenterTopModel.setDatas(data.subList(i * 4, Math.min(i * 4 + 4, data.size())));
            scCourseCenterTopModels.add(scCourseCenterTopModel);
        }

        return scCourseCenterTopModels;
    }

    /**
     * 配置部件数据
     */
    private void handleZujianData() {

        mTopAdapter = new StudyDetailsTopAdapter(this);
        mZujianDataList = getTopBeanList();
        mTopAdapter.setData(mZujianDataList);
        binding.topRecycleView.setAdapter(mTopAdapter);
        binding.topRecycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        binding.topRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = DisplayUtils.dip2px(StudyGoodsDetailActivity.this, 20);
                }
            }
        });
        mTopAdapter.setOnTopClickListener(new StudyDetailsTopAdapter.OnTopClickListener() {
            @Override
            public void onStudyReportClick(SCCourseCenterTopModel.CenterTopBean topBean) {
                handleStudyReportClick(topBean);
            }

            @Override
            public void onGoodsServiceClick() {
                handleGoodsService();
            }

            @Override
            public void onGoodsMaterialClick() {

                // No categories, or a page index beyond the list, shows the "no mock exam" toast
                // instead of opening question sets.
                if (mCategories == null || mCategories.size() <= 0 || binding.viewPager.getCurrentItem() > mCategories.size()) {
                    ToastUtil.showMessage(StudyGoodsDetailActivity.this, "该课程暂无模考");
                    return;
                }
                // The category is looked up through the pager adapter by position, so it follows
                // any order the adapter was given.
                int selectCategory = (int) mViewPagerAdapter.getCategoryIdByPos(binding.viewPager.getCurrentItem());
                QuestionSetParams params = new QuestionSetParams();
                params.setBuyType(mBuyType);
                params.setCategoryId(selectCategory);
                // The order id is narrowed from long to int for the params object, and the whole
                // params object travels to the router as a Gson JSON string.
                params.setOrderId((int) mOrderId);
                params.setShowStudyPlanCategory(1);//是否是从学习计划进入
                params.setScGoodsProductCategoryList(mCategories);
                params.setGoodsId(mGoodsId);
                params.setSecondCategoryId(mSecondCategoryId);
                if (mDBUserGoods != null) {
                    params.setGoodsName(mDBUserGoods.getGoodsName());
                }
                params.setSecondCategoryName(EntityConvertUtils.getCategoryName(mSecondCategoryId));
                AppRouter.startSCQuestionSetActivity(StudyGoodsDetailActivity.this, new Gson().toJson(params));
            }

            @Override
            public void onUpGradeClick() {
                handleUpGradeClick();
            }

            @Override
            public void onRecommendClick() {
                handleRecommendClick();
            }

            @Override
            public void onDownloadReportClick() {
                handleDownloadReportClick();
            }

            @Override
            public void onOperationClick() {
                handleOperationClick();
            }

            @Override
            public void onQuestionBank() {
                handleQuestionBankClick();
            }

            @Override
            public void onStudyInfo() {
                startCourseDescActivity();
            }

            @Override
            public void onStudyPlan() {
                startBeforeClassActivity();
            }

            @Override
            public void onEBookClick() {
                handleEbookClick();
            }
        });
    }

    /**
     * Retries the study-plan check when returning to the page, but only after a failed attempt
     * (-1) and when a valid goods id is known.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mHasStudyPlanService == -1 && mStudyGoodsDetailPresenter != null && mGoodsId > 0) {
            mStudyGoodsDetailPresenter.checkHasStudyPlanService(mGoodsId);
        }
    }

    /**
     * Starts every request for a resolved goods. Trial courses go through the trial-activation
     * delegate instead of the WeChat sale lookup. Each result arrives later through its own
     * callback and updates only its part of the page.
     */
    protected void loadDataFromServer() {

        checkEbooks();
        if (isTrialCourse()) {
            checkTrialCourseActive();
        } else {
            getWechatSaleCodeForNormalCourse();
        }
        getStudyReportByGoodsId();
        getViewPagerDataList();

        getUserBulletin();
        getShareFreeCoure();
        checkTopIcon();
        if (mStudyGoodsDetailPresenter != null) {
            mStudyGoodsDetailPresenter.getLessonUpdateCount(mGoodsId);
            mStudyGoodsDetailPresenter.getExamAreaList(mSecondCategoryId);
            mStudyGoodsDetailPresenter.getUserExamAreaByUid(mSecondCategoryId);
        }
        checkAnswerPermission();
    }

    protected void getStudyReportByGoodsId() {
        if (mStudyGoodsDetailPresenter != null) {
            mStudyGoodsDetailPresenter.getStudyProgressByGoodsId(mGoodsId);
        }
    }

    /**
     * The skeleton placeholder is hidden again by the success or failure callback of the category
     * request.
     */
    protected void getViewPagerDataList() {
        if (mStudyGoodsDetailPresenter != null) {
            showSkeletonView();
            mStudyGoodsDetailPresenter.getListGoodsCategorySort(mGoodsId, mBuyType, mOrderId);
        }
    }

    /**
     * 学习报告点击
     */
    protected void handleStudyReportClick(SCCourseCenterTopModel.CenterTopBean topBean) {
        //统计点击“学习报告”的用户数
        StatAgent.onEvent(getApplicationContext(), "MyLearning_CourseDetail_clickStudentReport");
        if (mDBUserGoods == null) {
            return;
        }
        if (mCategories == null || mCategories.size() <= 0 || binding.viewPager.getCurrentItem() > mCategories.size()) {
            return;
        }
        // The current pager position doubles as an index into mCategories, so both lists must
        // share the same order.
        SCGoodsProductCategory scGoodsProductCategory =
                mCategories.get(binding.viewPager.getCurrentItem());
        ArrayList<CSProCategoryRes.CSProCategory> categories = new ArrayList<>();
        for (SCGoodsProductCategory category : mCategories) {
            CSProCategoryRes.CSProCategory csProCategory = new CSProCategoryRes.CSProCategory();
            csProCategory.setCategoryId((int) category.category);
            csProCategory.setCategoryName(category.categoryName);
            csProCategory.setIsInStudyPlan(category.isInStudyPlan());
            categories.add(csProCategory);
        }

        StatAgent.learnReportrEntrance(this, false, mGoodsId, mDBUserGoods.getGoodsName(), mSecondCategoryId, EntityConvertUtils.getCategoryName(mSecondCategoryId), scGoodsProductCategory.category, scGoodsProductCategory.categoryName, topBean.isRemind(), "课程表", "学习工具", "学习报告");
        if (topBean.isRemind()) {
            // The week start is formatted as a yyyy-MM-dd string and stored as a time value;
            // getReportRemind later compares against the same format.
            PrefStore.getInstance().saveTime(getReportSaveKey(), TimeUtils.transformTime(TimeUtils.getWeekStart("yyyy-MM-dd"), "yyyy-MM-dd"));
            topBean.setRemind(false);
            mTopAdapter.notifyDataSetChanged();
            SCNewReportActivity.Companion.start(this, 1, mGoodsId, mDBUserGoods.getGoodsName(), (int) scGoodsProductCategory.category, mSecondCategoryId, EntityConvertUtils.getCategoryName(mSecondCategoryId), categories, (int) mOrderId, mBuyType, null, 2);
        } else {
            SCNewReportActivity.Companion.start(this, 0, mGoodsId, mDBUserGoods.getGoodsName(), (int) scGoodsProductCategory.category, mSecondCategoryId, EntityConvertUtils.getCategoryName(mSecondCategoryId), categories, (int) mOrderId, mBuyType, null, 2);
        }
    }

    /**
     * 课程客服 FAQ
     */
    protected void handleGoodsService() {
        openFAQ();
    }

    /**
     * 考试材料
     */
    protected void handleGoodsMaterialClick() {
        StatAgent.onEvent(getApplicationContext(), "CourseDetails_clickRecentTasks");
        if (mCategories == null || mCategories.size() <= 0 || binding.viewPager.getCurrentItem() > mCategories.size()) {
            ToastUtil.showMessage(this, "该课程暂无模考");
            return;
        }
        //跳转当前科目的模考列表
        ExamMoKaoListActivity.showActivity(this, mGoodsId, (int) mCategories.get(binding.viewPager.getCurrentItem()).category);

    }

    /**
     * 升级课程
     */
    protected void handleUpGradeClick() {
        GoodsCardRelatedActivity.showActivity(this, mGoodsId, mOrderId, true);
    }

    /**
     * 课程推荐
     */
    protected void handleRecommendClick() {
        GoodsCardRelatedActivity.showActivity(this, mGoodsId, mOrderId, false);
    }

    /**
     * Turns every loaded category into a download category whose alias is its name and opens batch
     * download for the goods' resource-service course type.
     */
    protected void handleDownloadReportClick() {
        if (mDBUserGoods == null || mCategories == null) {
            return;
        }
        DownloadGood good = new DownloadGood();
        good.mGoodId = mDBUserGoods.getGoodsId();
        good.mGoodName = mDBUserGoods.getGoodsName();
        good.mSecondCategoryId = mDBUserGoods.getSecondCategory();
        good.mSecondCategoryName = mDBUserGoods.getSecondCategoryName();
        ArrayList<DownloadCategoryBean> list = new ArrayList<>();
        for (SCGoodsProductCategory mCategory : mCategories) {
            DownloadCategoryBean categoryBean = new DownloadCategoryBean(mCategory);
            categoryBean.setCategoryAlias(mCategory.categoryName);
            list.add(categoryBean);
        }
        DownloadSelectActivity.Companion.start(this, good, DownloadConstantParams.TYPE_RESOURCE_SERVICE_COURSE, list, 1);
    }

    /**
     * Collects the objId of every product in every group shown by the current page's fragment and
     * opens the homework list only when at least one id was found.
     */
    protected void handleOperationClick() {
        if (mCategories == null || mCategories.size() <= 0 || binding.viewPager.getCurrentItem() > mCategories.size()) {
            return;
        }
        //获取当前科目下的所有产品id
        Fragment item = mViewPagerAdapter.getItem(binding.viewPager.getCurrentItem());
        ArrayList<Integer> productIds = new ArrayList<>();
        if (item instanceof SCCourseCenterGoodsDetailFragment) {
            SCCourseCenterGoodsDetailFragment scCourseCenterScheduleFragment = (SCCourseCenterGoodsDetailFragment) item;
            List<SCCategoryGroupInfoBean> currentList = scCourseCenterScheduleFragment.getCurrentList();
            if (currentList != null && currentList.size() > 0) {
                for (SCCategoryGroupInfoBean scCategoryGroupInfoBean : currentList) {
                    List<ProductGroupBean.ProductTypeBean> productList = scCategoryGroupInfoBean.productList;
                    if (productList != null) {
                        for (ProductGroupBean.ProductTypeBean productTypeBean : productList) {
                            productIds.add(productTypeBean.objId);
                        }
                    }
                }
            }
        }
        if (productIds.size() > 0) {
            HomeworkCourseListActivity.start(this, productIds, mGoodsId);
        }


    }

    /**
     * 题库
     */
    protected void handleQuestionBankClick() {
        StudyCenterRouter.startTikuAppList(this);
    }

    /**
     * The lifecycle-bound observer reports back through this activity's IWechatSaleMVPViewV2
     * callbacks, onGetWechatSaleSuccess and onGetWechatSaleFailed.
     */
    private void getWechatSaleCodeForNormalCourse() {
        CourseScheduleWechatSaleObserver observer = new CourseScheduleWechatSaleObserver(
                mSecondCategoryId,
                String.valueOf(mGoodsId),
                mOrderId,
                this);
        getLifecycle().addObserver(observer);
    }

    /**
     * 显示公众号
     */
    private void showWechatDialog() {
        // Does nothing until a sale bean has arrived; the bean's JSON and the buy order id go to
        // the WeChat sale screen.
        if (mISaleBean != null) {
            AppRouter.startWechatSaleActivity(this, mISaleBean.getJsonString(),
                    "课程中心", mDBUserGoods.getBuyOrderId());
        }
    }

    /**
     * 显示提示弹窗
     */
    private void showHelpDialog() {
        new CommonDialog.Builder(this)
                .setTitle("学习进度说明")
                .setMessage("当前学习进度指您在课程表中已学完的课节数量/已更新课节总数")
                .setRightButton("知道了", null)
                .show();
    }

    /**
     * 判断课程详情公众号蒙层弹窗是否需要弹出
     */
    private void popGongZhonghaoIfNeed() {
        // When the stored flag for this goods id returns true, the dialog is shown and then
        // setHavePopGongZhonghao is called for the same goods id.
        boolean isHavePopTopGongzhonghao = PrefStore.getInstance()
                .getIsHavePopGongZhonghao(mGoodsId);
        if (isHavePopTopGongzhonghao) {
            showGongZhonghaoDialog();
            PrefStore.getInstance().setHavePopGongZhonghao(mGoodsId);
        }
    }

    /**
     * 显示公众号
     */
    private void showGongZhonghaoDialog() {
        // Only WechatSaleBean carries the official-account data this dialog needs; other sale
        // beans return early.
        if (!(mISaleBean instanceof WechatSaleBean)) {
            return;
        }
        WechatSaleBean mOfficialAccount = (WechatSaleBean) mISaleBean;
        TeacherConsultDialog gongzhonghaoDialog = new TeacherConsultDialog(this);
        gongzhonghaoDialog.setConsultClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before recording the add-teacher stat and opening the mini program, the consult
                // click copies the goods id, category and title onto the account bean, so both
                // carry this goods' data.
                if (mISaleBean == null) {
                    return;
                }
                mOfficialAccount.setGoodsID(mGoodsId + "");
                if (mDBUserGoods != null) {
                    mOfficialAccount.setGoodsCategory(mDBUserGoods.getGoodCategory() + "");
                    mOfficialAccount.setGoodsTitle(mDBUserGoods.getGoodsName());
                }
                WechatSaleStat.onAddTeacher(StudyGoodsDetailActivity.this, "课程中心",
                        mOfficialAccount.getName(), mOfficialAccount.getId(),
                        mOfficialAccount.getQRCodeType(), "公众号",
                        mOfficialAccount.getSecondCategoryName(), mOfficialAccount.getCourseID(),
                        mOfficialAccount.getCourseCategory(), mOfficialAccount.getCourseName(),
                        mOfficialAccount.getGoodsID(), mOfficialAccount.getGoodsCategory(),
                        mOfficialAccount.getGoodsTitle());

                WxShareUtil.pullUpMiniProgram(
                        StudyGoodsDetailActivity.this,
                        StudyCenterConst.SHARE_LOGIN_WX_APP_ID,
                        StudyCenterConst.WeChatMiniProgramID.MALL_MINI_PROGRAM,
                        mOfficialAccount.getPllUpMiniPramaPath(
                                0,
                                true,
                                StudyCenterUserHelper.getAuthorization()
                        ));
            }
        });
        gongzhonghaoDialog.showDialog(mOfficialAccount,
                false, true);
    }

    /**
     * Wraps the given tiles into a single page with no four-per-page split.
     */
    private ArrayList<SCCourseCenterTopModel> getAdpaterTopModelList(ArrayList<SCCourseCenterTopModel.CenterTopBean> dataList) {
        ArrayList<SCCourseCenterTopModel> dataModelList = new ArrayList<>();
        SCCourseCenterTopModel model = new SCCourseCenterTopModel();
        List<SCCourseCenterTopModel.CenterTopBean> topDataList = dataList;
        model.setDatas(topDataList);
        dataModelList.add(model);
        return dataModelList;
    }

    /**
     * 为通过xml静态定义的tablayout添加监听事件，主要用于item选中状态切换时动态修改tab文字
     * 为了把选中tab的字体设置为粗体，把非选中tab的字体设置为正常
     */
    private void initTabLayoutListener() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout llTabStrip = (LinearLayout) binding.tabLayout.getChildAt(0);
                LinearLayout llTab = (LinearLayout) llTabStrip.getChildAt(tab.getPosition());
                TextView title = (TextView) llTab.getChildAt(1);
                TextPaint paint = title.getPaint();
                paint.setFakeBoldText(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout llTabStrip = (LinearLayout) binding.tabLayout.getChildAt(0);
                LinearLayout llTab = (LinearLayout) llTabStrip.getChildAt(tab.getPosition());
                TextView title = (TextView) llTab.getChildAt(1);
                title.setTextAppearance(getApplicationContext(), 0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Returns the upgrade tile when upgrade is true, otherwise the recommendation tile.
     */
    private SCCourseCenterTopModel.CenterTopBean getRecommendOrUpgradeCourseTopModel(boolean upgrade) {
        if (upgrade) {
            return new SCCourseCenterTopModel.CenterTopBean("升级课程", R.mipmap.sc_ic_upgrade_course);
        }
        return new SCCourseCenterTopModel.CenterTopBean("课程推荐", R.mipmap.sc_ic_recommend_course);
    }

    /**
     * The answer arrives in onIsShowPreparationSuccess or onIsShowPreparationFail, both of which
     * also start the first-open guide.
     */
    private void checkTopIcon() {
        mStudyGoodsDetailPresenter.isShowPreparation(mGoodsId,mBuyType,mSecondCategoryId);
    }


    /**
     * With no categories it hides the tabs and shows the empty view. Otherwise it builds pages and
     * tabs, may show the second-open guide, and hands the category manager two callbacks: one
     * reads the current page's category id, the other moves the pager to a chosen category id.
     */
    protected void handlePageAdapter() {
        if (mCategories == null || mCategories.size() == 0) {
            binding.tabLayoutContainer.setVisibility(View.GONE);
            hideLoadingView();
            showEmptyView();
            return;
        }
        mLoadingDataStatusView.setVisibility(View.GONE);
        initPageAdapter();
        showTabLayout();

        // Shown at most once: the second-open preference is cleared right away, and dismissing
        // this guide chains into showGroupGuide.
        if (PrefStore.getInstance().getIsSecondOpenCourseDetails() && !mIsFirstOpenCourseDetails) {
            StudyDetailGuideWindow studyDetailGuideWindow = new StudyDetailGuideWindow(this);
            PrefStore.getInstance().setIsSecondOpenCourseDetails();
            studyDetailGuideWindow.setImg(R.drawable.study_center_img_study_detail_more);
            studyDetailGuideWindow.setGravity(Gravity.RIGHT);
            studyDetailGuideWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    showGroupGuide();
                }
            });
            studyDetailGuideWindow.show(moreView);
        }

        CategoryManagerParams categoryManagerParams = new CategoryManagerParams();
        categoryManagerParams.setMSCGoodsProductCategoryList((List) mCategories);
        categoryManagerParams.setMBuyType(mBuyType);
        categoryManagerParams.setMGoodsId(mGoodsId);
        categoryManagerParams.setMSecondCategoryId(mSecondCategoryId);
        categoryManagerParams.setMOrderId(mOrderId);
        new CommonCategoryManagerImpl(this, binding.ivCategoryMgr, categoryManagerParams, mSimpleDiskLruCache, getSupportFragmentManager(), new Function0<Long>() {
            @Override
            public Long invoke() {
                return mViewPagerAdapter.getCategoryIdByPos(binding.viewPager.getCurrentItem());
            }
        }, new Function1<Long, Unit>() {
            @Override
            public Unit invoke(Long categoryId) {
                int pos = mViewPagerAdapter.getPosByCategoryId(categoryId);
                binding.viewPager.setCurrentItem(pos);
                return null;
            }
        });


    }

    /**
     * One fragment per category in list order. The offscreen limit equals the page count so every
     * fragment stays alive. The last selected category for this goods is restored, except position
     * 0, which the pager already shows.
     */
    private void initPageAdapter() {
        fragments = new ArrayList<>();
        SCCourseCenterGoodsDetailFragment mScheduleFragment;
        for (int i = 0; i < mCategories.size(); i++) {
            SCGoodsProductCategory item = mCategories.get(i);
            mScheduleFragment = SCCourseCenterGoodsDetailFragment.newInstance(mDBUserGoods, item.category, item.hideElective);
            fragments.add(new SCFragmentPage(mScheduleFragment, item.categoryName, item.category, item.isInStudyPlan));
        }

        mViewPagerAdapter = new CategoryManagerPageAdapter(getSupportFragmentManager(), fragments, new HashMap<Object, Integer>());

        binding.viewPager.setAdapter(mViewPagerAdapter);
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        long selectedCategoryId = StudyCenterPreUtils.INSTANCE.getStudyDetailsSelectedCategoryId(this, mGoodsId);
        if (selectedCategoryId >= 0) {
            int pos = mViewPagerAdapter.getPosByCategoryId(selectedCategoryId);
            if (pos > 0) {
                binding.viewPager.setCurrentItem(pos);
            }

        }
        // Every page change stores the selected category id per goods, which initPageAdapter reads
        // on the next load.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                StudyCenterPreUtils.INSTANCE.setStudyDetailsSelectedCategoryId(StudyGoodsDetailActivity.this, mGoodsId, mViewPagerAdapter.getCategoryIdByPos(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Enables swiping and links tabs to the pager. The category sort button is hidden when exactly
     * one tab exists, since there is nothing to reorder.
     */
    protected void showTabLayout() {
        if (binding.tabLayout != null) {
            binding.viewPager.setSwipeDisable(false);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            binding.tabLayoutContainer.setVisibility(View.VISIBLE);
        }
        //hide category sort button when tab number == 1
        if (binding.tabLayout.getTabCount() == 1) {
            binding.ivCategoryMgr.setVisibility(View.GONE);
        } else {
            binding.ivCategoryMgr.setVisibility(View.VISIBLE);
        }
    }


    /**
     * When the tab layout is visible it leaves the header's minimum height as it is.
     */
    private void setHeaderViewMinHeight(int minHeight) {
        Log.e("TAG", "StudyGoodsDetailActivity setHeaderViewMinHeight minHeight:" + minHeight);
        if (binding.header != null) {
            if (binding.tabLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            binding.header.setMinimumHeight(minHeight);
        }
    }

    /**
     * True only with an adapter of more than one page and a visible tab layout.
     */
    public boolean isViewPagerWithTab() {
        return mViewPagerAdapter != null && mViewPagerAdapter.getCount() > 1 && binding.tabLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Only moves the pager to the first page.
     */
    protected void addOnPageChangeListener() {
        binding.viewPager.setCurrentItem(0);

    }

    private void initListener() {

        // Collapsed means the offset has reached the full scroll range; for example range 300 with
        // offset −300. Collapsed shows the bare "N天" countdown, the add-teacher button when a sale
        // bean exists, and the title; expanded restores the "距考试 " prefix and hides the other two.
        binding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (mRemainDay > 0) {
                        setExamTime("", mRemainDay);
                    }
                    if (mISaleBean != null) {
                        //显示加老师
                        mAddTeacherTv.setVisibility(View.VISIBLE);
                    }

                    binding.tvTitleGoodsName.setVisibility(View.VISIBLE);
                } else {
                    //展开状态
                    if (mRemainDay > 0) {
                        setExamTime("距考试 ", mRemainDay);
                    }
                    mAddTeacherTv.setVisibility(View.GONE);
                    binding.tvTitleGoodsName.setVisibility(View.GONE);
                }
            }
        });
        binding.constraintLayoutMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bodyType 1 opens the message detail by id; 2 falls through to 3 and both
                // redirect through the app service with the body; other types only get the read
                // marking below.
                if (mHqMessage != null && mHqMessage.haveBody) {
                    switch (mHqMessage.bodyType) {
                        case 1:
                            StudyCenterRouter.startMessageDetailActivity(v.getContext(), mHqMessage.id);
                            break;
                        case 2:
                            //重定向至某个页面
                        case 3:
                            //跳转到网页
                            ServiceFactory.getAppService().redirect(v.getContext(), mHqMessage.body, "课程中心页", "课程中心", null);
                            break;
                    }
                    // The bulletin is marked read locally and in the background service once;
                    // later clicks skip this step.
                    if (!mHqMessage.isReaded()) {
                        mHqMessage.setReaded();
                        MyIntentService.startUpdateMsgReadState(v.getContext(),
                                String.valueOf(mHqMessage.id));
                    }
                }

            }
        });
        initTabLayoutListener();

        binding.ivScUpdateDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeUpdatePop();
            }
        });
        binding.tvOpenUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickExpandCollapse();
            }
        });
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the goods id is saved; the no-extras branch of initIntentData reads it back and
        // reloads the row from the database.
        outState.putInt("extra_goods_id", mGoodsId);
    }


    @Override
    public void onGetCourseDetailSuccess(SCCourseLiveBean detailBean) {

    }


    /**
     * Only positive counts update the badge; a zero response leaves any earlier badge and count in
     * place.
     */
    @Override
    public void onGetLessonUpdateCount(int uploadCount) {
        if (uploadCount > 0) {
            mUploadCount = uploadCount;
            mMoreCountTv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onGetStudyProgressSuccess(String progressStr) {
        // %% in the format prints a literal percent sign, so "45" becomes "学习进度 45%", and an empty
        // string shows 0%.
        binding.studyProgressText.setText(String.format("学习进度 %s%%", TextUtils.isEmpty(progressStr) ? "0" : progressStr));
    }

    @Override
    public void onListGoodsCategorySortSuccess(boolean showEmptyWithNoData, List<SCGoodsProductCategory> categories) {
        // An empty result keeps the previous categories and pages; the empty view appears only
        // when the presenter asks for it.
        if (categories == null || categories.isEmpty()) {
            if (showEmptyWithNoData)
                mLoadingDataStatusView.showEmptyView("暂无内容~");
            hideSkeletonView();
            return;
        }
        mCategories.clear();
        mCategories.addAll(categories);
        handlePageAdapter();

        // The study-plan check and the exam message request run only after the categories load
        // successfully.
        mStudyGoodsDetailPresenter.checkHasStudyPlanService(mGoodsId);

        mStudyGoodsDetailPresenter.getExaminationHQMessage();
        hideSkeletonView();
    }

    @Override
    public void onListGoodsCategorySortFail(Throwable e) {
        hideSkeletonView();
        mLoadingDataStatusView.showErrorViewByThrowable(e);
    }

    /**
     * Caches the result under user id, goods id and a fixed suffix with no separator: user 123 and
     * goods 45 give "12345has_study_plan_service".
     */
    @Override
    public void onCheckHasStudyPlanServiceSuccess(int result) {
        mHasStudyPlanService = result;
        if (mSimpleDiskLruCache != null) {
            mSimpleDiskLruCache.set(
                    String.format("%s%shas_study_plan_service",
                            StudyCenterUserHelper.getUserId(),
                            mGoodsId),
                    String.valueOf(result));
        }
    }

    @Override
    public void onCheckHasStudyPlanServiceFail(Throwable e) {
        // Stores -1 both in memory and in the cache; the -1 is what lets onResume retry.
        mHasStudyPlanService = -1;
        if (mSimpleDiskLruCache != null) {
            mSimpleDiskLruCache.set(
                    String.format("%s%shas_study_plan_service",
                            StudyCenterUserHelper.getUserId(),
                            mGoodsId),
                    String.valueOf(-1));
        }
    }

    @Override
    public void onGetUserBulletinSuccess(HQMessage hqMessage) {
        // Bulletins without a title are ignored and the message bar keeps its layout visibility.
        if (hqMessage == null || TextUtils.isEmpty(hqMessage.title)) {
            return;
        }
        mHqMessage = hqMessage;
        binding.constraintLayoutMessage.setVisibility(View.VISIBLE);
        binding.tvGonggao.setText(hqMessage.title);

    }

    /**
     * 是否第一次进入课程详情界面
     */
    private boolean mIsFirstOpenCourseDetails;

    /**
     * 弹退款重学引导
     */
    private void popRefundRestudyGuide() {
        // Posting waits until the tile list is laid out so the first item has a height. The
        // preference is set before measuring, so the guide is marked done even if no view holder
        // exists.
        binding.topRecycleView.post(() -> {
            PrefStore.getInstance().setIsAlreadyPopGuideRefundRestudy();
            RecyclerView.ViewHolder viewHolder = binding.topRecycleView.findViewHolderForAdapterPosition(0);
            if (viewHolder != null) {
                int marginTop = viewHolder.itemView.getHeight();
                popGuideWindow(marginTop);
            }
        });
    }

    /**
     * The image's top margin is the first tile's height minus 30dp, plus the status bar height on
     * Lollipop and older.
     */
    private void popGuideWindow(int marginTop) {
        if (isFinishing()) {
            return;
        }
        View mUpPopWindow = LayoutInflater.from(this)
                .inflate(R.layout.guide_refund_restudy_layout, null);
        mUpPopWindow.findViewById(R.id.guide_refund_restudy_root_view);
        ImageView mPopImg = mUpPopWindow.findViewById(R.id.guide_refund_restudy_service_img_view);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mPopImg.getLayoutParams();
        layoutParams.topMargin = marginTop - DisplayUtils.dip2px(getApplicationContext(), 30);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            ConstraintLayout.LayoutParams mPopImgLayoutParams = (ConstraintLayout.LayoutParams) mPopImg.getLayoutParams();
            int barHeight = DisplayUtils.getStatusBarHeight(getApplicationContext());
            mPopImgLayoutParams.topMargin = mPopImgLayoutParams.topMargin + barHeight;
            mPopImg.setLayoutParams(mPopImgLayoutParams);
        }
    }


    @Override
    public boolean isActive() {
        // Lets the presenter and observers check whether the page can still accept results.
        return !isFinishing();
    }

    /**
     * The presenter and trial delegate are released first; the disk cache is closed last, after
     * the presenter that shares it is detached.
     */
    @Override
    protected void onDestroy() {
        if (mStudyGoodsDetailPresenter != null) {
            mStudyGoodsDetailPresenter.onDetach();
        }
        if (mCheckTrialActiveDelegate != null) {
            mCheckTrialActiveDelegate.onDestroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mSimpleDiskLruCache != null) {
            mSimpleDiskLruCache.close();
        }
    }

    @Override
    public void onGetUserExamAreaByUid(UserExamAreaRes.UserExamArea data) {
        mCurExamArea = data;
        // A positive distance shows the countdown. Anything else passes −1, which renders "0天" and
        // makes mRemainDay non-positive, so the app bar listener stops redrawing it.
        if (data != null && data.getExamDistanceDays() > 0) {
            setExamTime("距考试 ", data.getExamDistanceDays());
        } else {
            setExamTime("距考试 ", -1);
        }
    }

    @Override
    public void onGetExamAreaList(List<UserExamAreaListRes.ExamAreaData> data) {
        // Stored only; showExamAreaDialog reads it on the next tap.
        mExamAreaDataList = data;
    }

    @Override
    public void onGetExaminationHQMessageSuccess(HQMessage hqMessage) {
        // Each result creates a new top popup anchored to the root view.
        TopMessageWindow topMessageWindow = new TopMessageWindow(this);
        topMessageWindow.setMessage(hqMessage);
        topMessageWindow.showAtLocation(binding.getRoot(), Gravity.TOP, 0, 0);

    }

    /**
     * The preparation tile exists only in the first-open layout, so tiles are rebuilt only then.
     * The first-open guide starts whether or not the tile is shown.
     */
    @Override
    public void onIsShowPreparationSuccess(boolean isShow) {

        mIsShowPreparation = isShow;
        if (mIsShowPreparation && mIsFirstOpenCourseDetails){
            refreshTopIcon();
        }
        if (mIsFirstOpenCourseDetails) {
            showNewGuide();
        }
    }

    @Override
    public void onIsShowPreparationFail(Throwable e) {
        // A failed preparation check still shows the first-open guide, with mIsShowPreparation
        // left as it was.
        YLog.error(this,e);
        if (mIsFirstOpenCourseDetails) {
            showNewGuide();
        }
    }

    @Override
    public void onSaveUserExamArea(boolean success) {
        // Re-fetches the user's area whatever the save result, so the countdown always matches the
        // server.
        mStudyGoodsDetailPresenter.getUserExamAreaByUid(mSecondCategoryId);
    }

    /**
     * Builds the prefix plus the day count plus "天" and bolds everything after the prefix. "距考试 "
     * with 30 gives "距考试 30天", bold from index 4 to 7. A negative count prints "0".
     */
    private void setExamTime(String firstTxt, int remainDay) {
        mRemainDay = remainDay;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(firstTxt);
        int firstlength = spannableStringBuilder.length();
        if (remainDay >= 0) {
            spannableStringBuilder.append(String.valueOf(remainDay));
        } else {
            spannableStringBuilder.append("0");
        }
        spannableStringBuilder.append("天");
        // SPAN_EXCLUSIVE_INCLUSIVE extends the bold to any text later inserted at the end of the
        // span.
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                firstlength, spannableStringBuilder.length(), (Spannable.SPAN_EXCLUSIVE_INCLUSIVE));
        mExamDayTv.setText(spannableStringBuilder);
    }

    /**
     * Trial courses only log the result. Otherwise the bean is stored: an official-account
     * WechatSaleBean adds the tile reminder and may pop the account dialog, and a CrmSaleCodeBean
     * adds the reminder and opens the WeChat sale screen the first time this goods is opened.
     */
    @Override
    public void onGetWechatSaleSuccess(boolean isEntrance, ISaleBean iSaleBean) {
        if (isTrialCourse()) {
            Log.e("TAG", "  onGetWechatSaleSuccess ------------");
        } else {
            mISaleBean = iSaleBean;
            //公众号。
            if (iSaleBean instanceof WechatSaleBean) {

                if (iSaleBean.isOfficialAccount()) {
                    if (mTopAdapter != null) {
                        mTopAdapter.showAddTeacherRemind();
                    }
                    popGongZhonghaoIfNeed();
                }


            } else if (iSaleBean instanceof CrmSaleCodeBean) {
                //班主任
                iSaleBean.getEntranceDescription();
                if (mTopAdapter != null) {
                    mTopAdapter.showAddTeacherRemind();
                }
                // The per-goods first-visit flag is written before showWechatDialog, so the screen
                // opens only once for each goods id.
                if (mGoodsId > 0 && PrefStore.getInstance().isStduyGoodsDetailFirst(mGoodsId)) {
                    PrefStore.getInstance().setStudyGoodsDetailFirst(mGoodsId);
                    showWechatDialog();
                }
            }
        }
    }

    /**
     * Only trial courses show the QR-code error toast; for normal courses the failure is silent.
     */
    public void onGetWechatSaleFailed(boolean isEntrance, Throwable throwable) {
        if (isTrialCourse()) {
            ToastUtil.showMessage(this, "课程老师二维码获取异常，请稍后再试");
        }
    }


    /**
     * Defaults to all subjects with category 0. The current page's category is used only when the
     * FAQ categories stored by checkAnswerPermission include it. The list element is cast to
     * SCGoodsProductCategorySort, so the loaded categories must be of that subtype.
     */
    protected void openFAQ() {
        int categoryId = 0;
        String categoryName = "全部科目";
        if (mCategories != null && mCategories.size() > 0 && binding.viewPager.getCurrentItem() <= mCategories.size()) {
            SCGoodsProductCategorySort scGoodsProductCategory =
                    (SCGoodsProductCategorySort) mCategories.get(binding.viewPager.getCurrentItem());
            boolean hasPermission = StudyCenterPreUtils.INSTANCE.checkCurCategoryHasPermission(this,(int)scGoodsProductCategory.category);
            if (hasPermission){
                categoryId = (int) scGoodsProductCategory.category;
                categoryName = scGoodsProductCategory.getName();
            }
        }
        StatAgent.onEvent(this, "MyLearning_clickQA");
        StudyCenterRouter.startFaq(this,
                mSecondCategoryId,
                categoryId,
                categoryName,
                mOrderId,
                mGoodsId,
                0,
                false
        );
    }

    /**
     * 初始化课程更新List
     */
    private void initUpdatePop() {
        mUpdateList = new ArrayList<>();
        mStudyGoodsUpdateAdapter = new StudyGoodsUpdateAdapter(this);
        binding.rvScUpdate.setLayoutManager(new LinearLayoutManager(this));
        binding.rvScUpdate.setAdapter(mStudyGoodsUpdateAdapter);
    }

    /**
     * 关闭课程更新弹窗
     */
    private void closeUpdatePop() {
        binding.clScUpdate.setVisibility(View.GONE);
    }

    /**
     * 课程更新的展开与收起
     */
    private void clickExpandCollapse() {
        if (isOpenUp) {
            putAway();
        } else {
            openUp();
        }
    }

    /**
     * 展开课程更新列表
     */
    private void openUp() {
        isOpenUp = true;
        if (defaultUpdateListHeight == 0) {
            defaultUpdateListHeight = binding.rvScUpdate.getHeight();
        }
        if (defaultUpdateListHeight <= 0) {
            defaultUpdateListHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        }
        int count = 0;
        if (mUpdateList.size() > 5) {
            count = 5;
        } else {
            count = mUpdateList.size();
        }
        setUpdateListHeight(count * defaultUpdateListHeight);
        mStudyGoodsUpdateAdapter.setData(mUpdateList);
        mStudyGoodsUpdateAdapter.notifyDataSetChanged();
        binding.tvOpenUp.setText("收起");
        setOpenViewRightImage(R.mipmap.sc_ic_put_away);
    }

    /**
     * 收起课程更新列表
     */
    private void putAway() {
        isOpenUp = false;
        if (defaultUpdateListHeight == 0) {
            defaultUpdateListHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        }
        setUpdateListHeight(defaultUpdateListHeight);
        List<SCCourseUpdateRes.UpdateBean> dataList = new ArrayList<>();
        dataList.add(mUpdateList.get(0));
        mStudyGoodsUpdateAdapter.setData(dataList);
        mStudyGoodsUpdateAdapter.notifyDataSetChanged();
        binding.tvOpenUp.setText("展开");
        setOpenViewRightImage(R.mipmap.sc_ic_update_open_up);
    }


    /**
     * 设置课程更新列表的高度
     *
     * @param height 列表的高度
     */
    private void setUpdateListHeight(int height) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rvScUpdate.getLayoutParams();
        layoutParams.height = height;
        binding.rvScUpdate.setLayoutParams(layoutParams);
    }

    /**
     * 设置展开收起View的右侧图标
     *
     * @param resId resId
     */
    private void setOpenViewRightImage(int resId) {
        binding.tvOpenUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }


    /**
     * 获取课程有无更新
     */
    public void getUpdateList(boolean isUpdate) {
        mStudyGoodsDetailPresenter.getUserGoodsLastClickUpdateProductInfo(mGoodsId, mBuyType, (int) mOrderId, isUpdate);
    }


    @Override
    public void onGetUserGoodsLastClickUpdateProductInfo(SCCourseUpdateRes scCourseUpdateRes, boolean isUpdate) {
        // The list is cleared first, so a failed or empty response hides the panel and the expand
        // toggle.
        mUpdateList.clear();
        if (scCourseUpdateRes.isSuccessful() && scCourseUpdateRes.getData() != null && scCourseUpdateRes.getData().size() > 0) {
            binding.clScUpdate.setVisibility(View.VISIBLE);
            mUpdateList.addAll(scCourseUpdateRes.getData());
            List<SCCourseUpdateRes.UpdateBean> dateList = new ArrayList<>();
            // A collapsed panel shows only the newest entry; an expanded one shows them all.
            if (isOpenUp) {
                dateList.addAll(mUpdateList);
            } else {
                dateList.add(mUpdateList.get(0));
            }
            // After an event-driven refresh leaves a single update, the panel collapses, because
            // the toggle below is hidden when there is at most one entry.
            if (isUpdate && mUpdateList.size() == 1) {
                putAway();
            }
            mStudyGoodsUpdateAdapter.setData(dateList);
            mStudyGoodsUpdateAdapter.notifyDataSetChanged();
        }

        if (mUpdateList.size() > 0) {
            binding.clScUpdate.setVisibility(View.VISIBLE);
        } else {
            binding.clScUpdate.setVisibility(View.GONE);
        }

        if (mUpdateList.size() > 1) {
            binding.tvOpenUp.setVisibility(View.VISIBLE);
        } else {
            binding.tvOpenUp.setVisibility(View.GONE);
        }
    }

    /**
     * 获取productId对应的课程更新
     *
     * @param productId  从fragment拿到的productId
     * @return 对应productId的课程更新的列表
     */
    public ArrayList<Integer> getUpdateLesson(int productId) {
        if (mUpdateList == null || mUpdateList.size() <= 0) {
            return null;
        }
        ArrayList<Integer> list = new ArrayList<>();
        for (SCCourseUpdateRes.UpdateBean updateBean : mUpdateList) {
            if (updateBean.getProductId() == productId) {
                list.addAll(updateBean.getLessonIds());
            }
        }
        return list;
    }

    /**
     * EventBus calls this by its onEvent name for each posted LogicMessage. New lessons refresh
     * the update panel, while the two study-plan messages reload the category list from the disk
     * cache and apply it only when it has as many categories as the current list.
     */
    public void onEvent(LogicMessage message) {
        switch (message.type) {
            case REFRESH_NEW_LESSON:
                getUpdateList(true);
                break;
            case ON_STUDY_PLAN_SAVE_SUCCESS:
                // The three callbacks check the cache exists, check the key for this goods exists,
                // then read its JSON; the helper turns that into a category list.
                List<SCGoodsProductCategory> secondCategorySortList = CategoryUtils.INSTANCE.getCategoryListFromCache(
                        new Function0<Boolean>() {
                            @Override
                            public Boolean invoke() {
                                return mSimpleDiskLruCache != null;
                            }
                        },
                        new Function0<Boolean>() {
                            @Override
                            public Boolean invoke() {
                                return mSimpleDiskLruCache.contains(CategoryUtils.INSTANCE.getCategoryListKey(mGoodsId));
                            }
                        },
                        new Function0<String>() {
                            @Override
                            public String invoke() {
                                return mSimpleDiskLruCache.getString(CategoryUtils.INSTANCE.getCategoryListKey(mGoodsId));
                            }
                        });
                if (secondCategorySortList != null && mCategories.size() == secondCategorySortList.size()) {
                    mCategories.clear();
                    mCategories.addAll(secondCategorySortList);
                    List<Long> studyPlanCategories = new ArrayList<>();
                    for (int i = 0; i < secondCategorySortList.size(); i++) {
                        SCGoodsProductCategory scGoodsProductCategory = secondCategorySortList.get(i);
                        // Collects the ids of the categories that are in the study plan so the
                        // adapter can update their markers without rebuilding the pages.
                        if (scGoodsProductCategory.isIsInStudyPlan()) {
                            studyPlanCategories.add(scGoodsProductCategory.category);
                        }
                    }
                    if (mViewPagerAdapter != null) {
                        mViewPagerAdapter.refreshCategoryByIsStudyPlan(studyPlanCategories);
                    }
                }
                break;
            case ON_STUDY_PLAN_CATRGORIES_CHANGE:
                // Returns from the whole handler, not just the case, when no cache exists.
                if (mSimpleDiskLruCache == null) {
                    return;
                }
                String categoryListKey = CategoryUtils.INSTANCE.getCategoryListKey(mGoodsId);
                if (mSimpleDiskLruCache.contains(categoryListKey)) {
                    String string = mSimpleDiskLruCache.getString(categoryListKey);
                    List<SCGoodsProductCategory> categoryList = CategoryUtils.INSTANCE.getCategoriesByJson(string);
                    if (categoryList != null && categoryList.size() == mCategories.size()) {
                        mCategories.clear();
                        mCategories.addAll(categoryList);
                        List<Long> categoryIdList = CategoryUtils.INSTANCE.getCategoryIdList(categoryList);
                        if (mViewPagerAdapter != null) {
                            // Reorders or rebuilds the pages by the cached id order; a size
                            // mismatch leaves the current pages alone.
                            mViewPagerAdapter.refreshFragments(categoryIdList);
                        }
                    }
                }
                break;
            default:

                break;

        }
    }

    /**
     * Makes the status view visible and ends in the empty state with the "暂无内容~" message.
     */
    protected void showEmptyView() {
        mLoadingDataStatusView.showErrorView();
        mLoadingDataStatusView.setVisibility(View.VISIBLE);
        mLoadingDataStatusView.showErrorView();
        mLoadingDataStatusView.showEmptyView("暂无内容~");
    }

    @Override
    public void onGetUserBuyProdListByGoodsIdAndProdTypeSuccess(boolean showEmptyWithTiku, SCQuestionBankRes scQuestionBankRes) {
        // No purchased question-bank products leaves the tiles and status view unchanged.
        if (scQuestionBankRes.getData() == null
                || scQuestionBankRes.getData().getUserBuyList() == null
                || scQuestionBankRes.getData().getUserBuyList().size() <= 0) {
            return;
        }
        // When the presenter flags it, the status view explains the question-bank service and its
        // click opens the question-bank app list instead of retrying.
        if (showEmptyWithTiku) {
            mHasTiku = true;
            mLoadingDataStatusView.showErrorView(R.mipmap.platform_empty, "课程中包含题库服务,\n下载快题库APP去做题~");
            mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleQuestionBankClick();
                }
            });
        }
        refreshTopIcon();

    }

    @Override
    public void onGetShareFreesCourseSuccess(boolean isCanShareGift) {
        mIsCanShareGift = isCanShareGift;
    }

    /**
     * 请求试听课激活信息
     */
    private void checkTrialCourseActive() {
        // The delegate is created once and reused for later checks; its reload callback requests
        // the category list again.
        if (mCheckTrialActiveDelegate == null) {
            mCheckTrialActiveDelegate = new CheckTrialActiveDelegate(
                    this,
                    binding.titleBar,
                    mSecondCategoryId,
                    mGoodsId,
                    mOrderId, new CheckTrialActiveDelegate.OnReloadDataListener() {
                @Override
                public void onReloadDataList() {
                    getViewPagerDataList();
                }
            });
        }
        mCheckTrialActiveDelegate.checkTrialCourseActive();
    }

    /**
     * 判断是否提醒
     */
    private boolean getReportRemind() {
        // Formats the stored millis as yyyy-MM-dd and returns true only when that date equals the
        // current week start in the same format; a missing or non-positive value returns false.
        long saveTime = PrefStore.getInstance().getSaveTime(getReportSaveKey());
        if (saveTime > 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String saveWeekTime = dateFormat.format(saveTime);
            String weekStart = TimeUtils.getWeekStart("yyyy-MM-dd");
            return saveWeekTime.equals(weekStart);
        }
        return false;
    }

    private String getReportSaveKey() {
        // For example, user 123 and goods 45 give the key "123_save_report_remind_45".
        return StudyCenterUserHelper.getUserId() + "_save_report_remind_" + mGoodsId;
    }

    /**
     * 显示整体引导页
     */
    private void showNewGuide() {
        // The guide is built step by step: step 0 shows the first image, and tapping it moves to
        // step 1 when preparation is shown or else ends the guide and writes the first-open
        // preference. Any exception is only logged, so a guide failure never stops the page.
        try {
            GuideWindow guideWindow = new GuideWindow(this,
                    (pedometer, step) -> {
                        if (step == 0) {
                            View view = LayoutInflater.from(this).
                                    inflate(R.layout.study_center_study_detail_layout_new_guide_1, null);
                            ImageView ivGuide = view.findViewById(R.id.iv_guide1);
                            ImageUtil.zoomGuideBitmap(this, ivGuide,
                                    BitmapFactory.decodeResource(getResources(), R.drawable.study_center_img_study_details1));
                            ivGuide.setOnClickListener(v -> {
                                if (mIsShowPreparation){
                                    pedometer.onNext();
                                }else {
                                    pedometer.onComplete();
                                    PrefStore.getInstance().setIsFirstOpenCourseDetails();

                                }
                            });
                            return view;
                        } else if (step == 1) {
                            View view = LayoutInflater.from(this).
                                    inflate(R.layout.study_center_study_detail_layout_new_guide_2, null);
                            ImageView ivGuide = view.findViewById(R.id.iv_guide2);
                            ImageUtil.zoomGuideBitmap(this, ivGuide,
                                    BitmapFactory.decodeResource(getResources(), R.drawable.study_center_img_study_details2));
                            ivGuide.setOnClickListener(v -> {
                                pedometer.onComplete();
                                PrefStore.getInstance().setIsFirstOpenCourseDetails();
                            });
                            return view;
                        }

                        // Steps other than 0 and 1 return no view.
                        return null;
                    });
            guideWindow.show(getWindow().getDecorView());
        } catch (Exception e) {
            YLog.error(this, " StudyGoodsDetailActivity showGuide ", e);
        }
    }

    private void startBeforeClassActivity() {
        // Categories travel as JSON, and the sale bean JSON is added only when one has been
        // loaded.
        PrepareBeforeClassParams params = new PrepareBeforeClassParams();
        params.setGoodsId(mGoodsId);
        params.setOrderId(mOrderId);
        if (mISaleBean != null) {
            params.setWechatSaleResStr(mISaleBean.getJsonString());
        }
        params.setSecondCategoryId(mSecondCategoryId);
        params.setScGoodsProductCategoryStr(new Gson().toJson(mCategories));
        PrepareBeforeClassActivity.start(this, params);
    }

    private void startCourseDescActivity() {
        // Returns before building params when no category list exists.
        if (mCategories == null) return;
        CourseDescParams params = new CourseDescParams();
        params.setBuyType(mBuyType);
        params.setGoodsId(mGoodsId);
        params.setOrderId(mOrderId);
        params.setScGoodsProductCategoryListToJson(new Gson().toJson(mCategories));
        CourseDescActivity.Companion.start(this, params);

    }

    private void showGroupGuide() {
        // Runs from a popup dismiss callback, so it returns if the activity is already finishing
        // or destroyed. The guide is anchored under the tab layout, 16dp to the right and 3dp up.
        if (isDestroyed() || isFinishing()) return;
        StudyDetailGuideWindow studyDetailGuideWindow = new StudyDetailGuideWindow(this);
        studyDetailGuideWindow.setImg(R.drawable.study_center_img_study_detail_explain);
        studyDetailGuideWindow.setGravity(Gravity.CENTER_HORIZONTAL);
        studyDetailGuideWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        studyDetailGuideWindow.showAsDropDown(binding.tabLayout, DisplayUtils.dip2px(this, 16), -DisplayUtils.dip2px(this, 3));
    }


    /**
     * Shown while the category request runs and hidden again by both of its callbacks.
     */
    protected void showSkeletonView() {
        binding.includeSkeletonLayout.getRoot().setVisibility(View.VISIBLE);
    }

    protected void hideSkeletonView() {
        binding.includeSkeletonLayout.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
