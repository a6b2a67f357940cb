/*
 * Shows every schedule of one goods item as tabs over a ViewPager. onCreate reads the goods id
 * from the intent, wires the views and asks the presenter for the schedules. The presenter answers
 * through onGetScheduleSuccess or onGetScheduleFailed. On success the list is stored in
 * mGoodsSchedulesList, which both the adapter and the more icon's picker read, and a new adapter
 * builds one page per schedule. A failure shows an error view, and tapping that view hides it and
 * repeats the request.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.server.goodsdetail.entity.GoodsSchedules;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.base.MallBaseActivity;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.GoodsDetailGoodsScheduleFragment;
import com.zaltenex.newclass.mall.goodsdetail.presenter.GoodsAllSchedulePresenter;
import com.zaltenex.newclass.mall.goodsdetail.presenter.IGoodsAllScheduleView;
import com.zaltenex.newclass.mall.goodsdetail.widget.SelectCategoryWindow;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AllScheduleActivity extends MallBaseActivity implements IGoodsAllScheduleView {

    //商品ID
    private int goodsId;

    private GoodsAllSchedulePresenter mPresenter;

    private LoadingDataStatusView mLoadingDataStatusView;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private ViewPagerAdapter mViewPagerAdapter;

    List<GoodsSchedules> mGoodsSchedulesList;

    private ImageView mMoreIcon;

    private SelectCategoryWindow mSelectCategoryWindow;

    /**
     * Starts this screen with the goods id in the "goodsId" extra, the same key onCreate reads
     * back.
     */
    public static void showActivity(Context context, int goodId) {
        Intent intent = new Intent(context, AllScheduleActivity.class);
        intent.putExtra("goodsId", goodId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取商品ID
        goodsId = getIntent().getIntExtra("goodsId", 0);

        setContentView(R.layout.mall_goods_detail_activity_all_schedule);


        mTabLayout = findViewById(R.id.tab_layout);

        mMoreIcon = findViewById(R.id.icon_more);
        mMoreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the schedules arrive the list is null and a tap does nothing. Otherwise a
                // new picker is built on each tap, with one entry per schedule alias in list order
                // so picker index i matches page i, and it opens with the current page
                // preselected.
                if (mGoodsSchedulesList != null) {
                    mSelectCategoryWindow = new SelectCategoryWindow(AllScheduleActivity.this);
                    List<ListItemBean> listItemBeans = new ArrayList<>(mGoodsSchedulesList.size());
                    for (int i = 0; i < mGoodsSchedulesList.size(); i++) {
                        GoodsSchedules item = mGoodsSchedulesList.get(i);
                        ListItemBean listItemBean = new ListItemBean();
                        listItemBean.setName(item.getShowAlias());
                        listItemBeans.add(listItemBean);
                    }
                    mSelectCategoryWindow.setData(listItemBeans, mViewPager.getCurrentItem());
                    mSelectCategoryWindow.setOnSelectListener(new SelectCategoryWindow.OnSelectListener() {
                        @Override
                        public void onSelected(int position) {
                            // The picker position is used directly as the page index, which relies
                            // on the matching order built above.
                            mViewPager.setCurrentItem(position);
                        }
                    });
                    mSelectCategoryWindow.show(mTabLayout);
                }

            }
        });

        mViewPager = findViewById(R.id.view_pager);

        mLoadingDataStatusView = findViewById(R.id.status_view);
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view is hidden before the same goods id is requested again.
                mLoadingDataStatusView.hide();
                mPresenter.getAllSchedule(goodsId);
            }
        });
        // The presenter gets this activity as its view, so loading dialogs and results come back
        // through the IGoodsAllScheduleView methods below.
        mPresenter = new GoodsAllSchedulePresenter(this);
        mPresenter.getAllSchedule(goodsId);
    }

    @Override
    public void onGetScheduleSuccess(List<GoodsSchedules> mGoodsSchedulesList) {
        // The parameter shadows the field, hence the qualified assignment; it has to be stored
        // before the adapter is set, because getCount, getItem and getPageTitle all read the
        // field.
        AllScheduleActivity.this.mGoodsSchedulesList = mGoodsSchedulesList;

        mTabLayout.setupWithViewPager(mViewPager);
        //ViewPager + Fragment
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mViewPagerAdapter);

        // The more icon is shown only when the tab strip can scroll, checked on a 500 ms delay
        // rather than at once; with few enough tabs to fit, the icon is hidden.
        mTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTabLayout.canScroll()) {
                    mMoreIcon.setVisibility(View.VISIBLE);
                } else {
                    mMoreIcon.setVisibility(View.GONE);
                }
            }
        }, 500);
    }

    @Override
    public void onGetScheduleFailed(String error) {
        mLoadingDataStatusView.showErrorView();
    }

    @Override
    public void showLoadingDialog() {
        ProgressDialogUtil.show(this);
    }

    @Override
    public void dismissLoadingDialog() {
        ProgressDialogUtil.dismiss();
    }


    public class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Maps page position to the tag the FragmentManager gave that page's fragment; it is
         * filled in instantiateItem and read by getFragment.
         */
        private SparseArray mFragmentTags = new SparseArray();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment for the position exists yet.
            // Type 2 is built from the schedule's goods id, and any other type gets a
            // ScheduleListFragment handed the schedule info directly.
            Fragment fragment = null;

            GoodsSchedules goodsSchedulesItem = mGoodsSchedulesList.get(position);
            //scheduleType 为 2 时展示新课程表
            if (goodsSchedulesItem.getScheduleType() == 2) {
                fragment = GoodsDetailGoodsScheduleFragment.newInstance(goodsSchedulesItem.getGoodsId());
            } else {
                ScheduleListFragment f = new ScheduleListFragment();
                //老的课程表
                f.setGoodsScheduleList(goodsSchedulesItem.getScheduleInfo());
                fragment = f;
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns either a fresh fragment from getItem or one re-attached from the
            // FragmentManager; either way its tag is recorded, overwriting any earlier tag for
            // that position.
            Object obj = super.instantiateItem(container, position);
            if (obj instanceof Fragment) {
                Fragment f = (Fragment) obj;
                String tag = f.getTag();
                mFragmentTags.put(position, tag);
            }
            return obj;
        }

        public Fragment getFragment(int position) {
            // Returns null for a position never instantiated; otherwise it returns what the
            // FragmentManager holds under the recorded tag, which can itself be null.
            String tag = (String) mFragmentTags.get(position);
            if (TextUtils.isEmpty(tag)) {
                return null;
            }
            return getSupportFragmentManager().findFragmentByTag(tag);
        }

        @Override
        public int getCount() {
            // Zero pages while the list is null, so the pager stays empty until
            // onGetScheduleSuccess runs.
            return mGoodsSchedulesList != null ? mGoodsSchedulesList.size() : 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Like getItem, this assumes the position lies inside the list, which holds while
            // getCount bounds the pager.
            GoodsSchedules mGoodsSchedules = mGoodsSchedulesList.get(position);
            return mGoodsSchedules.getShowAlias();
        }
    }
}
