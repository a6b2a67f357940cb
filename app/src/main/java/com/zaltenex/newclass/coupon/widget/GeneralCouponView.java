/*
 * Fills a general coupon card from a UserCouponBean in one of four modes: a user's coupon list,
 * coupon choice during an order, coupon claiming, and a special listing. Each mode calls the
 * rule-condition setup overload when the bean has a condition, and otherwise the text overload
 * with a placeholder. It then sets the status icon, the not-started label and the detail view, and
 * ends with setCoupon, which writes the validity range and name. Views are reused across calls, so
 * enabled state, container background and stroke change only in the order mode, and enabled also
 * in the claim mode.
 */
package com.zaltenex.newclass.coupon.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.edu24.data.server.entity.UserCouponBean;
import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.ForegroundStrokeConstraintLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class GeneralCouponView extends RelativeLayout implements ICouponView {
    // 优惠券类型图标和优惠条件
    private CouponConditionView mCouponConditionView;

    // 优惠券描述 -- 标题
    private TextView mCouponDescTextView;

    // 优惠券有效日期
    private TextView mCouponEffectTimeView;

    // 优惠券查看详情
    private TextView mSeeDetailTextView;

    // 优惠券状态图标
    private ImageView mCouponStatusImgView;

    // 优惠券未开始
    private TextView mActiveNoStartTv;

    // 优惠券container
    private ForegroundStrokeConstraintLayout mContainerView;

    // container的原始背景
    private Drawable mContainerBackground;

    public GeneralCouponView(Context context) {
        super(context);
        initView();
    }

    public GeneralCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GeneralCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.order_coupon_general_coupon_view, this, true);
        mCouponConditionView = (CouponConditionView) findViewById(R.id.coupon_item_view);
        mCouponDescTextView = (TextView) findViewById(R.id.item_coupon_name_view);
        mCouponEffectTimeView = (TextView) findViewById(R.id.item_coupon_effect_time_range_view);
        mCouponStatusImgView = (ImageView) findViewById(R.id.item_coupon_status_view);
        mSeeDetailTextView = (TextView) findViewById(R.id.text_see);
        mActiveNoStartTv = (TextView) findViewById(R.id.active_no_start);
        mContainerView = (ForegroundStrokeConstraintLayout) findViewById(R.id.container);
        // The layout's original background is kept so setCouponForOrder can clear it for
        // unavailable coupons and restore the same drawable once the coupon is available again.
        mContainerBackground = mContainerView.getBackground();
    }

    @Override
    public void setCouponForList(@NonNull UserCouponBean userCouponBean, int state) {
        // The condition overload reads the condition without a null check, so a missing condition
        // falls back to the text overload with a placeholder label.
        if (userCouponBean.getCouponRuleCondition() == null) {
            mCouponConditionView.setup(userCouponBean.couponType, userCouponBean.isThirdCoupon(), state, "优惠券");
        } else {
            mCouponConditionView.setup(userCouponBean.couponType, userCouponBean.isThirdCoupon() , state, userCouponBean.getCouponRuleCondition());
        }
        // States 2 and 3 show a used or expired stamp, hide the detail and not-started views, and
        // get the gray look from setup. Any other state hides the stamp and shows the detail view.
        // The not-started label appears only while the current epoch-millisecond time is before
        // beginTime.
        switch (state) {
            // 已使用
            case 2: {
                mCouponStatusImgView.setImageResource(R.mipmap.order_coupon_ic_state_used);
                mCouponStatusImgView.setVisibility(View.VISIBLE);
                mActiveNoStartTv.setVisibility(View.GONE);
                mSeeDetailTextView.setVisibility(GONE);
                break;
            }

            // 已过期
            case 3: {
                mCouponStatusImgView.setImageResource(R.mipmap.order_coupon_ic_state_expired);
                mCouponStatusImgView.setVisibility(View.VISIBLE);
                mActiveNoStartTv.setVisibility(View.GONE);
                mSeeDetailTextView.setVisibility(GONE);
                break;
            }

            default: {
                mCouponStatusImgView.setVisibility(View.GONE);
                mSeeDetailTextView.setVisibility(VISIBLE);

                if (System.currentTimeMillis() < userCouponBean.beginTime) {
                    mActiveNoStartTv.setVisibility(VISIBLE);
                } else {
                    mActiveNoStartTv.setVisibility(GONE);
                }
                break;
            }
        }

        setCoupon(userCouponBean);
    }

    /**
     * Always passes state 1 to setup, so the condition keeps its active colors even for an
     * unavailable coupon. Unavailability is shown instead by disabling the view and dropping the
     * container background and stroke. The selected icon and stroke appear only for a coupon that
     * is both available and selected.
     */
    @Override
    public void setCouponForOrder(@NonNull UserCouponBean userCouponBean, boolean isSelected, boolean isAvailable) {

        // 隐藏【未开始】和【查看详情】
        mActiveNoStartTv.setVisibility(View.GONE);
        mSeeDetailTextView.setVisibility(GONE);

        if (userCouponBean.getCouponRuleCondition() == null) {
            mCouponConditionView.setup(userCouponBean.couponType, userCouponBean.isThirdCoupon(), 1, "优惠券");
        } else {
            mCouponConditionView.setup(userCouponBean.couponType, userCouponBean.isThirdCoupon(), 1, userCouponBean.getCouponRuleCondition());
        }

        if (isAvailable) {
            setEnabled(true);
            mContainerView.setBackground(mContainerBackground);

            if (isSelected) {
                mCouponStatusImgView.setVisibility(VISIBLE);
                mCouponStatusImgView.setImageResource(R.drawable.order_event_coupon_ic_selected);

                mContainerView.setShowForegroundStroke(true);
            } else {
                mCouponStatusImgView.setVisibility(GONE);

                mContainerView.setShowForegroundStroke(false);
            }
        } else {
            mCouponStatusImgView.setVisibility(GONE);

            mContainerView.setBackground(null);
            mContainerView.setShowForegroundStroke(false);

            setEnabled(false);
        }

        setCoupon(userCouponBean);
    }

    /**
     * Always passes false as the third-party flag and state 1. Claimable coupons therefore show
     * the red active style with their condition text rather than the fixed third-party label.
     */
    @Override
    public void setCouponForTake(@NonNull UserCouponBean userCouponBean) {

        // 优惠券领取：已领取显示状态图标，未领取显示【立即领取】
        mActiveNoStartTv.setVisibility(View.GONE);
        mSeeDetailTextView.setText("立即领取");
        if (userCouponBean.getCouponRuleCondition() == null) {
            mCouponConditionView.setup(userCouponBean.couponType, false, 1, "优惠券");
        } else {
            mCouponConditionView.setup(userCouponBean.couponType, false, 1, userCouponBean.getCouponRuleCondition());
        }

        boolean hasTakeCoupon = userCouponBean.isTake();
        if (hasTakeCoupon) {
            mCouponStatusImgView.setImageResource(R.mipmap.order_coupon_ic_state_received);
            mCouponStatusImgView.setVisibility(View.VISIBLE);
            mSeeDetailTextView.setVisibility(GONE);
        } else {
            // INVISIBLE, unlike GONE, keeps the stamp's room in the layout.
            mCouponStatusImgView.setVisibility(INVISIBLE);
            mSeeDetailTextView.setVisibility(VISIBLE);
        }

        setEnabled(true);

        setCoupon(userCouponBean);
    }

    /**
     * Field initializers run before any constructor body, so this is ready when setCoupon first
     * runs. The pattern gives year.month.day hour:minute in the default time zone.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());

    private void setCoupon(UserCouponBean userCouponBean) {
        // beginTime and endTime go through format(Object), which treats a Number as epoch
        // milliseconds; the two ends are joined by a plain hyphen.
        mCouponEffectTimeView.setText(mSimpleDateFormat.format(userCouponBean.beginTime) + "-" + mSimpleDateFormat.format(userCouponBean.endTime));
        mCouponDescTextView.setText(userCouponBean.getCouponName());
    }

    /**
     * Returns the same text view the set methods relabel and show or hide, so code outside the
     * class can reach it, for example to attach a click action.
     */
    @NonNull
    @Override
    public View getShowDetailView(){
        return mSeeDetailTextView;
    }

    /**
     * Always shows the action view and switches its label, text color and background by isTake:
     * taken coupons get order_default_red text, untaken ones white text on the pay-button
     * background. The status icon is left as the last call set it.
     */
    @Override
    public void setCouponForSpecial(@NonNull UserCouponBean userCouponBean) {

        mActiveNoStartTv.setVisibility(View.GONE);
        mSeeDetailTextView.setVisibility(VISIBLE);
        if (userCouponBean.getCouponRuleCondition() == null) {
            mCouponConditionView.setup(userCouponBean.couponType, userCouponBean.isThirdCoupon(), 1, "优惠券");
        } else {
            mCouponConditionView.setup(userCouponBean.couponType, userCouponBean.isThirdCoupon(), 1, userCouponBean.getCouponRuleCondition());
        }

        boolean hasTakeCoupon = userCouponBean.isTake();
        if (hasTakeCoupon) {
            mSeeDetailTextView.setText("去使用");
            mSeeDetailTextView.setBackground(getContext().getResources().getDrawable(R.drawable.order_list_bg_study));
            mSeeDetailTextView.setTextColor(getContext().getResources().getColor(R.color.order_default_red));
        } else {
            mSeeDetailTextView.setText("立即领取");
            mSeeDetailTextView.setTextColor(getContext().getResources().getColor(R.color.platform_common_white));
            mSeeDetailTextView.setBackground(getContext().getResources().getDrawable(R.drawable.order_btn_pay));
        }

        setCoupon(userCouponBean);
    }

}
