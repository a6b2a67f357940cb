/*
 * Shows a course goods group and turns actions on its bottom bar into cart, pin-tuan, upgrade or
 * free-enrollment requests. The showActivity overloads pack a group id plus source and referral
 * extras into an Intent, initIntentParams copies them into fields, and onCreate then fires detail
 * and related-info requests through the presenter picked in initPresenter. Presenter callbacks
 * such as onGetGoodsInfoSuccess and onRefreshGoodsDetailSuccess overwrite shared fields
 * (mGoodsGroupDetailBean, mGoodsGroupList, mGoodsPinTuanInfo and others) that the bottom bar,
 * price labels, countdown banner and spec popups read afterwards. Spec popups report selections
 * back, which drive stage-payment and coupon queries and finally addToCart, whose success opens
 * order confirmation. EventBus events and a chat-message listener update the page while
 * registered, between onCreate and onDestroy and between onStart and onStop respectively.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.courseschedule.entity.ScheduleLesson;
import com.edu24.data.server.coupon.entity.CouponDetail;
import com.edu24.data.server.discover.entity.GoodsInfo;
import com.edu24.data.server.entity.FreeGoodsOrderBean;
import com.edu24.data.server.entity.GoodsGroupDetailBean;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.entity.GoodsGroupMultiSpecificationBean;
import com.edu24.data.server.goodsdetail.entity.GoodsDetailDistributionRollItem;
import com.edu24.data.server.goodsdetail.entity.GoodsPinTuanChildGoods;
import com.edu24.data.server.goodsdetail.entity.GoodsPinTuanInfo;
import com.edu24.data.server.goodsdetail.entity.GoodsPintuanGroupInfo;
import com.edu24.data.server.goodsdetail.entity.GroupPurchaseInfo;
import com.edu24.data.server.goodsdetail.entity.LiveReferParams;
import com.edu24.data.server.goodsdetail.response.GoodsRelativeRes;
import com.edu24.data.server.mall.bean.StrategyBean;
import com.edu24.data.server.response.FreeGoodsOrderBeanRes;
import com.edu24.data.server.response.NewLessonListRes;
import com.edu24.data.server.wechatsale.entity.ISaleBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailBottomDistributionLayoutBinding;
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailBottomTrialLayoutBinding;
import com.zaltenex.newclass.mall.goodsdetail.bottom.BottomViewEventListener;
import com.zaltenex.newclass.mall.goodsdetail.bottom.GoodsDetailBottomMemberLayout;
import com.zaltenex.newclass.mall.goodsdetail.entity.GoodsDetailInfoModel;
import com.zaltenex.newclass.mall.goodsdetail.listener.GoodsDetailClickEvent;
import com.zaltenex.newclass.mall.goodsdetail.model.GoodsDetailGroupsDataModel;
import com.zaltenex.newclass.mall.goodsdetail.presenter.GoodsDetailPresenter;
import com.zaltenex.newclass.mall.goodsdetail.presenter.GoodsDetailPresenterV2;
import com.zaltenex.newclass.mall.goodsdetail.presenter.GoodsDetailPresenterV3;
import com.zaltenex.newclass.mall.goodsdetail.presenter.IGoodsDetailView;
import com.zaltenex.newclass.mall.goodsdetail.util.statTime.StatTimeUtil;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.recommend.RecommendItemBean;
import com.zaltenex.newclass.mall.goodsdetail.widget.DuplicateSpecialWindow;
import com.zaltenex.newclass.mall.goodsdetail.widget.PinTuanDuplicateSpecialPopWindow;
import com.zaltenex.newclass.mall.stat.MallStat;
import com.zaltenex.newclass.mall.stat.MallVideoPlayDurationCalculator;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.activity.OrderConfirmActivity;
import com.zaltenex.newclass.order.paysuccess.EnrollSuccessActivity;
import com.zaltenex.newclass.pay.data.entity.PayFreeInterestInfo;
import com.zaltenex.newclass.pay.model.PayModel;
import com.zaltenex.newclass.pay.presenter.HBFQPayContract;
import com.zaltenex.newclass.pay.presenter.HBFQPresenter;
import com.zaltenex.newclass.storage.DbStore;
import com.lorlanex.android.account.TrailCourseSession;
import com.lorlanex.android.account.util.AccountPrefUtils;
import com.lorlanex.android.distribution.api.DistributionApi;
import com.lorlanex.android.distribution.data.bean.AmbassadorManager;
import com.lorlanex.android.distribution.data.response.DistributionAmbassadorRes;
import com.lorlanex.android.distribution.stat.DistributionStat;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.metrics.MetricsReportUtils;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.Network;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.PriceView;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener;
import com.lorlanex.android.wechatsale.presenter.IWechatSaleMVPViewV2;
import com.lorlanex.android.wechatsale.presenter.IWechatSalePresenterV2;
import com.lorlanex.android.wechatsale.presenter.WechatSalePresenterV2;
import com.lorlanex.android.wechatsale.util.WechatSaleUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tinet.oskit.TOSClientKit;
import com.tinet.oslib.listener.OnlineMessageListener;
import com.tinet.oslib.manager.OnlineMessageManager;
import com.tinet.oslib.model.message.OnlineMessage;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.AppUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Registers this page under a router path, so it can also be opened by URI; such a launch carries
 * only what the caller put in the Intent, and every extra it lacks falls back to the defaults in
 * initIntentParams (0, false or null).
 */
@RouterUri(path = "/goodsCourseDetailAct")
public class GoodsDetailActivity extends BaseGoodsDetailActivity implements IGoodsDetailView, Observer, IWechatSaleMVPViewV2, HBFQPayContract.HBFQPayMvpView {
    private static final String TAG = "GoodsDetailActivity";

    /**
     * Static and writable, so a change affects every page created afterwards: initPresenter builds
     * GoodsDetailPresenterV3 when true and GoodsDetailPresenterV2 when false, and
     * onGetGoodsInfoSuccess passes 3 or 2 to the load-time statistic to match.
     */
    public static boolean sGoodsDetailOptimizationOpen = true;//商品详情布局优化开关
    /**
     * Source-placement keys; the values they carry are used for statistics in statViewCourseDetail
     * and as the belongPage/belongSeat source label when the user opens a consult.
     */
    protected final static String EXTRA_BELONG_PAGE = "extra_belong_page";
    protected final static String EXTRA_BELONG_SEAT = "extra_belong_seat";
    protected final static String EXTRA_SEAT_NUM = "extra_seat_num";
    /**
     * Written only by the upgrade showActivity overload, and only when both the original goods id
     * and the original order id are positive.
     */
    private final static String EXTRA_UPGRADE_COURSE = "extra_upgrade_course";// 是否是升级课程；
    private final static String EXTRA_ORIGINAL_GOODS_ID = "extra_orginal_goods_id";// 原商品id
    private final static String EXTRA_ORIGINAL_ORDER_ID = "extra_orginal_order_id";// 原订单id
    private final static String EXTRA_UPGRADE_GOODS_ID = "extra_upgrade_goods_id";// 升级课程id

    /**
     * Holds a Parcelable StrategyBean; when present, the view statistic reports its id, name, exam
     * and sort number instead of zeros and nulls.
     */
    private final static String EXTRA_STRATEGY = "extra_strategy";
    /**
     * A positive room id switches on live-room behaviour: initIntentParams builds LiveReferParams
     * from the four refer extras, orders carry the room id and source, and onStop may close the
     * page.
     */
    private final static String EXTRA_ROOM_ID = "extra_room_id";
    private final static String EXTRA_SOURCE = "extra_source";
    private final static String EXTRA_REFER_COURSE_LESSON_ID = "extra_refer_course_lesson_id";
    private final static String EXTRA_REFER_COURSE_LESSON_NAME = "extra_refer_course_lesson_name";
    private final static String EXTRA_REFER_CLASS_ID = "extra_refer_class_id";
    private final static String EXTRA_REFER_CLASS_NAME = "extra_refer_class_name";
    /**
     * Preloaded content handed to the detail request; an empty or absent value is replaced in
     * initPresenter by the presenter's cached copy for the group.
     */
    private final static String EXTRA_CONTENT_JS = "extra_content_js";
    private final static String EXTRA_COURSE_TYPE = "extra_courseType";// 课程类型
    private View mParentViewSingleBuyCourse;// 单独购买容器
    /**
     * Bound to the default bar's buy button, but the distribution and training-camp layouts
     * reassign it to their own button, so later text and background changes land on whichever bar
     * was inflated most recently.
     */
    private TextView mCourseBuyView;
    private TextView mCourseUpgradeView;// 课程升级入口
    private View mParentViewPinTuan;// 拼团购买容器
    private View pinTuanBuyView;
    private View pinTuanNormalBuyView;
    private PriceView mPinTuanNormalPriceView, mPinTuanPriceView;
    private TextView mNormalBuyBtn, mPinTuanBuyBtn;
    private View mBottomPriceParentView;
    private String mBelongPage;
    private String mBelongSeat;
    private String mSeatNum;
    private boolean mIsUpGradeCourse;
    private GoodsDetailPresenter mPresenter;
    private DuplicateSpecialWindow mDuplicateSpecialPopWindow;
    private PinTuanDuplicateSpecialPopWindow mPinTuanDuplicateSpecialPopWindow;
    private TextView mUnreadMessageCountTv;
    /**
     * Chinese numerals for zero through ten, indexed by the pin-tuan head count;
     * refreshCommonBottomView uses them for counts below the array length and plain digits
     * otherwise, e.g. 3 gives 三人成团 and 12 gives 12人成团.
     */
    private final static String[] numberInChinese = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    protected PriceView mBottomSalePriceView;//售价
    protected TextView mBottomOriginalPriceTextView;//原价
    protected TextView mBottomCourseLimitCountView;

    /**
     * Replaced on each detail load or refresh. A positive id means the user already has a pin-tuan
     * in progress, which turns the pin-tuan button into a link to its detail page; null means the
     * pin-tuan goods list could not be loaded, with any reason kept in pinTuanGoodsListErrorTips.
     */
    protected GoodsPinTuanInfo mGoodsPinTuanInfo;
    protected GoodsPintuanGroupInfo mGoodsPintuanGroupInfo;
    protected String pinTuanGoodsListErrorTips;

    /**
     * Created and attached in initPresenter and detached in onDestroy; answers arrive in
     * onGetWechatSaleSuccess or onGetWechatSaleFailed.
     */
    private IWechatSalePresenterV2 mWechatSalePresenter;

    /**
     * These three identify the purchase being upgraded; they are only passed through to the
     * detail, refresh and upgrade-cart requests.
     */
    private int mOrginalGoodsId;   // 原商品id;
    private int mUpgradeGoodsId;   // 升级课程id;
    private long mOrginalOrderId;  // 原订单id;

    /**
     * Asked from onSelectGoodsChange for the getHbfqMoneyDesc data of the selected total; the
     * answer comes back through onGetHbfqInfoDescSuccess or onGetHbfqInfoDescFailure.
     */
    private HBFQPayContract.Presenter mHBFQPayPresenter;
    private long mRoomId;
    private String mSource;
    private String mReferCourselessonID;
    private String mReferCourselessonName;
    private String mReferclassID;
    private String mReferclassName;
    /**
     * Non-null only for live-room launches; passed unchanged to every addToCart, createFreeOrder
     * and order-confirmation call so the referral follows the order.
     */
    private LiveReferParams mLiveReferParams;
    private StrategyBean mStrategyBean;
    /**
     * Sale bean from the last getWechatCode answer; once set, the adapter's add button opens it
     * directly rather than requesting a new one.
     */
    private ISaleBean mISaleBean;
    private String mPreLoadContentJs;
    private int mCourseType;
    long time;

    /**
     * Opens the page in upgrade mode. The upgrade flag is set only when both original ids are
     * positive, so for example original goods 5 with order 0 opens an ordinary page that merely
     * carries the ids. This overload adds no NEW_TASK flag, so it expects an Activity context.
     */
    public static void showActivity(Context activity, int groupId, int orginalGoodsId, long orginalOrderId,
                                    int upgradeGoodsId) {
        Intent intent = newIntent(activity, groupId);
        intent.putExtra(EXTRA_ORIGINAL_GOODS_ID, orginalGoodsId);
        intent.putExtra(EXTRA_ORIGINAL_ORDER_ID, orginalOrderId);
        intent.putExtra(EXTRA_UPGRADE_GOODS_ID, upgradeGoodsId);
        if (orginalGoodsId > 0 && orginalOrderId > 0) {
            intent.putExtra(EXTRA_UPGRADE_COURSE, true);
        }
        activity.startActivity(intent);
    }

    /**
     * Shorthand for the content overload with course type 0 and an empty content string, which
     * initPresenter treats as absent and replaces with the cached content.
     */
    public static void showActivity(Context activity, int groupId, String belongPage, String belongSeat) {
        showActivity(activity, groupId, 0, "", belongPage, belongSeat);
    }

