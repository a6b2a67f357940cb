/*
 * Shows a bottom popup where the user picks goods of a multi-specification course, optionally
 * filtered by area, and hands the pick to a listener for buying. showPopWindowWithCommonData
 * converts the raw child goods into GoodsInfo, groups them by area id through getAreaMap, fills
 * the area and goods flow adapters and shows the window. Each goods selection then runs
 * refreshSelectResult to total the prices and merge service and gift tags. The owner answers
 * through OnDuplicateSpecialImplListener and may call addPhasePriceInfo or setCouponInfo, and the
 * buy button returns the selected goods plus mCouponId to it. Focus is switched on when the window
 * is shown and off again in dismiss.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.coupon.entity.CouponDetail;
import com.edu24.data.server.discover.entity.GoodsArea;
import com.edu24.data.server.discover.entity.GoodsAreaGroup;
import com.edu24.data.server.discover.entity.GoodsInfo;
import com.edu24.data.server.entity.FlowListItemBean;
import com.edu24.data.server.entity.GoodsGroupMultiSpecificationBean;
import com.edu24.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.edu24.data.server.goodsdetail.entity.GoodsServiceInfo;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.adapter.GoodsDetailDuplicateWindowGiftInfoAdapter;
import com.zaltenex.newclass.pay.PayConstant;
import com.zaltenex.newclass.pay.data.entity.HBFQPayUnitInfo;
import com.zaltenex.newclass.pay.widget.HBFQPriceDetailRecycleView;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.PriceView;
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout;
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayoutManager;
import com.lorlanex.android.platform.widgets.flowlayout.SpaceItemDecoration;
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.lorlanex.android.service.ServiceFactory;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 包含多个商品的统一弹窗
 *
 * 统一弹窗的功能仅仅是 在 1 对多 => 1 方式确认选中的商品才会触发 buy 事件
 */
public class DuplicateSpecialWindow extends PopupWindow implements FlowTextAdapter.OnSelectListener {

    /**
     * Context used for inflating views and reading resources; mApplicationContext below is used
     * only for the toasts in onUnableClicked.
     */
    protected Context mContext;
    protected Context mApplicationContext;
    protected TextView mPopCourseNameView;
    protected PriceView mPopDisCountPriceView;
    protected TextView mPopPriceView;
    protected TextView mPopBuyView;
    protected TextView mSelectNoticeTextView;
    protected TextView mIntegrationTextView;
    protected RecyclerView mCourseFlowRecyclerView;
    /**
     * Hidden by the constructor and by resetCouponInfo; only setCouponInfo makes it visible.
     */
    private final TextView mCouponInfoTv;

    protected View mPopAnchorView;
    //通用商品弹窗
    protected View mCommonTypePriceLayoutView;

    //共享部分
    protected RecyclerView mGoodsRecyclerView;
    protected GoodsAreaAdapter mGoodsAreaAdapter;
    protected GoodsFlowAdapter mGoodsFlowAdapter;

    /**
     * May be null; every call site in this class checks for null before calling it.
     */
    public OnDuplicateSpecialImplListener mOnDuplicateSpecialImplListener;

    /**
     * Overrides the buy button label; getSignUpText reads it again each time the window is shown
     * or a goods is selected.
     */
    public void setSignUpText(String signUpText) {
        this.signUpText = signUpText;
    }

    private String signUpText;

    public void setBuyViewBackground(@DrawableRes int id) {
        mPopBuyView.setBackgroundResource(id);
    }

    /**
     * The training camp style wins over the member style when both flags are true; with neither
     * flag the default button style is used.
     */
    public void setBuyViewStyle(boolean isTrainingCampCourse, boolean isContainMemberGoods) {
        if (isTrainingCampCourse) {
            mPopBuyView.setBackgroundResource(R.drawable.mall_goods_detail_bottom_bg_apply);
            mPopBuyView.setTextColor(Color.WHITE);
        } else if (isContainMemberGoods){
            mPopBuyView.setBackgroundResource(R.drawable.mall_bg_goods_detail_member_btn);
            mPopBuyView.setTextColor(Color.parseColor("#FF68330A"));
        } else {
            mPopBuyView.setBackgroundResource(R.drawable.mall_bg_course_pop_window_buy_btn);
            mPopBuyView.setTextColor(Color.WHITE);
        }
    }

