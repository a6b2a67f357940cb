/*
 * Shows live lessons in pager tabs, one tab per exam second category. onCreate takes the target id
 * from the intent extra, falls back to the app service when it is empty, and asks the presenter
 * for the category list. The view callbacks store that list, and refreshGroupView builds the pager
 * adapter once and jumps to the tab matching the target id. A pop-up opened from the "more" image
 * lists the same categories and switches the pager. On destroy, the category of the current tab is
 * saved through the app service.
 */
package com.zaltenex.newclass.mall.liveinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.server.entity.SecondCategoryWindowBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.liveinfo.liveauditor.MySubscribeActivity;
import com.zaltenex.newclass.mall.liveinfo.presenter.ILiveAuditoriumGroupActPresenter;
import com.zaltenex.newclass.mall.liveinfo.presenter.LiveAuditoriumGroupActPresenter;
import com.zaltenex.newclass.mall.liveinfo.widget.SelectSecondCategoryWindow;
import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.annotation.RouterUri;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * The router annotation registers this path so the page can also be opened by URI, not only
 * through showActivity.
 */
@RouterUri(path = "/liveAuditoriumGroupListAct")
public class LiveAuditoriumGroupListActivity extends OneKeyLoginActivity implements View.OnClickListener, ILiveAuditoriumGroupActPresenter.ILiveAuditoriumGroupActView {

