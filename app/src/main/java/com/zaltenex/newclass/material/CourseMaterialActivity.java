/*
 * Shows a goods item's course materials as tabs over a pager. onCreate reads goodsId from the
 * intent, attaches a CourseMaterialPresenter and asks it for the category list. The view methods
 * below report loading, result, failure and error back into the page. onGetCategoryList builds the
 * pager and the tab strip: a fixed "全部" page comes first, then one page per category, each a
 * GoodsMaterialListFragment for goodsId and that category's id. The status view also works as a
 * retry button, and the title bar's right action opens the download manager list.
 */
package com.zaltenex.newclass.material;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.server.material.entity.MaterialCategory;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.material.presenter.CourseMaterialContract;
import com.zaltenex.newclass.material.presenter.CourseMaterialPresenter;
import com.zaltenex.newclass.ui.material.MaterialDownloadManagerListActivity;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.studycenter.R;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Route requests to this page pass through LoginInterceptor first.
 */
@RouterUri(path = "/courseMaterial", interceptors = {LoginInterceptor.class})
public class CourseMaterialActivity extends AppBaseActivity implements CourseMaterialContract.ICourseMaterialMvpView {

    // goodsId 0 is also what onCreate falls back to when the extra is missing.
    public static void showActivity(Context context) {
        showActivity(context, 0);
    }

    // The "goodsId" extra key must match the key onCreate reads back. Routing by path means this
    // request goes through the router and its interceptors rather than starting the class
    // directly.
    public static void showActivity(Context context, int goodsId) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context.
        new DefaultUriRequest(context, "/courseMaterial")
                .putExtra("goodsId", goodsId)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    private TitleBar mTitleBar;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private LoadingDataStatusView mLoadingDataStatusView;
    private MaterialViewPagerAdapter mMaterialViewPagerAdapter;
    private CourseMaterialContract.ICourseMaterialPresenter mPresenter;
    // This stays null until onGetCategoryList assigns it, and the pager adapter reads it for both
    // count and items.
    private List<MaterialCategory> mMaterialCategoryList;

    // Passed unchanged to the presenter on every request and to every page fragment, so all tabs
    // show materials of the same goods item.
    private int goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.material_course_material_list);

        goodsId = getIntent().getIntExtra("goodsId", 0);

        mTitleBar = findViewById(R.id.title_bar);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // Unlike the other views, status_view is looked up through a different module's R class.
        mLoadingDataStatusView = findViewById(com.zaltenex.newclass.order.R.id.status_view);
        // Retry: hide the status view and request the categories again for the same goodsId.
        mLoadingDataStatusView.setOnClickListener(v -> {
            mLoadingDataStatusView.hide();
            mPresenter.getCategoryList(goodsId);
        });

        mTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {

            @Override
            public void onRightClick(View view, TitleBar titleBar) {
                MaterialDownloadManagerListActivity.showActivity(CourseMaterialActivity.this);
            }
        });

        // The presenter is created after the listeners are set. This is fine because a click on
        // the status view can only be handled after onCreate returns.
        mPresenter = new CourseMaterialPresenter();
        mPresenter.onAttach(this);
        mPresenter.getCategoryList(goodsId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mPresenter.onDetach();
    }

    @Override
    public void showLoading() {
        // Loading, empty and error states all share this one status view, so each new state
        // replaces whatever it showed before.
        mLoadingDataStatusView.showLoadingProgressBarView();
    }

    @Override
    public void hideLoading() {
        mLoadingDataStatusView.hide();
    }

    // Page 0 is the "全部" page with categoryId -1; page n shows category n-1 of
    // mMaterialCategoryList. With 3 categories there are 4 pages.
    public class MaterialViewPagerAdapter extends FragmentPagerAdapter {
        public MaterialViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return GoodsMaterialListFragment.newInstance(goodsId, -1);
            } else {
                // Shifts past the "全部" page: position 2 reads list index 1, the second category.
                return GoodsMaterialListFragment.newInstance(
                        goodsId, mMaterialCategoryList.get(position - 1).getCategoryId());
            }
        }

        @Override
        public int getCount() {
            // Needs mMaterialCategoryList set first; onGetCategoryList always assigns it before
            // creating this adapter.
            return mMaterialCategoryList.size() + 1;
        }
    }

    @Override
    public void onGetCategoryList(List<MaterialCategory> materialCategoryList) {
        // A null result becomes an empty list, leaving only the "全部" page.
        if (materialCategoryList != null) {
            mMaterialCategoryList = materialCategoryList;
        } else {
            mMaterialCategoryList = new ArrayList<>(0);
        }

        // Created only after mMaterialCategoryList is assigned, because setAdapter makes the pager
        // call getCount at once.
        mMaterialViewPagerAdapter = new MaterialViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mMaterialViewPagerAdapter);

        // Keeps one neighbouring page alive on each side; with
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
        mViewPager.setOffscreenPageLimit(1);

        // The "全部" tab is added first so tab indices line up with pager positions.
        TabLayout.Tab tab = mTabLayout.newTab();
        MaterialTabItemView tabItemView = new MaterialTabItemView.Builder(this)
                .setText("全部")
                .create();
        tab.setCustomView(tabItemView);
        tab.setText("全部");
        mTabLayout.addTab(tab);

        // Iterates the parameter rather than mMaterialCategoryList, so a null result adds no
        // category tabs. That matches the empty list the pager received.
        if (materialCategoryList != null) {
            for (int i = 0; i < materialCategoryList.size(); i++) {
                tab = mTabLayout.newTab();
                MaterialCategory materialCategory = materialCategoryList.get(i);
                tabItemView = new MaterialTabItemView.Builder(this)
                        .setText(materialCategory.getCategoryAlias())
                        .create();
                tab.setCustomView(tabItemView);
                tab.setText(materialCategory.getCategoryAlias());
                mTabLayout.addTab(tab);
                // Marks the category tab whose pager position, i + 1, equals the current page. For
                // example, category 0 matches page 1.
                if (i + 1 == mViewPager.getCurrentItem()) {
                    tabItemView.setSelected(true);
                }
            }
        }

        // These two listeners keep pager and tabs in step in both directions.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    }

    @Override
    public void onGetCategoryListFailed() {
        // A failed fetch shows the empty-material view, while onError shows the generic error
        // view. Clicking either one reloads through the retry listener set in onCreate.
        mLoadingDataStatusView.showEmptyView(R.mipmap.ic_empty_material, "暂无相关资料~");
    }

    @Override
    public void onError(Throwable t) {
        // Reached when the request throws rather than returns. Hiding this view on click and
        // refetching is the only recovery path on this page.
        mLoadingDataStatusView.showErrorView();
    }
}
