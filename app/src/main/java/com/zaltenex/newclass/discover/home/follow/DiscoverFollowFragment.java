/*
 * Shows the Discover follow tab: a pull-to-refresh list of articles from followed authors or, when
 * the follow-list presenter returns recommended authors instead, a list of authors to follow.
 * Refresh and load-more gestures, login state and EventBus messages drive calls into the
 * follow-list presenter, and its IFollowMvpView callbacks switch the adapter between article data
 * and author data and settle the refresh layout. A second presenter follows or unfollows one
 * author; its success callbacks post an EventBus message that this fragment also receives, to
 * update the author rows or reload. onCreateView must run first because it creates the presenters
 * that later methods use without null checks, and onDestroyView detaches the presenter and
 * unregisters from EventBus.
 */
package com.zaltenex.newclass.discover.home.follow;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.discover.entity.ArticleAuthor;
import com.edu24.data.server.discover.entity.ArticleInfo;
import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.zaltenex.newclass.discover.base.BaseDiscoverArticleListFragment;
import com.zaltenex.newclass.discover.home.IRefreshable;
import com.zaltenex.newclass.discover.presenter.AuthorFollowActionPresenter;
import com.zaltenex.newclass.discover.presenter.IAuthorFollowActionPresenter;
import com.zaltenex.newclass.discover.presenter.ui.IAuthorFollowUI;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;
import com.zaltenex.newclass.discover.widget.DiscoverRecommendItemDecoration;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.DoubleClickCheckUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.NetworkUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 关注页面
 */
