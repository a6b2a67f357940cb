/*
 * Builds a tabbed study report screen whose tabs come from a category JSON list stored in
 * PrefStore, using the category list of the entry whose secondCategory equals mSecondCategoryId.
 * Each tab is a CloudSchoolReportFrg. Report data is fetched from the server for mGoodsId when the
 * view is created and again on each swipe refresh, then stored in mCloudStudyReportBeanList. After
 * each successful response the pager adapter is notified, and its instantiateItem hands each page
 * the reports that match its category id. The setters must run before onCreateView, because
 * loadData does nothing without the subscription container and the second category id selects the
 * tabs.
 */
package com.zaltenex.newclass.studycenter.studyreport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.entity.CSCategoryTotalBean;
import com.edu24.data.server.entity.CloudStudyReportBean;
import com.edu24.data.server.response.CloudStudyReportBeanListRes;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.lang.reflect.Type;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 云课堂报告主界面
 */
public class CloudSchoolGroupReportFrg extends AppBaseFragment {
    /**
     * Set by the caller; loadData adds its request here, and returns without loading while this is
     * null.
     */
    private CompositeSubscription mParentCompositeSubscription;
    private int mGoodsId;
    /**
     * Latest report list from the server, one entry per category id; null until the first
     * successful response and replaced on each refresh.
     */
    private List<CloudStudyReportBean> mCloudStudyReportBeanList;
    //tab
    private TabLayout mTabLayout;
    //viewPager
    private ViewPager mViewPager;
    //reportPagerAdapter
    private CSGroupReportPagerAdapter mReportPagerAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Stays null when no stored entry matches mSecondCategoryId, and then no adapter is set and no
     * tabs appear.
     */
    private List<CSCategoryTotalBean.CSCategoryBean> mCSCategoryBeanList;
    public int mSecondCategoryId;
    public void setCompositeSubscription(CompositeSubscription compositeSubscription) {
        this.mParentCompositeSubscription = compositeSubscription;
    }

    public void setGoodsId(int goodsId){
        this.mGoodsId = goodsId;
    }

    public void setSecondCategoryId(int secondCategoryId){
        this.mSecondCategoryId = secondCategoryId;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cloud_school_report_group_frg_layout, null);
        mTabLayout = (TabLayout) view.findViewById(R.id.cloud_school_report_group_tab_layout);
        mTabLayout.setTabMode(0);
        mSwipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_refresh_layout);
        mViewPager = (ViewPager) view.findViewById(R.id.cloud_school_report_group_view_pager);
        //分类数据获取
        String json = PrefStore.getInstance().getCSCategoryInfos();
        Gson gson = new Gson();
        Type type1 = new TypeToken<List<CSCategoryTotalBean>>() {}.getType();
        // The stored JSON is read as an array of category totals; a null result is skipped by the
        // check below.
        List<CSCategoryTotalBean> csCategoryTotalBeanList = gson.fromJson(json, type1);
        if(csCategoryTotalBeanList != null && csCategoryTotalBeanList.size() > 0){
            for(CSCategoryTotalBean csCategoryTotalBean : csCategoryTotalBeanList){
                // The first matching entry wins and later duplicates are ignored.
                if(csCategoryTotalBean.secondCategory == mSecondCategoryId){
                    mCSCategoryBeanList = (csCategoryTotalBean.category_list);
                    break;
                }
            }
        }
        // The adapter is created only when there is at least one category; otherwise
        // mReportPagerAdapter stays null and loadData skips the notify.
        if(mCSCategoryBeanList != null && mCSCategoryBeanList.size() > 0){
            mReportPagerAdapter = new CSGroupReportPagerAdapter(getChildFragmentManager());
            mViewPager.setAdapter(mReportPagerAdapter);
            // Keeps up to three pages on each side of the current one alive instead of destroying
            // them while swiping.
            mViewPager.setOffscreenPageLimit(3);
            mTabLayout.setupWithViewPager(mViewPager);
        }
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // Initial load; the refresh listener above runs the same call again.
        loadData();
        return view;
    }

    //ViewPager适配器
    public class CSGroupReportPagerAdapter extends FragmentPagerAdapter{

        public CSGroupReportPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the FragmentManager has no fragment for
            // the position yet.
            return new CloudSchoolReportFrg();
        }

        @Override
        public int getCount() {
            if(mCSCategoryBeanList != null && mCSCategoryBeanList.size() > 0){
                return mCSCategoryBeanList.size();
            }else{
                return 0;
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if(mCSCategoryBeanList != null && mCSCategoryBeanList.size() > position){
                CSCategoryTotalBean.CSCategoryBean csCategoryBean = mCSCategoryBeanList.get(position);
                return csCategoryBean.name;
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns the existing fragment for this position or a new one from
            // getItem; this override runs either way, so data is applied again on every
            // instantiate, including after notifyDataSetChanged.
            CloudSchoolReportFrg cloudSchoolReportFrg = (CloudSchoolReportFrg) super.instantiateItem(container, position);
            //获取Category_Id
            if(mCSCategoryBeanList != null && mCSCategoryBeanList.size() > position){
                CSCategoryTotalBean.CSCategoryBean csCategoryBean = mCSCategoryBeanList.get(position);
                cloudSchoolReportFrg.setCategoryId(csCategoryBean.categoryId);
            }
            //获取报告和报告类型，设置进适配器
            if(mCloudStudyReportBeanList != null && mCloudStudyReportBeanList.size() >0 ){
                List<CloudStudyReportBean.CloudCategoryReportBean> reportBeanList = null;
                for(int i = 0; i < mCloudStudyReportBeanList.size(); i++){
                    CloudStudyReportBean cloudStudyReportBean = mCloudStudyReportBeanList.get(i);
                    if(cloudStudyReportBean.categoryId == cloudSchoolReportFrg.mCateogyrId){
                        reportBeanList = cloudStudyReportBean.reports;
                        cloudSchoolReportFrg.setAdapterList(reportBeanList);
                        break;
                    }
                }
            }
            return cloudSchoolReportFrg;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as changed makes notifyDataSetChanged tear down and
            // re-instantiate the pages, which is how freshly loaded reports reach pages that
            // already exist.
            return PagerAdapter.POSITION_NONE;
        }
    }

    private void loadData(){
        if (mParentCompositeSubscription == null) {
            return;
        }

        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        // The request is added to the parent's container, so its lifetime follows that container.
        mParentCompositeSubscription.add(serverApi.getCloudStudyReportList(mGoodsId,StudyCenterUserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mSwipeRefreshLayout.setRefreshing(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CloudStudyReportBeanListRes>() {
                    @Override
                    public void onCompleted() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // On failure the spinner is stopped and the previous data and pages are
                        // kept.
                        YLog.error(this,e);
                    }

                    @Override
                    public void onNext(CloudStudyReportBeanListRes cloudStudyReportBeanListRes) {
                        // An unsuccessful response leaves the earlier list and pages unchanged.
                        if(cloudStudyReportBeanListRes.isSuccessful()){
                            mCloudStudyReportBeanList = cloudStudyReportBeanListRes.data;
                            if(mReportPagerAdapter != null){
                                mReportPagerAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                })
        );
    }
}
