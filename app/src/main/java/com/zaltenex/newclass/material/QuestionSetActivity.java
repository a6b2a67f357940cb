/*
 * Shows question sets for a product and a goods id, grouped three ways: by a second-level category
 * picked from a dropdown title, by first-level category tabs, and by a two-page pager of question
 * types. On create it asks the presenter for categories with a second-category id of 0.
 * onGetSecondCategoryList fills the dropdown, picks a selection and requests categories for it,
 * and onGetCategoryList rebuilds the category tabs. Selecting a category tab stores it in
 * mCurrentCategory and installs a fresh pager adapter whose pages are WrongQuestionFragment
 * instances for that category. Picking another dropdown entry saves its id in PrefStore and
 * repeats the category request.
 */
package com.zaltenex.newclass.material;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.server.sc.entity.QuestionSetCategory;
import com.edu24.data.server.sc.entity.QuestionSetSecondCategory;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.material.adapter.InfoSelectTitleListAdapter;
import com.zaltenex.newclass.material.fragment.WrongQuestionFragment;
import com.zaltenex.newclass.material.presenter.QuestionSetContract;
import com.zaltenex.newclass.material.presenter.QuestionSetPresenter;
import com.zaltenex.newclass.storage.PrefStore;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.MyDividerItemDecoration;
import com.lorlanex.android.platform.widgets.dropdownmenu.CheckTitle;
import com.lorlanex.android.platform.widgets.dropdownmenu.FilterView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.studycenter.R;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.util.List;

/**
 * 题集首页
 */
@RouterUri(path = "/questionSet", interceptors = LoginInterceptor.class)
public class QuestionSetActivity extends AppBaseActivity implements QuestionSetContract.IQuestionSetMvpView {

    private TabLayout mCategoryTabLayout;
    private TabLayout mQuestionTypeTabLayout;
    private ViewPager mViewPager;

    private LoadingDataStatusView mLoadingDataStatusView;
    private CheckTitle mCheckTitle;
    private FilterView mFilterSubject;
    private RecyclerView mTitleRecyclerView;
    private TextView mTitleLeftView;
    private TextView mCurrentCategoryView;
    private ImageView mSelectArrowView;
    private Group mTitleGroup;

    private InfoSelectTitleListAdapter mInfoTitleListAdapter;
    private QuestionTypeViewPagerAdapter mViewPagerAdapter;
    private QuestionSetContract.IQuestionSetPresenter mPresenter;

    /**
     * Latest non-empty category list from the presenter. The tab-selected listener indexes it by
     * category tab position.
     */
    private List<QuestionSetCategory> mCategoryList;
    /**
     * Both ids come from the launching intent and default to 0 when absent. They are passed
     * unchanged into every pager fragment.
     */
    private long mProductId;
    private long mGoodsId;
    /**
     * Dropdown selection. refreshTittleText first sets it to the first entry while it is still
     * null, and user picks replace it later. Its id is what each later category request uses.
     */
    private QuestionSetSecondCategory mCurrentSelectedCategory;
    /**
     * Category of the selected tab. The pager adapter reads it for each fragment and item id, so
     * it has to be set before an adapter builds pages.
     */
    private QuestionSetCategory mCurrentCategory;