public class DiscoverFollowFragment extends BaseDiscoverArticleListFragment<DiscoverFollowArticleAdapter>
        implements IFollowMvpView, IRefreshable, IAuthorFollowUI {

    /**
     * Created in initPresenter during onCreateView and detached in onDestroyView; most methods use
     * it unchecked, so they assume the view exists.
     */
    private IFollowMvpPresenter<IFollowMvpView> mPresenter;
    private IAuthorFollowActionPresenter mFollowActionPresenter;
    /**
     * Written by onGetAttentionHasNewResult and consumed once by refreshIfNeed.
     */
    private boolean isHasNew;
    /**
     * Optional; onGetAttentionHasNewResult calls it only when the check reports new content.
     */
    private OnAttentionNewListener mOnAttentionNewListener;

    @Override
    public void refresh() {
        // Does nothing when logged out. Otherwise it scrolls to the top before starting the
        // layout's automatic refresh.
        if (DiscoverUserHelper.isLogined()) {
            mRecyclerView.scrollToPosition(0);
            mSmartRefreshLayout.getmSmartRefreshLayout().autoRefresh();
        }
    }

    public void setOnAttentionNewListener(OnAttentionNewListener onAttentionNewListener) {
        this.mOnAttentionNewListener = onAttentionNewListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root view's layout_* attributes from the XML are not applied.
        View view = inflater.inflate(R.layout.discover_frg_child_follow_layout, null);
        // Pairs with the unregister in onDestroyView; onEvent also receives the follow and
        // unfollow messages this fragment posts itself.
        EventBus.getDefault().register(this);
        // Same value that getChildFragmentType returns.
        mChildFragmentType = 2;
        mRefreshNoticeView = view.findViewById(R.id.discover_follow_notice_view);
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        addScrollAutoPlayVideo();
        mLoadingDataStatusView = view.findViewById(R.id.follow_loading_status_view);
        initAdapter();
        // initListener uses mLoadingDataStatusView, so it must come after that view is found
        // above.
        initListener();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(HqwxRefreshLayout refreshLayout) {
                // canLoadMore is cleared by onNoMoreData and set again by refreshData, so gestures
                // in between request nothing.
                if (mPresenter != null && canLoadMore) {
                    StatAgent.onEvent(getContext(), "Discovery_AttentionList_slideLoading");
                    // An empty article list, as after onGetUserRecommendListSuccess clears the
                    // data, has no next page, so the footer is just closed.
                    if (mAdapter != null && mAdapter.getDatas().size() == 0) {
                        mSmartRefreshLayout.finishLoadMore();
                    } else {
                        mPresenter.getNextFollowArticleItemList(mIntentIdString);
                    }
                    StatAgent.onAppDiscoverRefresh(getActivity(), getBelongSeat(), "默认", "上滑加载");
                }
            }

            @Override
            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                // When offline the header is closed at once, so no request is made and the spinner
                // does not keep running.
                if(!NetworkUtils.isNetworkAvailable(getContext())){
                    ToastUtil.showMessage(getContext(),"当前网络不可用");
                    mSmartRefreshLayout.finishRefresh();
                    return;
                }
                StatAgent.onEvent(getContext(), "Discovery_AttentionList_dropdownLoading");
                refreshData();
                StatAgent.onAppDiscoverRefresh(getActivity(), getBelongSeat(), "默认", "下拉刷新");
            }
        });
        initPresenter();
        initAutoLoadMore();
        return view;
    }

    private void initPresenter() {
        // onAttach gives the presenter this fragment as the target of its IFollowMvpView
        // callbacks.
        mPresenter = new FollowPresenter<>();
        mPresenter.onAttach(this);
        // Results of follow and unfollow come back through the IAuthorFollowUI methods below.
        mFollowActionPresenter = new AuthorFollowActionPresenter(this);
    }

    @Override
    protected DiscoverFollowArticleAdapter getAdapter() {
        DiscoverFollowArticleAdapter followArticleAdapter = new DiscoverFollowArticleAdapter(getActivity());
        // The adapter's follow-all action passes its id string straight to the presenter. Success
        // arrives in onAKeyAttentionAllSuccess and failure in onAKeyAttentionAllFailure.
        followArticleAdapter.setIAuthorOnClickListener(new DiscoverFollowArticleAdapter.IAuthorOnClickListener() {
            @Override
            public void attentionAll(String idArr) {
                mPresenter.aKeyAttentionAll(idArr);
            }
        });
        followArticleAdapter.setShowTag(false);
        return followArticleAdapter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logged-out users get the empty view and no request. Logged-in users load the first page.
        if (!ServiceFactory.getAccountService().isLogin()) {
            onNoLoginView();
        } else {
            loadFirstPageData();
        }
    }

    /**
     * 没有登陆
     */
    public void onNoLoginView() {
        showEmptyView();
    }

    /**
     * 登陆了，显示页面数据
     */
    public void onHandleLogin() {
        loadFirstPageData();
    }

    /**
     * Order matters here. The data view is shown, the presenter's paging is reset and load more is
     * enabled before two requests go out: a new-content check, answered in
     * onGetAttentionHasNewResult, and the first page with isRefresh true. The skeleton is hidden
     * again by finishFirstLoading in the result callbacks.
     */
    private void loadFirstPageData() {
        showDataView();
        mPresenter.reset();
        mSmartRefreshLayout.setEnableLoadMore(true);
        mPresenter.checkNew(ServiceFactory.getAccountService().getUid());
        mPresenter.getFollowArticleList(true, mIntentIdString);//获取关注列表
        if(isEnableSkeletonLoading()){
            showSkeletonView();
        }
    }

    @Override
    public void onDestroyView() {
        // Detached before super so presenter callbacks stop before the views are torn down.
        mPresenter.onDetach();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initListener() {
        // The status view doubles as a retry button. A tap sends logged-out users to phone login
        // and reloads the first page for everyone else.
        mLoadingDataStatusView.setOnClickListener(v -> {
            if (!ServiceFactory.getAccountService().isLogin()) {
                AppRouter.startAccountPhoneLogin(getActivity());
                return;
            }
            loadFirstPageData();
        });
    }

    @Override
    public void onNoData() {
        YLog.info(this, "onNoData: ");
        showEmptyView();
    }

    @Override
    public void onNoMoreData(boolean isRefresh) {
        // Blocks onLoadMore until refreshData sets the flag again. isRefresh picks which finishing
        // call, header or footer, gets the no-more flag.
        canLoadMore = false;
        if (isRefresh) {
            mSmartRefreshLayout.handleFinishRefreshData(true);
        } else {
            mSmartRefreshLayout.handleFinishLoadMoreData(true);
        }
    }

    /**
     * 获取关注的文章列表出错
     */
    @Override
    public void onGetFollowArticleItemListError(boolean isRefresh) {
        // Only a failed refresh hides the list and shows the error view; a failed load-more keeps
        // the items already shown.
        if (isRefresh) {
            finishFirstLoading();
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setVisibility(View.GONE);
            mRefreshNoticeView.setVisibility(View.GONE);
            mLoadingDataStatusView.showErrorView();
            mLoadingDataStatusView.setVisibility(View.VISIBLE);
        }
        mSmartRefreshLayout.getmSmartRefreshLayout().setNoneState();
    }

    @Override
    protected void finishFirstLoading() {
        hideSkeletonView();
    }

    @Override
    public void onRefreshFollowArticleListSuccess(List<HomeDiscoverArticleItemBean> articleItemBeanList) {
        finishFirstLoading();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.getmSmartRefreshLayout().canLoadMore();
        setItemDecoration(true);
        if (mAdapter != null) {
            // Clearing the authors makes the adapter show only articles, and the decoration above
            // is switched to the article style to match.
            mAdapter.setAuthors(null);
            mAdapter.setData(articleItemBeanList);
            mAdapter.notifyDataSetChanged();
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
            mLoadingDataStatusView.hide();
        }
        mSmartRefreshLayout.getmSmartRefreshLayout().setNoneState();
    }

    @Override
    public void onGetMoreFollowArticleListSuccess(List<HomeDiscoverArticleItemBean> articleItemBeanList) {
        mSmartRefreshLayout.finishLoadMore();
        // A null list is taken as the end and disables load more. An empty non-null list is
        // appended and load more stays on.
        if (articleItemBeanList != null) {
            mAdapter.addData(articleItemBeanList);
            mAdapter.notifyDataSetChanged();
        } else {
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
        mSmartRefreshLayout.getmSmartRefreshLayout().canLoadMore();
        mSmartRefreshLayout.getmSmartRefreshLayout().setNoneState();
    }

    @Override
    public void onGetAttentionHasNewResult(boolean hasNew) {
        YLog.info(this, "onGetAttentionHasNewResult: " + hasNew);
        // Stored even when false, so a later false result cancels a pending reload in
        // refreshIfNeed.
        isHasNew = hasNew;
        if (mOnAttentionNewListener != null && hasNew) {
            mOnAttentionNewListener.onAttentionHasNew();
        }
    }

    @Override
    public void onGetUserRecommendListFailure(boolean isRefresh, Throwable throwable) {
        // Shows the empty view on both refresh and load-more failures.
        finishFirstLoading();
        showEmptyView();
    }

    @Override
    public void onGetUserRecommendListSuccess(boolean isRefresh, List<ArticleAuthor> authorList) {
        // On refresh a null or empty author list shows the empty view. The adapter is still
        // updated below, but the list only becomes visible when authors exist.
        if (isRefresh) {
            finishFirstLoading();
            mSmartRefreshLayout.finishRefresh();
            if (authorList == null || authorList.size() <= 0) {
                showEmptyView();
            }
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        setItemDecoration(false);
        if (mAdapter != null) {
            // Article data is always cleared, so authors replace the article list. A refresh
            // replaces the author list and a load-more appends to it.
            mAdapter.clearData();
            if (isRefresh) {
                mAdapter.setAuthors(authorList);
            } else {
                mAdapter.addAuthors(authorList);
            }
            mAdapter.notifyDataSetChanged();
            if (mAdapter.hasAuthor()) {
                mSmartRefreshLayout.setVisibility(View.VISIBLE);
                mLoadingDataStatusView.hide();
            }
        }
    }

    @Override
    public void onAKeyAttentionAllSuccess() {
        ToastUtil.showMessage(getContext(), "已关注全部");
        // Marks every author row as followed locally before the reload.
        mAdapter.setAuthorsAllFollowed();
        mAdapter.notifyDataSetChanged();
        //一键全部关注以后，需要刷新文章列表数据
        refreshData();
    }

    @Override
    public void onAKeyAttentionAllFailure(Throwable throwable) {
        YLog.error(this, "onAKeyAttentionAllFailure:", throwable);
        // The throwable's own message is shown with no fallback text.
        ToastUtil.showMessage(getContext(), throwable.getMessage());
    }

    @Override
    protected void refreshArticleList() {
        refreshData();
    }

    private void refreshData() {
        // Resets paging, re-arms canLoadMore and hides the no-more footer. Unlike
        // loadFirstPageData it runs no new-content check and shows no skeleton.
        mPresenter.reset();
        canLoadMore = true;
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.hideBottomNoMoreLayout();
        //获取关注列表
        mPresenter.getFollowArticleList(true, mIntentIdString);
    }

    /**
     * 设置itemDecoration
     */
    private void setItemDecoration(boolean showArticleList) {
        // Only the last decoration is removed. For example, with one decoration (count 1) index 0
        // is dropped before the new one is added, so while only this method adds decorations there
        // is always exactly one.
        int count = mRecyclerView.getItemDecorationCount();
        if (count > 0) {
            //移除最后一个item decoration
            mRecyclerView.removeItemDecorationAt(count - 1);
        }
        //如果需要显示文章列表，就以7dp高，#F4F6F9色值做分割
        //如果需要显示推荐列表就以30dp分割，色值#ffffff
        if (showArticleList) {
            mRecyclerView.addItemDecoration(new DiscoverRecommendItemDecoration(getActivity(),
                    Color.parseColor("#F4F6F9"), DisplayUtils.dip2px(getContext(), 7)));
        } else {
            mRecyclerView.addItemDecoration(new DiscoverRecommendItemDecoration(getActivity(),
                    Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 30)));
        }
    }

    @Override
    protected void showEmptyView() {
        super.showEmptyView();
        mLoadingDataStatusView.showWhiteBgWithEmptyInCenter(R.mipmap.discover_ic_empty_follow, "您还没有关注任何人");
    }

    @Override
    public void onEvent(AppMessage appMessage) {
        super.onEvent(appMessage);
        // Three message kinds are handled: an explicit refresh request, and follow or unfollow of
        // one author.
        if ("discover_refresh_follow".equals(appMessage.getWhat())) {
            YLog.info(this, "onevent follow author ");
            refreshData();
        } else if ("discover_on_follow_author".equals(appMessage.getWhat())
                || "discover_on_unfollow_author".equals(appMessage.getWhat())) {
            boolean attention = "discover_on_follow_author".equals(appMessage.getWhat());
            // Casting to long means the object must be a Long, as onFollowAuthorSuccess posts. Any
            // other type throws ClassCastException, and null throws NullPointerException.
            long authorId = (long) appMessage.getObj();
            // Only the recommended-author view holds author rows. A position of -1 means the
            // author is not listed, so nothing is redrawn. When articles are shown instead, the
            // list is reloaded.
            if (mAdapter.hasAuthor()) {
                //由于只有recommend user的adapter里才含有author数据，这时才需要更新其关注状态数据
                int pos = mAdapter.updateAuthorsAttention(authorId, attention);
                if (pos >= 0) {
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                refreshData();
            }
        }
    }

    @Override
    protected void showNoticeView() {
        //这里应该是不需要显示notice view的
    }

    @Override
    public void onArticleItemClick(ArticleInfo articleInfo) {
        // The seat is recorded on the host activity before the base class handles the click.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setBelongSeat(getBelongSeat());
        }
        super.onArticleItemClick(articleInfo);
    }

    @Override
    protected String getBelongSeat() {
        return "关注列表";
    }

    @Override
    public int getChildFragmentType() {
        return 2;
    }

    @Override
    public String getBelongPage() {
        return "发现";
    }

    public void refreshIfNeed() {
        // The flag is cleared first so repeated calls reload only once per reported change.
        // autoRefreshAnimationOnly plays the header animation without firing the refresh listener,
        // so the first page is requested here directly.
        if (isHasNew) {
            isHasNew = false;
            mSmartRefreshLayout.getmSmartRefreshLayout().autoRefreshAnimationOnly();
            mPresenter.getFollowArticleList(true, mIntentIdString);
        }
    }

    @Override
    protected String getPageName() {
        return "内容关注列表";
    }

    @Override
    protected String title() {
        return "发现关注页";
    }

    @Override
    public void onAttentionClick(CheckBox checkBox, ArticleAuthor author, boolean isFollow) {
        super.onAttentionClick(checkBox, author, isFollow);
        // The checkbox has already toggled by the time this runs, so each early return reverts it.
        // A click that fails the 500 ms duration check is undone.
        if (!DoubleClickCheckUtils.vertifyDurationByTime(500)) {
            checkBox.setChecked(!checkBox.isChecked());
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            checkBox.setChecked(!checkBox.isChecked());
            ToastUtil.showMessage(getActivity(), "当前网络不可用");
            return;
        }
        if (!ServiceFactory.getAccountService().isLogin()) {
            AppRouter.startAccountPhoneLogin(getContext());
            // Restores the state from before the click, since isFollow is the newly requested
            // state.
            checkBox.setChecked(!isFollow);
            return;
        }
        // Sends the account token and author id. The result comes back in the follow or unfollow
        // success and failure callbacks below.
        if (isFollow) {
            mFollowActionPresenter.followAuthor(ServiceFactory.getAccountService().getHqToken(), author.id);
        } else {
            mFollowActionPresenter.unFollowAuthor(ServiceFactory.getAccountService().getHqToken(), author.id);
        }
    }

    /**
     * Left empty, so follow actions show no loading dialog.
     */
    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void dismissLoadingDialog() {
    }

    @Override
    public void onFollowAuthorSuccess(long authorId) {
        // Broadcasting lets onEvent here update the author row or reload, and lets any other
        // subscriber react the same way.
        EventBus.getDefault().post(AppMessage.obtain("discover_on_follow_author", authorId));
        YLog.info(this, "onFollowSuccess: ");
    }

    @Override
    public void onFollowAuthorFail(Throwable throwable) {
        // HqException messages are shown as they are; other errors get a fixed retry message.
        if (throwable instanceof HqException) {
            ToastUtil.showMessage(getActivity(), throwable.getMessage());
        } else {
            ToastUtil.showMessage(getActivity(), "关注失败，请重试");
        }
        YLog.error(this, "onFollowFailure: ", throwable);
    }

    @Override
    public void onUnFollowAuthorSuccess(long authorId) {
        EventBus.getDefault().post(AppMessage.obtain("discover_on_unfollow_author", authorId));
        YLog.info(this, "onUnFollowSuccess: ");
    }

    @Override
    public void onUnFollowAuthorFail(Throwable throwable) {
        if (throwable instanceof HqException) {
            ToastUtil.showMessage(getActivity(), throwable.getMessage());
        } else {
            ToastUtil.showMessage(getActivity(), "取消关注失败，请重试");
        }
        YLog.error(this, "onUnFollowFailure: ", throwable);
    }

    @Override
    protected boolean getOpenAppStayStat() {
        return true;
    }

    @Override
    protected void getNextPageDataList() {
        // Same path as onLoadMore, but it sets the loading state first and has no canLoadMore
        // check and no stat events.
        if (mPresenter != null) {
            mSmartRefreshLayout.getmSmartRefreshLayout().setLodingState();
            if (mAdapter != null && mAdapter.getDatas().size() == 0) {
                mSmartRefreshLayout.finishLoadMore();
            } else {
                mPresenter.getNextFollowArticleItemList(mIntentIdString);
            }
        }
    }

    /**
     * Implemented by the host and called only from onGetAttentionHasNewResult, when the result is
     * true.
     */
    public interface OnAttentionNewListener {
        void onAttentionHasNew();
    }
}