    /**
     * A null or empty custom label falls back to the string resource, so the button never shows
     * blank text.
     */
    protected String getSignUpText() {
        if (TextUtils.isEmpty(signUpText)) {
            return mContext.getString(R.string.mall_sign_up_immediately);
        }
        return signUpText;
    }

    //这里可以展示更多特权信息
    protected View mServiceInfoView;
    protected View mGiftInfoView;
    protected TagFlowLayout mCourseServiceFlowLayout;
    protected List<GoodsServiceInfo> mServiceInfos = new ArrayList<>();
    protected RecyclerView mCourseGiftRecycleView;
    protected GoodsDetailDuplicateWindowGiftInfoAdapter mGoodsDetailDuplicateWindowGiftInfoAdapter;
    protected List<GoodsGiftInfo> mGoodsGiftInfos = new ArrayList<>();
    //新增支付方式说明文字
    protected TextView mPayModeTipsText;

    //花呗分期
    protected View mHBFQView;
    protected HBFQPriceDetailRecycleView mHBFQPriceDetailRecycleView;

    /**
     * Inflates the layout once and binds every child view; the anchor is kept for showAtLocation.
     * The goods adapter reports selections to this window itself (onSelected, onUnableClicked),
     * while the area adapter gets its own listener that swaps the goods list.
     */
    public DuplicateSpecialWindow(Context context, Context applicationContext, View popAnchorView, OnDuplicateSpecialImplListener onDuplicateSpecialImplListener) {
        super(context);
        mContext = context;
        mApplicationContext = applicationContext;
        mOnDuplicateSpecialImplListener = onDuplicateSpecialImplListener;

        View customView = LayoutInflater.from(context).inflate(R.layout.mall_course_detail_duplicate_special_window_layout, null);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        int screenHeight = DisplayUtils.getScreenHeight(context);
        int windowHeight;
        // Taller screens get a larger share: a 2000 px screen gives 1600 px, and a 1200 px screen
        // gives 2 * 1200 / 3 = 800 px.
        if (screenHeight > 1500) {
            windowHeight = (int) (screenHeight * 0.8);
        } else {
            windowHeight = 2 * screenHeight / 3;
        }
        setHeight(windowHeight);
        // 设置弹出窗体可点击
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.PopupWindowAnimStyle);