    /**
     * Starts this screen through the router path declared on the class. The two ids go in as long
     * extras that onCreate reads back under the same keys.
     */
    public static void showActivity(Context context, long productId, long goodsId) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/questionSet");
        request.putExtra("productId", productId);
        request.putExtra("goodsId", goodsId);
        request.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_activity_question_set_main);

        mProductId = getIntent().getLongExtra("productId", 0);
        mGoodsId = getIntent().getLongExtra("goodsId", 0);
        mTitleLeftView = findViewById(R.id.title_left_view);
        mCurrentCategoryView = findViewById(R.id.text_current_category);
        mSelectArrowView = findViewById(R.id.iv_arrow);
        mFilterSubject = findViewById(R.id.list_filter_subject);
        mTitleGroup = findViewById(R.id.title_group);
        mTitleLeftView.setOnClickListener(v -> finish());

        mCategoryTabLayout = findViewById(R.id.tab_layout);
        mQuestionTypeTabLayout = findViewById(R.id.question_type_tab_layout);
        mViewPager = findViewById(R.id.view_pager);

        // Each selection of a category tab replaces the pager adapter instead of updating it, so
        // the question-type pages are rebuilt for the new category. The question-type tabs are
        // then re-bound to follow the new adapter.
        mCategoryTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selectTabPosition = mCategoryTabLayout.getSelectedTabPosition();
                // Tab positions map one to one to mCategoryList because onGetCategoryList adds one
                // tab per entry, in list order.
                mCurrentCategory = mCategoryList.get(selectTabPosition);

                mViewPagerAdapter = new QuestionTypeViewPagerAdapter(getSupportFragmentManager());
                mViewPager.setAdapter(mViewPagerAdapter);
                mQuestionTypeTabLayout.setupWithViewPager(mViewPager);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mLoadingDataStatusView = findViewById(com.zaltenex.newclass.order.R.id.status_view);
        // Tapping the status view only hides it; no request is retried.
        mLoadingDataStatusView.setOnClickListener(v -> mLoadingDataStatusView.hide());

        // The header is built before the presenter is created, so the dropdown and its adapter
        // already exist when callbacks arrive.
        initHeader();
        mPresenter = new QuestionSetPresenter();
        mPresenter.onAttach(this);
        mLoadingDataStatusView.showLoadingProgressBarView();
        // No dropdown selection exists yet, so 0 is passed as the second-category id.
        mPresenter.getCategoryList(0);
    }

    /**
     * Sets the dropdown title up as empty and unavailable, and hides its group, until
     * refreshTittleText receives a non-empty list.
     */
    private void initHeader() {
        initTitleListView();
        mCheckTitle = new CheckTitle(this, mCurrentCategoryView, mSelectArrowView);
        mCheckTitle.setText("");
        mCheckTitle.available(false);

        mTitleGroup.setVisibility(View.GONE);

        // The title list becomes the FilterView's content, and CheckTitle opens and closes that
        // FilterView. Tapping the background behind it unchecks the title.
        mFilterSubject.setContentView(mTitleRecyclerView, 0, 300);
        mCheckTitle.setFilterView(mFilterSubject);
        mCheckTitle.setAvailableTextColor(getResources().getColor(R.color.primary_black));
        mCheckTitle.setUnavailableTextColor(getResources().getColor(R.color.primary_gray));
        mFilterSubject.setFilterBgClickListener(v -> mCheckTitle.setChecked(false));
        mCurrentCategoryView.setOnClickListener(mTitleClickListener);
        mSelectArrowView.setOnClickListener(mTitleClickListener);
    }

    /**
     * Shared by the category text and the arrow, so a tap on either toggles the dropdown.
     */
    private View.OnClickListener mTitleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mCheckTitle.toggle();
        }
    };

    /**
     * Builds the dropdown list in code. It uses RelativeLayout params because refreshTittleText
     * later casts them to that type to cap the height.
     */
    private void initTitleListView() {
        mTitleRecyclerView = new RecyclerView(this);
        mTitleRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mTitleRecyclerView.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTitleRecyclerView.setLayoutParams(layoutParams);
        mTitleRecyclerView.setBackground(getResources().getDrawable(R.drawable.shape_white_round_bottom_5dp));

        mInfoTitleListAdapter = new InfoSelectTitleListAdapter(this);
        mTitleRecyclerView.setAdapter(mInfoTitleListAdapter);

        // The first argument is compared with getSecondCategoryId, so it carries the picked
        // entry's id, while position indexes the adapter. The listener expects
        // mCurrentSelectedCategory to be set; refreshTittleText sets it before filling the
        // adapter.
        mInfoTitleListAdapter.setOnInfoSelectedListener((secondCategory, position) -> {
            // Re-picking the current entry only closes the menu and avoids a reload.
            if (mCurrentSelectedCategory.getSecondCategoryId() == secondCategory) {
                mCheckTitle.setChecked(false);
                return;
            }
            mInfoTitleListAdapter.setChecked(secondCategory);
            mCheckTitle.setChecked(false);
            mCurrentSelectedCategory = mInfoTitleListAdapter.getItem(position);
            if (mInfoTitleListAdapter != null && mInfoTitleListAdapter.getItemCount() > position) {
                mCurrentSelectedCategory = mInfoTitleListAdapter.getItem(position);
                mCheckTitle.setText(mCurrentSelectedCategory.getSecondCategoryName());
            }

            // The new id is persisted, then used to reload categories behind the loading view.
            PrefStore.getInstance().saveQuestionSetSelectCategory(mCurrentSelectedCategory.getSecondCategoryId());
            mInfoTitleListAdapter.notifyDataSetChanged();
            refreshQuestionSetData(mCurrentSelectedCategory.getSecondCategoryId());
        });
    }

    /**
     * Updates the dropdown from a second-category list. An empty list hides the title group. One
     * entry shows its name but leaves the title unavailable. Two or more make it available and
     * mark the selection in the list. An existing selection is kept as is, without being checked
     * against the new list.
     */
    private void refreshTittleText(List<QuestionSetSecondCategory> secondCategoryList) {
        if (secondCategoryList.size() > 0) {
            mTitleGroup.setVisibility(View.VISIBLE);
            if (mCurrentSelectedCategory == null) {
                mCurrentSelectedCategory = secondCategoryList.get(0);
                PrefStore.getInstance().saveQuestionSetSelectCategory(mCurrentSelectedCategory.getSecondCategoryId());
            }
            if (secondCategoryList.size() > 1) {
                // For more than four entries, the list height is capped at four rows of 44dp. Each
                // row is converted to pixels and truncated before multiplying, so at density 2.0
                // the height is 4 × 88 = 352 px. With four or fewer entries the params stay as
                // they were: WRAP_CONTENT, unless an earlier call capped them.
                if (secondCategoryList.size() > 4) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitleRecyclerView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = 4 * (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 44.0F, getResources().getDisplayMetrics());
                    mTitleRecyclerView.setLayoutParams(layoutParams);
                }
                // Closes the menu on every refresh, so a list that was open shows the new data
                // collapsed.
                mCheckTitle.setChecked(false);
                mCheckTitle.available(true);
                mInfoTitleListAdapter.setChecked(mCurrentSelectedCategory.getSecondCategoryId());
            } else {
                //列表只有一项时不可点击
                mCheckTitle.available(false);
            }
            mCheckTitle.setText(mCurrentSelectedCategory.getSecondCategoryName());
            // Data is set after setChecked. notifyDataSetChanged then redraws the rows with the
            // new items and the check mark.
            mInfoTitleListAdapter.setData(secondCategoryList);
            mInfoTitleListAdapter.notifyDataSetChanged();
        } else {
            mTitleGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading view and asks the presenter for categories under the given second-category
     * id.
     */
    private void refreshQuestionSetData(int selectSecondCategoryId) {
        mLoadingDataStatusView.showLoadingProgressBarView();
        mPresenter.getCategoryList(selectSecondCategoryId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after super.onDestroy so the presenter stops delivering results to this
        // destroyed view.
        mPresenter.onDetach();
    }

    /**
     * Left empty; loading is shown through mLoadingDataStatusView directly.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Fills the dropdown first so that mCurrentSelectedCategory is set, then requests categories
     * for it. With an empty list and no earlier selection, no request is made, yet the loading
     * view stays shown.
     */
    @Override
    public void onGetSecondCategoryList(List<QuestionSetSecondCategory> secondCategoryList) {
        refreshTittleText(secondCategoryList);
        mLoadingDataStatusView.showLoadingProgressBarView();
        if (mCurrentSelectedCategory != null) {
            mPresenter.getCategoryList(mCurrentSelectedCategory.getSecondCategoryId());
        }
    }

    /**
     * Shows a toast, then the empty view with its message.
     */
    @Override
    public void onGetSecondCategoryListFailed() {
        ToastUtil.showMessage(this, "加载考试列表失败~");
        mLoadingDataStatusView.showEmptyView("暂无相关题集信息~");
    }

    /**
     * An empty list shows the empty view and leaves the previous tabs and pager in place. A
     * non-empty list replaces every category tab with a custom MaterialTabItemView labelled with
     * the category alias, then installs a new pager adapter.
     */
    @Override
    public void onGetCategoryList(List<QuestionSetCategory> list) {
        if (list.size() > 0) {
            mLoadingDataStatusView.hide();
            // Stored before tabs are added so that the tab-selected listener can index the new
            // list if adding a tab selects it.
            mCategoryList = list;
            mCategoryTabLayout.removeAllTabs();
            for (int i = 0; i < list.size(); i++) {
                QuestionSetCategory category = list.get(i);

                TabLayout.Tab tab = mCategoryTabLayout.newTab();

                // The alias is set both on the custom view and on the tab itself.
                MaterialTabItemView tabItemView = new MaterialTabItemView.Builder(this).setText(category.getCategoryAlias()).create();
                tab.setCustomView(tabItemView);
                tab.setText(category.getCategoryAlias());
                mCategoryTabLayout.addTab(tab);

                // Only the custom view whose index equals the selected category tab is marked
                // selected.
                if (i == mCategoryTabLayout.getSelectedTabPosition()) {
                    tabItemView.setSelected(true);
                }
            }
            // Rebuilt after the loop for the category now in mCurrentCategory, which the
            // tab-selected listener sets.
            mViewPagerAdapter = new QuestionTypeViewPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(mViewPagerAdapter);
            mQuestionTypeTabLayout.setupWithViewPager(mViewPager);
        } else {
            mLoadingDataStatusView.showEmptyView("暂无相关题集信息~");
        }
    }

    @Override
    public void onGetCategoryListFailed() {
        mLoadingDataStatusView.showEmptyView("暂无相关题集信息~");
    }

    /**
     * Any error reported by the presenter replaces the content with the error view.
     */
    @Override
    public void onError(Throwable e) {
        mLoadingDataStatusView.showErrorView();
    }


    /**
     * Pager with one page per entry of mTitleStr, every page built for mCurrentCategory. A new
     * instance is made for every category change.
     */
    public class QuestionTypeViewPagerAdapter extends FragmentPagerAdapter {
        //tab顶部文字
        private String[] mTitleStr = {"错题", "收藏"};

        public QuestionTypeViewPagerAdapter(@NonNull FragmentManager fm) {
            // With this behavior only the visible fragment reaches RESUMED; the other pages stop
            // at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Page types are 1-based: position 0 (错题) passes 1 and position 1 (收藏) passes 2.
            return WrongQuestionFragment.newInstance(mGoodsId, mCurrentCategory.getCategoryId(), position + 1, mProductId);
        }

        @Override
        public long getItemId(int position) {
            // Ids are categoryId × 2 + position, so category 7 gives 14 and 15 and category 8
            // gives 16 and 17, and no two categories share an id. FragmentPagerAdapter tags
            // fragments by this id, so a fragment built for one category is not reused for
            // another. The long cast makes the product use long arithmetic.
            return (long) mCurrentCategory.getCategoryId() * mTitleStr.length + position;
        }

        //获取ViewPager的个数
        @Override
        public int getCount() {
            // Fixed at two pages, one per title.
            return mTitleStr.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleStr[position];
        }
    }
}