    private TitleBar mTitleBar;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    protected CompositeSubscription mCompositeSubscription;
    private ImageView mSelectMoreCategoryImg;
    private LiveViewPagerAdapter mLiveViewPagerAdapter;
    private SelectSecondCategoryWindow mPopMoreCategoryWindow;
    /**
     * Page i of the pager shows the category at index i. The field stays null until the first
     * success callback, and the adapter then reports zero pages.
     */
    private List<SecondCategoryWindowBean> mSecondCategoryWindowBeanList;
    private LiveAuditoriumGroupActPresenter mAuditoriumGroupActPresenter;
    /**
     * 目标 id
     */
    private String targetIntentIdString;

    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    public static void showActivity(Context context) {
        Intent intent = new Intent(context, LiveAuditoriumGroupListActivity.class);
        // NEW_TASK lets a non-activity context, such as the application context, start this page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showActivity(Context context, String targetIntentIdString) {
        Intent intent = new Intent(context, LiveAuditoriumGroupListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // onCreate reads this extra. When it is empty, the app service supplies the id instead.
        intent.putExtra("targetIntentIdString", targetIntentIdString);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_auditorium_group_list);
        targetIntentIdString = getIntent().getStringExtra("targetIntentIdString");
        // Created before the presenter, which receives this subscription. onDestroy unsubscribes
        // it.
        mCompositeSubscription = new CompositeSubscription();
        if (TextUtils.isEmpty(targetIntentIdString)) {
            targetIntentIdString = ServiceFactory.getAppService().getIntentIdString(getApplicationContext());
        }
        mLoadingDataStatusView = (LoadingDataStatusView) findViewById(R.id.loading_status_view);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {

            @Override
            public void onRightClick(View v, TitleBar titleBar) {
                MySubscribeActivity.start(LiveAuditoriumGroupListActivity.this);
            }
        });
        mTabLayout = (TabLayout) findViewById(R.id.live_auditorium_tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.live_auditorium_view_pager);
        mSelectMoreCategoryImg = (ImageView) findViewById(R.id.live_auditorium_more_second_category_img);
        mSelectMoreCategoryImg.setOnClickListener(this);
        mAuditoriumGroupActPresenter = new LiveAuditoriumGroupActPresenter(mCompositeSubscription, this);
        // Tapping the loading status view, for example after an error, repeats the category
        // request.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCategoryListInfo();
            }
        });
        loadCategoryListInfo();
    }

    private void loadCategoryListInfo() {
        // Passes true for the first argument, while the pop-up path passes false.
        mAuditoriumGroupActPresenter.getLiveSecondCategoryList(true, targetIntentIdString);
    }

    /**
     * 根据 分类获取对应的页面
     */
    public boolean scrollToPageBySecondCategoryId(int secondCategoryId) {
        // Scans for the first tab with a matching id and switches to it. It returns false, leaving
        // the page unchanged, when the list is null or no id matches.
        if (mSecondCategoryWindowBeanList != null) {
            for (int i = 0; i < mSecondCategoryWindowBeanList.size(); i++) {
                if (secondCategoryId == mSecondCategoryWindowBeanList.get(i).secondCategoryId) {
                    mViewPager.setCurrentItem(i);
                    return true;
                }
            }
        }
        return false;
    }

    class LiveViewPagerAdapter extends FragmentPagerAdapter {

        public LiveViewPagerAdapter(FragmentManager fm) {
            // With this behavior, only the page currently shown reaches the resumed state, and the
            // other loaded pages stop at started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets the overall fragment for the target id, whatever category sits at
            // index 0. Every other position gets a category fragment with 0 as the second
            // argument.
            if (position == 0) {
                return LiveTotalAuditorTypeFragment.newInstance(targetIntentIdString);
            }
            return LiveCommCategoryAuditorTypeFragment.newInstance(mSecondCategoryWindowBeanList.get(position).secondCategoryId, 0);
        }

        @Override
        public int getCount() {
            return mSecondCategoryWindowBeanList == null ? 0 : mSecondCategoryWindowBeanList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mSecondCategoryWindowBeanList.get(position).secondCategoryName;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open category pop-up first, and only leaves the page when no pop-up is
        // showing.
        if (mPopMoreCategoryWindow != null && mPopMoreCategoryWindow.isShowing()) {
            mPopMoreCategoryWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Saves the selection before the base teardown and before the subscription is cancelled.
        saveCurrentSelectExamId();
        super.onDestroy();
        mCompositeSubscription.unsubscribe();

    }

    /**
     * 保存当前选择的考试
     */
    private void saveCurrentSelectExamId() {
        // For example, with three categories and current item 2, the id at index 2 is saved. If
        // the list is null or shorter than the index, nothing is saved.
        int currentIndex = mViewPager.getCurrentItem();
        if (mSecondCategoryWindowBeanList != null && mSecondCategoryWindowBeanList.size() > currentIndex) {
            int secondCategoryId = mSecondCategoryWindowBeanList.get(currentIndex).secondCategoryId;
            ServiceFactory.getAppService().setLiveExamId(secondCategoryId);
        }
    }

    @Override
    public void getLiveSecondCategoryListSuccess(List<SecondCategoryWindowBean> categoryWindowBeanList) {
        // Only stores the list. The pager is built later, in refreshGroupView.
        mSecondCategoryWindowBeanList = categoryWindowBeanList;
    }

    @Override
    public void getLiveSecondCategoryListFailed(Throwable error) {
        mLoadingDataStatusView.showErrorViewByThrowable(error);
    }

    /**
     * 上方列表页
     */
    @Override
    public void refreshGroupView() {
        // The adapter is created and the tabs are wired up only on the first call, and later calls
        // leave the pager as it is.
        if (mLiveViewPagerAdapter == null) {
            mLiveViewPagerAdapter = new LiveViewPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(mLiveViewPagerAdapter);
            mTabLayout.setTabMode(0);
            mTabLayout.setupWithViewPager(mViewPager);
            // Keeps up to four pages on each side of the current page alive instead of recreating
            // them.
            mViewPager.setOffscreenPageLimit(4);
//            当前选中
            if (!TextUtils.isEmpty(targetIntentIdString)) {
                // The target string is treated as a second category id. If no tab has that id, the
                // pager stays on its first page.
                scrollToPageBySecondCategoryId(Integer.parseInt(targetIntentIdString));
            }
        }
    }

    /**
     * 更多页面
     */
    @Override
    public void setPopWindowData(List<SecondCategoryWindowBean> categoryWindowBeanList) {
        mPopMoreCategoryWindow.setAdapterData(categoryWindowBeanList);
    }

    @Override
    public void showLoadingView() {
        super.showLoadingView();
    }

    @Override
    public void disLoadingView() {
        hideLoadingView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.live_auditorium_more_second_category_img) {
            // The pop-up and its listener are created on the first tap and then reused.
            if (mPopMoreCategoryWindow == null) {
                mPopMoreCategoryWindow = new SelectSecondCategoryWindow(this);
                mPopMoreCategoryWindow.setSecondCategoryClickListener(new SelectSecondCategoryWindow.OnSelectSecondCategoryWindowListener() {
                    @Override
                    public void onCloseViewClick() {
                    }

                    @Override
                    public void onSecondCategoryItemClick(int index, int secondCategory) {
                        // Switches only when the index still points at a category with the same
                        // id. On a mismatch the click is ignored and the pop-up stays open.
                        if (mSecondCategoryWindowBeanList != null && mSecondCategoryWindowBeanList.size() > index
                                && mSecondCategoryWindowBeanList.get(index).secondCategoryId == secondCategory) {
                            if (mLiveViewPagerAdapter != null && mLiveViewPagerAdapter.getCount() > index) {
                                mViewPager.setCurrentItem(index);
                            }
                            mPopMoreCategoryWindow.dismiss();
                        }
                    }

                    @Override
                    public void onGetSecondCategoryList() {
                        // With a loaded list, the pop-up marks the category of the current tab and
                        // shows the list. Without one, it asks the presenter to fetch the list,
                        // passing false as the first argument.
                        if (mSecondCategoryWindowBeanList != null) {
                            if (mViewPager != null) {
                                int index = mViewPager.getCurrentItem();
                                if (mSecondCategoryWindowBeanList.size() > index) {
                                    mPopMoreCategoryWindow.setCurrentSecondCategory(mSecondCategoryWindowBeanList.get(index).secondCategoryId);
                                }
                            }
                            mPopMoreCategoryWindow.setAdapterData(mSecondCategoryWindowBeanList);
                        } else {
                            if (mAuditoriumGroupActPresenter != null)
                                mAuditoriumGroupActPresenter.getLiveSecondCategoryList(false, targetIntentIdString);
                        }
                    }
                });
            }
            // Loads the categories, then shows the pop-up anchored to the tab layout with bottom
            // gravity.
            mPopMoreCategoryWindow.loadSecondCategory();
            mPopMoreCategoryWindow.showAtLocation(mTabLayout, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Unlike scrollToPageBySecondCategoryId, an id that matches no tab switches the pager to index
     * 0 instead of leaving the page unchanged.
     */
    public void switchTab(int secondCateoryId) {
        int index = 0;
        for (int i=0;i<mSecondCategoryWindowBeanList.size();i++){
            SecondCategoryWindowBean data = mSecondCategoryWindowBeanList.get(i);
            if (data.secondCategoryId == secondCateoryId) {
                index = i;
                break;
            }
        }
        mViewPager.setCurrentItem(index);
    }
}
