/*
 * Shows the course schedules of one goods id as tabbed pages. The presenter is created and
 * attached in onCreate, the first load requests the list, and the presenter answers through
 * onGetGoodsListSuccess or onGetGoodsListFailed. A successful result is stored and turned into a
 * new pager adapter and one custom tab per schedule. Each page is a
 * GoodsDetailScheduleListFragment built from that schedule's fields. The inner adapter reads the
 * same stored list for its count, titles and pages.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.courseschedule.entity.CourseScheduleInfo;
import com.edu24.data.courseschedule.entity.IntentCourseSchedule;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter.GoodsDetailGoodsCourseSchedulePresenter;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter.IGoodsDetailGoodsCourseScheduleContract;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.widget.CourseScheduleTabView;
import com.lorlanex.android.platform.BaseFragment;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.yy.android.educommon.log.YLog;

import java.util.List;

/**
 * 课表列表 fragment
 */
public class GoodsDetailGoodsScheduleFragment extends BaseFragment implements IGoodsDetailGoodsCourseScheduleContract.CourseScheduleMvpView {


    private ViewPager mViewPager;
    private LoadingDataStatusView mLoadingDataStatusView;
    private ViewPagerAdapter mViewPagerAdapter;
    private TabLayout mTabLayout;
    /**
     * Kept across view recreation, so a rebuilt view can show the list again without a new
     * request.
     */
    private List<CourseScheduleInfo> mCourseScheduleList;

    private IGoodsDetailGoodsCourseScheduleContract.Presenter mPresenter;

    private int goodsId;

    /**
     * onCreate reads goodsId from getArguments, so the fragment needs the bundle this factory
     * sets.
     */
    public static GoodsDetailGoodsScheduleFragment newInstance(int goodsId) {
        GoodsDetailGoodsScheduleFragment fragment = new GoodsDetailGoodsScheduleFragment();
        Bundle args = new Bundle();
        args.putInt("goodsId", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before any request and detached only in onDestroy, so one
        // presenter serves every view this fragment creates.
        mPresenter = new GoodsDetailGoodsCourseSchedulePresenter();
        mPresenter.onAttach(this);
        goodsId = getArguments().getInt("goodsId");
    }

    @Override
    protected void onFirstLoadData() {
        super.onFirstLoadData();
        // Zero or negative ids make no request; they are logged and shown as the error view.
        if (goodsId > 0) {
            mPresenter.getCourseScheduleListByGoodsId(goodsId);
        } else {
            YLog.error("", "课表列表，商品id为0");
            mLoadingDataStatusView.showErrorView();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.goods_detail_fragment_goods_schedule, null);
        mTabLayout = contentView.findViewById(R.id.tab_layout);
        mViewPager = contentView.findViewById(R.id.view_pager);
        mLoadingDataStatusView = contentView.findViewById(R.id.status_view);
        // Tapping the status view acts as a retry: it hides the empty or error view and requests
        // the same goodsId again.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingDataStatusView.hide();
                mPresenter.getCourseScheduleListByGoodsId(goodsId);
            }
        });

        // If data arrived before this view was rebuilt, the stored list is applied again to the
        // new views.
        if (mCourseScheduleList != null) {
            onGetGoodsListSuccess(mCourseScheduleList);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    /**
     * Expects a non-null, non-empty list; onGetGoodsListSuccess checks this before calling.
     */
    private void refreshView() {
        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mViewPagerAdapter);

        // 初始化 mTabLayout
        for (int i = 0; i < mCourseScheduleList.size(); i++) {
            CourseScheduleInfo courseScheduleInfo = mCourseScheduleList.get(i);
            TabLayout.Tab tab = mTabLayout.newTab();
            CourseScheduleTabView tabItemView = new CourseScheduleTabView.Builder(getContext())
                    .setText(courseScheduleInfo.getAlias())
                    .create();
            tab.setCustomView(tabItemView);

            tab.setText(courseScheduleInfo.getAlias());
            mTabLayout.addTab(tab);
            // Marks the tab for the pager's current page as selected, so the highlight is correct
            // before any page change event.
            if (i == mViewPager.getCurrentItem()) {
                tabItemView.setSelected(true);
            }
        }
        // These two listeners link pager and tabs both ways: swiping selects the tab, and
        // selecting a tab moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        // With a single schedule, the tab bar is hidden and only that page is shown.
        if (mCourseScheduleList.size() <= 1) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetGoodsListSuccess(List<CourseScheduleInfo> courseScheduleList) {

        mCourseScheduleList = courseScheduleList;

        // Null and empty results both show the empty view; the field is updated first in either
        // case.
        if (mCourseScheduleList == null || mCourseScheduleList.size() == 0) {
            mLoadingDataStatusView.showEmptyView("暂无任何课程表");
            return;
        }

        refreshView();
    }

    @Override
    public void onGetGoodsListFailed(Throwable e) {
        mLoadingDataStatusView.showErrorView();
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Maps each page position to the tag of its instantiated fragment; filled in
         * instantiateItem.
         */
        private SparseArray mFragmentTags = new SparseArray();

        public ViewPagerAdapter(FragmentManager fm) {
            // Only the visible page is resumed; other pages that have been created stay at most
            // started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page copies its schedule's ids, names, category, display state and free-study
            // flag into a new IntentCourseSchedule.
            CourseScheduleInfo item = mCourseScheduleList.get(position);

            IntentCourseSchedule intentCourseSchedule = new IntentCourseSchedule();
            intentCourseSchedule.setScheduleId(item.getScheduleId());
            intentCourseSchedule.setName(item.getName());
            intentCourseSchedule.setAlias(item.getAlias());
            intentCourseSchedule.setCategoryId(item.getCategoryId());
            intentCourseSchedule.setCategoryName(item.getCategoryName());
            intentCourseSchedule.setDisplayState(item.getDisplayState());
            intentCourseSchedule.setFreeStudyFlag(item.getFreeStudyFlag());

            GoodsDetailScheduleListFragment fragment = GoodsDetailScheduleListFragment.newInstance(intentCourseSchedule);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base call returns a new or an existing fragment; its tag is recorded so
            // getFragment can find it later.
            Object obj = super.instantiateItem(container, position);
            if (obj instanceof Fragment) {
                mFragmentTags.put(position, ((Fragment) obj).getTag());
            }
            return obj;
        }

        /**
         * Returns null for a position that was never instantiated; otherwise looks the fragment up
         * by tag in the child manager.
         */
        public Fragment getFragment(int position) {
            String tag = (String) mFragmentTags.get(position);
            if (TextUtils.isEmpty(tag)) {
                return null;
            }
            return getChildFragmentManager().findFragmentByTag(tag);
        }

        @Override
        public int getCount() {
            return mCourseScheduleList != null ? mCourseScheduleList.size() : 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mCourseScheduleList.get(position).getAlias();
        }
    }

    @Override
    public void showLoading() {
        mLoadingDataStatusView.showLoadingProgressBarView();
    }

    @Override
    public void hideLoading() {
        mLoadingDataStatusView.hide();
    }
}
