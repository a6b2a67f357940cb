/*
 * Shows a list of order groups split into three tabs (all, unpaid, paid), each an
 * OrderGroupTypeFragment inside a ViewPager tied to a TabLayout. The screen opens through the
 * router path "/orderGroup", and a LoginInterceptor runs before it. An optional "extra_tab" int
 * chooses the first tab and falls back to TAB_ALL. The pager adapter records each fragment's tag
 * by position. When a receipt request returns with RESULT_FIRST_USER, onActivityResult uses that
 * record to find the current page and tell it to refresh.
 */
package com.zaltenex.newclass.order.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Des：Order-Group订单列表页，包含三种状态：全部、待付款、已付款
 */

@RouterUri(path = "/orderGroup", interceptors = {LoginInterceptor.class})
public class OrderGroupListActivity extends OrderBaseActivity {
    // Lint limits @OrderTab values to these constants; SOURCE retention keeps the annotation out
    // of the bytecode.
    @IntDef({TAB_ALL, TAB_UNPAY, TAB_PAYED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderTab {
    }

    // Each value is also a pager position, an index into the title array and the group type given
    // to that page's fragment.
    public static final int TAB_ALL = 0;
    public static final int TAB_UNPAY = 1;
    public static final int TAB_PAYED = 2;

    private ViewPager mViewPager;
    private OrderGroupViewPagerAdapter mViewPagerAdapter;

    // Sends no extra, so onCreate opens on TAB_ALL.
    public static void showActivity(Context context) {
        Router.startUri(context, "/orderGroup");
    }

    public static void showActivity(Context context, @OrderTab int tab) {
        // Starting an activity from a context that isn't an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            new DefaultUriRequest(context, "/orderGroup")
                    .putExtra("extra_tab", tab)
                    .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .start();
        } else {
            new DefaultUriRequest(context, "/orderGroup")
                    .putExtra("extra_tab", tab)
                    .start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_order_group_list);
        TabLayout tabLayout = findViewById(R.id.order_group_frg_tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.order_group_view_pager);
        mViewPagerAdapter = new OrderGroupViewPagerAdapter(getSupportFragmentManager());
        //缓存最大三页，避免重新建立Fragment
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mViewPagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);

        // The tab value is used directly as the pager position, for example TAB_PAYED = 2 opens
        // the third page.
        int tab = getIntent().getIntExtra("extra_tab", TAB_ALL);
        mViewPager.setCurrentItem(tab);
    }

    class OrderGroupViewPagerAdapter extends FragmentPagerAdapter {
        private String[] mTitles;
        private SparseArray<String> mFragmentTags;

        public OrderGroupViewPagerAdapter(FragmentManager fm) {
            // Only the visible page is moved to RESUMED; the other pages stop at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            // The array needs at least three entries because getPageTitle indexes it by position.
            mTitles = getResources().getStringArray(R.array.order_group_type_array);
            mFragmentTags = new SparseArray<String>();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment
            // for this position. A fragment the manager restores therefore keeps its own state and
            // is not built here again.
            OrderGroupTypeFragment orderGroupTypeFragment = new OrderGroupTypeFragment();
            orderGroupTypeFragment.setOrderGroupType(position);
            return orderGroupTypeFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class returns either the existing fragment or a new one from getItem.
            // Saving its tag lets getFragment find it later through the FragmentManager.
            Object ret = super.instantiateItem(container, position);
            if (ret instanceof Fragment) {
                mFragmentTags.put(position, ((Fragment) ret).getTag());
            }
            return ret;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return 3;
        }

        /**
         * Returns null for a position that has not been instantiated yet.
         */
        public Fragment getFragment(int position) {
            String tag = mFragmentTags.get(position);
            if (TextUtils.isEmpty(tag)) {
                return null;
            }
            return getSupportFragmentManager().findFragmentByTag(tag);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the receipt request code is handled; other results stop after the super call.
        switch (requestCode) {
            case OrderGroupTypeFragment.MAKE_RECEIPT_REQUEST_CODE:
                // 回来Fragment执行更新UserOrderBean操作
                if (resultCode == Activity.RESULT_FIRST_USER) {
                    // The page currently on screen is the one told to refresh.
                    int index = mViewPager.getCurrentItem();
                    OrderGroupTypeFragment orderGroupTypeFragment = (OrderGroupTypeFragment) mViewPagerAdapter.getFragment(index);
                    if (orderGroupTypeFragment!=null) {
                        orderGroupTypeFragment.notifyRecyclerViewByMakeReceipt();
                    }
                }
        }
    }

}