    /**
     * Starting an activity from a non-Activity context such as the application requires
     * FLAG_ACTIVITY_NEW_TASK, so it is added whenever the caller is not an Activity; the same
     * check appears in the overloads below.
     */
    public static void showActivity(Context activity, int groupId, int courseType, String contentJs, String belongPage, String belongSeat) {
        Intent intent = newIntent(activity, groupId);
        intent.putExtra(EXTRA_BELONG_PAGE, belongPage);
        intent.putExtra(EXTRA_BELONG_SEAT, belongSeat);
        intent.putExtra(EXTRA_CONTENT_JS, contentJs);
        intent.putExtra(EXTRA_COURSE_TYPE, courseType);

        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * Adds a seat number, which is read only by the view statistic.
     */
    public static void showActivity(Context activity, int groupId, String belongPage, String belongSeat, String seatNum) {
        Intent intent = newIntent(activity, groupId);
        intent.putExtra(EXTRA_BELONG_PAGE, belongPage);
        intent.putExtra(EXTRA_BELONG_SEAT, belongSeat);
        intent.putExtra(EXTRA_SEAT_NUM, seatNum);
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * Also carries a strategy bean, letting statViewCourseDetail report strategy fields for pages
     * opened from a strategy placement.
     */
    public static void showActivity(Context activity, int groupId, String belongPage, String belongSeat, String seatNum, StrategyBean strategyBean) {
        Intent intent = newIntent(activity, groupId);
        intent.putExtra(EXTRA_BELONG_PAGE, belongPage);
        intent.putExtra(EXTRA_BELONG_SEAT, belongSeat);
        intent.putExtra(EXTRA_SEAT_NUM, seatNum);
        intent.putExtra(EXTRA_STRATEGY, strategyBean);
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * Live-room entry. A positive roomId makes initIntentParams build LiveReferParams from the
     * refer class and lesson extras, and the room id and source later reach OrderConfirmActivity.
     */
    public static void showActivity(Context activity, int groupId, String belongPage, String belongSeat, String seatNum,
                                    long roomId, String source,
                                    String referclassID, String referclassName, String referCourselessonID, String referCourselessonName) {
        Intent intent = newIntent(activity, groupId);
        intent.putExtra(EXTRA_BELONG_PAGE, belongPage);
        intent.putExtra(EXTRA_BELONG_SEAT, belongSeat);
        intent.putExtra(EXTRA_SEAT_NUM, seatNum);

        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_REFER_CLASS_ID, referclassID);
        intent.putExtra(EXTRA_REFER_CLASS_NAME, referclassName);
        intent.putExtra(EXTRA_REFER_COURSE_LESSON_ID, referCourselessonID);
        intent.putExtra(EXTRA_REFER_COURSE_LESSON_NAME, referCourselessonName);
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * Base Intent for every overload; the group id key is the literal that initIntentParams reads
     * back with default 0.
     */
    public static Intent newIntent(Context activity, int groupId) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("extra_group_id", groupId);
        return intent;
    }

    /**
     * Copies every extra into fields, so absent extras become null, 0 or false. It also reads
     * extra_from_distribution_mall, which none of the showActivity overloads here writes, so that
     * flag is true only when a caller built the Intent itself.
     */
    @Override
    protected void initIntentParams(Intent intent) {
        mBelongPage = intent.getStringExtra(EXTRA_BELONG_PAGE);
        mBelongSeat = intent.getStringExtra(EXTRA_BELONG_SEAT);
        mSeatNum = intent.getStringExtra(EXTRA_SEAT_NUM);
        mGroupId = intent.getIntExtra("extra_group_id", 0);

        mOrginalGoodsId = intent.getIntExtra(EXTRA_ORIGINAL_GOODS_ID, 0);
        mOrginalOrderId = intent.getLongExtra(EXTRA_ORIGINAL_ORDER_ID, 0);
        mUpgradeGoodsId = intent.getIntExtra(EXTRA_UPGRADE_GOODS_ID, 0);
        mIsUpGradeCourse = intent.getBooleanExtra(EXTRA_UPGRADE_COURSE, false);
        mRoomId = intent.getLongExtra(EXTRA_ROOM_ID, 0);
        mSource = intent.getStringExtra(EXTRA_SOURCE);
        mReferCourselessonID = intent.getStringExtra(EXTRA_REFER_COURSE_LESSON_ID);
        mReferCourselessonName = intent.getStringExtra(EXTRA_REFER_COURSE_LESSON_NAME);
        mReferclassID = intent.getStringExtra(EXTRA_REFER_CLASS_ID);
        mReferclassName = intent.getStringExtra(EXTRA_REFER_CLASS_NAME);

        // Live-refer params exist only for room launches; otherwise the field stays null and null
        // is what the presenter receives.
        if (mRoomId > 0) {
            mLiveReferParams = new LiveReferParams(mReferCourselessonID,
                    mReferCourselessonName, mReferclassID, mReferclassName);
        }
        mStrategyBean = intent.getParcelableExtra(EXTRA_STRATEGY);
        mIsFromDistributionMall = intent.getBooleanExtra("extra_from_distribution_mall", false);
        mPreLoadContentJs = intent.getStringExtra(EXTRA_CONTENT_JS);
        mCourseType = intent.getIntExtra(EXTRA_COURSE_TYPE, 0);
    }

    /**
     * time is taken before super.onCreate so the measured span covers base setup too.
     * getDataFromServer calls mPresenter without a null check, so initPresenter must already have
     * run; the EventBus registration made here is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        time = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        YLog.info(TAG, " GoodsDetailActivity onCreate groupId " + mGroupId + " mPreLoadContentJs=" + mPreLoadContentJs);
        getDataFromServer();
        EventBus.getDefault().register(this);
    }

    /**
     * Chooses the goods presenter version from the static switch, attaches the stage-payment and
     * sale presenters to this view, and fills in cached content when the Intent brought none.
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
        if (sGoodsDetailOptimizationOpen) {
            mPresenter = new GoodsDetailPresenterV3(this);
        } else {
            mPresenter = new GoodsDetailPresenterV2(this);
        }
        mHBFQPayPresenter = new HBFQPresenter();
        mHBFQPayPresenter.onAttach(this);
        mWechatSalePresenter = new WechatSalePresenterV2(DataApiFactory.getInstance().getOtherjApi());
        mWechatSalePresenter.onAttach(this);

        // The cache lookup uses mGroupId, so initIntentParams must have run before this; the
        // result reaches the server request in getGoodGroupDetail.
        if (TextUtils.isEmpty(mPreLoadContentJs)) {
            mPreLoadContentJs = mPresenter.getCacheContentJs(mGroupId);
        }
    }

    /**
     * Wires three adapter listeners: joining or starting a pin-tuan from the group list, the sale
     * add button, and recommended-course taps that swap the page to another group without opening
     * a new activity.
     */
    @Override
    protected void initAdapter() {
        super.initAdapter();
        mAdapterV2.setGroupBuyListener(new GoodsDetailClickEvent.GroupBuyListener() {
            @Override
            public void onClickAddPurchase(GroupPurchaseInfo groupPurchaseInfo) {
                // getPinTuanMultiSpecificationWindow builds the popup once and returns the same
                // instance afterwards, so this only makes sure it exists before the purchase
                // starts.
                if (mPinTuanDuplicateSpecialPopWindow == null) {
                    mPinTuanDuplicateSpecialPopWindow = getPinTuanMultiSpecificationWindow();
                }
                // A null purchase info becomes id 0, which canTuanOrPintuan treats as starting a
                // new pin-tuan rather than joining an existing one.
                buyGoodsByPinTuan(groupPurchaseInfo == null ? 0 : groupPurchaseInfo.getId());
            }

            @Override
            public void onClickNewPurchase(GroupPurchaseInfo groupPurchaseInfo) {
                buyGoodsByPinTuan(0);
            }
        });
        mAdapterV2.setOnWechatAddClickListener(new OnWechatAddClickListener() {
            @Override
            public void onAddClicked(View view, ISaleBean wechatSaleBean) {
                // Reuses the bean from an earlier getWechatCode answer; without one it requests it
                // with order id 0, and the reply is opened in onGetWechatSaleSuccess.
                if (mISaleBean != null) {
                    showWechatSaleDialog(mISaleBean);
                } else {
                    handleWechatSale(false, 0);
                }
            }
        });
        mAdapterV2.setRecommendClickListener(new GoodsDetailClickEvent.OnRecommendClickListener() {
            @Override
            public void onRecommendClick(long groupId, String groupName, int pos) {
                // Resets the play-duration count for the new course, and puts the current page
                // HTML on its bean when the bean has none, so the cached entry for the group being
                // left still holds its content if the user comes back.
                MallVideoPlayDurationCalculator.getInstance().reset();
                if (mGoodsGroupDetailBean != null && TextUtils.isEmpty(mGoodsGroupDetailBean.contentHtml)) {
                    mGoodsGroupDetailBean.contentHtml = mPageModel.getPageContentHtml();
                }
                resetTitleBarContainerBackground();
                // The groups data model caches detail and related info per group id. When a pair
                // is cached, each half is shown only if non-null; when nothing is cached, both are
                // requested.
                Pair<GoodsDetailInfoModel, GoodsRelativeRes.GoodsRelativeInfo> groupDataPair = mGoodsDetailGroupsDataModel.getGroupDataPair((int) groupId);
                if (groupDataPair != null) {
                    GoodsDetailInfoModel first = groupDataPair.first;
                    if (first != null) {
                        onGetGoodsInfoSuccess((int) groupId, first);
                    }
                    GoodsRelativeRes.GoodsRelativeInfo second = groupDataPair.second;
                    if (second != null) {
                        onGetGoodsRelativeInfo((int) groupId, second);
                    }
                } else {
                    // Requests with upgrade mode off, zero ids and no preloaded content; the
                    // answers arrive through the same callbacks as the first load.
                    if (mPresenter != null) {
                        mPresenter.getGoodGroupDetail((int) groupId, false, 0, 0, 0, null, 0);
                        mPresenter.getGoodsRelative((int) groupId, false, 0);
                    }
                }

                // Records the tapped course id and name on courseBehaviorDetail and reports it at
                // once.
                courseBehaviorDetail.setClickRecommendedCourseID((int) groupId);
                courseBehaviorDetail.setClickRecommendedCourseName(groupName);
                courseBehaviorDetail.stat(GoodsDetailActivity.this);
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * Full-page loading is used only before the first detail arrives; after that, for example on a
     * recommend switch, the base class's other loading indicator is used so the current content is
     * not replaced.
     */
    @Override
    public void showLoadingView() {//页面数据  loading
        if (mGoodsGroupDetailBean == null) {
            super.showLoadingView();
        } else {
            super.showLoading();
        }
    }

    /**
     * Hides both indicators because either one may have been shown by showLoadingView.
     */
    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
        super.hideLoading();
    }

    /**
     * Reports the final behaviour statistic, tells the group-buy view to stop through its destroy
     * key, and undoes the registrations made in onCreate and initPresenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        courseBehaviorDetail.stat(this);
        mAdapterV2.refreshGroupBuyView("group_buy_view_destroy");
        EventBus.getDefault().unregister(this);
        if (mWechatSalePresenter != null) {
            mWechatSalePresenter.onDetach();
        }
        mHBFQPayPresenter.onDetach();
    }

    /**
     * Inflates the default bar into binding.bottomLayout and binds its views. handleBottomLayout
     * may later clear that container and inflate another bar; these fields then still point at the
     * removed default views, except mCourseBuyView, which the other bars reassign.
     */
    @Override
    protected void initBottomView() {
        LayoutInflater.from(this).inflate(R.layout.mall_goods_detail_bottom_layout, binding.bottomLayout);
        mUnreadMessageCountTv = (TextView) findViewById(R.id.tv_message_count);
        mCourseBuyView = (TextView) findViewById(R.id.category_course_detail_buy_view);
        mCourseUpgradeView = (TextView) findViewById(R.id.category_course_detail_upgrade_view);
        mParentViewSingleBuyCourse = findViewById(R.id.parent_view_buy);
        mParentViewPinTuan = findViewById(R.id.parent_view_pin_tuan);
        pinTuanBuyView = findViewById(R.id.parent_view_pin_tuan_buy);
        pinTuanNormalBuyView = findViewById(R.id.parent_view_pin_tuan_normal_buy);
        mPinTuanNormalPriceView = (PriceView) findViewById(R.id.price_view_pintuan_normal);
        mPinTuanPriceView = (PriceView) findViewById(R.id.price_view_pin_tuan);
        mNormalBuyBtn = (TextView) findViewById(R.id.text_buy_normal);
        mPinTuanBuyBtn = (TextView) findViewById(R.id.text_buy_pin_tuan);

        mBottomPriceParentView = findViewById(R.id.bottom_price_view);
        mBottomSalePriceView = (PriceView) findViewById(R.id.bottom_course_detail_real_price);//售价
        mBottomOriginalPriceTextView = (TextView) findViewById(R.id.bottom_course_detail_old_price);//原价
        mBottomCourseLimitCountView = (TextView) findViewById(R.id.bottom_course_detail_limit_num);

        // onClick handles these four views by their ids.
        mCourseBuyView.setOnClickListener(this);
        mCourseUpgradeView.setOnClickListener(this);

        pinTuanBuyView.setOnClickListener(this);
        pinTuanNormalBuyView.setOnClickListener(this);
        final View consult = findViewById(R.id.tv_consult);
        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so a double tap cannot open two consult sessions.
        RxView.clicks(consult).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //点击消息列表把未读消息数隐藏
                mUnreadMessageCountTv.setVisibility(View.GONE);
                onConsultCLick(consult);
            }
        });
    }

    /**
     * Does nothing until detail data has loaded. The source label is belongPage/belongSeat, e.g.
     * home/banner, and a missing part prints as null.
     */
    private void onConsultCLick(View consult) {
        if (mGoodsGroupDetailBean != null) {
            StatAgent.onConsultCourse(this, "详情页", "课程咨询", mGoodsGroupDetailBean.id, mGoodsGroupDetailBean.name, mGoodsGroupDetailBean.getCourseTypeDesc());
            // A new random UUID goes into the share link on every call, so each consult carries a
            // different link for the same group.
            String bodyText = ServiceFactory.getAppService().getMZhanRelamName() +
                    getResources().getString(R.string.mall_category_share_url, mGroupId, UUID.randomUUID().toString());
            ServiceFactory.getAppService().startPreSaleConsult(consult, this, mBelongPage + "/" + mBelongSeat, mGoodsGroupDetailBean.name, mGoodsGroupDetailBean.secondCategory, mGoodsGroupDetailBean.name, bodyText, mGoodsGroupDetailBean.goodsPic, getPriceString());
        }
    }

    /**
     * Opens the sale page with the bean serialized to JSON; a null bean is ignored.
     */
    private void showWechatSaleDialog(ISaleBean saleBean) {
        if (saleBean == null) {
            return;
        }
        AppRouter.startWechatSaleActivity(this, saleBean.getJsonString(), "课程详情页");
    }

    /**
     * 判断是否应该显示分销界面
     */
    protected boolean isShouldShowDistributionLayout() {
        // True only for a distribution course opened from the distribution mall or viewed by an
        // ambassador; a distribution course opened elsewhere by someone who is not an ambassador
        // gets another bar, with handleDistributionFloatButton deciding the floating register
        // button.
        return isDistributionCourse() && (mIsFromDistributionMall || AmbassadorManager.INSTANCE.isAmbassador());
    }

    /**
     * 处理分销课程逻辑
     */
    private void handleBottomLayoutWhenShowDistributionLayout() {
        // Requests the roll ticker data, inflates the distribution bar attached to bottomLayout,
        // and uses its self-buy button as mCourseBuyView. It reads the detail bean and its promote
        // activity without null checks, so it needs loaded detail data.
        getDistributionRollDataList();
        MallGoodsDetailBottomDistributionLayoutBinding distributionLayoutBinding = MallGoodsDetailBottomDistributionLayoutBinding.inflate(LayoutInflater.from(this), binding.bottomLayout, true);
        // Sharing needs loaded detail data, so the tap is ignored before it arrives.
        distributionLayoutBinding.layoutTuiguang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoodsGroupDetailBean != null) {
                    popShareWindow();
                }
            }
        });
        distributionLayoutBinding.tvBuySelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not an ambassador is sent to registration instead of buying; an
                // ambassador records the retail-buy statistic and goes through the normal buyGoods
                // path.
                if (!AmbassadorManager.INSTANCE.isAmbassador()) {
                    ServiceFactory.getDistributionService().registerAmbassador(GoodsDetailActivity.this, false);
                } else {
                    if (mGoodsGroupDetailBean != null) {
                        DistributionStat.onRetailCourseBuy(v.getContext(), "课程详情页", mGoodsGroupDetailBean.id, mGoodsGroupDetailBean.name,
                                mGoodsGroupDetailBean.secondCategory, getSecondCategoryName(), AmbassadorManager.INSTANCE.getRole(), AmbassadorManager.INSTANCE.getUid());
                    }
                    buyGoods();
                }
            }
        });
        // From here on, bought and sold-out updates write to this button rather than to the
        // default bar's button.
        mCourseBuyView = distributionLayoutBinding.tvBuySelf;
        if (mGoodsGroupDetailBean.hasBought()) {
            mCourseBuyView.setText("去学习");
        }
        distributionLayoutBinding.tvEarnTips.setText(mGoodsGroupDetailBean.getPromoteActivity().getPromoteFeeString());
        distributionLayoutBinding.tvBoughtCount.setText(mGoodsGroupDetailBean.getRemark());
        distributionLayoutBinding.tvPrice.setText(mGoodsGroupDetailBean.getPromoteActivity().getPriceString());
    }

    /**
     * 处理底部布局逻辑  分销课程、训练营课程、底部价格和优惠信息
     */
    @Override
    protected void handleBottomLayout() {
        // Clears the previous bar so repeated calls, after login, refresh or an ambassador answer,
        // do not stack layouts, and hides the roll ticker each time.
        if (binding.bottomLayout.getChildCount() > 0) {
            binding.bottomLayout.removeAllViews();
        }
        binding.distributionVerticalRollView.setVisibility(View.GONE);
        // Branch order sets precedence: a distribution course that is also a training camp gets
        // the distribution bar, and the member bar appears only when neither applies.
        if (isShouldShowDistributionLayout()) {
            handleBottomLayoutWhenShowDistributionLayout();
        } else if (isTrainingCampCourse()) {
            handleBottomLayoutWhenIsTrainingCampCourse();
        } else if (isShowMemberDiscount()) {
            // The member-discount bar is built by a helper that calls back here for buy, upgrade
            // and consult.
            new GoodsDetailBottomMemberLayout().handleBottom(this, mGoodsGroupDetailBean, binding.bottomLayout, isUpGradeCourse(), new BottomViewEventListener() {
                @Override
                public void onBuyButtonClick() {
                    buyGoods();
                }

                @Override
                public void onUpgradeButtonClick() {
                    addToCartByUpgrade();
                }

                @Override
                public void onConsultButtonClick(View view) {
                    onConsultCLick(view);
                }
            });
        } else {
            super.handleBottomLayout();

        }
    }

    /**
     * Inflates the trial bar, strikes through its original price and sends taps on the whole buy
     * area to buyGoods; an already bought camp shows 去学习 on its button.
     */
    private void handleBottomLayoutWhenIsTrainingCampCourse() {
        MallGoodsDetailBottomTrialLayoutBinding bottomTrialLayoutBinding = MallGoodsDetailBottomTrialLayoutBinding.inflate(LayoutInflater.from(this), binding.bottomLayout, true);
        bottomTrialLayoutBinding.tvOriginalPrice.setPaintFlags(bottomTrialLayoutBinding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mCourseBuyView = bottomTrialLayoutBinding.tvBuy;
        bottomTrialLayoutBinding.layoutBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyGoods();
            }
        });
        if (mGoodsGroupDetailBean.hasBought()) {
            setBottomBuyViewSoldOutForTrainingCamp();
        }
        // Example: list prices 100 to 200 and a pin-tuan activity at 80 to 80 give a struck ¥100起,
        // a sale price of 80 without suffix and a saving tip of 20; the tip gets 起 only when the
        // non-activity sale prices differ, even when activity prices set its amount.
        float mMinSalePrice, mMaxSalePrice;

        String originalMinPriceStr = StringUtils.formatPrice(mGoodsGroupDetailBean.getMinPrice());
        String endTipText = "起";

        // 处理优惠/拼团信息
        if (mGoodsGroupDetailBean.isPinTuanActivity() || mGoodsGroupDetailBean.isShowDisCountInfo()) {
            // 原价/优惠信息处理
            bottomTrialLayoutBinding.tvOriginalPrice.setVisibility(View.VISIBLE);
            if (mGoodsGroupDetailBean.getMinPrice() == mGoodsGroupDetailBean.getMaxPrice()) {
                bottomTrialLayoutBinding.tvOriginalPrice.setText("¥" + originalMinPriceStr);
            } else {
                bottomTrialLayoutBinding.tvOriginalPrice.setText("¥" + originalMinPriceStr + endTipText);
            }

            // 售价优惠处理
            if (mGoodsGroupDetailBean.isPinTuanActivity()) {
                mMinSalePrice = mGoodsGroupDetailBean.getActivityMinPrice();
                mMaxSalePrice = mGoodsGroupDetailBean.getActivityMaxPrice();
            } else {
                mMinSalePrice = mGoodsGroupDetailBean.getMinSalePrice();
                mMaxSalePrice = mGoodsGroupDetailBean.getMaxSalePrice();
            }
            // Saving is measured from the lowest list price to the lowest shown price; zero or
            // less hides the tip with INVISIBLE, which keeps its space so the bar does not shift.
            float discount = (mGoodsGroupDetailBean.getMinPrice() - mMinSalePrice);
            if (discount > 0) {
                bottomTrialLayoutBinding.tvDiscount.setVisibility(View.VISIBLE);
                String discountString = "已优惠" + StringUtils.formatPrice(discount);
                if (mGoodsGroupDetailBean.getMinSalePrice() != mGoodsGroupDetailBean.getMaxSalePrice()) {
                    discountString += "起";
                }
                bottomTrialLayoutBinding.tvDiscount.setText(discountString);
            } else {
                bottomTrialLayoutBinding.tvDiscount.setVisibility(View.INVISIBLE);
            }
        } else {
            // Without a pin-tuan or discount both labels are hidden but keep their space, and the
            // plain sale range is shown.
            bottomTrialLayoutBinding.tvOriginalPrice.setVisibility(View.INVISIBLE);
            bottomTrialLayoutBinding.tvDiscount.setVisibility(View.INVISIBLE);
            mMinSalePrice = mGoodsGroupDetailBean.getMinSalePrice();
            mMaxSalePrice = mGoodsGroupDetailBean.getMaxSalePrice();
        }
        String saleMinPriceStr = StringUtils.formatPrice(mMinSalePrice);
        // The range check uses the prices shown, activity prices included.
        if (mMinSalePrice == mMaxSalePrice) {
            bottomTrialLayoutBinding.tvPrice.setPrice(saleMinPriceStr);
        } else {
            String priceStr = saleMinPriceStr + endTipText;
            SpannableString spannableString = new SpannableString(priceStr);
            // Only the trailing 起 is resized; the true flag makes 15 a dip value, and
            // SPAN_EXCLUSIVE_INCLUSIVE extends the size to any text appended at the end.
            spannableString.setSpan(new AbsoluteSizeSpan(15, true), spannableString.length() - endTipText.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bottomTrialLayoutBinding.tvPrice.setPrice(spannableString);
        }
    }

    /**
     * Always shows the limit label in a fixed grey with the detail's remark text; it reads
     * mGoodsGroupDetailBean without a null check.
     */
    @Override
    protected void refreshCourseLimitCount() {
        mBottomCourseLimitCountView.setVisibility(View.VISIBLE);
        mBottomCourseLimitCountView.setTextColor(0xFF9598A2);
        mBottomCourseLimitCountView.setText(mGoodsGroupDetailBean.getRemark());
    }

    /**
     * Adding the strike flag with OR is harmless on repeat calls. The method picks one of three
     * displays: upgrade price, free price, or sale price with an optional range. The countdown
     * timers call it when they finish, so the price is redrawn once an activity ends.
     */
    @Override
    protected void refreshPriceView() {
        mBottomOriginalPriceTextView.setPaintFlags(mBottomOriginalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (isUpGradeCourse()) {
            mBottomOriginalPriceTextView.setVisibility(View.VISIBLE);
            mBottomSalePriceView.setVisibility(View.VISIBLE);
            mBottomSalePriceView.setPriceColor(0xFF2A2C34);

            // Upgrade mode shows the list price struck through beside the minimum sale price, with
            // no range suffix.
            float upgradPrice = mGoodsGroupDetailBean.getMinSalePrice() ;
            String originalMinPriceStr = StringUtils.formatPrice(mGoodsGroupDetailBean.getOriginPrice());
            mBottomOriginalPriceTextView.setText("¥" + originalMinPriceStr);
            mBottomSalePriceView.setPrice(StringUtils.formatPrice(upgradPrice));
        } else {
            // Free goods hide the original price but keep its space, and show the free label in
            // the primary blue.
            if (mGoodsGroupDetailBean.isFree()) {
                mBottomOriginalPriceTextView.setVisibility(View.INVISIBLE);
                mBottomSalePriceView.setPriceColor(getResources().getColor(R.color.primary_blue));
                mBottomSalePriceView.setFreePrice();
            } else {
                float mMinSalePrice, mMaxSalePrice;

                String originalMinPriceStr = StringUtils.formatPrice(mGoodsGroupDetailBean.getMinPrice());
                StringUtils.formatPrice(mGoodsGroupDetailBean.getMaxPrice());

                String endTipText = "起";

                // 处理优惠/拼团信息
                if (mGoodsGroupDetailBean.isPinTuanActivity() || mGoodsGroupDetailBean.isShowDisCountInfo()) {
                    // 原价/优惠信息处理
                    mBottomOriginalPriceTextView.setVisibility(View.VISIBLE);

                    // Example: list prices 99 and 199 show ¥99起; equal prices show ¥99 with no
                    // suffix.
                    if (mGoodsGroupDetailBean.getMinPrice() == mGoodsGroupDetailBean.getMaxPrice()) {
                        mBottomOriginalPriceTextView.setText("¥" + originalMinPriceStr);
                    } else {
                        mBottomOriginalPriceTextView.setText("¥" + originalMinPriceStr + endTipText);
                    }

                    // 售价优惠处理
                    mBottomSalePriceView.setPriceColor(getResources().getColor(R.color.primary_blue));
                    // During a pin-tuan the blue price comes from the activity range; with only a
                    // discount it comes from the sale range. Outside both, the price is dark and
                    // no struck original is shown.
                    if (mGoodsGroupDetailBean.isPinTuanActivity()) {
                        mMinSalePrice = mGoodsGroupDetailBean.getActivityMinPrice();
                        mMaxSalePrice = mGoodsGroupDetailBean.getActivityMaxPrice();
                    } else {
                        mMinSalePrice = mGoodsGroupDetailBean.getMinSalePrice();
                        mMaxSalePrice = mGoodsGroupDetailBean.getMaxSalePrice();
                    }
                } else {
                    mBottomOriginalPriceTextView.setVisibility(View.INVISIBLE);
                    mBottomSalePriceView.setPriceColor(0xFF2A2C34);
                    mMinSalePrice = mGoodsGroupDetailBean.getMinSalePrice();
                    mMaxSalePrice = mGoodsGroupDetailBean.getMaxSalePrice();
                }
                String saleMinPriceStr = StringUtils.formatPrice(mMinSalePrice);
                StringUtils.formatPrice(mMaxSalePrice);

                // The range check again uses the prices shown; the suffix span here is 12 dip.
                if (mMinSalePrice == mMaxSalePrice) {
                    mBottomSalePriceView.setPrice(saleMinPriceStr);
                } else {
                    String priceStr = saleMinPriceStr + endTipText;
                    SpannableString spannableString = new SpannableString(priceStr);
                    // Here the suffix is 12 dip, smaller than the 15 used in the training-camp
                    // bar.
                    spannableString.setSpan(new AbsoluteSizeSpan(12, true), spannableString.length() - endTipText.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    mBottomSalePriceView.setPrice(spannableString);
                }
            }
        }
    }

    /**
     * Starts the load timer for this group, then fires the detail and related-info requests; they
     * finish independently, in onGetGoodsInfoSuccess and onGetGoodsRelativeInfo.
     */
    @Override
    protected void getDataFromServer() {  //请求数据
        StatTimeUtil.getInStance().startStatTime(mGroupId);
        getGoodGroupDetail();
        mPresenter.getGoodsRelative(mGroupId, mIsUpGradeCourse, mUpgradeGoodsId);
    }

    /**
     * Passes upgrade ids, preloaded content and course type, so a first load differs from the
     * recommend-switch requests made with zeros.
     */
    private void getGoodGroupDetail() {
        if (mPresenter != null) {
            mPresenter.getGoodGroupDetail(mGroupId, mIsUpGradeCourse, mUpgradeGoodsId, mOrginalGoodsId, mOrginalOrderId,
                    mPreLoadContentJs, mCourseType);
        }
    }

    /**
     * Delegates to refreshCommonBottomView, which sets only the default bar's views.
     */
    @Override
    protected void refreshBottomView() {
        refreshCommonBottomView();
    }

    /**
     * After the base refresh, rebuilds the countdown banner from the new detail.
     */
    @Override
    protected void refreshCourseInfo(boolean isScheduleSupportPreListen) {
        super.refreshCourseInfo(isScheduleSupportPreListen);
        refreshActivityView();
    }

    private boolean isUpGradeCourse() {
        return mIsUpGradeCourse;
    }

    /**
     * 刷新视图及数据
     */
    private void refreshCommonBottomView() {
        // Sets the default bar from the current detail. In upgrade mode a bought course shows
        // start-learning and an unbought one shows the upgrade entry. Otherwise a bought course
        // goes to setBottomBuyViewBought, a goods activity with info gets the two pin-tuan
        // buttons, and anything else gets the single buy button with sold-out, free or sign-up
        // text.
        if (isUpGradeCourse()) {
            if (mGoodsGroupDetailBean.hasBought()) {
                mParentViewSingleBuyCourse.setVisibility(View.VISIBLE);
                mParentViewPinTuan.setVisibility(View.GONE);
                mBottomPriceParentView.setVisibility(View.VISIBLE);
                mCourseBuyView.setBackgroundResource(R.drawable.mall_goods_detail_bottom_bg_buy);
                mCourseBuyView.setText(getString(R.string.order_enroll_start_learn_text));
            } else {
                // Unbought upgrade: the upgrade entry appears next to the single buy bar, which
                // stays visible.
                mCourseUpgradeView.setVisibility(View.VISIBLE);
                mParentViewSingleBuyCourse.setVisibility(View.VISIBLE);
                mBottomPriceParentView.setVisibility(View.VISIBLE);
                mParentViewPinTuan.setVisibility(View.GONE);
            }
        } else {
            mCourseUpgradeView.setVisibility(View.GONE);
            if (mGoodsGroupDetailBean.hasBought()) { //已购买的状态
                setBottomBuyViewBought();
            } else {
                // 处理拼团信息
                if (mGoodsGroupDetailBean.getGoodsActivity() != null
                        && mGoodsGroupDetailBean.getGoodsActivity().getInfo() != null) {
                    // 展示拼团UI
                    mParentViewSingleBuyCourse.setVisibility(View.GONE);
                    // Pin-tuan mode replaces both the single buy button and the price block with
                    // the two pin-tuan buttons, each showing its own price.
                    mParentViewPinTuan.setVisibility(View.VISIBLE);
                    mBottomPriceParentView.setVisibility(View.GONE);

                    String endTipText = "起";
                    String mMinPinTuanSalePriceStr = StringUtils.formatPrice(mGoodsGroupDetailBean.getActivityMinPrice());
                    StringUtils.formatPrice(mGoodsGroupDetailBean.getActivityMaxPrice());

                    // Example: list prices 100 and 150 show 100起 on the normal-buy button with 起
                    // at 9 dip; equal prices show 100 alone.
                    String originalMinPriceStr = StringUtils.formatPrice(mGoodsGroupDetailBean.getMinPrice());
                    StringUtils.formatPrice(mGoodsGroupDetailBean.getMaxPrice());
                    if (mGoodsGroupDetailBean.getMinPrice() == mGoodsGroupDetailBean.getMaxPrice()) {
                        mPinTuanNormalPriceView.setPrice(originalMinPriceStr);
                    } else {
                        String priceStr = originalMinPriceStr + endTipText;
                        SpannableString spannableString = new SpannableString(priceStr);
                        spannableString.setSpan(new AbsoluteSizeSpan(9, true), spannableString.length() - endTipText.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        mPinTuanNormalPriceView.setPrice(spannableString);
                    }

                    // A positive pin-tuan id means the user already started or joined one, so the
                    // button links to its details and hides the pin-tuan price.
                    boolean isHasCantuanOrPintuan = false;
                    if ((mGoodsPinTuanInfo != null && mGoodsPinTuanInfo.getId() > 0)) {
                        isHasCantuanOrPintuan = true;
                    }
                    // The head count from the activity info labels the button and is also handed
                    // to showPinTuanGroupList.
                    int pintuanNum = mGoodsGroupDetailBean.getGoodsActivity().getInfo().getPintuanNum();
                    if (isHasCantuanOrPintuan) {
                        mPinTuanBuyBtn.setText("查看拼团详情");
                        mPinTuanPriceView.setVisibility(View.GONE);
                    } else {
                        mPinTuanPriceView.setVisibility(View.VISIBLE);
                        if (pintuanNum < numberInChinese.length) {
                            mPinTuanBuyBtn.setText(numberInChinese[pintuanNum] + "人成团");
                        } else {
                            mPinTuanBuyBtn.setText(pintuanNum + "人成团");
                        }
                        if (mGoodsGroupDetailBean.getActivityMinPrice() == mGoodsGroupDetailBean.getActivityMaxPrice()) {
                            mPinTuanPriceView.setPrice(mMinPinTuanSalePriceStr);
                        } else {
                            String priceStr = mMinPinTuanSalePriceStr + endTipText;
                            SpannableString spannableString = new SpannableString(priceStr);
                            spannableString.setSpan(new AbsoluteSizeSpan(9, true), spannableString.length() - endTipText.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            mPinTuanPriceView.setPrice(spannableString);
                        }
                    }
                    // Sold out overrides the texts set above, switches both buttons to sold-out
                    // backgrounds, hides the countdown banner and cancels its timer, and clears
                    // hasDiscountOrActivity so scrolling down cannot bring the banner back.
                    if (isSellOut()) {
                        mPinTuanBuyBtn.setText(getString(R.string.mall_category_course_sell_out_text));
                        mNormalBuyBtn.setText(getString(R.string.mall_category_course_sell_out_text));
                        pinTuanNormalBuyView.setBackgroundResource(R.drawable.mall_goods_detail_pintuan_normal_bg_sale_out);
                        pinTuanBuyView.setBackgroundResource(R.drawable.mall_goods_detail_pintuan_bg_sale_out);
                        mPinTuanNormalPriceView.setPriceColor(Color.WHITE);
                        mPinTuanPriceView.setPriceColor(Color.WHITE);

                        binding.goodsDetailActivityView.setVisibility(View.GONE);
                        hasDiscountOrActivity = false;
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                    }
                    // Adds the open groups list to the page model only when group info came with
                    // the detail.
                    if (mGoodsPintuanGroupInfo != null) {
                        showPinTuanGroupList(mGoodsPintuanGroupInfo, isHasCantuanOrPintuan, pintuanNum);
                    }
                } else {
                    mParentViewSingleBuyCourse.setVisibility(View.VISIBLE);
                    mBottomPriceParentView.setVisibility(View.VISIBLE);
                    mParentViewPinTuan.setVisibility(View.GONE);

                    // No activity: sold-out text wins; otherwise the button text depends on price
                    // and course type.
                    if (isSellOut()) {
                        mCourseBuyView.setText(getString(R.string.mall_category_course_sell_out_text));
                        mCourseBuyView.setBackgroundResource(R.drawable.mall_goods_detail_bottom_bg_sale_out);
                    } else {
                        // An origin price of 0 means free: training camps get the sign-up text and
                        // background, others the free-receive text. Paid training camps also get
                        // the sign-up text, while other paid courses keep the text already on the
                        // button.
                        if (mGoodsGroupDetailBean.originPrice == 0) {
                            if (mGoodsGroupDetailBean.isTrainingCampCourse()) {
                                mCourseBuyView.setText(getString(R.string.mall_sign_up_immediately));
                                mCourseBuyView.setBackgroundResource(R.drawable.mall_goods_detail_bottom_bg_apply);
                            } else {
                                mCourseBuyView.setText(getString(R.string.mall_category_course_free_receive_text));
                                mCourseBuyView.setBackgroundResource(R.drawable.mall_goods_detail_bottom_bg_buy);
                            }
                        } else {
                            if (mGoodsGroupDetailBean.isTrainingCampCourse()) {
                                mCourseBuyView.setText(getString(R.string.mall_sign_up_immediately));
                                mCourseBuyView.setBackgroundResource(R.drawable.mall_goods_detail_bottom_bg_apply);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Bought state. Training camps reuse the camp helper that shows 去学习; other courses show
     * start-learning and, when the pin-tuan group info has a positive limit count, tell the
     * adapter's group-buy view that the pin-tuan succeeded.
     */
    private void setBottomBuyViewBought() {
        mParentViewSingleBuyCourse.setVisibility(View.VISIBLE);
        mParentViewPinTuan.setVisibility(View.GONE);
        mBottomPriceParentView.setVisibility(View.VISIBLE);
        if (mGoodsGroupDetailBean.isTrainingCampCourse()) {
            setBottomBuyViewSoldOutForTrainingCamp();
        } else {
            mCourseBuyView.setBackgroundResource(R.drawable.mall_goods_detail_bottom_bg_buy);
            mCourseBuyView.setText(getString(R.string.order_enroll_start_learn_text));

            if (mGoodsPintuanGroupInfo != null && mGoodsPintuanGroupInfo.getLimitCount() > 0) {
                showCanTuanOrPinTuanSuccess();
            }
        }
    }

    /**
     * Chooses the banner countdown: none for upgrade or distribution pages, else the pin-tuan
     * countdown first, then the discount countdown. hasDiscountOrActivity tracks whether the
     * banner should show, so scroll-down can restore it.
     */
    private void refreshActivityView() {
        if (mIsUpGradeCourse || isShouldShowDistributionLayout()) {
            binding.goodsDetailActivityView.setVisibility(View.GONE);
            hasDiscountOrActivity = false;
        } else {
            // 倒计时时间显示
            if (mGoodsGroupDetailBean.isShowGroupBuyCountDown()) {
                showPinTuanActivityInfo();
            } else if (mGoodsGroupDetailBean.isShowDisCountInfo()) {
                showDisCountInfo();
            } else {
                binding.goodsDetailActivityView.setVisibility(View.GONE);
                hasDiscountOrActivity = false;
            }
        }
    }

    /**
     * These three send keys to the adapter's group-buy view; the pin-tuan popup pauses it while
     * open and resumes it on dismiss.
     */
    private void showCanTuanOrPinTuanSuccess() {
        mAdapterV2.refreshGroupBuyView("group_buy_success");
    }

    private void pauseGroupBuyView() {
        mAdapterV2.refreshGroupBuyView("group_buy_view_pause");
    }

    private void resumeGroupBuyView() {
        mAdapterV2.refreshGroupBuyView("group_buy_view_resume");
    }

    /**
     * Adds the group list to the page model; it appears after the adapter is next notified.
     */
    private void showPinTuanGroupList(GoodsPintuanGroupInfo groupInfo, boolean isHasCantuanOrPintuan, int pintuanNumMore2) {
        mPageModel.addGroupBuy(groupInfo, isHasCantuanOrPintuan, pintuanNumMore2);
    }

    /**
     * Counts down from now to activityEndTime in one-second ticks. Example: 90,061,000 ms left
     * gives day 1, hour 1, minute 1, second 1. A running timer is cancelled first so only one
     * updates the banner; if the end time is already past, CountDownTimer.start calls onFinish at
     * once.
     */
    private void showDisCountInfo() {
        long curTime = System.currentTimeMillis();
        binding.goodsDetailActivityView.setVisibility(View.VISIBLE);
        hasDiscountOrActivity = true;
        binding.goodsDetailActivityView.setGoodsActivityTips("限时优惠活动");
        mDetailGoodsEndDiscountTimeLeast = (mGoodsGroupDetailBean.activityEndTime - curTime);

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(mDetailGoodsEndDiscountTimeLeast, 1000) {

            public void onTick(long millisUntilFinished) {
                // Each unit is taken modulo the next larger one, so hours wrap at 24 and the
                // remainder goes into whole days.
                int sec = (int) (((millisUntilFinished / 1000) % 60));
                int min = (int) (((millisUntilFinished / 1000) / 60) % 60);
                int hour = (int) ((millisUntilFinished / 1000 / 60 / 60) % 24);
                int day = (int) (millisUntilFinished / 1000 / 60 / 60 / 24);
                mDetailGoodsEndDiscountTimeLeast -= 1000;
                binding.goodsDetailActivityView.setDiscountLeastTimeView(day, hour, min, sec);
            }

            // On finish the banner is hidden and refreshPriceView redraws the price from the
            // current detail.
            public void onFinish() {
                binding.goodsDetailActivityView.setVisibility(View.GONE);
                hasDiscountOrActivity = false;
                refreshPriceView();
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Same countdown against the pin-tuan activity end time, with the head count in the banner
     * title. When it ends, a discount that still applies takes over through showDisCountInfo,
     * which replaces mCountDownTimer; otherwise the banner hides and the price is redrawn.
     */
    private void showPinTuanActivityInfo() {
        long curTime = System.currentTimeMillis();
        binding.goodsDetailActivityView.setVisibility(View.VISIBLE);
        hasDiscountOrActivity = true;
        binding.goodsDetailActivityView.setGoodsActivityTips(mGoodsGroupDetailBean.getGoodsActivity().getInfo().getPintuanNum() + "人拼团活动");

        // Kept in a base field and lowered by 1000 ms on each tick, alongside the timer's own
        // count.
        mGroupSellActivityRemainTime = (mGoodsGroupDetailBean.getGoodsActivity().getInfo().getEndTime() - curTime);

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(mGroupSellActivityRemainTime, 1000) {
            public void onTick(long millisUntilFinished) {
                int sec = (int) (((millisUntilFinished / 1000) % 60));
                int min = (int) (((millisUntilFinished / 1000) / 60) % 60);
                int hour = (int) ((millisUntilFinished / 1000 / 60 / 60) % 24);
                int day = (int) (millisUntilFinished / 1000 / 60 / 60 / 24);
                mGroupSellActivityRemainTime -= 1000;
                binding.goodsDetailActivityView.setDiscountLeastTimeView(day, hour, min, sec);
            }

            public void onFinish() {
                if (mGoodsGroupDetailBean.isShowDisCountInfo()) {
                    showDisCountInfo();
                } else {
                    binding.goodsDetailActivityView.setVisibility(View.GONE);
                    hasDiscountOrActivity = false;
                    refreshPriceView();
                }
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Null-safe, so it returns false before detail data arrives.
     */
    private boolean isSellOut() {
        return mGoodsGroupDetailBean != null && mGoodsGroupDetailBean.isSellOut();
    }

    /**
     * 获取数据完成
     */
    @Override
    public void onGetGoodsInfoSuccess(int groupId, GoodsDetailInfoModel goodsDetailInfoModel) {
        // Main success path for a detail load, also used when a recommendation is tapped. It
        // stores every part of the model in fields before refreshGoodsDetailInfo, then reports the
        // view statistic through onDataLoaded, requests the sale card for non-camp courses, caches
        // the model per group and requests trial videos.
        YLog.info(this, "keepon onGetGoodsInfoSuccess ");
        mGroupId = groupId;
        ProgressDialogUtil.dismiss();

        if (sGoodsDetailOptimizationOpen) {
            StatTimeUtil.getInStance().endStartTimeLoadData(3);
        } else {
            StatTimeUtil.getInStance().endStartTimeLoadData(2);
        }
        time = System.currentTimeMillis();

        // These six fields are the shared state every bottom-bar, popup and buy method reads;
        // onRefreshGoodsDetailSuccess overwrites the same six.
        mGoodsPinTuanInfo = goodsDetailInfoModel.mGoodsPintuanInfo;
        mGoodsPintuanGroupInfo = goodsDetailInfoModel.mGoodsPintuanGroupInfo;
        pinTuanGoodsListErrorTips = goodsDetailInfoModel.pinTuanGoodsListErrorTips;
        mGoodsGroupDetailBean = goodsDetailInfoModel.goodsDetail;
        mGoodsGroupList = goodsDetailInfoModel.courseChildGoods;
        mGoodsAreas = goodsDetailInfoModel.goodsAreaList;
        refreshGoodsDetailInfo(groupId, goodsDetailInfoModel);
        time = System.currentTimeMillis();
        onDataLoaded();
        // Training camps skip the in-page sale card here.
        if (!isTrainingCampCourse()) {
            handleWechatSale(true, 0);
        }
        // Distribution courses retitle the page and report a screen view to the analytics SDK.
        if (isDistributionCourse()) {
            setTitle("分销课程详情页");
            SensorsDataAPI.sharedInstance().trackViewScreen(this);
        }
        // 保存当前信息数据
        mGoodsDetailGroupsDataModel.addGoodsDetailInfoModel(groupId, goodsDetailInfoModel, new GoodsDetailGroupsDataModel.OnAddGoodsRelativeInfoCallBack() {
            // Related info handed back by the data model is rendered the same way as a direct
            // related-info answer.
            @Override
            public void onAddGoodsRelativeInfo(GoodsRelativeRes.GoodsRelativeInfo relativeInfo) {
                refreshGoodsRelativeInfo(relativeInfo);
            }
        });

        //处理分销购买浮动按钮
        handleDistributionFloatButton();
        // One notify after the section changes above; getPreListenLessonVideoList then requests
        // trial videos, whose answers notify again.
        mAdapterV2.notifyDataSetChanged();
        getPreListenLessonVideoList(); // 请求预听数据
        if (mGoodsGroupDetailBean != null) {
            refreshCourseBehaviorDetail(mGoodsGroupDetailBean);
        }
    }

    /**
     * Starts the behaviour record for the shown course, timing from now; it is reported on
     * recommend taps and in onDestroy.
     */
    private void refreshCourseBehaviorDetail(GoodsGroupDetailBean goodsGroupDetailBean) {
        courseBehaviorDetail.setCourseID(goodsGroupDetailBean.id);
        courseBehaviorDetail.setCourseName(goodsGroupDetailBean.name);
        courseBehaviorDetail.setExaminationID(goodsGroupDetailBean.secondCategory);
        courseBehaviorDetail.setExaminationName(getSecondCategoryName());
        courseBehaviorDetail.setStartTime(System.currentTimeMillis());
    }

    /**
     * Dismisses any progress dialog and lets the loading view pick an error state from the
     * throwable.
     */
    @Override
    public void onGetGoodsInfoFailed(int groupId, Throwable e) {
        ProgressDialogUtil.dismiss();
        YLog.error(this, "  onGetGoodsInfoFailed ", e);
        mLoadingDataStatusView.showErrorViewByThrowable(e);
    }

    /**
     * Requires both detail and presenter; the second argument is true for non-schedule courses,
     * and the answer comes back as product lessons or schedule lessons.
     */
    private void getPreListenLessonVideoList() {
        if (mGoodsGroupDetailBean != null && mPresenter != null) {
            if (!mGoodsGroupDetailBean.isTrainingCampCourse()) {// 训练营课程不请求预听（试听）视频
                mPresenter.getPreListenLessonVideoList(mGroupId, !mGoodsGroupDetailBean.isScheduleType());
            }
        }
    }

    /**
     * Sends the account token and group id; the list goes to the roll view in
     * onGetDistributionRollDataListSuccess.
     */
    private void getDistributionRollDataList() {
        if (mPresenter != null) {
            mPresenter.getDistributionRollDataList(ServiceFactory.getAccountService().getHqToken(), mGroupId);
        }
    }


    /**
     * Goods ids from the latest multi-spec buy click; the list is cleared and refilled on each
     * click.
     */
    private List<Long> mLastBuyGoodsIdList = new ArrayList<>();

    /**
     * Free enrollment succeeded: shows a toast, opens the enrollment success page with the order
     * id and code when the order is known, and closes this page.
     */
    @Override
    public void createFreeGoodsSuccess(FreeGoodsOrderBean freeGoods) {
        ToastUtil.showMessage(getApplicationContext(), "课程领取成功！");
        if (freeGoods != null) {
            EnrollSuccessActivity.showActivity(this, 0, freeGoods.buyOrderId, freeGoods.buyOrderCode, "");
        } else {
            EnrollSuccessActivity.showActivity(this);
        }
        finish();
    }

    private void handleFreeTrainingCampOrder(FreeGoodsOrderBean freeGoods) {
        if (mGoodsGroupList != null && mGoodsGroupList.size() > 0) {
            if (mLastBuyGoodsIdList.size() == mGoodsGroupList.size() || mGoodsGroupList.size() == 1) {
                setBottomBuyViewSoldOutForTrainingCamp();
            } else {
                boolean isAllBought = true;
                for (GoodsGroupMultiSpecificationBean goodsGroupMultiSpecificationBean : mGoodsGroupList) {
                    if (goodsGroupMultiSpecificationBean.boughtStatus == 1) {
                        continue;
                    }
                    if (mLastBuyGoodsIdList.contains(Long.valueOf(goodsGroupMultiSpecificationBean.id))) {
                        goodsGroupMultiSpecificationBean.boughtStatus = 1;
                    } else {
                        isAllBought = false;
                    }
                }
                if (isAllBought) {
                    setBottomBuyViewSoldOutForTrainingCamp();
                }
            }
        } else {
            setBottomBuyViewSoldOutForTrainingCamp();
        }
        // 报名完成后，进行微信营销
        handleWechatSale(false, freeGoods.buyOrderId);
    }

    /**
     * Joins the child goods ids with commas, e.g. ids 11, 12 and 13 give "11,12,13"; null entries
     * are skipped and an empty or null list gives an empty string.
     */
    private String getGoodsIds() {
        if (mGoodsGroupList != null && mGoodsGroupList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mGoodsGroupList.size(); i++) {
                GoodsGroupMultiSpecificationBean bean = mGoodsGroupList.get(i);
                if (bean != null) {
                    stringBuilder.append(bean.id);
                    if (i != mGoodsGroupList.size() - 1) {
                        stringBuilder.append(",");
                    }
                }
            }
            return stringBuilder.toString();
        }
        return "";
    }

    /**
     * Removes the button's compound drawables and sets the learn text; used for bought training
     * camps.
     */
    private void setBottomBuyViewSoldOutForTrainingCamp() {
        // 改变后底部的提示业务
        mCourseBuyView.setCompoundDrawables(null, null, null, null);
        mCourseBuyView.setText("去学习");
    }

    /**
     * stageCount is the stage count chosen in the last popup that sent a selection, or -1 when
     * there is no such popup or no chosen pay unit.
     */
    @Override
    public void onAddToCartSuccess(String id) {
        int stageCount = mCurrentDuplicateSpecialWindow != null && mCurrentDuplicateSpecialWindow.getSelectPayUnitInfo() != null ?
                mCurrentDuplicateSpecialWindow.getSelectPayUnitInfo().getStageCount() : -1;
        OrderConfirmActivity.start(this, mGroupId, id, mIsUpGradeCourse, isDistributionCourseOrder(), stageCount, mRoomId, mSource, mLiveReferParams);
    }

    /**
     * Pin-tuan variant: also passes the activity type and group purchase id so the confirmation
     * page handles joining or starting.
     */
    @Override
    public void onAddToCartSuccess(String id, int activityType, long groupPurchaseId) {
        int stageCount = mCurrentDuplicateSpecialWindow != null && mCurrentDuplicateSpecialWindow.getSelectPayUnitInfo() != null ?
                mCurrentDuplicateSpecialWindow.getSelectPayUnitInfo().getStageCount() :
                -1;
        OrderConfirmActivity.start(this, mGroupId, id, activityType, true, groupPurchaseId, stageCount, mRoomId, mSource, mLiveReferParams);
    }

    /**
     * Shows the error message and reports a failed buy trace to metrics.
     */
    @Override
    public void onAddToCartFailure(Throwable e) {
        YLog.error(this, e);
        ToastUtil.showMessage(this, e.getMessage());
        MetricsReportUtils.reportBuyTraceAndStatistics(1, e.getMessage());
    }

    /**
     * A null response gives an empty reason, so the toast shows only the failure prefix.
     */
    @Override
    public void createFreeGoodsFailure(FreeGoodsOrderBeanRes freeGoodsOrderBeanRes) {
        String tips = freeGoodsOrderBeanRes == null ? "" : freeGoodsOrderBeanRes.mStatus.tips;
        ToastUtil.showMessage(getApplicationContext(), "课程领取失败！" + tips);
    }

    /**
     * Stores the related info in the per-group cache; rendering happens through the model's
     * callback rather than directly here.
     */
    @Override
    public void onGetGoodsRelativeInfo(int groupId, final GoodsRelativeRes.GoodsRelativeInfo relativeInfo) {
        time = System.currentTimeMillis();
        mGoodsDetailGroupsDataModel.addGoodsRelativeInfo(groupId, relativeInfo, new GoodsDetailGroupsDataModel.OnAddGoodsRelativeInfoCallBack() {
            @Override
            public void onAddGoodsRelativeInfo(GoodsRelativeRes.GoodsRelativeInfo relativeInfo) {
                refreshGoodsRelativeInfo(relativeInfo);
            }
        });
    }

    /**
     * Adds coupon, service and gift info whenever related info is present, then a recommend row
     * only when the current course allows it and another recommendation qualifies. The adapter is
     * notified and the scroll position updated in both cases.
     */
    protected void refreshGoodsRelativeInfo(GoodsRelativeRes.GoodsRelativeInfo relativeInfo) {
        if (relativeInfo != null) {
            YLog.info(this, "keepon refreshGoodsRelativeInfo ");
            mPageModel.addCouponServiceGift(relativeInfo);
            if (mGoodsGroupDetailBean != null && relativeInfo.recommendList != null && relativeInfo.recommendList.size() > 0 && mGoodsGroupDetailBean.isShowRecommend()) {
                ArrayList<RecommendItemBean> recommendItemBeans = new ArrayList<>();

                // The current group goes in first and is marked true, so the list holds at least
                // one entry before the loop.
                recommendItemBeans.add(new RecommendItemBean(mGroupId, mGoodsGroupDetailBean.name,
                        mGoodsGroupDetailBean.getTeacherAvatar(), mGoodsGroupDetailBean.getAlias(), mGoodsGroupDetailBean.getRecommendSentence(), true));
                for (GoodsGroupListBean data : relativeInfo.recommendList) {
                    if (data.isShowRecommend()) {
                        recommendItemBeans.add(new RecommendItemBean(data.id, data.name, data.getTeacherAvatar(), data.getAlias(), data.getRecommendSentence(), false));
                    }
                }
                // Two or more means at least one other group qualified; e.g. three recommendations
                // none of which are showable leave only the current group, and no row is added.
                if (recommendItemBeans.size() >= 2) {
                    mPageModel.addRecommend(recommendItemBeans);
                }
            }
            mAdapterV2.notifyDataSetChanged();
            updateScrollPosition();
        }
    }

    /**
     * A failure is not reported to the user; the coupon and recommend sections are simply not
     * added.
     */
    @Override
    public void onGetGoodsRelativeInfoFailed(int groupId, Throwable e) {

    }

    /**
     * Records the video-play click event.
     */
    @Override
    protected void onPlayStatistics() {
        StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickVideoPlay");
    }

    // 免费    立即购买
    private void handBuyGoodsIdByFreeOrUrl(String goodsIds) {
        // Origin price 0 with realNum 0 creates a free order directly; any other case goes through
        // the cart, e.g. origin price 0 with realNum 2 records the free-click event but still
        // calls addToCart. The argument is a comma-separated goods id list.
        if (mGoodsGroupDetailBean.getOriginPrice() == 0f && mGoodsGroupDetailBean.realNum == 0) {  // 免费, 单独处理
            StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickFree");
            mPresenter.createFreeOrder(goodsIds, mGroupId, mLiveReferParams);
        } else {
            if (mGoodsGroupDetailBean.getOriginPrice() == 0f) {//免费
                StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickFree");
            } else {
                StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickBuy");
            }
            mPresenter.addToCart(ServiceFactory.getAccountService().getHqToken(), goodsIds, mGroupId, mLiveReferParams);
        }
    }

    /**
     * 单独购买//普通购买
     */
    private void popBuyMultiSpecificationWindow() {
        // The popup is created once and reused; its style, sign-up text and goods are reset on
        // every show. Show and dismiss dim and restore the page background.
        if (mDuplicateSpecialPopWindow == null) {
            View rootView = binding.getRoot();
            mDuplicateSpecialPopWindow = new DuplicateSpecialWindow(this, getApplicationContext(), rootView, new DuplicateSpecialWindow.OnDuplicateSpecialImplListener() {
                @Override
                public void onPopupWindowShow() {
                    setBackgroundAlpha(0.5f);
                }

                @Override
                public void onPopupWindowDismiss() {
                    setBackgroundAlpha(1f);
                }

                @Override
                public void onBuyViewClick(List<GoodsInfo> selectedGoodsList, long couponId) {
                    // An empty selection is rejected with a toast before any request.
                    if (selectedGoodsList.isEmpty()) {
                        ToastUtil.showMessage(getApplicationContext(), "必须选择一个商品！");
                        return;
                    }

                    List<Integer> goodsIds = new ArrayList<>(selectedGoodsList.size());
                    List<String> goodsNames = new ArrayList<>(selectedGoodsList.size());
                    List<String> goodsAlias = new ArrayList<>(selectedGoodsList.size());
                    StringBuilder stringBuilder = new StringBuilder();
                    float priceTotal = 0;
                    float salePriceTotal = 0;
                    // Example: choosing goods 7 and 9 with sale prices 100 and 50 yields "7,9", a
                    // sale total of 150 and mLastBuyGoodsIdList [7, 9]. Selected ids not found in
                    // mGoodsGroupList are skipped, and distribution orders total the promote sale
                    // price instead.
                    mLastBuyGoodsIdList.clear();
                    for (GoodsInfo goodsInfo : selectedGoodsList) {
                        for (GoodsGroupMultiSpecificationBean bean : mGoodsGroupList) {
                            if (bean.id == goodsInfo.getGoodsId()) {
                                mLastBuyGoodsIdList.add(Long.valueOf(goodsInfo.getGoodsId()));
                                stringBuilder.append(bean.id);
                                stringBuilder.append(",");
                                goodsIds.add(bean.id);
                                goodsNames.add(bean.name);
                                goodsAlias.add(bean.alias);
                                priceTotal += bean.price;
                                // 此处取售价
                                float salePrice = bean.getSalePrice();
                                if (isDistributionCourseOrder()) {
                                    salePrice = bean.getPromoteSalePrice();
                                }
                                salePriceTotal += salePrice;
                                break;
                            }
                        }
                    }
                    // Removes the trailing comma left by the loop.
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    String goodsId = stringBuilder.toString();

                    String secondCategoryName = ServiceFactory.getAppService().getCategoryName(mGoodsGroupDetailBean.secondCategory);
                    String discountCountDownText = getDiscountCountDownText();

                    MallStat.onBuyNow(getApplicationContext(), mGoodsGroupDetailBean.id, mGoodsGroupDetailBean.name,
                            mGoodsGroupDetailBean.secondCategory,
                            secondCategoryName, priceTotal, salePriceTotal,
                            mGoodsGroupDetailBean.getTeacherIds(),
                            mGoodsGroupDetailBean.getTeacherNames(),
                            mGoodsEvaluateCount,
                            isScheduleSupportPreListen(),
                            goodsIds, goodsNames, goodsAlias, mGoodsGiftCount, mGoodsGroupDetailBean.boughtCount, mGoodsGroupDetailBean.limit, discountCountDownText,
                            mGoodsGroupDetailBean.getCourseTypeDesc(),
                            getPreCourse(mGroupId));
                    // A positive coupon id is claimed before the buy request is sent; the two
                    // requests run independently.
                    if (couponId > 0) {
                        mPresenter.receiveCoupon(ServiceFactory.getAccountService().getHqToken(), couponId);
                    }
                    handBuyGoodsIdByFreeOrUrl(goodsId);
                }

                @Override
                public void onGoodsSelect(List<GoodsInfo> selectGoodsList) {
                    onSelectGoodsChange(mDuplicateSpecialPopWindow, selectGoodsList, false, isDistributionCourseOrder());
                }
            });
        }
        // Member-style buying applies when the page shows a member discount or any child goods has
        // one.
        mDuplicateSpecialPopWindow.setBuyViewStyle(mGoodsGroupDetailBean.isTrainingCampCourse(), isShowMemberDiscount()
                || isContainMemberGoods(mGoodsGroupList));
        if (mGoodsGroupDetailBean.isTrainingCampCourse()) {
            mDuplicateSpecialPopWindow.setSignUpText("报名领取");
        }
        mDuplicateSpecialPopWindow.showPopWindowWithCommonData(mGoodsGroupList, mGoodsGroupDetailBean.name, mGoodsAreas, isDistributionCourseOrder());
    }

    /**
     * Returns true at the first goods whose member discount would be shown; null or empty lists
     * give false.
     */
    private boolean isContainMemberGoods(List<GoodsGroupMultiSpecificationBean> groupList) {
        if (groupList != null && !groupList.isEmpty()) {
            for (GoodsGroupMultiSpecificationBean info : groupList) {
                if (DuplicateSpecialWindow.isShowMemberDiscount(info)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 拼团
    private void popPinTuanMultiSpecificationWindow(long groupPurchaseId) {
        // Gives the popup the purchase id to join (0 to start a new pin-tuan) and shows the
        // pin-tuan goods; it needs mGoodsPinTuanInfo to be non-null, which buyGoodsByPinTuan
        // checks first.
        mPinTuanDuplicateSpecialPopWindow = getPinTuanMultiSpecificationWindow();
        mPinTuanDuplicateSpecialPopWindow.setGroupPurchaseId(groupPurchaseId);
        mPinTuanDuplicateSpecialPopWindow.showPopWindowWithCommonData(mGoodsPinTuanInfo.getGoods(), mGoodsGroupDetailBean.name, null, isDistributionCourseOrder());
    }

    /**
     * Built on first use and reused. Showing dims the page and pauses the group-buy view;
     * dismissing restores both.
     */
    private PinTuanDuplicateSpecialPopWindow getPinTuanMultiSpecificationWindow() {
        if (mPinTuanDuplicateSpecialPopWindow == null) {
            View rootView = binding.getRoot();
            mPinTuanDuplicateSpecialPopWindow =
                    new PinTuanDuplicateSpecialPopWindow(this, getApplicationContext(), rootView,
                            new DuplicateSpecialWindow.OnDuplicateSpecialImplListener() {
                                @Override
                                public void onPopupWindowShow() {
                                    setBackgroundAlpha(0.5f);
                                    pauseGroupBuyView();
                                }

                                @Override
                                public void onPopupWindowDismiss() {
                                    setBackgroundAlpha(1f);
                                    resumeGroupBuyView();
                                }

                                @Override
                                public void onBuyViewClick(List<GoodsInfo> selectedGoodsList, long couponId) {
                                    if (selectedGoodsList.isEmpty()) {
                                        ToastUtil.showMessage(getApplicationContext(), "必须选择一个商品！");
                                        return;
                                    }

                                    // Builds the id list only from selected goods present in the
                                    // pin-tuan goods list.
                                    StringBuilder stringBuilder = new StringBuilder();
                                    for (GoodsInfo goodsInfo : selectedGoodsList) {
                                        for (GoodsPinTuanChildGoods bean : mGoodsPinTuanInfo.getGoods()) {
                                            if (bean.getGoodsId() == goodsInfo.getGoodsId()) {
                                                stringBuilder.append(bean.getGoodsId());
                                                stringBuilder.append(",");
                                                break;
                                            }
                                        }
                                    }
                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                    String goodsId = stringBuilder.toString();
                                    // The purchase id stored on the popup by
                                    // popPinTuanMultiSpecificationWindow decides between joining
                                    // and starting.
                                    canTuanOrPintuan(goodsId, mPinTuanDuplicateSpecialPopWindow.getGroupPurchaseId());
                                }

                                @Override
                                public void onGoodsSelect(List<GoodsInfo> selectGoodsList) {
                                    onSelectGoodsChange(mPinTuanDuplicateSpecialPopWindow,
                                            selectGoodsList, true, isDistributionCourseOrder());
                                }
                            });
        }
        return mPinTuanDuplicateSpecialPopWindow;
    }

    /**
     * A positive purchase id joins that group; 0 or less starts a new one.
     */
    private void canTuanOrPintuan(String goodsId, long groupPurchaseId) {
        if (groupPurchaseId > 0) {
            addToCartByAddGroup(goodsId, groupPurchaseId);
        } else {
            addToCartPinTuan(goodsId);
        }
    }

    // 拼团
    private void addToCartPinTuan(String goodsId) {
        // Starting a new pin-tuan passes the activity id and a group purchase id of 0.
        mPresenter.addToCart(ServiceFactory.getAccountService().getHqToken(), goodsId, mGroupId, mGoodsGroupDetailBean.getGoodsActivity().getInfo().getId(), 0, mLiveReferParams);
        StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickBuyGroup");
    }

    // 参团
    private void addToCartByAddGroup(String goodsId, long groupPurchaseId) {
        // Joining passes the activity id with the existing group purchase id.
        mPresenter.addToCart(ServiceFactory.getAccountService().getHqToken(), goodsId, mGroupId, mGoodsGroupDetailBean.getGoodsActivity().getInfo().getId(), groupPurchaseId, mLiveReferParams);
    }

    /**
     * Handles the default bar's buttons; the normal-buy button in pin-tuan mode takes the same
     * path as the single buy button.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.category_course_detail_buy_view || id == R.id.parent_view_pin_tuan_normal_buy) { // 普通购买
            buyGoods();
        } else if (id == R.id.parent_view_pin_tuan_buy) { // 拼团购买
            // With a pin-tuan already in progress the button opens its detail page in the browser;
            // otherwise it starts a new pin-tuan.
            if (mGoodsPinTuanInfo != null && mGoodsPinTuanInfo.getId() > 0) {
                String url = getString(R.string.order_pintuan_url, mGoodsPinTuanInfo.getId()); //跳到拼团详情页面
                AppRouter.startBrowser(v.getContext(), url);
                StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickCheckGroup");
            } else {
                buyGoodsByPinTuan(0);
            }
        } else if (id == R.id.category_course_detail_upgrade_view) {
            addToCartByUpgrade(); //升级
        }
    }


    /**
     * Upgrades with the first goods of the group. If the first content entry is that same goods
     * and no longer in effect, it shows an expired toast and stops; an empty goods list sends
     * nothing.
     */
    private void addToCartByUpgrade() {
        if (mPresenter != null) {
            String goodsIds = "";
            if (mGoodsGroupDetailBean.goodsList != null && mGoodsGroupDetailBean.goodsList.size() > 0) {
                goodsIds = String.valueOf(mGoodsGroupDetailBean.goodsList.get(0));
                if (mGoodsGroupDetailBean.goodsGroupContentBeanList != null && mGoodsGroupDetailBean.goodsGroupContentBeanList.size() > 0) {
                    GoodsGroupDetailBean.GoodsGroupContentBean goodsGroupContentBean = mGoodsGroupDetailBean.goodsGroupContentBeanList.get(0);
                    if (goodsIds.equals(String.valueOf(goodsGroupContentBean.goodsId))
                            && goodsGroupContentBean.isGoodsNotEffect()) {
                        ToastUtil.showMessage(getApplicationContext(), "商品已过期！");
                        return;
                    }
                }

                mPresenter.addToCartByUpgrade(ServiceFactory.getAccountService().getHqToken(), mGroupId, goodsIds,
                        mOrginalGoodsId, mOrginalOrderId, mLiveReferParams);//升级
            }
        }
    }

    // 单独购买
    private void buyGoods() {
        // Not logged in: training camps remember the course id for the trial session, then the
        // user goes to one-key login when AccountPrefUtils.isLogged is false or the phone login
        // page otherwise, and the buy stops there.
        if (!ServiceFactory.getAccountService().isLogin()) {
            if (isTrainingCampCourse()) {
                TrailCourseSession.INSTANCE.traceCourseId(mGroupId);
            }
            if (!AccountPrefUtils.isLogged(this)) {
                oneKeyLogin();
            } else {
                AppRouter.startAccountPhoneLogin(getApplicationContext());
            }
            return;
        }

        if (mGoodsGroupDetailBean == null) {
            return;
        }
        // Already bought goes to the home screen and closes this page.
        if (mGoodsGroupDetailBean.hasBought()) {
            //已购买
            AppRouter.startHome(this, true);
            finish();
        } else {
            //未购买
            if (isSellOut()) {
                ToastUtil.showMessage(getApplicationContext(), "当前商品已售罄！");
            } else {
                // More than one child goods opens the spec popup; otherwise the first goods of the
                // group is bought directly.
                if (mGoodsGroupList != null && mGoodsGroupList.size() > 1) {
                    popBuyMultiSpecificationWindow();
                } else {
                    // An empty goods list leaves goodsIds empty and sends nothing.
                    String goodsIds = "";
                    if (mGoodsGroupDetailBean.goodsList != null && mGoodsGroupDetailBean.goodsList.size() > 0) {
                        goodsIds = String.valueOf(mGoodsGroupDetailBean.goodsList.get(0));
                        if (mGoodsGroupDetailBean.goodsGroupContentBeanList != null && mGoodsGroupDetailBean.goodsGroupContentBeanList.size() > 0) {
                            GoodsGroupDetailBean.GoodsGroupContentBean goodsGroupContentBean = mGoodsGroupDetailBean.goodsGroupContentBeanList.get(0);
                            if (goodsIds.equals(String.valueOf(goodsGroupContentBean.goodsId)) && goodsGroupContentBean.isGoodsNotEffect()) {
                                ToastUtil.showMessage(getApplicationContext(), "商品已过期！");
                                return;
                            }
                        }

                        String secondCategoryName = ServiceFactory.getAppService().getCategoryName(mGoodsGroupDetailBean.secondCategory);
                        String discountCountDownText = getDiscountCountDownText();

                        List<Integer> goodsIds2 = new ArrayList<>(1);
                        goodsIds2.add(mGoodsGroupDetailBean.goodsList.get(0));
                        List<String> goodsNames = new ArrayList<>(1);
                        goodsNames.add(mGoodsGroupDetailBean.name);

                        // A single goods reports its origin price as both list and sale price and
                        // passes no alias list.
                        MallStat.onBuyNow(getApplicationContext(), mGoodsGroupDetailBean.id, mGoodsGroupDetailBean.name,
                                mGoodsGroupDetailBean.secondCategory, secondCategoryName,
                                mGoodsGroupDetailBean.getOriginPrice(), mGoodsGroupDetailBean.getOriginPrice(),
                                mGoodsGroupDetailBean.getTeacherIds(),
                                mGoodsGroupDetailBean.getTeacherNames(),
                                mGoodsEvaluateCount, isScheduleSupportPreListen(), goodsIds2, goodsNames, null,
                                mGoodsGiftCount, mGoodsGroupDetailBean.boughtCount, mGoodsGroupDetailBean.limit, discountCountDownText,
                                mGoodsGroupDetailBean.getCourseTypeDesc(),
                                getPreCourse(mGroupId));

                        handBuyGoodsIdByFreeOrUrl(goodsIds);
                    }
                }
            }
        }
    }

    /**
     * Returns the name of the first recommendation entry when it belongs to another group, else an
     * empty string; the first entry is the group that was showing when related info last arrived.
     */
    private String getPreCourse(int groupId) {
        if (mPageModel != null) {
            List<RecommendItemBean> modelList = mPageModel.getRecommendModelList();
            if (modelList != null && modelList.size() > 0) {
                RecommendItemBean itemBean = modelList.get(0);
                if (itemBean.getGroupId() != groupId) {
                    YLog.info(this, "keepon getPreCourse " + itemBean.getGroupName());
                    return itemBean.getGroupName();
                }
            }
        }
        return "";
    }

    /**
     * Same login, bought and sold-out checks as buyGoods, but works from the pin-tuan goods list.
     */
    private void buyGoodsByPinTuan(long groupPurchaseId) {
        if (!ServiceFactory.getAccountService().isLogin()) {
            if (isTrainingCampCourse()) {
                TrailCourseSession.INSTANCE.traceCourseId(mGroupId);
            }
            if (!AccountPrefUtils.isLogged(this)) {
                oneKeyLogin();
            } else {
                AppRouter.startAccountPhoneLogin(getApplicationContext());
            }
            return;
        }

        // 拼团数据获取异常时提示错误信息
        if (mGoodsPinTuanInfo == null) {
            // Without pin-tuan data the stored reason is shown when there is one; otherwise the
            // tap does nothing.
            if (!TextUtils.isEmpty(pinTuanGoodsListErrorTips)) {
                ToastUtil.showMessage(this, pinTuanGoodsListErrorTips);
            }
            return;
        }


        if (mGoodsGroupDetailBean.hasBought()) {
            //已购买
            AppRouter.startHome(this, true);
            finish();
        } else {
            //未购买
            if (isSellOut()) {
                ToastUtil.showMessage(getApplicationContext(), "当前商品已售罄！");
            } else {
                // More than one pin-tuan goods opens the popup; exactly one is bought or joined at
                // once; an empty or null list does nothing.
                if (mGoodsPinTuanInfo.getGoods() != null && mGoodsPinTuanInfo.getGoods().size() > 1) {
                    popPinTuanMultiSpecificationWindow(groupPurchaseId);
                } else { // 当返回拼团商品只有一个时，直接进行购买或加入拼团
                    String goodsIds = "";
                    if (mGoodsPinTuanInfo.getGoods() != null && mGoodsPinTuanInfo.getGoods().size() > 0) {
                        GoodsPinTuanChildGoods bean = mGoodsPinTuanInfo.getGoods().get(0);
                        goodsIds = String.valueOf(bean.getGoodsId());
                        canTuanOrPintuan(goodsIds, groupPurchaseId);
                    }
                }
            }
        }
    }

    /**
     * The view statistic is reported here once data arrives and again in onStart, so returning to
     * the page counts as another view.
     */
    @Override
    protected void onDataLoaded() {
        super.onDataLoaded();
        statViewCourseDetail();
    }

    /**
     * Also starts listening for chat messages, removed again in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        statViewCourseDetail();
        TOSClientKit.addOnlineMessageListener(listener);
    }

    /**
     * In live-room mode the page finishes itself when the top activity reported by AppUtils
     * matches a fixed class name; the check runs before super.onStop.
     */
    @Override
    protected void onStop() {
        if (mRoomId > 0) {
            String packageName = AppUtils.getTopActivity(this);
            if (!TextUtils.isEmpty(packageName) && packageName.equals("com.zaltenex.edu.EduActivity")) {
                finish();
            }
        }
        super.onStop();
        OnlineMessageManager.removeOnlineMessageListener(listener);
    }

    /**
     * Does nothing before detail data arrives. Distribution courses send an extra retail
     * statistic.
     */
    private void statViewCourseDetail() {
        if (mGoodsGroupDetailBean != null) {
            if (isDistributionCourse()) {
                DistributionStat.onRetailViewCourseDetail(this, "分销课程详情页", mGoodsGroupDetailBean.id, mGoodsGroupDetailBean.name,
                        mGoodsGroupDetailBean.secondCategory, ServiceFactory.getAppService().getCategoryName(mGoodsGroupDetailBean.secondCategory),
                        AmbassadorManager.INSTANCE.getRole(), AmbassadorManager.INSTANCE.getUid());
            }
            // Pin-tuan takes precedence over a limited discount when labelling the activity state;
            // neither gives 无.
            String activityState = "无";
            if (mGoodsGroupDetailBean.isPinTuanActivity()) {
                activityState = "拼团";
            } else if (mGoodsGroupDetailBean.isDiscountedLimit()) {
                activityState = "秒杀";
            }
            // Without a strategy bean, the strategy slots are sent as 0, null, null and 0.
            if (mStrategyBean != null) {
                StatAgent.onViewCourseDetail(this, mBelongPage, mBelongSeat, mSeatNum, mGoodsGroupDetailBean.id, mGoodsGroupDetailBean.name,
                        mGoodsGroupDetailBean.secondCategory, ServiceFactory.getAppService().getCategoryName(mGoodsGroupDetailBean.secondCategory),
                        mGoodsGroupDetailBean.maxPrice, mGoodsGroupDetailBean.minPrice,
                        mGoodsGroupDetailBean.getMaxSalePrice(), mGoodsGroupDetailBean.getMinSalePrice(),
                        mGoodsGroupDetailBean.getTeacherIds(),
                        mGoodsGroupDetailBean.getTeacherNames(),
                        mGoodsEvaluateCount, isScheduleSupportPreListen(), activityState,
                        mReferCourselessonID, mReferCourselessonName, mReferclassID, mReferclassName,
                        mStrategyBean.getId(), mStrategyBean.getName(),
                        mStrategyBean.getStrategyBelongExam(), mStrategyBean.getStrategySortNum(),
                        mGoodsGroupDetailBean.getCourseTypeDesc());
            } else {
                StatAgent.onViewCourseDetail(this, mBelongPage, mBelongSeat, mSeatNum, mGoodsGroupDetailBean.id, mGoodsGroupDetailBean.name,
                        mGoodsGroupDetailBean.secondCategory, ServiceFactory.getAppService().getCategoryName(mGoodsGroupDetailBean.secondCategory),
                        mGoodsGroupDetailBean.maxPrice, mGoodsGroupDetailBean.minPrice,
                        mGoodsGroupDetailBean.getMaxSalePrice(), mGoodsGroupDetailBean.getMinSalePrice(),
                        mGoodsGroupDetailBean.getTeacherIds(),
                        mGoodsGroupDetailBean.getTeacherNames(),
                        mGoodsEvaluateCount, isScheduleSupportPreListen(), activityState,
                        mReferCourselessonID, mReferCourselessonName, mReferclassID, mReferclassName,
                        0, null, null, 0,
                        mGoodsGroupDetailBean.getCourseTypeDesc());
            }
        }
    }


    /**
     * Last network type seen by update.
     */
    private Network.Type mNetType;

    /**
     * Ignores repeats of the last type, so the Wi-Fi toast appears only on a change into Wi-Fi;
     * other types are recorded silently.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof Network.Type) {

            Network.Type netType = (Network.Type) data;
            if (mNetType != null && mNetType.equals(netType)) {
                return;
            }
            mNetType = netType;
            switch (netType) {
                case WIFI:
                    ToastUtil.showMessage(getApplicationContext(), "现在是wifi");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread for each posted event of the
     * parameter type. Buy and refresh events reload detail data so pin-tuan state is current.
     */
    public void onEventMainThread(LogicMessage logicMessage) {
        if (logicMessage.type == LogicType.ON_BUY_GOODS || logicMessage.type == LogicType.ON_REFRESH_GOODS_DETAIL) {
            // 查看拼团中的商品点击立即购买时，需要刷新拼团数据
            refreshGoodsDetail();
        }
    }

    /**
     * Refreshes with the same upgrade ids; onRefreshGoodsDetailSuccess rebuilds only the bottom
     * bar.
     */
    private void refreshGoodsDetail() {
        if (mPresenter != null) {
            mPresenter.refreshGoodsDetail(mGroupId, mIsUpGradeCourse, mUpgradeGoodsId, mOrginalGoodsId, mOrginalOrderId);
        }
    }

    /**
     * post moves the update onto the view's UI thread; each message shows the red dot with count
     * 1, and tapping consult hides it.
     */
    private OnlineMessageListener listener = new OnlineMessageListener() {
        @Override
        public void onMessage(OnlineMessage onlineMessage) {
            //处理接收到的在线消息
            mUnreadMessageCountTv.post(new Runnable() {
                @Override
                public void run() {
                    //小红点提醒
                    mUnreadMessageCountTv.setVisibility(View.VISIBLE);
                    mUnreadMessageCountTv.setText(String.valueOf(1));
                }
            });
        }
    };
    /**
     * Whether the activity banner should be visible; scroll-up hides it unconditionally and
     * scroll-down shows it again only when this is true.
     */
    private boolean hasDiscountOrActivity = false;

    @Override
    protected void onRecycleViewScrollUp() {
        super.onRecycleViewScrollUp();
        binding.goodsDetailActivityView.setVisibility(View.GONE);
    }

    @Override
    protected void onRecycleViewScrollDown() {
        super.onRecycleViewScrollDown();
        if (hasDiscountOrActivity) {
            binding.goodsDetailActivityView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The popup whose selection was last sent for stage-payment and coupon queries; their answers
     * are applied to it only while it still has goods selected.
     */
    private DuplicateSpecialWindow mCurrentDuplicateSpecialWindow;

    /**
     * Remaining discount time as text, or null when it has ended. Example: 3,723,000 ms left gives
     * 剩余0天1小时2分3秒.
     */
    private String getDiscountCountDownText() {
        long time = (mGoodsGroupDetailBean.activityEndTime - System.currentTimeMillis());
        if (time <= 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder("剩余");
        int sec = (int) (((time / 1000) % 60));
        int min = (int) (((time / 1000) / 60) % 60);
        int hour = (int) ((time / 1000 / 60 / 60) % 24);
        int day = (int) (time / 1000 / 60 / 60 / 24);
        builder.append(day).append("天").append(hour).append("小时").append(min).append("分").append(sec).append("秒");
        return builder.toString();
    }

    /**
     * Requests either the in-page sale card (isEntrance true) or the code for a finished order;
     * both use the token, second category and all child goods ids, and training camps use a
     * different target page value. The answer returns through onGetWechatSaleSuccess with the same
     * flag.
     */
    private void handleWechatSale(boolean isEntrance, long mOrderId) {
        String goodsIds = getGoodsIds();
        int resourceType = 1;
        int ruleType = 1;
        int terminalType = WechatSaleUtil.getTerminalType(this);
        // 目标页面
        String terminalPage = "21";
        if (isTrainingCampCourse()) {
            terminalPage = "22";
        }
        if (isEntrance) {
            mWechatSalePresenter.getWechatSaleEntrance(ServiceFactory.getAccountService().getHqToken(),
                    getSecondCategory(), resourceType, goodsIds, ruleType, terminalType, terminalPage);
        } else {
            mWechatSalePresenter.getWechatCode(ServiceFactory.getAccountService().getHqToken(),
                    getSecondCategory(), resourceType, goodsIds, ruleType, terminalType, terminalPage, mOrderId);
        }
    }

    /**
     * 0 before detail data arrives.
     */
    private int getSecondCategory() {
        if (mGoodsGroupDetailBean != null) {
            return mGoodsGroupDetailBean.secondCategory;
        }
        return 0;
    }

    /**
     * Looks up the name in local category storage only for positive ids, else returns an empty
     * string; unlike getSecondCategory it needs loaded detail data.
     */
    private String getSecondCategoryName() {
        String secondCategoryName = "";
        if (mGoodsGroupDetailBean.secondCategory > 0) {
            secondCategoryName = DbStore.g().getCategoryStorage().getCategoryName(mGoodsGroupDetailBean.secondCategory);
        }
        return secondCategoryName;
    }

    /**
     * Runs on each popup selection change: totals the selected prices, remembers the popup as
     * current, asks for stage-payment data on that total and, for plain purchases, the best
     * coupon. An exception in the body is printed and dropped, leaving the popup's previous extras
     * in place.
     */
    private void onSelectGoodsChange(final DuplicateSpecialWindow duplicateSpecialPopWindow, List<GoodsInfo> selectedGoodsList, boolean isPinTuan, boolean isDistributionCourseOrder) {
        try {
            if (selectedGoodsList.isEmpty()) {
                return;
            }
            float salePriceTotal = 0;
            StringBuilder stringBuilder = new StringBuilder();
            boolean isContainMemberGoods = false;
            // Pin-tuan totals use the pin-tuan price; normal totals use the sale price, or the
            // promote sale price for distribution orders, and note whether any chosen goods has a
            // member discount.
            if (isPinTuan) {
                for (GoodsInfo goodsInfo : selectedGoodsList) {
                    for (GoodsPinTuanChildGoods bean : mGoodsPinTuanInfo.getGoods()) {
                        if (bean.getGoodsId() == goodsInfo.getGoodsId()) {
                            stringBuilder.append(bean.getGoodsId());
                            stringBuilder.append(",");
                            salePriceTotal += bean.getPinTuanPrice();
                            break;
                        }
                    }
                }
            } else {
                for (GoodsInfo goodsInfo : selectedGoodsList) {
                    for (GoodsGroupMultiSpecificationBean bean : mGoodsGroupList) {
                        if (bean.id == goodsInfo.getGoodsId()) {
                            stringBuilder.append(bean.id);
                            stringBuilder.append(",");
                            float salePrice = bean.getSalePrice();
                            if (isDistributionCourseOrder()) {
                                salePrice = bean.getPromoteSalePrice();
                            }
                            salePriceTotal += salePrice;
                            if (goodsInfo.isShowMemberDiscount()) {
                                isContainMemberGoods = true;
                            }
                            break;
                        }
                    }
                }
            }
            // Removes the trailing comma; with no matching goods the builder is empty and the
            // resulting exception is caught below.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            String goodsId = stringBuilder.toString();
            mCurrentDuplicateSpecialWindow = duplicateSpecialPopWindow;
            mHBFQPayPresenter.getHbfqMoneyDesc(salePriceTotal, goodsId);
            // The coupon query is skipped for pin-tuan, distribution orders and selections
            // containing member goods.
            if (!isPinTuan && !isDistributionCourseOrder && !isContainMemberGoods) {
                mPresenter.getGreatSaleCoupon(ServiceFactory.getAccountService().getHqToken(), goodsId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects periods from every info of type 2 into one list, null when none, e.g. two such
     * infos with periods 3, 6 and 12 give [3, 6, 12]. The popup receives the pay info only while
     * it still has a selection.
     */
    public void onGetHbfqInfoDescSuccess(PayModel payModel) {
        if (payModel.getHBFQMoneyDescRes().isSuccessful()) {//接口是否成功
            List<Integer> payFreeInterestLists = null;//免息分期数

            if (payModel.getPayFreeInterestInfoList() != null) {//获取 type 为 2 的免息分期数据
                for (PayFreeInterestInfo payFreeInterestInfo : payModel.getPayFreeInterestInfoList()) {
                    if (payFreeInterestInfo.getType() == 2 && payFreeInterestInfo.getPeriodList() != null) {
                        for (PayFreeInterestInfo.Period period : payFreeInterestInfo.getPeriodList()) {
                            if (payFreeInterestLists == null) {
                                payFreeInterestLists = new ArrayList<>();
                            }
                            payFreeInterestLists.add(period.getPeriod());
                        }
                    }
                }
            }

            if (mCurrentDuplicateSpecialWindow != null && !mCurrentDuplicateSpecialWindow.getSelectGoodsList().isEmpty()) {
                mCurrentDuplicateSpecialWindow.addPhasePriceInfo(payModel.getHBFQMoneyDescRes().getData().getPayInfoList(), payFreeInterestLists);
            }
        } else {
            YLog.error(this, "GoodsDetailActivity onGetHbfqMoneyDescFailure: ", payModel.getHBFQMoneyDescRes().getMessage());
        }
    }

    public void onGetHbfqInfoDescFailure(Throwable e) {
        YLog.error(this, "onGetHbfqInfoDescFailure: ", e);
    }

    /**
     * Applies the coupon to the popup that asked, if it still has a selection.
     */
    @Override
    public void onGetGreatSaleCouponSuccess(CouponDetail couponDetail) {
        if (mCurrentDuplicateSpecialWindow != null && !mCurrentDuplicateSpecialWindow.getSelectGoodsList().isEmpty()) {
            mCurrentDuplicateSpecialWindow.setCouponInfo(couponDetail);
        }
    }

    @Override
    public void onCouponReceiveFailure(Throwable e) {
        YLog.error(this, "onCouponReceiveFailure: ", e);

    }

    /**
     * Feeds the roll ticker requested by getDistributionRollDataList.
     */
    @Override
    public void onGetDistributionRollDataListSuccess(List<GoodsDetailDistributionRollItem> goodsDetailDistributionRollItemList) {
        binding.distributionVerticalRollView.setDataList(goodsDetailDistributionRollItemList);
    }

    /**
     * Marks the end of the HTML timing and adds the web section for the group.
     */
    @Override
    public void onGetGoodsDetailHtmlSuccess(int groupId, String goodsDetailHtmlContent) {
        YLog.info(this, "keepon onGetGoodsDetailHtmlSuccess ");
        StatTimeUtil.getInStance().endStartTime("onGetGoodsDetailHtmlSuccess");
        mPageModel.addWeb(groupId, goodsDetailHtmlContent);
        mAdapterV2.notifyDataSetChanged();
    }

    /**
     * Refresh path: replaces the same shared fields as the first load but rebuilds only the bottom
     * bar, leaving the list sections as they were.
     */
    @Override
    public void onRefreshGoodsDetailSuccess(GoodsDetailInfoModel goodsDetailInfoModel) {
        mGoodsPinTuanInfo = goodsDetailInfoModel.mGoodsPintuanInfo;
        mGoodsPintuanGroupInfo = goodsDetailInfoModel.mGoodsPintuanGroupInfo;
        pinTuanGoodsListErrorTips = goodsDetailInfoModel.pinTuanGoodsListErrorTips;
        mGoodsGroupDetailBean = goodsDetailInfoModel.goodsDetail;
        mGoodsGroupList = goodsDetailInfoModel.courseChildGoods;
        mGoodsAreas = goodsDetailInfoModel.goodsAreaList;
        handleBottomLayout();
    }

    @Override
    public void onRefreshGoodsDetailFailed(Throwable e) {
        YLog.error(this, "GoodsDetailActivity onRefreshGoodsDetailFailed ", e);
    }

    /**
     * Product and schedule trial lists follow one pattern: add to the page model, notify, and show
     * the trial label only when the list is non-empty.
     */
    @Override
    public void onGetProductPreListenVideoListSuccess(int groupId,
                                                      List<NewLessonListRes.CourseListBean.NewLessonBean> lessonBeans) {
        if (mPageModel != null) {
            mPageModel.addPreListenProductLessonData(lessonBeans);
            mAdapterV2.notifyDataSetChanged();
            showPreListenLabel(lessonBeans != null && lessonBeans.size() > 0);
        }
    }

    @Override
    public void onGetSchedulePreListenVideoListSuccess(int groupId, List<ScheduleLesson> scheduleLessons) {
        if (mPageModel != null) {
            mPageModel.addPreListenSchedulesData(scheduleLessons);
            mAdapterV2.notifyDataSetChanged();
            showPreListenLabel(scheduleLessons != null && scheduleLessons.size() > 0);
        }
    }

    @Override
    public void onFreeVideoListFailed(Throwable e) {
        YLog.error(this, "keepon onFreeVideoListFailed ", e);
    }

    @Override
    public void onCouponReceiveSuccess() {
        YLog.info(this, "onCouponReceiveSuccess: ");
    }

    /**
     * Entrance answers add a sale card to the page; order answers are tagged with the course
     * category 常规课, cached in mISaleBean and opened. A null bean is ignored in both cases.
     */
    @Override
    public void onGetWechatSaleSuccess(boolean isEntrance, ISaleBean saleBean) {
        if (isEntrance) {
            if (saleBean != null) {
                mPageModel.addWeChatSale(saleBean);
                mAdapterV2.notifyDataSetChanged();
                updateScrollPosition();
            }
        } else if (saleBean != null) {
            saleBean.setCourseCategory("常规课");
            mISaleBean = saleBean;
            showWechatSaleDialog(mISaleBean);
        }
    }

    /**
     * Server errors show their own message; any other failure shows a generic retry text.
     */
    @Override
    public void onGetWechatSaleFailed(boolean isEntrance, Throwable e) {
        if (e instanceof HqException) {
            ToastUtil.showMessage(this, ((HqException) e).getMessage());
        } else {
            ToastUtil.showMessage(this, "获取失败，请稍后重试");
        }
    }

    /**
     * After login, reloads detail data; distribution courses also rebuild the bottom bar and the
     * floating button because ambassador status may have changed.
     */
    public void onEventMainThread(AppMessage appMessage) {
        if ("account_login_success".equals(appMessage.getWhat())) {
            refreshGoodsDetail();
            if (isDistributionCourse()) {
                handleBottomLayout();
                handleDistributionFloatButton();
            }
        }
    }

    /**
     * Acts only on distribution courses not opened from the distribution mall. Logged out shows
     * the floating button; a logged-in non-ambassador triggers an ambassador lookup; an ambassador
     * hides it.
     */
    private void handleDistributionFloatButton() {
        if (isDistributionCourse() && !mIsFromDistributionMall) {
            if (!ServiceFactory.getAccountService().isLogin()) {
                binding.ivDistributionFloatButton.setVisibility(View.VISIBLE);
            } else if (!AmbassadorManager.INSTANCE.isAmbassador()) {
                // Looks up ambassador status on an IO thread and handles the answer on the main
                // thread; errors are ignored, leaving the button as it was.
                DistributionApi.get().getPromoteAmbassador(ServiceFactory.getAccountService().getHqToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<DistributionAmbassadorRes>() {

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(DistributionAmbassadorRes distributionAmbassadorRes) {
                                // isActive guards against the answer arriving after the page has
                                // closed. Data stores the ambassador and rebuilds the bottom bar,
                                // which can then show the distribution layout; no data shows the
                                // button.
                                if (isActive()) {
                                    if (distributionAmbassadorRes != null && distributionAmbassadorRes.getData() != null) {
                                        AmbassadorManager.INSTANCE.setAmbassadorBean(distributionAmbassadorRes.getData());
                                        binding.ivDistributionFloatButton.setVisibility(View.GONE);
                                        handleBottomLayout();//修改底部布局
                                    } else {
                                        binding.ivDistributionFloatButton.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        });
            } else {
                binding.ivDistributionFloatButton.setVisibility(View.GONE);
            }

            // Tapping leads to login when logged out, or to registration when the distribution
            // service says the user is not an ambassador.
            binding.ivDistributionFloatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ServiceFactory.getAccountService().isLogin()) {
                        AppRouter.startAccountPhoneLogin(GoodsDetailActivity.this);
                    } else {
                        if (!ServiceFactory.getDistributionService().isAmbassador()) {
                            ServiceFactory.getDistributionService().registerAmbassador(GoodsDetailActivity.this, false);
                        }
                    }
                }
            });
        } else {
            binding.ivDistributionFloatButton.setVisibility(View.GONE);
        }
    }

}
