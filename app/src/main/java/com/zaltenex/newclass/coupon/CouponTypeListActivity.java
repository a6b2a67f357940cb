/*
 * Hosts three coupon tabs in a ViewPager, each a CouponTypeFragment, and lets the user redeem an
 * exchange code from the title bar. Tab positions 0 to 2 map to fragment types 1 to 3, and the
 * unused tab's title shows a count that the unused fragment reports after each refresh. The
 * exchange dialog passes the entered code to a presenter that is attached in onCreate and detached
 * in onDestroy. That presenter answers through the success and failure callbacks, which close the
 * dialog or show its message.
 */
package com.zaltenex.newclass.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaltenex.newclass.coupon.presenter.ExchangeCouponCodeContract;
import com.zaltenex.newclass.coupon.presenter.ExchangeCouponPresenter;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;

/**
 * Registered under the router path "/couponList" with a login interceptor applied to requests for
 * it.
 */
@RouterUri(path = "/couponList", interceptors = LoginInterceptor.class)
public class CouponTypeListActivity extends OrderBaseActivity implements ExchangeCouponCodeContract.IExchangeCouponCodeMvpView {

    public static void showActivity(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets the request start from a non-activity context such as an
        // application context.
        new DefaultUriRequest(context, "/couponList").setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
    }

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TitleBar mTitleBar;

    /**
     * These are pager positions used by getPageTitle, not the COUPON_FRG_* types that the
     * fragments use; getCouponStatusType converts between them.
     */
    public static final int COUPON_NOT_USE_TYPE = 0;
    public static final int COUPON_ALREADY_USE_TYPE = 1;
    public static final int COUPON_OUT_DATE_TYPE = 2;
    private int mNotUseCouponCount;
    private CouponPagerAdapter mCouponPagerAdapter;
    private ExchangeCouponCodeContract.IExchangeCouponCodePresenter mExchangeCouponCodePresenter;
    private ExchangeCouponCodeDialog mExchangeCouponCodeDialog;

    /**
     * Called by the unused-tab fragment; the adapter is notified so getPageTitle can show the new
     * count.
     */
    public void setNotUseCouponCount(int notUseCouponCount) {
        mNotUseCouponCount = notUseCouponCount;
        mCouponPagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_coupon_type_list);
        mTabLayout = (TabLayout) findViewById(R.id.coupon_group_frg_tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.coupon_group_view_pager);
        mTitleBar = (TitleBar)findViewById(R.id.title_bar);
        mTitleBar.setOnRightClickListener((v, bar) -> {
            // 打开兑换码输入弹窗
            showExchangeCodeDialog();
        });


        mCouponPagerAdapter = new CouponPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mCouponPagerAdapter);
        // With three pages and a limit of three, every tab stays inside the limit, so all three
        // fragments are kept and each runs its first load.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);

        mExchangeCouponCodePresenter = new ExchangeCouponPresenter();
        mExchangeCouponCodePresenter.onAttach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mExchangeCouponCodePresenter.onDetach();
    }

    private void showExchangeCodeDialog() {
        // A new dialog is built on each tap, and this field keeps the latest one so
        // onExchangeCouponSuccess can dismiss it.
        mExchangeCouponCodeDialog = new ExchangeCouponCodeDialog(this);
        mExchangeCouponCodeDialog.setEventListener(mEventListener);
        mExchangeCouponCodeDialog.showDialog();
    }

    private ExchangeCouponCodeDialog.EventListener mEventListener = new ExchangeCouponCodeDialog.EventListener() {
        @Override
        public void onExchangeCodeClick(String exchangeCode) {
            mExchangeCouponCodePresenter.exchangeCoupon(exchangeCode);
        }
    };

    @Override
    public void onExchangeCouponSuccess() {
        // On success the dialog is closed; on failure it stays open with the entered code so the
        // user can correct it.
        mExchangeCouponCodeDialog.dismiss();
        ToastUtil.showMessage(this, "兑换成功");
    }

    @Override
    public void onExchangeCouponFailed(String failedTips) {
        ToastUtil.showMessage(this, failedTips);
    }

    private class CouponPagerAdapter extends FragmentPagerAdapter {

        private int getCouponStatusType(int position) {
            // Maps position 0, 1 and 2 to types 1, 2 and 3, which match COUPON_FRG_UN_USE_TYPE,
            // COUPON_FRG_ALREADY_USE_TYPE and COUPON_FRG_OUT_OF_DATE.
            return position + 1;
        }

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            CouponTypeFragment couponTypeFragment = new CouponTypeFragment();
            couponTypeFragment.setCouponType(getCouponStatusType(position));
            return couponTypeFragment;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case COUPON_NOT_USE_TYPE:
                    // A count of 5 gives the unused title followed by "(5)"; zero or a negative
                    // count gives the plain title.
                    if(mNotUseCouponCount > 0) {
                        return getString(R.string.order_coupon_not_use_title) + "(" + mNotUseCouponCount + ")";
                    } else {
                        return getString(R.string.order_coupon_not_use_title);
                    }

                case COUPON_ALREADY_USE_TYPE:
                    return getString(R.string.order_coupon_already_use_title);
                case COUPON_OUT_DATE_TYPE:
                    return getString(R.string.order_coupon_out_date_title);
                default:
                    return super.getPageTitle(position);
            }
        }
    }

}