        // Runs for every dismissal, including the one that follows a buy click, so the owner
        // always learns that the window closed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDuplicateSpecialImplListener != null) {
                    mOnDuplicateSpecialImplListener.onPopupWindowDismiss();
                }
            }
        });

        setContentView(customView);

        mCommonTypePriceLayoutView = customView.findViewById(R.id.category_course_pop_window_price_layout);

        mIntegrationTextView = customView.findViewById(R.id.category_course_pop_window_integration_value_view);

        mGoodsRecyclerView = customView.findViewById(R.id.course_pop_window_flowlayout);
        mGoodsFlowAdapter = new GoodsFlowAdapter(context);
        // The window itself receives goods selections, which drive the price, tag and coupon
        // refresh in onSelected.
        mGoodsFlowAdapter.setOnSelectListener(this);
        mGoodsRecyclerView.setLayoutManager(new FlowLayoutManager());
        mGoodsRecyclerView.setAdapter(mGoodsFlowAdapter);
        mGoodsRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(8)));

        mPopCourseNameView = customView.findViewById(R.id.category_course_pop_window_class_name);
        mPopDisCountPriceView = customView.findViewById(R.id.category_course_pop_window_real_price);
        mPopPriceView = customView.findViewById(R.id.category_course_pop_window_old_price);
        mPopBuyView = customView.findViewById(R.id.course_pop_window_buy_view);
        mSelectNoticeTextView = customView.findViewById(R.id.course_pop_window_select_notice_view);

        mPopAnchorView = popAnchorView;
        //set listener
        mPopBuyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDuplicateSpecialImplListener != null) {
                    // Passes the current selection and mCouponId, which stays 0 unless
                    // setCouponInfo stored an unclaimed coupon after the last reset.
                    mOnDuplicateSpecialImplListener.onBuyViewClick(mGoodsFlowAdapter.getSelectedDatas(), mCouponId);
                }
                DuplicateSpecialWindow.this.dismiss();
            }
        });

        mServiceInfoView = customView.findViewById(R.id.view_service_content);
        mGiftInfoView = customView.findViewById(R.id.view_gift_content);
        mCourseServiceFlowLayout = customView.findViewById(R.id.course_contains_service);
        mCourseGiftRecycleView = customView.findViewById(R.id.gift_recycler_view);
        mGoodsDetailDuplicateWindowGiftInfoAdapter = new GoodsDetailDuplicateWindowGiftInfoAdapter(context);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCourseGiftRecycleView.setLayoutManager(linearLayoutManager);
        mCourseGiftRecycleView.setAdapter(mGoodsDetailDuplicateWindowGiftInfoAdapter);

        mPayModeTipsText = customView.findViewById(R.id.text_pay_mode_tips);

        if (!PayConstant.JDPAY_ENABLE){
        }

        if (!PayConstant.JDPAY_ENABLE) {
            mPayModeTipsText.setText("支持花呗分期支付");
        } else if (PayConstant.JDPAY_ENABLE) {
        }
        mPayModeTipsText.setVisibility(View.GONE);

        //花呗分期
        mHBFQView = customView.findViewById(R.id.view_hbfq);
        mHBFQPriceDetailRecycleView = customView.findViewById(R.id.hbfq_recycleview);

        mCourseAreaView = customView.findViewById(R.id.course_area_view);
        mCourseFlowRecyclerView = customView.findViewById(R.id.course_area_flowlayout);
        mGoodsAreaAdapter = new GoodsAreaAdapter(context);
        mGoodsAreaAdapter.setOnSelectListener(new FlowTextAdapter.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                // Picking an area replaces the goods list with the goods grouped under that area
                // by showPopWindowWithCommonData.
                mGoodsFlowAdapter.setData(mGoodsAreaAdapter.getItem(position).getContainGoodsList());
                mGoodsFlowAdapter.notifyDataSetChanged();
            }

            @Override
            public void onUnableClicked(int position) {
            }
        });

        mCourseFlowRecyclerView.setLayoutManager(new FlowLayoutManager());
        mCourseFlowRecyclerView.setAdapter(mGoodsAreaAdapter);
        // Max and min of 1 keep exactly one area selected, so the goods list always belongs to a
        // single area.
        mGoodsAreaAdapter.setMaxSelectedCount(1);
        mGoodsAreaAdapter.setMinSelectedCount(1);
        mCourseFlowRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(8)));

        mCouponInfoTv = customView.findViewById(R.id.tv_coupon_info);
        mCouponInfoTv.setVisibility(View.GONE);
    }


    /**
     * Rebuilt from scratch on every call to showPopWindowWithCommonData.
     */
    protected List<GoodsAreaGroup> goodsAreaList = new ArrayList<>(0);
    protected View mCourseAreaView;

    /**
     * Expects childGoodsInfoList to hold GoodsGroupMultiSpecificationBean items; getAreaMap casts
     * each element. isDistributionCourse switches to promotion prices and may skip the window
     * entirely.
     */
    public void showPopWindowWithCommonData(List<? extends FlowListItemBean> childGoodsInfoList, String courseName, List<GoodsArea> supportArea, boolean isDistributionCourse) {
        goodsAreaList.clear();

        if (mHBFQView != null) {
            mHBFQView.setVisibility(View.GONE);
        }
        // With no areas, a single hidden group with id 0 is built, which matches the map key 0
        // that holds every kept goods.
        if (supportArea == null || supportArea.size() == 0) {
            mCourseAreaView.setVisibility(View.GONE);
            GoodsAreaGroup goodsAll = new GoodsAreaGroup();
            goodsAll.setId(0);
            goodsAll.setName("全部");
            goodsAreaList.add(goodsAll);
        } else {
            // One group per supplied area; a map list is attached to a group only when the ids are
            // equal, so the key 0 list joins only an area whose id is 0.
            mCourseAreaView.setVisibility(View.VISIBLE);
            for (int i = 0; i < supportArea.size(); i++) {
                GoodsArea goodsArea = supportArea.get(i);
                GoodsAreaGroup goodsAreaGroup = new GoodsAreaGroup();
                goodsAreaGroup.setId(goodsArea.getId());
                goodsAreaGroup.setName(goodsArea.getName());
                goodsAreaList.add(goodsAreaGroup);
            }
        }

        Map<Integer, List<GoodsInfo>> areaMap = getAreaMap(childGoodsInfoList, isDistributionCourse);
        int containGoodsSize = 0;
        List<GoodsInfo> onlyGood = null;
        // containGoodsSize counts over every map list, key 0 included. A goods with area ids [5]
        // sits in list 5 and list 0 and counts 2, so the total is 1 only for a single kept goods
        // with no nonzero area.
        for (Map.Entry<Integer, List<GoodsInfo>> entry : areaMap.entrySet()) {
            List<GoodsInfo> goodsInfos = entry.getValue();
            if (goodsInfos != null && goodsInfos.size() > 0) {
                containGoodsSize += goodsInfos.size();
                onlyGood = goodsInfos;
            }
            for (GoodsAreaGroup goodsArea : goodsAreaList) {
                if (goodsArea.getId() == entry.getKey()) {
                    goodsArea.addContainGoods(entry.getValue());
                    break;
                }
            }
        }

        // For a distribution course with exactly one qualifying goods, the purchase is reported at
        // once and the window is never shown, so onPopupWindowShow is not called.
        if (isDistributionCourse && containGoodsSize == 1 && onlyGood != null) {
            if (mOnDuplicateSpecialImplListener != null) {
                mOnDuplicateSpecialImplListener.onBuyViewClick(onlyGood, mCouponId);
            }
            return;
        }

        mGoodsAreaAdapter.setData(goodsAreaList);
        mGoodsAreaAdapter.notifyDataSetChanged();
        // Index 0 always exists, because goodsAreaList holds either the single all-goods group or
        // one group per supplied area.
        mGoodsFlowAdapter.setData(mGoodsAreaAdapter.getItem(0).getContainGoodsList());
        mGoodsFlowAdapter.notifyDataSetChanged();

        mPopCourseNameView.setText(courseName);
        // Before any selection the old price and points are hidden and the current price reads 0;
        // refreshSelectResult fills them in later.
        mPopPriceView.setVisibility(View.INVISIBLE);
        mPopDisCountPriceView.setPrice(0);
        mIntegrationTextView.setVisibility(View.INVISIBLE);

        mCommonTypePriceLayoutView.setVisibility(View.VISIBLE);

        // Clears the coupon from a previous showing so it is not carried into this purchase.
        resetCouponInfo();
        showPopWindow();
    }

    /**
     * Builds a map from area id to goods list. Key 0 is created up front and receives every goods
     * that is kept, and each goods is also appended to the list of every nonzero area id it
     * carries. The same GoodsInfo instance is shared across those lists.
     */
    protected Map<Integer, List<GoodsInfo>> getAreaMap(List<? extends FlowListItemBean> childGoodsInfoList, boolean isDistributionCourse) {

        System.currentTimeMillis();
        Map<Integer, List<GoodsInfo>> areaId2GoodsMap = new HashMap<>();
        areaId2GoodsMap.put(0, new ArrayList<>());
        for (int i = 0; i < childGoodsInfoList.size(); i++) {
            // Elements that are not GoodsGroupMultiSpecificationBean make this cast throw
            // ClassCastException.
            GoodsGroupMultiSpecificationBean childGoodsInfo = (GoodsGroupMultiSpecificationBean) childGoodsInfoList.get(i);

            GoodsInfo goodsInfo = new GoodsInfo();
            goodsInfo.setGoodsId(childGoodsInfo.id);
            goodsInfo.setGoodsName(childGoodsInfo.name);
            goodsInfo.setGoodsAlia(childGoodsInfo.alias);
            goodsInfo.setStartTime(childGoodsInfo.startTime);
            goodsInfo.setEndTime(childGoodsInfo.endTime);
            goodsInfo.setServiceList(childGoodsInfo.serviceList);
            goodsInfo.setGiftList(childGoodsInfo.giftList);
            goodsInfo.setEnable(childGoodsInfo.isEnable());
            if (isDistributionCourse) {
                // In distribution mode a goods with a promote fee of 0 or less is dropped from
                // every list, key 0 included.
                if (childGoodsInfo.getPromoteFee() <= 0f) {
                    continue;
                }
                goodsInfo.setSalePrice(childGoodsInfo.getPromoteSalePrice());
            } else if (isShowMemberDiscount(childGoodsInfo)){
                goodsInfo.setSalePrice(childGoodsInfo.getUserMemberPrice());
                goodsInfo.setIsMemberSales(childGoodsInfo.getIsMemberSales());
            } else {
                goodsInfo.setSalePrice(childGoodsInfo.getSalePrice());
            }
            goodsInfo.setOriginalPrice(childGoodsInfo.price);

            if (childGoodsInfo.areaIds != null && childGoodsInfo.areaIds.size() > 0) {
                for (int j = 0; j < childGoodsInfo.areaIds.size(); j++) {
                    int areaId = childGoodsInfo.areaIds.get(j);
                    // Area id 0 is skipped here, so a goods tagged with area 0 is not added twice
                    // to the key 0 list.
                    if (areaId != 0) {
                        if (areaId2GoodsMap.containsKey(areaId)) {
                            areaId2GoodsMap.get(areaId).add(goodsInfo);
                        } else {
                            List<GoodsInfo> list = new ArrayList<>();
                            list.add(goodsInfo);
                            areaId2GoodsMap.put(areaId, list);
                        }
                    }
                }
            }

            areaId2GoodsMap.get(0).add(goodsInfo);
        }
        return areaId2GoodsMap;
    }

    /**
     * All four conditions must hold: member state available, goods not null, discount flag set and
     * getIsMemberSales equal to 1.
     */
    public static boolean isShowMemberDiscount(GoodsGroupMultiSpecificationBean goodsInfo) {
        return ServiceFactory.getMemberService().isMemberStateAvailable() && goodsInfo != null && goodsInfo.isShowMemberDiscount() && goodsInfo.getIsMemberSales() == 1;
    }

    /**
     * Focusable is set before showAtLocation because PopupWindow applies focus when it is shown;
     * the label is refreshed so a previous "领券购买" label does not remain.
     */
    protected void showPopWindow() {
        if (mOnDuplicateSpecialImplListener != null) {
            mOnDuplicateSpecialImplListener.onPopupWindowShow();
        }
        mPopBuyView.setText(getSignUpText());
        setFocusable(true);
        showAtLocation(mPopAnchorView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }


    @Override
    public void onSelected(int position) {
        // Totals are refreshed first. The installment view, coupon and buy label are reset next,
        // and only then is the listener told about the new selection, so any addPhasePriceInfo or
        // setCouponInfo it calls in response is not overwritten.
        refreshSelectResult();
        mHBFQView.setVisibility(View.GONE);
        resetCouponInfo();
        mPopBuyView.setText(getSignUpText());
        if (mOnDuplicateSpecialImplListener != null) {
            mOnDuplicateSpecialImplListener.onGoodsSelect(mGoodsFlowAdapter.getSelectedDatas());
        }
    }

    /**
     * A coupon id of 0 is what onBuyViewClick receives when no coupon applies.
     */
    private void resetCouponInfo() {
        mCouponInfoTv.setVisibility(View.GONE);
        mCouponId = 0;
    }

    @Override
    public void onUnableClicked(int position) {
        // A disabled goods tag shows the expired message when isGoodsEffect is false; otherwise it
        // shows the already-purchased message.
        GoodsInfo item = mGoodsFlowAdapter.getItem(position);
        if (!item.isGoodsEffect()){
            ToastUtil.showMessage(mApplicationContext, "商品已过期");
        } else {
            ToastUtil.showMessage(mApplicationContext, "已购买，请到我的学习中学习");
        }
    }

    /**
     * Sums the sale and original prices of the selected positions and merges their service and
     * gift lists. Both lists are cleared first, so they reflect only the current selection.
     */
    protected void refreshSelectResult() {
        mServiceInfos.clear();
        mGoodsGiftInfos.clear();
        int curPrice = 0;
        int originPrice = 0;
        for (Integer position : mGoodsFlowAdapter.getSelectedPosition()) {
            GoodsInfo goodsInfo = mGoodsFlowAdapter.getItem(position);
            curPrice += goodsInfo.getSalePrice();
            originPrice += goodsInfo.getOriginalPrice();

            //执行特权信息结果
            if (goodsInfo.serviceList != null) {
                for (GoodsServiceInfo goodsServiceInfo : goodsInfo.serviceList) {
                    // Duplicates are detected with contains, that is equals, so a service shared
                    // by two selected goods appears once, in first-seen order.
                    if (!mServiceInfos.contains(goodsServiceInfo)) {
                        mServiceInfos.add(goodsServiceInfo);
                    }
                }
            }
            //礼物内容
            if (goodsInfo.giftList != null) {
                for (GoodsGiftInfo goodsGiftInfo : goodsInfo.giftList) {
                    if (!mGoodsGiftInfos.contains(goodsGiftInfo)) {
                        mGoodsGiftInfos.add(goodsGiftInfo);
                    }
                }
            }
        }

        // Selecting goods priced 100 and 200 with originals 150 and 200 gives 300 against 350, so
        // "¥350" is shown struck through; equal totals hide the old price.
        if (curPrice == originPrice) {
            mPopPriceView.setVisibility(View.INVISIBLE);
            mPopDisCountPriceView.setPriceColor(0xFF2A2C34);
        } else {
            mPopPriceView.setVisibility(View.VISIBLE);
            mPopPriceView.setPaintFlags(mPopPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mPopPriceView.setText("¥" + originPrice);
            mPopDisCountPriceView.setPriceColor(mContext.getResources().getColor(R.color.primary_blue));
        }
        mPopDisCountPriceView.setPrice(curPrice);

        //设置服务信息
        if (mServiceInfos.size() > 0) {
            mServiceInfoView.setVisibility(View.VISIBLE);
            // A new tag adapter is built on each refresh, inflating one name-only item per merged
            // service.
            TagAdapter<GoodsServiceInfo> goodsServiceInfoTagAdapter = new TagAdapter<GoodsServiceInfo>(mServiceInfos) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsServiceInfo goodsServiceInfo) {
                    View serviceView = LayoutInflater.from(mContext).inflate(R.layout.mall_goods_detail_duplicate_special_window_service_info_item, null);
                    TextView serviceNameText = serviceView.findViewById(R.id.text_service_name);
                    serviceNameText.setText(goodsServiceInfo.getName());
                    return serviceView;
                }

                // Returns false for every service tag.
                public boolean isEnable(int position) {
                    return false;
                }
            };
            mCourseServiceFlowLayout.setAdapter(goodsServiceInfoTagAdapter);
        } else {
            mServiceInfoView.setVisibility(View.GONE);
        }


        // The gift adapter receives the shared mGoodsGiftInfos list itself, which the next refresh
        // clears and refills.
        if (mGoodsGiftInfos.size() > 0) {
            mGiftInfoView.setVisibility(View.VISIBLE);
            mGoodsDetailDuplicateWindowGiftInfoAdapter.setData(mGoodsGiftInfos);
            mGoodsDetailDuplicateWindowGiftInfoAdapter.notifyDataSetChanged();
        } else {
            mGiftInfoView.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the installment section and hands the plans to the recycle view; onSelected and
     * showPopWindowWithCommonData hide it again.
     */
    public void addPhasePriceInfo(List<HBFQPayUnitInfo> payUnitInfoList, List<Integer> freeInterestStageCountList) {
        mHBFQView.setVisibility(View.VISIBLE);
        mHBFQPriceDetailRecycleView.addPhasePriceInfo(payUnitInfoList, -1, freeInterestStageCountList);
    }

    /**
     * Delegates to the installment view, which tracks which plan is chosen.
     */
    public HBFQPayUnitInfo getSelectPayUnitInfo() {
        return mHBFQPriceDetailRecycleView.getSelectPayUnitInfo();
    }

    /**
     * Returns the goods that the goods flow adapter currently reports as selected.
     */
    public List<GoodsInfo> getSelectGoodsList() {
        return mGoodsFlowAdapter.getSelectedDatas();
    }

    /**
     * Callbacks to the owner: show and dismiss of the window, the buy click with the chosen goods
     * and coupon id, and every change of goods selection.
     */
    public interface OnDuplicateSpecialImplListener {

        void onPopupWindowShow();

        void onPopupWindowDismiss();

        void onBuyViewClick(List<GoodsInfo> selectedDatas, long couponId);

        void onGoodsSelect(List<GoodsInfo> selectedDatas);
    }

    /**
     * Goods tags in a flow layout; onRefresh sets each tag's label, colour and member styling.
     */
    protected class GoodsFlowAdapter extends FlowTextAdapter<GoodsInfo> {

        public GoodsFlowAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.mall_tag_good_detail_select_goods, parent, false);
            return new GoodsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
            onRefresh(viewHolder, position);
        }

        private class GoodsViewHolder extends RecyclerView.ViewHolder {
            TextView mGoodsName;
            ImageView mMemberIcon;

            public GoodsViewHolder(@NonNull View itemView) {
                super(itemView);
                mGoodsName = itemView.findViewById(R.id.text_name);
                mMemberIcon = itemView.findViewById(R.id.icon_member);
            }
        }

        /**
         * Prefers the alias; without one the goods name is cut to its first 10 characters, so a
         * 12-character name shows only its first 10.
         */
        protected void onRefresh(GoodsViewHolder holder, int position) {
            GoodsInfo item = mGoodsFlowAdapter.getItem(position);
            String showText;
            if (!TextUtils.isEmpty(item.getGoodsAlia())){
                showText = item.getGoodsAlia();
            } else {
                showText = item.getGoodsName();
                if (showText != null && showText.length() > 10) {
                    showText = item.getGoodsName().substring(0, 10);
                }
            }
            holder.mGoodsName.setText(showText);

            // Member styling needs both the goods flag and an available member state.
            boolean isMember = item.isShowMemberDiscount() && ServiceFactory.getMemberService().isMemberStateAvailable();
            if (item.isEnable()) {
                if (isMember) {
                    holder.mGoodsName.setTextColor(mContext.getResources().getColorStateList(R.color.mall_text_goods_detail_select_goods_member));
                } else {
                    holder.mGoodsName.setTextColor(mContext.getResources().getColorStateList(R.color.mall_text_goods_detail_select_goods));
                }
            } else {
                // Disabled goods get a fixed grey text whether or not they are member goods.
                holder.mGoodsName.setTextColor(0xFFD3D3D3);//#D3D3D3
            }

            if (isMember) {
                holder.mMemberIcon.setVisibility(View.VISIBLE);
                holder.itemView.setBackgroundResource(R.drawable.mall_bg_goods_detail_select_goods_tag_member);
            } else {
                holder.mMemberIcon.setVisibility(View.GONE);
                holder.itemView.setBackgroundResource(R.drawable.mall_bg_goods_detail_select_goods_tag);
            }
        }

    }

    /**
     * Area tags; at most and at least one stays selected, as set in the constructor.
     */
    protected class GoodsAreaAdapter extends FlowTextAdapter<GoodsAreaGroup> {

        public GoodsAreaAdapter(Context context) {
            super(context);
        }

        private class AreaViewHolder extends RecyclerView.ViewHolder {
            public AreaViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.mall_tag_good_detail_select_area, parent, false);
            return new AreaViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // The area item layout's root view must be a TextView, or this cast throws.
            TextView tv = (TextView) holder.itemView;
            tv.setText(getItem(position).getName());
        }
    }

    /**
     * Coupon passed to onBuyViewClick; 0 when none is stored.
     */
    private long mCouponId;

    /**
     * Shows the coupon line even for null input, which shows the no-coupon text. The coupon id is
     * stored, and the button relabelled, only when getStatus is 0.
     */
    public void setCouponInfo(@Nullable CouponDetail couponDetail) {
        mCouponInfoTv.setVisibility(View.VISIBLE);
        if (couponDetail != null) {
            SpannableStringBuilder ssb = new SpannableStringBuilder("当前商品可使用 ");

            String valueStr;
            // For type 0, the value times 10 is formatted with one decimal and trailing zeros are
            // stripped: 0.85 gives "8.5", 0.9 gives "9.0" and then "9", so the text reads
            // "满100享9折".
            if (couponDetail.getType() == 0) {
                DecimalFormat mDecimalFormat = new DecimalFormat("##0.0", new DecimalFormatSymbols(Locale.US));
                BigDecimal bigDecimal = new BigDecimal(mDecimalFormat.format(couponDetail.getValue() * 10));
                valueStr = "满" + couponDetail.getConditionValue() + "享" + bigDecimal.stripTrailingZeros().toPlainString() + "折";
            } else {
                // Other types show a reduction with the value cut to an int: 20.5 with condition
                // 100 reads "满100减20".
                valueStr = "满" + couponDetail.getConditionValue() + "减" + (int) couponDetail.getValue();
            }
            SpannableString spannableString = new SpannableString(valueStr);
            spannableString.setSpan(new ForegroundColorSpan(0xFFFA5757), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(spannableString).append(" 优惠券等优惠");

            if (couponDetail.getStatus() == 0) {
                mCouponId = couponDetail.getCouponId();
                mPopBuyView.setText("领券购买");
            }
            mCouponInfoTv.setText(ssb);
        } else {
            mCouponInfoTv.setText("当前商品无可用优惠券");
        }

    }

    /**
     * Focus is dropped before closing, matching the setFocusable(true) in showPopWindow.
     */
    @Override
    public void dismiss() {
        setFocusable(false);
        super.dismiss();
    }
}
