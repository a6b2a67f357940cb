package com.zaltenex.newclass.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.edu24.data.server.entity.UserAddressDetailBean;
import com.edu24.data.server.entity.UserCouponBean;
import com.edu24.data.server.goodsdetail.entity.GoodsPintuanCheckInfo;
import com.edu24.data.server.goodsdetail.entity.LiveReferParams;
import com.edu24.data.server.response.GoodsCouponListRes;
import com.zaltenex.newclass.address.UserAddressDetailActivity;
import com.zaltenex.newclass.address.UserAddressManListActivity;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.IPackageViewListener;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.zaltenex.newclass.order.model.OrderGoodsInfoModel;
import com.zaltenex.newclass.order.presenter.OrderConfirmContract;
import com.zaltenex.newclass.order.presenter.OrderConfirmPresenter;
import com.zaltenex.newclass.order.utils.OrderMemberOperator;
import com.zaltenex.newclass.order.widget.CouponWindow;
import com.zaltenex.newclass.order.widget.OrderAloneProxySignLayout;
import com.zaltenex.newclass.order.widget.OrderContactsLayout;
import com.zaltenex.newclass.order.widget.OrderGoodsInfoLayoutNew;
import com.zaltenex.newclass.order.widget.OrderMemberGoodsWindow;
import com.zaltenex.newclass.order.widget.OrderPackageLayout;
import com.zaltenex.newclass.order.widget.OrderPriceInfoLayout;
import com.zaltenex.newclass.order.widget.ProxySignView;
import com.zaltenex.newclass.pay.activity.PayActivity;
import com.zaltenex.newclass.pay.data.entity.ApplyDataBean;
import com.zaltenex.newclass.pay.data.entity.CartGroupInfo;
import com.zaltenex.newclass.pay.data.entity.CartGroupPrice;
import com.zaltenex.newclass.pay.data.entity.OrderUploadGoodsInfo;
import com.zaltenex.newclass.pay.data.response.CreateOrderRes;
import com.zaltenex.newclass.protocol.funsupervision.FundSupervisionDelegate;
import com.zaltenex.newclass.protocol.funsupervision.IFundSupervisionDelegate;
import com.zaltenex.newclass.protocol.funsupervision.ProtocolDetailView;
import com.lorlanex.android.distribution.data.bean.AmbassadorManager;
import com.lorlanex.android.distribution.stat.DistributionStat;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.metrics.MetricsReportUtils;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Describe:订单确认页面
 */
public class OrderConfirmActivity extends OrderBaseActivity implements OrderConfirmContract.View {
    /**
     * Intent extra keys written by the start overloads and read back once in onCreate; a key that
     * a start overload does not set falls back to the default given in onCreate.
     */
    private static final String EXTRA_GROUP_ID = "extra_group_id";
    private static final String EXTRA_GOODS_ID = "extra_goods_id";
    private static final String EXTRA_PINTUAN = "extra_pintuan";
    private static final String EXTRA_FQ_STAGE = "extra_fq_stage";
    private static final String EXTRA_CANTUAN_ID = "extra_cantuan_id";
    private static final String EXTRA_ACTIVIT_ID = "extra_activity_id";
    /**
     * 是否是升级订单
     */
    private static final String EXTRA_UPGRADE_COURSE = "extra_upgrade_course";
    /**
     * 是否是分销课程
     */
    private static final String EXTRA_DISTRIBUTION_COURSE = "extra_distribution_course";
    private static final String EXTRA_ROOM_ID = "extra_room_id";
    private static final String EXTRA_SOURCE = "extra_source";
    private static final String EXTRA_REFER_PARAMS = "extra_live_refer_params";

    /**
     * Read with a default of true, so only the first start overload can switch coupons off; the
     * other overloads leave this flag on, and isShouldGetAvailableCoupon then relies on the
     * upgrade, group-buy and distribution flags instead.
     */
    private static final String EXTRA_CANUSECOUPON = "extra_canUseCoupon";

