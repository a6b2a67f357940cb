/*
 * Hosts a two-page ViewPager, with recommended articles at index 0 and followed authors' articles
 * at index 1, a TabLayout bound to it, a red-dot marker for new followed content, and publish and
 * search buttons. The inner pager adapter builds each child fragment lazily and stores it in the
 * outer fields. The page listener, the login and logout handlers, visibility handling and the
 * publish event then reach the children through those fields, each guarding against a child not
 * yet built. mRefreshable tracks which child refresh() forwards to, and EventBus registration
 * lives from onCreateView to onDestroyView.
 */
package com.zaltenex.newclass.discover.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.zaltenex.newclass.discover.base.BaseDiscoverArticleListFragment;
import com.zaltenex.newclass.discover.base.DiscoverBaseFragment;
import com.zaltenex.newclass.discover.home.follow.DiscoverFollowFragment;
import com.zaltenex.newclass.discover.home.recommend.DiscoverRecommendFragment;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.PackageUtil;
import com.lorlanex.android.platform.utils.UIUtil;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.service.AppRouter;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

public class DiscoverHomeFragment extends DiscoverBaseFragment implements DiscoverFollowFragment.OnAttentionNewListener {

    /**
     * Page indexes shared by the page listener, setUserVisibleHint, getPageTitle and getItem; they
     * must match the order in which the adapter returns its children.
     */
    public static final int TAB_RECOMMEND_INDEX = 0;
    public static final int TAB_FOLLOW_INDEX = 1;

    private TabLayout mTabLayout;
    private View mFollowPointView;
    private ViewPager mViewPager;
    private DiscoverRecommendFragment mRecommendFragment;
    private DiscoverFollowFragment mFollowFragment;
    /**
     * Target of refresh(). It is set to the recommend child when the adapter first builds it and
     * switched on each page selection, so it stays null until getItem(0) runs.
     */
    private IRefreshable mRefreshable;

    /**
     * The value reaches children only inside getItem, so it must be set before the adapter builds
     * them; a later value is not pushed to children already built.
     */
    public void setIntentIdString(String intentIdString) {
        this.mIntentIdString = intentIdString;
    }

