/*
 * Abstract base for a discover homepage screen with a collapsing header, tabs and a view pager.
 * onCreate inflates the layout, binds views, wires listeners, shows the loading view, applies the
 * blue theme, logs a visit stat and registers on EventBus, and only then lets the subclass create
 * its presenter and fetch data. Subclasses supply the header layout, the fragment pages, the
 * presenter and the data loading; initPageAdapter builds the tabs from those pages.
 * AuthorAppBarStateChangeListener turns app bar scrolling into toolbar visibility, status bar
 * theme and tab padding changes.
 */
package com.zaltenex.newclass.discover;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.zaltenex.newclass.base.CommonViewPagerAdapter;
import com.zaltenex.newclass.base.FragmentPage;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public abstract class BaseDiscoverHomepageActivity extends DiscoverBaseActivity implements View.OnClickListener {
    /**
     * Records which status bar style is in use; setBlueTheme and setWhiteTheme return early when
     * it already matches, so repeated scroll callbacks do not re-style the bar. It starts false,
     * so the first setBlueTheme in onCreate takes effect.
     */
    protected boolean isBlueTheme;

    Toolbar mToolbar;
    LoadingDataStatusView mLoadingDataStatusView;
    ImageView mIconBack;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    AppBarLayout mAppbarLayout;
    TextView mTvTitleName;
    TextView mTvTitleFollow;
    LinearLayout mCategoryFrgRootView;
    View mTvDiscoverPublish;
    LinearLayout mMainCollapsingHeader;
    private CommonViewPagerAdapter mViewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must exist before initViews looks them up, and initListener uses those views, so
        // this order has to stay.
        setContentView(getLayoutResId());
        initViews();
        initListener();
        mLoadingDataStatusView.showLoadingProgressBarView();
        setBlueTheme();
        StatAgent.onEvent(this, "UserHomepage_visit");

        // Registered here and unregistered in onDestroy, so events are received only while the
        // activity is alive.
        EventBus.getDefault().register(this);
        initPresenter();
        getDataFromServer();
    }

    protected int getLayoutResId() {
        return R.layout.discover_ativity_author_detail;
    }

    protected abstract void initPresenter();

    protected abstract void getDataFromServer();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //手动设置当前界面为蓝色
    protected void setBlueTheme() {
        if (isBlueTheme)
            return;
        // The default colour is transparent, so the collapsing header shows behind the status bar;
        // subclasses can change it through getBuleThemeColorId.
        StatusBarUtils.setStatusBarColor(this, getBuleThemeColorId());
        StatusBarUtils.setStatusBarLightMode(this, false);
        isBlueTheme = true;
    }

    protected int getBuleThemeColorId() {
        return getResources().getColor(R.color.transparent);
    }

    //手动修改当前界面为白色
    protected void setWhiteTheme() {
        if (!isBlueTheme)
            return;

        // A white bar with light mode on, to match the toolbar that appears when the header
        // collapses.
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils.setStatusBarLightMode(this, true);
        isBlueTheme = false;
    }

    protected void initViews() {
        mMainCollapsingHeader = findViewById(R.id.main_collapsing_header);
        mToolbar = findViewById(R.id.toolbar);
        mTvDiscoverPublish = findViewById(R.id.iv_discover_publish);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        mLoadingDataStatusView = findViewById(R.id.status_view);
        mIconBack = findViewById(R.id.icon_back);
        mAppbarLayout = findViewById(R.id.appbar_layout);
        mTvTitleName = findViewById(R.id.tv_title_author_name);
        mTvTitleFollow = findViewById(R.id.tv_title_follow);
        mCategoryFrgRootView = findViewById(R.id.category_frg_root_view);
        // The subclass header layout is attached as a child of mMainCollapsingHeader.
        LayoutInflater.from(this).inflate(getCollapsingHeaderLayoutRes(), mMainCollapsingHeader);
    }

    // 折叠 header 的布局资源 id
    protected abstract int getCollapsingHeaderLayoutRes();

    protected void initListener() {
        // The app bar listener is attached before any data loads, so scrolling is handled from the
        // start.
        setAppBarListener();

        mIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the status view retries by showing the spinner again and fetching again.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingDataStatusView.showLoadingProgressBarView();
                getDataFromServer();
            }
        });
    }

    protected void initPageAdapter() {
        List<FragmentPage> pages = getFragmentPagelist();
        // With no pages there is nothing to show, so the error is logged and the activity closes.
        if (pages == null || pages.size() == 0) {
            Log.e("TAG", "BaseDiscoverHomepageActivity initPageAdapter getFragmentPageList 不能为空");
            finish();
            return;
        }

        // The tab layout stays hidden until this point, which also lets setTabLayoutPadding start
        // applying padding.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setVisibility(View.VISIBLE);
        mViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), pages);
        mViewPager.setAdapter(mViewPagerAdapter);
        // 预加载
        mViewPager.setOffscreenPageLimit(2);

        addOnPageChangeListener();
    }

    // 子类在此为 mViewPager 添加页面切换监听
    protected void addOnPageChangeListener() {
    }

    /**
     * Subscriber method for AppMessage events; subclasses override it to react.
     */
    public void onEvent(AppMessage event) {
    }

    /**
     * Used for the title bar follow button; it differs from refreshHeaderFollowState only in the
     * text colour for the followed state.
     */
    protected void refreshTitleFollowState(TextView textView, boolean isAttend) {
        if (isAttend) {
            textView.setBackgroundResource(R.drawable.discover_common_shape_white_round_16dp);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            textView.setText("已关注");
            textView.setTextColor(getResources().getColor(R.color.primary_gray_new));

        } else {
            textView.setBackgroundResource(R.drawable.discover_common_shape_white_round_16dp);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.discover_icon_sing_add_bold, 0, 0, 0);
            textView.setText("关注");
            textView.setTextColor(getResources().getColor(R.color.primary_color));
        }
    }

    protected void refreshHeaderFollowState(TextView textView, boolean isAttend) {
        if (isAttend) {
            textView.setBackgroundResource(R.drawable.discover_common_shape_white_round_16dp);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            textView.setText("已关注");
            // The header uses this fixed grey for the followed text instead of a colour resource.
            textView.setTextColor(0xFF9499A7);

        } else {
            textView.setBackgroundResource(R.drawable.discover_common_shape_white_round_16dp);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.discover_icon_sing_add_bold, 0, 0, 0);
            textView.setText("关注");
            textView.setTextColor(getResources().getColor(R.color.primary_color));
        }
    }

    protected void refreshTitleName(String name) {
        mTvTitleName.setText(name);
    }

    protected abstract List<FragmentPage> getFragmentPagelist();

    /**
     * Acts only when the toolbar's visibility really changes, so the scrim callback that repeats
     * on every offset does not reset the theme and icon each time. Showing switches to the white
     * theme and the dark back icon; hiding switches back to the blue theme and the white icon.
     */
    public void showToolBar(boolean show) {
        if (mToolbar == null) {
            return;
        }
        if (show) {
            if (mToolbar.getVisibility() == View.GONE) {
                setWhiteTheme();
                mIconBack.setImageResource(R.mipmap.common_back);
                mToolbar.setVisibility(View.VISIBLE);
            }
        } else {
            if (mToolbar.getVisibility() == View.VISIBLE) {
                setBlueTheme();
                mIconBack.setImageResource(R.mipmap.discover_common_white_common_back);
                mToolbar.setVisibility(View.GONE);
            }
        }
    }


    public void setTabLayoutPadding(int left, int top, int right, int bottom) {
        if (mTabLayout == null) {
            return;
        }

        // Padding is skipped until initPageAdapter has made the tabs visible.
        if (mTabLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        mTabLayout.setPadding(left, top, right, bottom);
    }


    /**
     * Past 62% of the scroll range the toolbar is shown and the tabs get 10dp bottom padding;
     * below that the toolbar hides and the bottom padding drops to 0.
     */
    protected void setAppBarListener() {
        AuthorAppBarStateChangeListener listener = new AuthorAppBarStateChangeListener();
        listener.setOnStateChangedListener(new AuthorAppBarStateChangeListener.OnStateChangedListener() {
            @Override
            public void onExpanded() {
                handleAppbarExpand();
            }

            @Override
            public void onCollapsed() {
                handleCollapsed();
            }

            @Override
            public void onContentScrimVisible() {
                showToolBar(true);
                setTabLayoutPadding(0, DisplayUtils.dip2px(10), DisplayUtils.dip2px(35), DisplayUtils.dip2px(10));
            }

            @Override
            public void onContentScrimInVisible() {
                showToolBar(false);
                setTabLayoutPadding(0, DisplayUtils.dip2px(10), DisplayUtils.dip2px(35), DisplayUtils.dip2px(0));
            }

            @Override
            public void onIntermediate() {
                handleIntermediate();
            }
        });
        mAppbarLayout.addOnOffsetChangedListener(listener);
    }

    /**
     * No-op by default; subclasses override it to react on entering the intermediate state.
     */
    protected void handleIntermediate() {
    }

    protected void handleCollapsed() {
        showToolBar(true);
        // Unlike the scrim-visible case, the top padding here is 0, so fully collapsed tabs sit
        // flush under the toolbar.
        setTabLayoutPadding(0, 0, DisplayUtils.dip2px(35), DisplayUtils.dip2px(10));
    }

    protected void handleAppbarExpand() {
        // Matches the scrim-invisible case, so the layout looks the same when the header is fully
        // expanded.
        showToolBar(false);
        setTabLayoutPadding(0, DisplayUtils.dip2px(10), DisplayUtils.dip2px(35), DisplayUtils.dip2px(0));
    }
}