    /**
     * 显示普通订单页
     *
     * @param context
     * @param groupId         服务器端拼装分彰显
     * @param goodsIds        该订单中的需要结算的该商品Id字符串 如果多个请已英文逗号拼接
     * @param isUpGradeCourse 是否是升级课程
     */
    public static void start(Context context, int groupId, String goodsIds, boolean isUpGradeCourse, boolean canUseCoupon) {
        // Plain order entry: stage count, room id, source, refer params and the group-buy extras
        // are not set, so onCreate sees -1 stages, room 0, a null source, null refer params and a
        // join id of -1.
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_GOODS_ID, goodsIds);
        intent.putExtra(EXTRA_UPGRADE_COURSE, isUpGradeCourse);
        intent.putExtra(EXTRA_CANUSECOUPON, canUseCoupon);
        context.startActivity(intent);
    }

    /**
     * start()重载 主要用于分销课程下单
     * 显示普通订单页
     *
     * @param context
     * @param groupId
     * @param goodsIds
     * @param isUpGradeCourse
     */
    public static void start(Context context, int groupId, String goodsIds, boolean isUpGradeCourse,
                             boolean isDistributionCourse, int fqStage, long roomId, String source,
                             LiveReferParams liveReferParams) {
        // Distribution entry: coupons are not switched off through the coupon extra, but the
        // distribution flag alone makes isShouldGetAvailableCoupon return false.
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_GOODS_ID, goodsIds);
        intent.putExtra(EXTRA_UPGRADE_COURSE, isUpGradeCourse);
        intent.putExtra(EXTRA_DISTRIBUTION_COURSE, isDistributionCourse);
        intent.putExtra(EXTRA_FQ_STAGE, fqStage);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_REFER_PARAMS, liveReferParams);
        context.startActivity(intent);
    }


    /**
     * 显示拼团/凑团订单页
     *
     * @param context
     * @param groupId     服务器端拼装分彰显
     * @param goodsIds    该订单中的需要结算的该商品Id字符串 如果多个请已英文逗号拼接
     * @param activityId  拼团/凑团 活动id
     * @param isPintuan   是否是拼团订单
     * @param groupBuyId  组团的id
     * @param fqStagCount
     */
    public static void start(Context context, int groupId, String goodsIds, int activityId, boolean isPintuan, long groupBuyId, int fqStagCount, long roomId, String source, LiveReferParams liveReferParams) {
        // Group-buy entry: groupBuyId becomes mCanTuanId, and a value above 0 sends the submit
        // through the join-group check in doCreateOrder; isPintuan also shows the group-buy block
        // and disables the coupon request.
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_GOODS_ID, goodsIds);
        intent.putExtra(EXTRA_PINTUAN, isPintuan);
        intent.putExtra(EXTRA_ACTIVIT_ID, activityId);
        intent.putExtra(EXTRA_CANTUAN_ID, groupBuyId);
        intent.putExtra(EXTRA_FQ_STAGE, fqStagCount);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_REFER_PARAMS, liveReferParams);
        context.startActivity(intent);
    }

    /**
     * Latest cart group from onGetCartGroupGoodsSuccess; null until that first load succeeds,
     * which is why getAvailableCoupon, getOriginalPrice and the distribution stat check it before
     * use.
     */
    private CartGroupInfo mCartGroupInfo;
    private CartGroupInfo.CartInfoBean mCartInfo;
    /**
     * Model behind the top goods card; price refreshes replace its activity gift list, which
     * getSaleActivityFreeGoodsList later reads to build the free goods uploaded with the order.
     */
    private OrderGoodsInfoModel mOrderGoodsInfoModel;

    /**
     * Proxy sign-up goods bought on their own; every one of them must have its sign-up info
     * submitted before the submit checks pass.
     */
    private List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> mAloneProxySignGoodsList;
    /**
     * Bundle add-on goods shown in mPackageLayout, sorted once after loading; only the selected
     * ones that need proxy sign-up block submission until their info is saved.
     */
    private List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> mGoodsPairsList;

    OrderGoodsInfoLayoutNew mGoodsInfoLayout;
    OrderPriceInfoLayout mPriceInfoLayout;
    OrderContactsLayout mContactsLayout;
    TextView mCoupon;
    View mCouponLabel;
    TextView mPrice;
    TextView mConfirm;
    TextView mAddressTips;
    /**
     * Shown only for group-buy orders; set in onCreate and again on each cart load.
     */
    View mPintuanInfoLayout;
    //凑团或者拼团 失败 是否创建新团
    private boolean isShouldAddToCartAndCreateOrder;
    //购买套餐组构建整个套餐视图
    OrderPackageLayout mPackageLayout;
    //代报名单独购买视图
    OrderAloneProxySignLayout mOrderAloneProxySignLayout;

    /**
     * Created once by judgeShowAddress; being non-null also marks that the user address was
     * already requested, so later price replies with a positive realNun do not request it again.
     */
    View.OnClickListener mAddressClickListener;
    private CouponWindow mCouponWindow;
    private boolean mIsUpGradeCourse;  //是否为升级课程订单
    private boolean mIsDistributionCourse; //是否是分销课程订单
    /**
     * Instalment stage count forwarded to PayActivity; -1 when the launch did not supply one.
     */
    private int mFQStageCount = -1;
    protected int mGroupId;
    private int mActivityId;
    protected String mGoodsId;
    protected OrderConfirmPresenter mOrderPresenter;
    /**
     * Selected delivery address id; 0 means none, which blocks submission while the address block
     * is visible, and 0 is what price requests send until an address arrives.
     */
    private long mAddrId;
    /**
     * 选中的优惠券 Code
     */
    private String mCouponCode;
    /**
     * 抵扣的学币 （不以学币支付的传递0）
     */
    private double mUseBalance;

    /**
     * Payable total shown at the bottom and passed to PayActivity and the distribution stat;
     * setupPrices sets it to either the member price or the server payPrice.
     */
    private double mOrderPayPrice;


    private boolean isPintuanOrder; //是否是拼团订单
    /**
     * Group to join; only a value above 0 routes doCreateOrder through
     * checkCanTuanIdAndcreateOrder, and the default read in onCreate is -1.
     */
    private long mCanTuanId; //拼团ID
    //cartIDs
    private String mCartIds;

    //是否可用优惠券 true 可以使用  默认为true
    private boolean canUseCoupon = true;

    /**
     * Room id and source are forwarded unchanged into every order creation call.
     */
    private long mRoomId; //直播间ID
    private String mSource; //上报 参数
    protected LiveReferParams mLiveReferParams;

    /**
     * Tip marking that the applied coupon is the first entry of the available list; hidden in
     * member mode and by each best-price or member price request.
     */
    private View mBestCouponView;

    private View memberDiscountTipsView; // 会员优惠提示

    /**
     * One save listener shared by both proxy sign-up layouts, created lazily by
     * getOnSaveProxySignMessageListener.
     */
    private ProxySignView.OnSaveProxySignMessageListener mOnSaveProxySignMessageListener;
    // 资金监管
    private IFundSupervisionDelegate fundSupervisionDelegate;

    /**
     * Binds the views, reads every Intent extra, attaches the presenter and requests the cart
     * before wiring the submit button; the service-agreement delegate is created last, and the
     * submit listener only reads it when tapped. The EventBus registration here is undone in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_order_confirm);
        mGoodsInfoLayout = findViewById(R.id.order_goods_info_layout);
        mPriceInfoLayout = findViewById(R.id.order_price_info_layout);
        mContactsLayout = findViewById(R.id.order_contacts_layout);
        mCoupon = findViewById(R.id.tv_coupon);
        mCouponLabel = findViewById(R.id.tv_coupon_label);
        mPrice = findViewById(R.id.tv_price);
        mConfirm = (TextView) findViewById(R.id.btn_confirm);
        mAddressTips = (TextView) findViewById(R.id.tv_address_tips);
        mPintuanInfoLayout = findViewById(R.id.order_pintuan_info_layout);
        mPackageLayout = findViewById(R.id.order_goods_package_layout);
        mOrderAloneProxySignLayout = findViewById(R.id.order_alone_proxy_sign_layout);
        mLoadingDataStatusView = findViewById(R.id.loading_layout);
        mPrice = (TextView) findViewById(R.id.tv_price);
        mConfirm = (TextView) findViewById(R.id.btn_confirm);
        mAddressTips = (TextView) findViewById(R.id.tv_address_tips);
        mPintuanInfoLayout = findViewById(R.id.order_pintuan_info_layout);
        mPackageLayout = (OrderPackageLayout) findViewById(R.id.order_goods_package_layout);
        mOrderAloneProxySignLayout = (OrderAloneProxySignLayout) findViewById(R.id.order_alone_proxy_sign_layout);


        mLoadingDataStatusView = (LoadingDataStatusView) findViewById(R.id.loading_layout);
        // The loading view only appears after a failed cart load, and the address block stays
        // hidden until judgeShowAddress gets a positive realNun.
        mLoadingDataStatusView.setVisibility(View.GONE);
        mContactsLayout.setVisibility(View.GONE);
        mContactsLayout.hideAddOrModify();
        mBestCouponView = findViewById(R.id.best_coupon_tips);

        memberDiscountTipsView = findViewById(R.id.tv_member_discount_tips); //会员优惠

        // Missing extras give -1 stages, group 0, no group-buy, join id -1, activity -1, coupons
        // allowed, room 0 and null source and refer params.
        mFQStageCount = getIntent().getIntExtra(EXTRA_FQ_STAGE, -1);
        mGroupId = getIntent().getIntExtra(EXTRA_GROUP_ID, 0);
        mGoodsId = getIntent().getStringExtra(EXTRA_GOODS_ID);
        isPintuanOrder = getIntent().getBooleanExtra(EXTRA_PINTUAN, false);
        mCanTuanId = getIntent().getLongExtra(EXTRA_CANTUAN_ID, -1L);
        mActivityId = getIntent().getIntExtra(EXTRA_ACTIVIT_ID, -1);
        mIsUpGradeCourse = getIntent().getBooleanExtra(EXTRA_UPGRADE_COURSE, false);
        mIsDistributionCourse = getIntent().getBooleanExtra(EXTRA_DISTRIBUTION_COURSE, false);
        canUseCoupon = getIntent().getBooleanExtra(EXTRA_CANUSECOUPON, true);
        mRoomId = getIntent().getLongExtra(EXTRA_ROOM_ID, 0);
        mSource = getIntent().getStringExtra(EXTRA_SOURCE);
        mLiveReferParams = (LiveReferParams) getIntent().getSerializableExtra(EXTRA_REFER_PARAMS);

        // getServiceData goes through mOrderPresenter, so the presenter is created and attached
        // first.
        mOrderPresenter = new OrderConfirmPresenter();
        mOrderPresenter.onAttach(this);
        getServiceData();
        // The checks run in order and the first failure shows a toast and stops: network, then a
        // chosen address when the address block is visible, then saved sign-up info for standalone
        // goods, then for selected bundle goods.
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!NetworkUtils.isNetworkAvailable(OrderConfirmActivity.this)) {
                    ToastUtil.showMessage(OrderConfirmActivity.this, "请检查当前网络状态！");
                    return;
                }

                // mAddrId stays 0 until an address arrives through onGetUserAddressSuccess or
                // onActivityResult.
                if (mContactsLayout.getVisibility() == View.VISIBLE && mAddrId == 0) {
                    ToastUtil.showMessage(v.getContext(), getString(R.string.order_message_select_address));
                    return;
                }
                //验证代报名单独购买是否全部保存
                if (mAloneProxySignGoodsList != null && mAloneProxySignGoodsList.size() > 0) {
                    if (isAloneProxySignNoSave(mAloneProxySignGoodsList)) {
                        ToastUtil.showMessage(v.getContext(), "请保存代报名信息");
                        return;
                    }
                }
                //验证套餐中代报名信息 是否全部保存
                if (mGoodsPairsList != null && mGoodsPairsList.size() > 0) {
                    if (isPackageProxySignNoSave(mGoodsPairsList)) {
                        ToastUtil.showMessage(v.getContext(), "请保存代报名信息");
                        return;
                    }
                }

                // For agreement-protected goods the user must have ticked the agreement; the
                // dialog's agree button only ticks it through the delegate, so the user taps
                // submit again to create the order.
                if (fundSupervisionDelegate.isFundSuperVisionGoods() && !fundSupervisionDelegate.isUserCheckProtocol()) { //资金监管订单，且用户未同意协议
                    CommonDialog dialog = new CommonDialog.Builder(OrderConfirmActivity.this)
                            .setCancelable(true)
                            .setMessage("您未同意课程服务协议，无法创建订单，是否同意课程服务协议？")
                            .setLeftButton("取消", null)
                            .setRightButton("同意", (commonDialog, i) -> {
                                fundSupervisionDelegate.checkedAgreeProtocol();
                            })
                            .create();
                    dialog.show();
                } else {
                    doCreateOrder();
                }
            }
        });
        // The coupon row and submit button start hidden; the cart load shows the coupon row when
        // coupons apply, and showCreateOrderButton reveals the button.
        mCouponLabel.setVisibility(View.GONE); //默认为false 先隐藏
        mConfirm.setVisibility(View.GONE);

        if (isPintuanOrder) {
            mPintuanInfoLayout.setVisibility(View.VISIBLE);
        } else {
            mPintuanInfoLayout.setVisibility(View.GONE);
        }
        // Registers for LogicMessage events handled in onEventMainThread.
        EventBus.getDefault().register(this);
        handleFundSupervisionRelation();  //操作资金监管相关逻辑
    }

    /**
     * Requests the cart group for the launch group and goods ids; the reply arrives in
     * onGetCartGroupGoodsSuccess or onGetCartGroupGoodsFailure.
     */
    protected void getServiceData() {
        mOrderPresenter.getCartGroupGoods(ServiceFactory.getAccountService().getHqToken(), mGroupId, mGoodsId, mLiveReferParams);
    }

     /*订单确认 课程服务协议   start */


    /**
     * 处理资金监管相对于的自定义流程
     * 1、判断是否是资金监管
     * 2、添加协议视图
     */
    private void handleFundSupervisionRelation() {
        // Creates the service-agreement delegate, appends the agreement view it supplies to the
        // end of main_content_view with a 20dp bottom margin and the common side margins, and asks
        // it whether the launch goods need the agreement. The load-error and result callbacks are
        // left empty.
        fundSupervisionDelegate = new FundSupervisionDelegate(this);
        fundSupervisionDelegate.setOnEventListener(new IFundSupervisionDelegate.OnEventListener() {
            @Override
            public void onLoadError() {

            }

            @Override
            public void onGetFundOverseeGoodsResult(boolean isFundOverseeGoods) {
                // 无需作处理

            }

            @Override
            public void onAddProtocolView(@NonNull ProtocolDetailView protocolView) {
                LinearLayout linearLayout = findViewById(R.id.main_content_view);
                if (linearLayout != null) {
                    protocolView.setBackgroundResource(R.drawable.order_bg_card);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.bottomMargin = DisplayUtils.dip2px(getApplicationContext(), 20);
                    layoutParams.leftMargin = layoutParams.rightMargin =
                            getResources().getDimensionPixelSize(R.dimen.platform_common_margin_size);
                    linearLayout.addView(protocolView, layoutParams);
                }
            }
        });

        // 区分监管的逻辑
        List<Integer> goodsIdList = new ArrayList<>();
        // mGoodsId is a comma-separated id list; empty pieces are skipped and each other piece is
        // parsed as an int, so "12,,34" yields [12, 34].
        String[] split = mGoodsId.split(",");
        if (split != null) {
            for (String s : split) {
                if (!TextUtils.isEmpty(s)) {
                    goodsIdList.add(Integer.parseInt(s));
                }
            }
        }
        fundSupervisionDelegate.checkIsFundOverseeGoods(goodsIdList, null);
    }


    /**
     * 执行创建订单的逻辑 1、拼团团 2、套餐
     */
    private void doCreateOrder() {
        // Path order matters: a group-buy whose join failed, where the user chose to open a new
        // group, goes through addToCartAndCreateOrder; otherwise a positive join id is checked
        // before ordering; otherwise a plain order is created.
        StatAgent.onEvent(getApplicationContext(), "OrderConfirm_clickSubmit");
        if (isPintuanOrder && isShouldAddToCartAndCreateOrder) {
            addToCartAndCreateOrder();
        } else if (mCanTuanId > 0) {
            mOrderPresenter.checkCanTuanIdAndcreateOrder(ServiceFactory.getAccountService().getHqToken(), mGroupId, mCartIds, mUseBalance, mCouponCode, mAddrId, mCanTuanId, mRoomId, mSource, mLiveReferParams, fundSupervisionDelegate.isFundSuperVisionGoods());
        } else {
            //组装套餐并创建订单
            List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> buyGoodsList = mPackageLayout.getSaleActivityBuyGoods();
            // The two calls differ only in the argument after the upload list: 1 when the bundle
            // has selected sale-activity goods, null otherwise. Member goods ids are sent only
            // while the member discount is applied, and the coupon sent is mCouponCode, which only
            // selectCoupon sets to a code.
            if (buyGoodsList != null && buyGoodsList.size() > 0) {
                mOrderPresenter.createOrder(ServiceFactory.getAccountService().getHqToken(), mGroupId, mCartIds, mUseBalance, mCouponCode, mAddrId, mRoomId, mSource, mLiveReferParams, fundSupervisionDelegate.isFundSuperVisionGoods(), getSaleActivityUploadGoodsList(), 1, isUserMemberDiscount ? OrderMemberOperator.getMemberGoodsIds(this, mCartInfo) : null);
            } else {
                mOrderPresenter.createOrder(ServiceFactory.getAccountService().getHqToken(), mGroupId, mCartIds, mUseBalance, mCouponCode, mAddrId, mRoomId, mSource, mLiveReferParams, fundSupervisionDelegate.isFundSuperVisionGoods(), getSaleActivityUploadGoodsList(), null, isUserMemberDiscount ? OrderMemberOperator.getMemberGoodsIds(this, mCartInfo) : null);
            }
        }
    }

    /**
     * 判断是否拉去优惠券列表
     *
     * @return
     */
    public boolean isShouldGetAvailableCoupon() {
        // Coupons are fetched only when the order is not an upgrade, coupons were not switched off
        // at launch, and the order is neither a group-buy nor a distribution order; any one of
        // those turns the coupon row off.
        if (!mIsUpGradeCourse && canUseCoupon && !isPintuanOrder && !mIsDistributionCourse) {
            return true;
        } else return false;
    }

    /**
     * 套餐商品是否保存代报名信息
     * true 未保存
     * false 已保存 or 没有代报名信息
     *
     * @param goodsPairsList
     * @return
     */
    private boolean isPackageProxySignNoSave(List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> goodsPairsList) {
        // Returns true at the first goods that needs proxy sign-up, is selected for purchase and
        // has no submitted info; unselected goods never block. Null entries are skipped, and a
        // null or empty list gives false.
        if (goodsPairsList != null && goodsPairsList.size() > 0) {
            for (CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean : goodsPairsList) {
                if (goodsBean != null && goodsBean.isSignProxyServiceGoods() && goodsBean.isBuy() && !goodsBean.isProxySignMessageSubmit) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same test as isPackageProxySignNoSave but without the selection check: every standalone
     * proxy sign-up goods counts whether or not it is selected.
     */
    private boolean isAloneProxySignNoSave(List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> goodsBeanList) {
        if (goodsBeanList != null && goodsBeanList.size() > 0) {
            for (CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean : goodsBeanList) {
                if (goodsBean != null && goodsBean.isSignProxyServiceGoods() && !goodsBean.isProxySignMessageSubmit) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reports the view as usable until the activity starts finishing.
     */
    public boolean isActive() {
        return !isFinishing();
    }

    /**
     * A cart with group info becomes type 1, a bundle with amount 1 and its own tags, built-in
     * gifts and activity gifts. Without group info the first cart line becomes a type 2 entry with
     * its own amount and one fixed tag, so the cart list must hold at least one line. Either way
     * the total is the cart goods price.
     */
    private OrderGoodsInfoModel createGoodsInfoModel(CartGroupInfo cartGroupInfo) {
        OrderGoodsInfoModel orderGoodsInfoModel = new OrderGoodsInfoModel();
        if (cartGroupInfo.groupInfo != null) {
            orderGoodsInfoModel.setName(cartGroupInfo.groupInfo.name);
            orderGoodsInfoModel.setAmount(1);
            orderGoodsInfoModel.setTags(cartGroupInfo.cartInfo.getTags());
            orderGoodsInfoModel.setGift(cartGroupInfo.cartInfo.getGiftList()); // 购买指定商品时，套餐内自带的赠品
            orderGoodsInfoModel.setActivityGiftGoods(cartGroupInfo.getActivityGiftGoodsList()); // 套餐内其它课程选中时，触发活动赠送的赠品
            orderGoodsInfoModel.setTotalPrice(cartGroupInfo.cartInfo.getGoodsPrice());
            orderGoodsInfoModel.setType(1);
        } else {
            CartGroupInfo.CartInfoBean.CartListBean cartListBean = cartGroupInfo.cartInfo.cartList.get(0);
            orderGoodsInfoModel.setName(cartListBean.goods.name);
            orderGoodsInfoModel.setAmount(cartListBean.amount);

            List<String> tags = new ArrayList<>(1);
            tags.add("图书");
            orderGoodsInfoModel.setTags(tags);
            orderGoodsInfoModel.setGift(cartGroupInfo.cartInfo.getGiftList());
            orderGoodsInfoModel.setTotalPrice(cartGroupInfo.cartInfo.getGoodsPrice());
            orderGoodsInfoModel.setType(2);
        }
        return orderGoodsInfoModel;
    }

    /**
     * Stores the cart and picks the discount mode: best-price mode only when the cart holds member
     * goods and the reply carries both the user member level and member price, otherwise coupon
     * mode. It then fills the goods, standalone sign-up and bundle sections, starts coupon
     * loading, shows the first prices and address, and reveals the submit button.
     */
    @Override
    public void onGetCartGroupGoodsSuccess(final CartGroupInfo cartGroupInfo) {
        mCartGroupInfo = cartGroupInfo;
        mCartInfo = cartGroupInfo.cartInfo;
        mLoadingDataStatusView.setVisibility(View.GONE);
        mPintuanInfoLayout.setVisibility(isPintuanOrder ? View.VISIBLE : View.GONE);
        mCartIds = cartGroupInfo.cartInfo.getCartIds();
        isCalculateIncludeMemberPrice = OrderMemberOperator.hasMemberGoods(cartGroupInfo.cartInfo) && cartGroupInfo.userMemberLevel != null && cartGroupInfo.userMemberPrice != null;
        if (isCalculateIncludeMemberPrice) {
            //只有包含会员商品的时候
            calculateType = BEST_DISCOUNT_TYPE;
        } else {  //优惠券优惠
            calculateType = COUPON_DISCOUNT_TYPE;
        }
        mOrderGoodsInfoModel = createGoodsInfoModel(cartGroupInfo);
        mGoodsInfoLayout.setInfoModel(mOrderGoodsInfoModel);
        // Type 2 means no group info, and only that case shows the tip that study cards do not
        // apply.
        if (mOrderGoodsInfoModel.getType() == 2) {
            //不支持学习卡提示
            mPriceInfoLayout.showNoSupportStudyCardTips();
        }

        //代报名数据单独购买
        mAloneProxySignGoodsList = cartGroupInfo.cartInfo.getAloneProxySignGoodsList();
        // The layout gets the standalone goods with their cart details, and apply data is
        // requested for each goods in the separate standalone sign-up list; replies land in
        // onGetProxySignDataSuccess or onGetProxySignDataFailure.
        if (mAloneProxySignGoodsList != null && mAloneProxySignGoodsList.size() > 0) {
            mOrderAloneProxySignLayout.setVisibility(View.VISIBLE);
            List<CartGroupInfo.CartInfoBean.CartListBean.CartDetailBean> proxySignCartDetailBeanList = cartGroupInfo.cartInfo.getProxySignCartDetailBeanList();
            mOrderAloneProxySignLayout.setGoodsList(mAloneProxySignGoodsList, proxySignCartDetailBeanList, null, true);
            //单独购买的代报名信息 另外加载
            List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> aloneSignProxyHashmap = cartGroupInfo.cartInfo.getAloneSignProxyHashmap();
            if (aloneSignProxyHashmap != null && aloneSignProxyHashmap.size() > 0) {
                for (CartGroupInfo.CartInfoBean.CartListBean.GoodsBean aloneSignGoods : aloneSignProxyHashmap) {
                    mOrderPresenter.getApply(aloneSignGoods);
                }
            }
        } else {
            mOrderAloneProxySignLayout.setVisibility(View.GONE);
        }

        //获取套餐组 数据
        mGoodsPairsList = cartGroupInfo.getTotalPairsList();
        if (mGoodsPairsList != null && mGoodsPairsList.size() > 0) {
            mPackageLayout.setVisibility(View.VISIBLE);
            // The comparator puts a goods after the other whenever its bSignProxyServiceGoods
            // value is larger or equal, so proxy sign-up goods move toward the end of the list.
            final List<CartGroupInfo.CartInfoBean.CartListBean.CartDetailBean> proxySignCartDetailBeanList = cartGroupInfo.cartInfo.getProxySignCartDetailBeanList();
            //按照 代报名信息放到最后的规则排序
            Collections.sort(mGoodsPairsList, new Comparator<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean>() {
                @Override
                public int compare(CartGroupInfo.CartInfoBean.CartListBean.GoodsBean o1, CartGroupInfo.CartInfoBean.CartListBean.GoodsBean o2) {
                    return o1.bSignProxyServiceGoods >= o2.bSignProxyServiceGoods ? 1 : -1;
                }
            });
            // Checking a bundle goods adds it to the cart; unchecking deletes its cart detail,
            // passing true as the fourth argument only for proxy sign-up goods whose info was
            // already submitted. Each reply returns through the add or delete callbacks below with
            // the same view listener.
            mPackageLayout.setGoodsList(mGoodsPairsList, proxySignCartDetailBeanList, (iPackageViewListener, goodsInfo, isProxySignGoods, isChecked, isProxySignMessageSubmit) -> {
                if (isChecked) {
                    mOrderPresenter.addPairsToCart(ServiceFactory.getAccountService().getHqToken(), goodsInfo, iPackageViewListener);
                } else {
                    if(isProxySignGoods && isProxySignMessageSubmit) {
                        mOrderPresenter.delCartDetail(ServiceFactory.getAccountService().getHqToken(), goodsInfo, false, true , iPackageViewListener);
                    } else {
                        mOrderPresenter.delCartDetail(ServiceFactory.getAccountService().getHqToken(), goodsInfo, false, false, iPackageViewListener);
                    }
                }
            }, false);
            //需要展开数据获取报名信息
            List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> signProxyGoodsPairList = getSignProxyGoodsPairList(mGoodsPairsList);
            // Apply data is requested for every proxy sign-up bundle goods, selected or not, so
            // their edit listeners get attached when the replies arrive.
            if (signProxyGoodsPairList != null && signProxyGoodsPairList.size() > 0) {
                for (CartGroupInfo.CartInfoBean.CartListBean.GoodsBean signGoods : signProxyGoodsPairList) {
                    mOrderPresenter.getApply(signGoods);
                }
            }
        } else {
            mPackageLayout.setVisibility(View.GONE);
        }
        //添加设置优惠券列表获取  凑团不显示处理logic
        if (isShouldGetAvailableCoupon()) {
            mCouponLabel.setVisibility(View.VISIBLE);
            getAvailableCoupon();
        } else {
            mCouponLabel.setVisibility(View.GONE);
            calculateBestCouponCartGroupPrice(null);
        }
        // These first prices come from the cart itself; each later getCartGroupPrice reply
        // overwrites them.
        setupPrices(cartGroupInfo.cartInfo.prices, cartGroupInfo.freightInfo);
        judgeShowAddress(cartGroupInfo.realNun);
        showCreateOrderButton();
    }

    /**
     * 获取 报名信息生效的套餐商品
     *
     * @param totalGoodsPairsList
     * @return null 无
     */
    private List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> getSignProxyGoodsPairList(List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> totalGoodsPairsList) {
        // Returns the proxy sign-up goods in their given order, an empty list when none match, and
        // null only for a null or empty input.
        if (totalGoodsPairsList != null && totalGoodsPairsList.size() > 0) {
            List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> signProxyGoodsPairList = new ArrayList<>();
            for (CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean : totalGoodsPairsList) {  //替换套餐课
                if (goodsBean != null && goodsBean.isSignProxyServiceGoods()) {
                    signProxyGoodsPairList.add(goodsBean);
                }
            }
            return signProxyGoodsPairList;
        }
        return null;
    }

    /**
     * 订单页面可获取优惠劵 一个入口
     */
    public void getAvailableCoupon() {
        // Does nothing until a cart with prices has loaded; otherwise asks for coupons usable on
        // the current payPrice and goods ids, with the reply in onGetCouponSuccess or
        // onGetCouponFailure.
        if (mCartGroupInfo != null && mCartGroupInfo.cartInfo != null && mCartGroupInfo.cartInfo.prices != null) {
            if (isShouldGetAvailableCoupon()) {
                mOrderPresenter.getAvailableCoupon(ServiceFactory.getAccountService().getHqToken(), mCartGroupInfo.cartInfo.prices.payPrice, mCartGroupInfo.cartInfo.getGoodsIds());
            }
        }
    }

    /**
     * 判断是否需要显示地址
     *
     * @param realNun
     */
    private void judgeShowAddress(int realNun) {
        // A positive realNun shows the address block and tip. The click listener and the user
        // address request happen only on the first positive call; tapping opens the add-address
        // screen when no address is set, or the address list otherwise, and both return through
        // onActivityResult.
        if (realNun > 0) {
            mContactsLayout.setVisibility(View.VISIBLE);
            mAddressTips.setVisibility(View.VISIBLE);
            if (mAddressClickListener == null) {
                mAddressClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAddrId == 0) {
                            StatAgent.onEvent(getApplicationContext(), "OrderConfirm_clickAddAddress");
                            UserAddressDetailActivity.showActivity(OrderConfirmActivity.this, UserAddressDetailActivity.USER_ADD_ADDRESS_REQUEST);
                        } else {
                            StatAgent.onEvent(getApplicationContext(), "OrderConfirm_clickEditAddress");
                            UserAddressManListActivity.showActivity(OrderConfirmActivity.this, UserAddressManListActivity.REQUEST_FROM_ORDER_DETAIL);
                        }
                    }
                };
                mContactsLayout.setOnClickListener(mAddressClickListener);
                mOrderPresenter.getUserAddress(ServiceFactory.getAccountService().getHqToken());
            }
        } else {
            mAddressTips.setVisibility(View.GONE);
            mContactsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 获取当前界面课程原价，包含选择的学段及其他附加商品原价
     *
     * @return 课程原价
     */
    public double getOriginalPrice() {
        // Reads the cart's original price, which includes any selected extra goods; 0 before the
        // cart has loaded or when it has no prices.
        double originalPrice = 0;
        if (mCartGroupInfo != null && mCartGroupInfo.cartInfo != null && mCartGroupInfo.cartInfo.prices != null) {
            originalPrice = mCartGroupInfo.cartInfo.prices.getOriginalPrice();
        }
        return originalPrice;
    }

    /**
     * Runs calculateBestDiscount first because the pay amount, the coupon text and the button
     * style all depend on isUserMemberDiscount. The shown original price excludes freight: an
     * original of 120 with 10 freight shows 110.
     */
    private void setupPrices(CartGroupInfo.CartInfoBean.PricesBean prices, CartGroupInfo.FreightInfoBean freightInfoBean) {
        calculateBestDiscount(prices);
        double freightMoney = 0.0;
        if (freightInfoBean != null) {
            freightMoney = freightInfoBean.freightMoney;
        }
        if (isUserMemberDiscount) {
            // In member mode the pay amount is the int value of the member price, or 0 when it is
            // missing; otherwise it is the server payPrice.
            mOrderPayPrice = mCartGroupInfo.userMemberPrice != null ? mCartGroupInfo.userMemberPrice.intValue() : 0.0;
        } else {
            mOrderPayPrice = prices.payPrice;
        }
        mPriceInfoLayout.setActualPay(mOrderPayPrice, true);
        mPriceInfoLayout.setDiscount(prices.savePrice);
        mPriceInfoLayout.setOriginalPriceLabelAndOriginPrice("商品原价", prices.getOriginalPrice() - freightMoney);
        // The freight line appears only when the reply carries freight info, using the cart weight
        // and the pricing rule.
        if (freightInfoBean != null) {
            mPriceInfoLayout.setFreight(prices.totalWeight, freightInfoBean.freightMoney, freightInfoBean.freightWeightPricing);
        } else {
            mPriceInfoLayout.hideFreight();
        }
        // The currency sign is drawn at 15dp and the rest at 23dp, so for the text "¥199" only the
        // first character is small.
        SpannableString span = new SpannableString("¥" + StringUtils.formatPriceStringWithOutZero(mOrderPayPrice));
        span.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(23, true), 1, span.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mPrice.setText(span);
    }

    /**
     * Member mode always applies the member discount and coupon mode never does. Best-price mode
     * applies it when the member price, as an int, is at most the payPrice: a member price of 85
     * against a payPrice of 90 picks member, against 80 it keeps the coupon price.
     */
    private void calculateBestDiscount(CartGroupInfo.CartInfoBean.PricesBean prices) {
        if (calculateType == MEMBER_DISCOUNT_TYPE) {  //调用的计算会员优惠
            isUserMemberDiscount = true;
        } else if (calculateType == BEST_DISCOUNT_TYPE) {  //APP 主动计算 最优价格
            if (isCalculateIncludeMemberPrice && mCartGroupInfo.userMemberPrice != null && mCartGroupInfo.userMemberPrice.intValue() <= prices.payPrice) {
                isUserMemberDiscount = true;
            } else {
                isUserMemberDiscount = false;
            }
        } else {
            isUserMemberDiscount = false;
        }
    }

    /**
     * Logs, makes the loading view repeat the same cart request on tap, shows the network error
     * state and toasts the error message.
     */
    @Override
    public void onGetCartGroupGoodsFailure(Throwable e) {
        YLog.error(this, e);

        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderPresenter.getCartGroupGoods(ServiceFactory.getAccountService().getHqToken(), mGroupId, mGoodsId,
                        mLiveReferParams);
            }
        });

        mLoadingDataStatusView.showNetErrorView();
        //如果获取数据失败 页面显示请求错误
        ToastUtil.showMessage(OrderConfirmActivity.this, e.getMessage());
    }

    /**
     * Every price refresh ends here: prices and address visibility are redrawn, the balance to
     * deduct is stored for ordering, and the coupon row, delivery tips and gifts are updated
     * before refreshMemberRelationInfo redraws the member block and button.
     */
    @Override
    public void onGetCartGroupPriceSuccess(CartGroupPrice cartGroupPrice) {
        setupPrices(cartGroupPrice.mPricesBean, cartGroupPrice.freightInfo);
        judgeShowAddress(cartGroupPrice.realNun);
        mUseBalance = cartGroupPrice.useBalance;
        // With the member discount the coupon text is cleared and the best tip hidden. Otherwise a
        // positive balance shows as a deduction, 5.0 becoming "-¥5.0", and failing that the
        // available-coupon text appears only if coupons exist; if neither holds the text is left
        // as it was.
        if (isUserMemberDiscount) {
            mCoupon.setText("");
            mBestCouponView.setVisibility(View.GONE);
        } else {
            if (cartGroupPrice.useBalance > 0) {
                mCoupon.setTextColor(0xFF333333);
                mCoupon.setText("-¥" + cartGroupPrice.useBalance);
            } else if (mHasAvailableCoupon == true) {
                mCoupon.setTextColor(ContextCompat.getColor(this, R.color.order_theme_subtitle_text_color));
                mCoupon.setText(R.string.order_available_coupon);
            }

            // The best-coupon tip and the member tip are never shown together from here.
            if (isBestCoupon()) {
                mBestCouponView.setVisibility(View.VISIBLE);
                memberDiscountTipsView.setVisibility(View.GONE);
            } else {
                mBestCouponView.setVisibility(View.GONE);
            }
        }

        // Delivery time tips show only when the price reply lists books.
        if (cartGroupPrice.bookInfo != null && cartGroupPrice.bookInfo.size() > 0) {
            mGoodsInfoLayout.setDeliverTimeTips(cartGroupPrice.getBooksDeliverTips());
        } else {
            mGoodsInfoLayout.hideDeliverTimeLayout();
        }

        // Activity gifts are redrawn only when the new list differs from the one held in the
        // model, which is then replaced; a null or empty gift list in the reply leaves the current
        // gifts shown.
        if (cartGroupPrice.goodsGiftPairsList != null && cartGroupPrice.goodsGiftPairsList.size() > 0) {
            List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> newActivityGiftGoodsList = cartGroupPrice.getActivityGiftGoodsList();

            boolean isRefreshGift = false;
            if (!isListEqual(newActivityGiftGoodsList, mOrderGoodsInfoModel.getActivityGiftGoods())) { // 对比新的赠品是否较之前一致，一致不需要进行更新。
                isRefreshGift = true;
                mOrderGoodsInfoModel.setActivityGiftGoods(newActivityGiftGoodsList);
            }
            if (isRefreshGift) {
                mGoodsInfoLayout.setGiftList(mOrderGoodsInfoModel.getGift(), cartGroupPrice.getActivityGiftGoodsList());
            }

        }

        refreshMemberRelationInfo();
    }

    /**
     * Two nulls count as equal, one null or different sizes as unequal. Otherwise both lists are
     * sorted in place by id descending and compared pairwise with equals, so ids [3,1] and [1,3]
     * are both compared as [3,1]; callers' lists end up reordered.
     */
    private boolean isListEqual(List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> a, List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> b) {

        if (a == null && b == null) {
            return true;
        }

        if (a == null || b == null) {
            return false;
        }
        if (a.size() != b.size()) {
            return false;
        }

        // 降序排序
        Collections.sort(a, (o1, o2) -> o2.id - o1.id);
        Collections.sort(b, (o1, o2) -> o2.id - o1.id);
        for (int i = 0; i < a.size(); i++) {

            if (!a.get(i).equals(b.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 切换学段接口获取失败
     *
     * @param e
     */
    @Override
    public void onGetCartGroupPriceFailure(Throwable e) {
        // Only logs and toasts; the previous prices stay on screen.
        YLog.error(this, e);
        ToastUtil.showMessage(this, e.getMessage());
    }

    /**
     * The progress dialog calls are forwarded to ProgressDialogUtil.
     */
    @Override
    public void onShowProgressDialog() {
        ProgressDialogUtil.show(this);
    }

    @Override
    public void onShowProgressDialog(String msg) {
        ProgressDialogUtil.show(this, msg);
    }

    @Override
    public void onDismissProgressDialog() {
        ProgressDialogUtil.dismiss();
    }

    /**
     * Distribution orders with group info also report a stat with group, category, goods, pay and
     * original prices and the ambassador role and uid. The pay screen then opens with the new
     * order id and code, the pay amount and the stage count, and this screen finishes.
     */
    @Override
    public void onCreateOrderSuccess(CreateOrderRes.CreateOrderDataBean createOrderDataBean) {
        if (isDistributionOrder() && mCartGroupInfo != null && mCartGroupInfo.groupInfo != null) {
            CartGroupInfo.GroupInfoBean groupInfo = mCartGroupInfo.groupInfo;
            DistributionStat.onRetailCourseConfirm(this, groupInfo.id, groupInfo.name, groupInfo.second_category,
                    ServiceFactory.getAppService().getCategoryName(groupInfo.second_category),
                    mCartInfo.getGoodsIds(), mCartInfo.getStatGoodsName(), mOrderPayPrice, getOriginalPrice(),
                    AmbassadorManager.INSTANCE.getRole(), AmbassadorManager.INSTANCE.getUid());
        }

        PayActivity.start(this, createOrderDataBean.buyOrderId, createOrderDataBean.buyOrderCode, true, mOrderPayPrice, mFQStageCount);
        finish();
    }

    public boolean isDistributionOrder() {
        return mIsDistributionCourse;
    }

    /**
     * HqException errors show their own message, any other error a generic retry text; either way
     * the error message is also reported to metrics.
     */
    @Override
    public void onCreateOrderFailure(Throwable e) {
        YLog.error(this, e);
        if (e instanceof HqException) {
            ToastUtil.showMessage(this, e.getMessage());
        } else {
            ToastUtil.showMessage(this, "创建订单失败，请重试");
        }
        MetricsReportUtils.reportBuyTraceAndStatistics(2, e.getMessage());
    }

    /**
     * 拼团失败，提示是否新开一个团
     *
     * @param e
     */
    @Override
    public void onCanTuanFailed(Throwable e, GoodsPintuanCheckInfo goodsPintuanCheckInfo) {
        // When the check info asks for an error tip only its message is toasted and no dialog
        // appears; when isKaiXinTuan is true its message replaces the default full-group text.
        // Cancel closes the screen; confirm sets isShouldAddToCartAndCreateOrder, so a later
        // submit also takes the new-group path, then re-checks the network before calling
        // addToCartAndCreateOrder.
        String desc = "手慢了，当前团人数已满\n您是否要新开一个团";
        if (goodsPintuanCheckInfo != null) {
            if (goodsPintuanCheckInfo.isSholdShowErrorTips()) {
                ToastUtil.showMessage(OrderConfirmActivity.this, goodsPintuanCheckInfo.getMessage());
                return;
            } else if (goodsPintuanCheckInfo.isKaiXinTuan()) { //开心团提示
                desc = goodsPintuanCheckInfo.getMessage();
            }
        }
        CommonDialog commonDialog = new CommonDialog(OrderConfirmActivity.this);
        commonDialog.setMessage(desc);
        commonDialog.setLeftBtnText("取消");
        commonDialog.setLeftButtonClickListener((dialog, which) -> {
            finish();
        });
        commonDialog.setRightBtnText("确定");
        commonDialog.setRightButtonClickListener((dialog, which) -> {
            isShouldAddToCartAndCreateOrder = true;
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtil.showMessage(OrderConfirmActivity.this, "请检查当前网络状态！");
                return;
            }
            addToCartAndCreateOrder();
        });
        commonDialog.show();
    }

    /**
     * Asks the presenter to add the launch goods to the cart and create a new-group order with the
     * activity id and the current cart ids, balance, coupon and address.
     */
    private void addToCartAndCreateOrder() {
        if (mOrderPresenter != null) {
            mOrderPresenter.addToCartAndCreateOrder(ServiceFactory.getAccountService().getHqToken(), mGoodsId, mGroupId, mActivityId, mCartIds, mUseBalance, mCouponCode, mAddrId, mRoomId, mSource, mLiveReferParams);
        }
    }

    /**
     * Set once available coupons arrive; it lets a price refresh show the available-coupon text.
     */
    private boolean mHasAvailableCoupon = false;
    /**
     * Coupons in server order; the coupon window, the initial selection and isBestCoupon all treat
     * the first entry as the best one.
     */
    private List<UserCouponBean> availableCouponList;
    /**
     * 默认进页面 使用优惠券的Code
     */
    private String mDefaultCalculatorCouponCode = null;

    /**
     * Stores both lists and makes the coupon row open a fresh CouponWindow on each tap. Picking a
     * coupon selects it and marks it best when its couponId matches the first available coupon;
     * picking none recomputes member pricing when member goods are present, and otherwise removes
     * the coupon.
     */
    @Override
    public void onGetCouponSuccess(GoodsCouponListRes.CouponListData couponListData) {
        availableCouponList = UserCouponBean.transform(couponListData.getAvailableCouponList());
        final List<UserCouponBean> unavailableCouponList = UserCouponBean.transform(couponListData.getUnavailableCouponList());
        mCouponLabel.setOnClickListener(v -> {
            mCouponWindow = new CouponWindow(OrderConfirmActivity.this);
            mCouponWindow.setCoupons(availableCouponList, unavailableCouponList);
            mCouponWindow.setCouponSelectListener(couponBean -> {
                if (couponBean != null) {
                    selectCoupon(couponBean, couponBean.couponId == availableCouponList.get(0).couponId);
                } else {
                    //如果已经有会员优惠，重新选择优惠券计算最优价格
                    if (isCalculateIncludeMemberPrice) {
                        calculateMemberDiscountCartGroupPrice();
                    } else {
                        selectCoupon(null, false);
                    }
                }
            });
            mCouponWindow.show(findViewById(R.id.root_view));
        });

        // Initial pick: in coupon mode the first coupon is selected; with member pricing the first
        // coupon goes into a best-price comparison. Without coupons the row says none are
        // available, and with member pricing the member block is redrawn from the mode already set
        // by the cart load.
        if (availableCouponList != null && availableCouponList.size() > 0) {
            mHasAvailableCoupon = true;
            if (!isCalculateIncludeMemberPrice) {
                mCoupon.setText(R.string.order_available_coupon);
                selectCoupon(availableCouponList.get(0), true);
            } else {
                calculateBestCouponCartGroupPrice(availableCouponList.get(0));
            }
        } else {
            mCoupon.setText(R.string.order_unavailable_coupon);
            // 当没有可用优惠券时只计算会员优惠
            if (isCalculateIncludeMemberPrice) {
                refreshMemberRelationInfo();
            }
        }
    }

    /**
     * Switches to coupon mode. A price request is sent when no coupon is chosen or the code
     * differs from the current one: reselecting code A while A is applied skips the request and
     * only updates the best tip. Each request also clears the best-price default code.
     */
    private void selectCoupon(@Nullable UserCouponBean couponBean, boolean isBestCoupon) {
        calculateType = COUPON_DISCOUNT_TYPE;
        String couponCode = null;
        if (couponBean != null) {
            couponCode = couponBean.code;
        }
        if (couponCode == null || !TextUtils.equals(couponCode, mCouponCode)) {
            mDefaultCalculatorCouponCode = null;
            mCouponCode = couponCode;
            mOrderPresenter.getCartGroupPrice(ServiceFactory.getAccountService().getHqToken(), mAddrId, mCouponCode, mCartIds, mGroupId, getSaleActivityGoodsSettingIds());
        }
        if (isBestCoupon) {
            mBestCouponView.setVisibility(View.VISIBLE);
            memberDiscountTipsView.setVisibility(View.GONE);
        } else {
            mBestCouponView.setVisibility(View.GONE);
        }
    }

    /**
     * Member mode drops the coupon, hides the best tip and requests prices without a coupon;
     * calculateBestDiscount then applies the member price.
     */
    private void calculateMemberDiscountCartGroupPrice() {
        calculateType = MEMBER_DISCOUNT_TYPE;
        mCouponCode = null;
        mBestCouponView.setVisibility(View.GONE);
        mOrderPresenter.getCartGroupPrice(ServiceFactory.getAccountService().getHqToken(), mAddrId, null, mCartIds, mGroupId, getSaleActivityGoodsSettingIds());
    }

     /**
      * True when the cart has member goods plus the user's member level and member price;
      * recomputed on each cart load.
      */
     private boolean isCalculateIncludeMemberPrice = false;

    /**
     * 采用最优价格规则
     *
     * @param couponBean
     */
    private void calculateBestCouponCartGroupPrice(@Nullable UserCouponBean couponBean) {
        // Best-price mode keeps the coupon only in mDefaultCalculatorCouponCode and clears
        // mCouponCode, so the price reply includes the coupon's discount while isBestCoupon stays
        // false. calculateBestDiscount then weighs the member price against that payPrice.
        calculateType = BEST_DISCOUNT_TYPE;
        if (couponBean != null) {
            mDefaultCalculatorCouponCode = couponBean.code;
        } else {
            mDefaultCalculatorCouponCode = null;
        }
        mCouponCode = null;
        mBestCouponView.setVisibility(View.GONE);
        mOrderPresenter.getCartGroupPrice(ServiceFactory.getAccountService().getHqToken(), mAddrId, mDefaultCalculatorCouponCode, mCartIds, mGroupId, getSaleActivityGoodsSettingIds());

    }

    /**
     * Only logged; the coupon row keeps whatever it showed before.
     */
    @Override
    public void onGetCouponFailure(Throwable e) {
        YLog.error(this, e);
    }

    @Override
    public void onGetUserAddressSuccess(UserAddressDetailBean userAddressDetailBean) {
        setAddressAndGetPrice(userAddressDetailBean);
    }

    /**
     * Fills the contact card, stores the address id and recomputes prices for it. The coupon code
     * sent follows the mode: the best-price default in best-price mode, mCouponCode otherwise;
     * each price refresh below makes the same choice.
     */
    private void setAddressAndGetPrice(UserAddressDetailBean userAddressDetailBean) {
        mContactsLayout.setPhone(userAddressDetailBean.mobile);
        mContactsLayout.setName(userAddressDetailBean.name);
        mContactsLayout.setAddress(userAddressDetailBean.getFullAddress());

        mAddrId = userAddressDetailBean.id;
        mOrderPresenter.getCartGroupPrice(ServiceFactory.getAccountService().getHqToken(), mAddrId, (calculateType == BEST_DISCOUNT_TYPE) ? mDefaultCalculatorCouponCode : mCouponCode, mCartIds, mGroupId, getSaleActivityGoodsSettingIds());
    }

    /**
     * Without an address the price is still computed, with address id 0.
     */
    @Override
    public void onGetUserAddressFailure(Throwable e) {
        YLog.error(this, e);
        if (mOrderPresenter != null) {
            mOrderPresenter.getCartGroupPrice(ServiceFactory.getAccountService().getHqToken(), 0L, (calculateType == BEST_DISCOUNT_TYPE) ? mDefaultCalculatorCouponCode : mCouponCode, mCartIds, mGroupId, getSaleActivityGoodsSettingIds());
        }
    }

    /**
     * The cart detail id is not used; the apply data is routed by goods id only.
     */
    @Override
    public void onGetProxySignDataSuccess(int goodsId, int cartDetailId, List<ApplyDataBean> applyDataBeanList) {
        setApplyDataAndProxySignListener(goodsId, applyDataBeanList);
    }

    /**
     * 设置拿到代报名数据 并且添加编辑点击 监听
     *
     * @param goodsId
     * @param applyDataBeanList
     */
    private void setApplyDataAndProxySignListener(int goodsId, List<ApplyDataBean> applyDataBeanList) {
        // Both layouts are checked separately, so each visible one receives the data and the
        // shared save listener; hidden layouts are skipped.
        if (mPackageLayout != null && mPackageLayout.getVisibility() == View.VISIBLE) {
            mPackageLayout.setApplyDataAndProxySignListener(goodsId, applyDataBeanList, getOnSaveProxySignMessageListener());
        }
        if (mOrderAloneProxySignLayout != null && mOrderAloneProxySignLayout.getVisibility() == View.VISIBLE) {
            mOrderAloneProxySignLayout.setApplyDataAndProxySignListener(goodsId, applyDataBeanList, getOnSaveProxySignMessageListener());
        }
    }

    @Override
    public void onGetProxySignDataFailure(Throwable e, int goodsId) {
        // A failed fetch still passes null data, so the edit listener is attached and the user can
        // retry the fetch or type the info by hand.
        YLog.error(this, "onGetProxySignDataFailure", e);
        //没有数据提交信息 也需要添加点击事件 才能拿到拉起数据 或 手动编辑代报名
        setApplyDataAndProxySignListener(goodsId, null);
    }

    /**
     * Save forwards the form to addApplyToCart with the province, city and exam date names before
     * their ids, in a different order from this listener's parameters; retry requests the apply
     * data for that goods again.
     */
    @NonNull
    private ProxySignView.OnSaveProxySignMessageListener getOnSaveProxySignMessageListener() {
        if (mOnSaveProxySignMessageListener == null) {
            mOnSaveProxySignMessageListener = new ProxySignView.OnSaveProxySignMessageListener() {
                @Override
                public void OnSaveProxySignMessage(CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean, String username, String telephone, String email, String price, String province, int provinceId, String city, int cityId,
                                                   String examdate, int examdateId, boolean isEdit, IPackageViewListener iPackageViewListener) {
                    mOrderPresenter.addApplyToCart(ServiceFactory.getAccountService().getHqToken(), goodsBean, username, telephone, email, price, province, city, examdate, provinceId, cityId, examdateId, isEdit, iPackageViewListener);
                }

                @Override
                public void onTryToGetApplyDataAgain(CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean) {
                    if (mOrderPresenter != null) {
                        mOrderPresenter.getApply(goodsBean);
                    }
                }
            };
        }
        return mOnSaveProxySignMessageListener;
    }

    /**
     * 添加配件购物车
     *
     * @param iPackageViewListener
     * @param goodsId
     */
    @Override
    public void onAddPairToCartSuccess(IPackageViewListener iPackageViewListener, int goodsId) {
        // Once an add-on joins the cart the prices are recomputed with the mode's coupon code, and
        // then the bundle view is notified.
        mOrderPresenter.getCartGroupPrice(ServiceFactory.getAccountService().getHqToken(), mAddrId, (calculateType == BEST_DISCOUNT_TYPE) ? mDefaultCalculatorCouponCode : mCouponCode, mCartIds, mGroupId, getSaleActivityGoodsSettingIds());
        if (iPackageViewListener != null) {
            iPackageViewListener.onAddPairToCartSuccess();
        }
    }

    /**
     * HqException messages are shown as they are, other errors get a generic text, and the bundle
     * view is told through onAddPairToCartFailure.
     */
    @Override
    public void onAddPairToCartFailure(Throwable e, IPackageViewListener iPackageViewListener, int goodsId) {
        YLog.error(this, "onAddPairToCartFailure", e);
        if (e instanceof HqException) {
            ToastUtil.showMessage(this, e.getMessage());
        } else {
            ToastUtil.showMessage(this, "添加配件失败，请重试");
        }
        if (iPackageViewListener != null) {
            iPackageViewListener.onAddPairToCartFailure();
        }
    }

    /**
     * @param iPackageViewListener
     * @param goodsId
     */
    @Override
    public void onAddApplyToCartSuccess(IPackageViewListener iPackageViewListener, int goodsId) {
        // A saved sign-up changes the cart, so prices are recomputed before the view is notified.
        mOrderPresenter.getCartGroupPrice(ServiceFactory.getAccountService().getHqToken(), mAddrId, (calculateType == BEST_DISCOUNT_TYPE) ? mDefaultCalculatorCouponCode : mCouponCode, mCartIds, mGroupId, getSaleActivityGoodsSettingIds());
        if (iPackageViewListener != null) {
            iPackageViewListener.onAddApplyToCartSuccess();
        }
    }

    /**
     * Same error handling as the add-on failure, with the sign-up specific generic text and view
     * callback.
     */
    @Override
    public void onAddApplyToCartFailure(Throwable e, IPackageViewListener iPackageViewListener, int goodsId) {
        YLog.error(this, "onAddApplyToCartFailure", e);
        if (e instanceof HqException) {
            ToastUtil.showMessage(this, e.getMessage());
        } else {
            ToastUtil.showMessage(this, "添加代报名配件失败，请重试");
        }
        if (iPackageViewListener != null) {
            iPackageViewListener.onAddApplyToCartFailed();
        }
    }

    /**
     * @param iPackageViewListener
     * @param goodsId
     * @param isDelApply           是否是删除代报名
     */
    @Override
    public void onDelCartDetailSuccess(IPackageViewListener iPackageViewListener, int goodsId, boolean isDelApply) {
        // A removed cart detail changes the price, so it is recomputed, and isDelApply is passed
        // back to the view unchanged.
        mOrderPresenter.getCartGroupPrice(ServiceFactory.getAccountService().getHqToken(), mAddrId, (calculateType == BEST_DISCOUNT_TYPE) ? mDefaultCalculatorCouponCode : mCouponCode, mCartIds, mGroupId, getSaleActivityGoodsSettingIds());
        if (iPackageViewListener != null) {
            iPackageViewListener.onDelCartDetailSuccess(isDelApply);
        }
    }

    /**
     * Same error handling as the other cart failures; isDelApply is passed back to the view.
     */
    @Override
    public void onDelCartDetailFailure(Throwable e, IPackageViewListener iPackageViewListener, int goodsId, boolean isDelApply) {
        YLog.error(this, "onDelCartDetailFailure", e);
        if (e instanceof HqException) {
            ToastUtil.showMessage(this, e.getMessage());
        } else {
            ToastUtil.showMessage(this, "删除配件失败，请重试");
        }
        if (iPackageViewListener != null) {
            iPackageViewListener.setOnDelCartDetailFailure(isDelApply);
        }
    }

    @Override
    public void onAddToCartFailure(Throwable e) {

    }

    @Override
    public void onAddToCartSuccess() {

    }

    /**
     * EventBus delivers this on the main thread; a refresh-top-price message sets the goods card
     * to the cart's current goods price, and only after the cart has loaded.
     */
    public void onEventMainThread(LogicMessage msg) {
        if (msg.type == LogicType.REFRESH_ORDER_CONFIRM_TOP_PRICE && mCartInfo != null && mGoodsInfoLayout != null) {
            mGoodsInfoLayout.setGoodsPrice(mCartInfo.getGoodsPrice());
        }
    }

    /**
     * Only OK results with data are used. The address list returns its choice under
     * extra_address_detail and the add-address screen under add_user_address_info; either one then
     * refreshes the card and the prices.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == UserAddressManListActivity.REQUEST_FROM_ORDER_DETAIL) {
                UserAddressDetailBean detailBean = (UserAddressDetailBean) data.getSerializableExtra("extra_address_detail");
                setAddressAndGetPrice(detailBean);
            } else if (requestCode == UserAddressDetailActivity.USER_ADD_ADDRESS_REQUEST) {
                UserAddressDetailBean detailBean = (UserAddressDetailBean) data.getSerializableExtra("add_user_address_info");
                setAddressAndGetPrice(detailBean);
            }
        }
    }

    /**
     * Undoes onCreate's setup: unregisters from EventBus when registered and detaches the
     * presenter and the agreement delegate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mOrderPresenter != null) {
            mOrderPresenter.onDetach();
        }
        if (fundSupervisionDelegate != null) { // 资金监管
            fundSupervisionDelegate.onDetach();
        }
    }

    /**
     * 营销活动商品配置id，当前不传
     *
     * @return
     */
    private String getSaleActivityGoodsSettingIds() {
        // Always null, so every price request sends no sale-activity setting ids.
        return null;
    }

    /**
     * 获取营销活动购买的商品列表
     *
     * @return
     */
    private List<OrderUploadGoodsInfo> getSaleActivityUploadGoodsList() {
        // Never null: holds the activity gift goods when there are any, otherwise it is empty.
        List<OrderUploadGoodsInfo> uploadBuyGoodsList = new ArrayList<>();
        List<OrderUploadGoodsInfo> freeGoodsList = getSaleActivityFreeGoodsList();
        if (freeGoodsList != null && freeGoodsList.size() > 0) {
            uploadBuyGoodsList.addAll(freeGoodsList);
        }
        return uploadBuyGoodsList;
    }

    /**
     * 获取套餐内其它课程选中时，触发活动赠送的免费商品
     *
     * @return
     */
    @Nullable
    private List<OrderUploadGoodsInfo> getSaleActivityFreeGoodsList() {
        // Each activity gift becomes an upload entry with relaType 0 plus its goods id, parent
        // goods id and coupon goods setting id; null when there is no model or no gifts.
        List<OrderUploadGoodsInfo> uploadBuyGoodsList = null;
        if (mOrderGoodsInfoModel != null) {
            List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> freeGoodsList = mOrderGoodsInfoModel.getActivityGiftGoods();
            if (freeGoodsList != null && freeGoodsList.size() > 0) {
                uploadBuyGoodsList = new ArrayList<>();
                for (CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean : freeGoodsList) {
                    OrderUploadGoodsInfo orderUploadGoodsInfo = new OrderUploadGoodsInfo();
                    orderUploadGoodsInfo.setGoodsId(goodsBean.id);
                    orderUploadGoodsInfo.setRelaType(0);
                    orderUploadGoodsInfo.setParentGoodsId(goodsBean.parentGoodsId);
                    orderUploadGoodsInfo.setCouponGoodsSettingId(goodsBean.couponGoodsSettingId);
                    uploadBuyGoodsList.add(orderUploadGoodsInfo);
                }
            }
        }
        return uploadBuyGoodsList;
    }

    /**
     * 获取选定的参与营销活动购买的商品列表
     *
     * @return
     */
    private List<OrderUploadGoodsInfo> getSaleActivityBuyGoodsList() {
        List<OrderUploadGoodsInfo> uploadBuyGoodsList = null;
        List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> buyGoodsList = mPackageLayout.getSaleActivityBuyGoods();
        if (buyGoodsList != null && buyGoodsList.size() > 0) {
            uploadBuyGoodsList = new ArrayList<>();
            for (CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean : buyGoodsList) {
                OrderUploadGoodsInfo orderUploadGoodsInfo = new OrderUploadGoodsInfo();
                orderUploadGoodsInfo.setGoodsId(goodsBean.id);
                orderUploadGoodsInfo.setRelaType(1);
                orderUploadGoodsInfo.setParentGoodsId(goodsBean.parentGoodsId);
                orderUploadGoodsInfo.setCouponGoodsSettingId(goodsBean.couponGoodsSettingId);
                uploadBuyGoodsList.add(orderUploadGoodsInfo);
            }
        }
        return uploadBuyGoodsList;
    }

    /*************************************会员相关逻辑**********************************************************/

    private final int MEMBER_DISCOUNT_TYPE = 1; //会员优惠
    private final int COUPON_DISCOUNT_TYPE = 2; //优惠券优惠
    private final int BEST_DISCOUNT_TYPE = 3;   //APP 主动计算 最优价格
    /**
     * Starts in best-price mode; each cart load resets it to best-price or coupon mode,
     * selectCoupon sets coupon mode, calculateMemberDiscountCartGroupPrice member mode and
     * calculateBestCouponCartGroupPrice best-price mode.
     */
    private int calculateType = BEST_DISCOUNT_TYPE; //默认是最优价格

    /**
     * Output of calculateBestDiscount; it drives the pay amount, the coupon text, the member
     * block, the member goods ids sent with the order and the button style.
     */
    private boolean isUserMemberDiscount = false; //优惠选择的是否是会员优惠


    /**
     * 刷新会员相关信息 此方法中优惠券与会员优惠相互切换需调整状态
     */
    private void refreshMemberRelationInfo() {
        // The member block appears only when the member discount applies and the cart carries a
        // member discount amount. The label is the level name followed by the discount phrase,
        // each left out when empty, taken from the cart's member level or, when that is missing,
        // from the member service.
        if (isUserMemberDiscount && mCartGroupInfo.memberDiscountPrice != null) {
            String discountStr, userLevelName;
            if (mCartGroupInfo.userMemberLevel != null) {
                discountStr = OrderMemberOperator.getMemberBuyCourseDiscount(mCartGroupInfo.userMemberLevel);
                userLevelName = mCartGroupInfo.userMemberLevel.getName();
            } else {
                discountStr = ServiceFactory.getMemberService().getMemberBuyCourseDiscount(this);
                userLevelName = ServiceFactory.getMemberService().getMemberLevelName(this);
            }
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(userLevelName)) {
                stringBuilder.append(userLevelName);
            }
            if (!TextUtils.isEmpty(discountStr)) {
                stringBuilder.append("尊享" + discountStr + "折");
            }
            int memberBalancePrice = mCartGroupInfo.memberDiscountPrice;
            mPriceInfoLayout.setMemberDiscount(stringBuilder.toString(), memberBalancePrice);
            // The tip lists the cart lines whose goods has isMemberSales equal to 1, gathered when
            // tapped.
            mPriceInfoLayout.enableMemberDiscountTips(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<OrderMemberGoodsWindow.MemberGoodsInfo> memberGoodsInfos = new ArrayList<>();
                    if (mCartInfo != null && mCartInfo.cartList != null && mCartInfo.cartList.size() > 0) {
                        for (CartGroupInfo.CartInfoBean.CartListBean cartListBean : mCartInfo.cartList) {
                            if (cartListBean.goods != null && cartListBean.goods.isMemberSales == 1) {
                                OrderMemberGoodsWindow.MemberGoodsInfo memberGoodsInfo = new OrderMemberGoodsWindow.MemberGoodsInfo(cartListBean.goods.id, cartListBean.goods.name, cartListBean.goods.alias);
                                memberGoodsInfos.add(memberGoodsInfo);
                            }
                        }
                    }
                    OrderMemberGoodsWindow memberGoodsWindow = new OrderMemberGoodsWindow(OrderConfirmActivity.this, memberGoodsInfos);
                    memberGoodsWindow.show();
                }
            });
            memberDiscountTipsView.setVisibility(View.VISIBLE);
        } else {
            mPriceInfoLayout.hideMemberViews();
            memberDiscountTipsView.setVisibility(View.GONE);
        }
        // Runs in both branches, so the button style follows the current discount and the button
        // becomes visible.
        showCreateOrderButton();
    }

    /**
     * 当前是否使用最优优惠券
     *
     * @return
     */
    private boolean isBestCoupon() {
        // True only when a coupon code is applied and it equals the code of the first available
        // coupon.
        return !TextUtils.isEmpty(mCouponCode) && availableCouponList != null && availableCouponList.size() > 0 && availableCouponList.get(0).code.equals(mCouponCode);
    }

    /**
     * The member discount gets the member drawable with dark text, anything else white text on the
     * normal drawable; this is the only place that makes the button visible.
     */
    private void showCreateOrderButton() {
        if (isUserMemberDiscount) {
            mConfirm.setTextColor(Color.parseColor("#FF68330A"));
            mConfirm.setBackgroundResource(R.drawable.order_selector_create_order_btn_member);
        } else {
            mConfirm.setTextColor(Color.WHITE);
            mConfirm.setBackgroundResource(R.drawable.order_selector_create_order_btn);
        }
        mConfirm.setVisibility(View.VISIBLE);
    }

    /*** 会员相关逻辑  end  ****/
}