    private String mIntentIdString;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.discove_frg_consult, null);
        mTabLayout = view.findViewById(R.id.discover_frg_tab_layout);
        mViewPager = view.findViewById(R.id.discover_frg_view_pager);
        mFollowPointView = view.findViewById(R.id.discover_frg_tab_count);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            UIUtil.addTopViewStatusBarHeightMarginTop(getActivity(), view.findViewById(R.id.top_tab));
        }

        DiscoverConsultViewPagerAdapter viewPagerAdapter =
                new DiscoverConsultViewPagerAdapter(getChildFragmentManager(), this);
        mViewPager.setAdapter(viewPagerAdapter);
        // A limit of 2 covers both pages, so the pager keeps both children alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case TAB_RECOMMEND_INDEX:
                        StatAgent.onEvent(getContext(), "Discovery_clickClassifyArticle", "type", "推荐");
                        mRefreshable = mRecommendFragment;
                        break;
                    case TAB_FOLLOW_INDEX:
                        StatAgent.onEvent(getContext(), "Discovery_clickClassifyArticle", "type", "关注");
                        // Opening the follow tab clears the dot shown by onAttentionHasNew and
                        // lets the follow child reload if it decides it needs to.
                        mFollowPointView.setVisibility(View.GONE);
                        if (mFollowFragment != null) {
                            mFollowFragment.refreshIfNeed();
                        }
                        mRefreshable = mFollowFragment;
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        view.findViewById(R.id.image_publish).setOnClickListener(v -> {
            AppRouter.startPublishDynamicActivity(getActivity());
        });
        view.findViewById(R.id.iv_search).setOnClickListener(v -> {
            AppRouter.startSearchActivity(getActivity(), 2);
        });
        StatAgent.onAppSearchClick(getActivity(), "发现");

        // Paired with the unregister in onDestroyView, so onEvent is delivered only while this
        // view exists, and a recreated view can register again without a duplicate registration.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        final Context context = getContext();
        if (context != null) {
            // Posted so it runs after layout, when the tab layout has a measured width. The dot is
            // placed 12dp in from the tab layout's right edge; for example, a 200px-wide tab
            // layout at density 2 gives leftMargin 200 - 24 = 176. The cast requires the dot's
            // parent to be a FrameLayout.
            mFollowPointView.post(() -> {
                FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) mFollowPointView.getLayoutParams();
                layout.leftMargin = mTabLayout.getMeasuredWidth() - DisplayUtils.dip2px(context, 12);
                mFollowPointView.setLayoutParams(layout);
            });
        }
    }

    //处理退出登录
    public void onHandleLogout() {
        // isAdded keeps this callback from reaching children while the host is detached; the
        // recommend list is only redrawn through its adapter.
        if (isAdded()) {
            if (mFollowFragment != null) {
                mFollowFragment.onNoLoginView();
            }
            if (mRecommendFragment != null) {
                mRecommendFragment.notifyAdapterDataSetChanged();
            }
        }
    }

    //处理登录成功回调
    public void onHandleLogin() {
        if (isAdded()) {
            if (mFollowFragment != null) {
                mFollowFragment.onHandleLogin();
            }
            if (mRecommendFragment != null) {
                mRecommendFragment.notifyAdapterDataSetChanged();
            }
        }
    }

    protected String title() {
        return "发现";
    }

    protected String onGetIntentId() {
        return this.mIntentIdString;
    }

    @SuppressWarnings({"ConstantConditions"})
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //对用户不可见时，若是又在看视频，则暂停视频的播放
        if (!isVisibleToUser && mViewPager != null) {
            Fragment fragmentItem = null;
            switch (mViewPager.getCurrentItem()) {
                case TAB_RECOMMEND_INDEX:
                    fragmentItem = mRecommendFragment;
                    break;
                case TAB_FOLLOW_INDEX:
                    fragmentItem = mFollowFragment;
                    break;
                default:
                    break;
            }
            if (fragmentItem != null) {
                ((BaseDiscoverArticleListFragment) fragmentItem).pauseVideo();
            }
        }
    }

    public void refresh() {
        // Does nothing while the host is inactive or before any child has been built.
        if (isActive() && mRefreshable != null) {
            mRefreshable.refresh();
        }
    }

    @Override
    public void onAttentionHasNew() {
        mFollowPointView.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new LogicMessage(LogicType.ON_DISCOVER_HAS_NEW));
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 发布动态回调
     */
    public void onEvent(AppMessage msg) {
        // Handles a newly published article. When isOneGlobalApp matches the package, the
        // recommend child loads its detail and the recommend tab is shown; otherwise the follow
        // child does so and the follow tab is shown. Nothing happens if the target child has not
        // been built yet.
        if ("discover_on_publish_article".equals(msg.getWhat())) {
            Object obj = msg.getObj();
            if (obj instanceof HomeDiscoverArticleItemBean && getActivity() != null) {
                HomeDiscoverArticleItemBean item = (HomeDiscoverArticleItemBean) obj;
                YLog.info(this, "keepon onEvent " + item);

                if (PackageUtil.isOneGlobalApp(getActivity().getPackageName())) {
                    if (mRecommendFragment != null) {
                        mRecommendFragment.getPublishArticleDetail(
                                DiscoverUserHelper.getAuthorization(),
                                DiscoverUserHelper.getUserId(),
                                item.id, item);
                        showTab(TAB_RECOMMEND_INDEX);
                    }
                } else {
                    if (mFollowFragment != null) {
                        mFollowFragment.getPublishArticleDetail(
                                DiscoverUserHelper.getAuthorization(),
                                DiscoverUserHelper.getUserId(),
                                item.id, item);
                        showTab(TAB_FOLLOW_INDEX);
                    }
                }
            }
        }
    }

    public void showTab(int index) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(index);
        }
    }

    class DiscoverConsultViewPagerAdapter extends FragmentPagerAdapter {
        DiscoverFollowFragment.OnAttentionNewListener mOnAttentionNewListener;

        @SuppressLint("WrongConstant")
        DiscoverConsultViewPagerAdapter(FragmentManager fm,
                                        DiscoverFollowFragment.OnAttentionNewListener onAttentionNewListener) {
            // With this behavior, only the child on the current page reaches the resumed state;
            // the other child stays started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.mOnAttentionNewListener = onAttentionNewListener;
        }

        @Override
        public int getCount() {
            // Fixed at two, matching TAB_RECOMMEND_INDEX and TAB_FOLLOW_INDEX; the null return in
            // getItem is unreachable with this count.
            return 2;
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case TAB_RECOMMEND_INDEX:
                    return "推荐";
                case TAB_FOLLOW_INDEX:
                    return "关注";
                default:
                    return super.getPageTitle(position);
            }
        }

        @Override
        public Fragment getItem(int i) {
            // Reuses a cached child when one exists, so each outer field holds a single instance,
            // and copies the intent id on every call. Building the recommend child also makes it
            // the refresh target before any page change is reported.
            switch (i) {
                case TAB_RECOMMEND_INDEX:
                    if (mRecommendFragment == null) {
                        mRecommendFragment = createDiscoverRecommendFragment();
                    }
                    mRecommendFragment.setIntentIdString(mIntentIdString);
                    mRefreshable = mRecommendFragment;
                    return mRecommendFragment;
                case TAB_FOLLOW_INDEX:
                    if (mFollowFragment == null) {
                        mFollowFragment = new DiscoverFollowFragment();
                        mFollowFragment.setOnAttentionNewListener(mOnAttentionNewListener);
                    }
                    mFollowFragment.setIntentIdString(mIntentIdString);
                    return mFollowFragment;
            }
            return null;
        }
    }

    /**
     * Public and non-final, so a subclass can supply another recommend child; getItem calls it
     * only while mRecommendFragment is still null.
     */
    public DiscoverRecommendFragment createDiscoverRecommendFragment() {
        return new DiscoverRecommendFragment();
    }
}
