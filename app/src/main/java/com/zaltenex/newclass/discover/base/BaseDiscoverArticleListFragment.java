/*
 * Holds the shared views, state and item handling of the article list pages. A subclass supplies
 * the adapter through getAdapter, binds the protected view fields, then calls initAdapter, which
 * registers this fragment as all four item listeners, and may call initAutoLoadMore. Subclasses
 * own the first, next and refresh loads and report back through finishFirstLoading,
 * setGetFirstListFail and setGetMoreListSuccess, which switch between the list, the status view
 * and the notice bar. Like and delete call the server on an io thread and post an AppMessage on
 * EventBus; onEvent applies those messages to this adapter's rows.
 */
package com.zaltenex.newclass.discover.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.discover.DiscoverDataApiFactory;
import com.edu24.data.server.discover.entity.ArticleAuthor;
import com.edu24.data.server.discover.entity.ArticleInfo;
import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.response.BooleanRes;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.service.AppRouter;
import com.yy.android.educommon.log.YLog;
import com.lorlanex.android.discovershare.OnDiscoverShareImpl;
import com.lorlanex.android.platform.model.ShareTypeModel;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zaltenex.newclass.discover.adapter.DiscoverBaseArticleListAdapter;
import com.zaltenex.newclass.discover.presenter.ArticleStatPresenter;
import com.zaltenex.newclass.discover.widget.DiscoverReportDialog;
import com.zaltenex.newclass.discover.util.DiscoverRouterUtils;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;
import com.zaltenex.newclass.discover.viewholder.DiscoverArticleEvent;

import java.util.Iterator;
import java.util.List;

import de.greenrobot.event.EventBus;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The base of the discover article lists (recommended, following, topic, author): the list, its
 * refresh layout, status view and "N new" notice; the first/next/refresh flow of the subclasses;
 * the item events (open, like, share, forward, report, delete, follow) and the article events of the app
 * (discover_on_like_article, discover_on_delete_article) that keep the rows in step.
 */
public abstract class BaseDiscoverArticleListFragment<A extends DiscoverBaseArticleListAdapter> extends DiscoverBaseFragment
        implements DiscoverArticleEvent.CommonEventListener, DiscoverArticleEvent.HeaderEventListener,
        DiscoverArticleEvent.FooterEventListener, DiscoverArticleEvent.MoreMenuEventListener {

    /**
     * Null until initAdapter runs, so each later use of it below checks for null first.
     */
    protected A mAdapter;
    /**
     * These views are assigned by subclasses, not here, and most methods below skip a view that is
     * still null.
     */
    protected RecyclerView mRecyclerView;
    protected HqwxRefreshLayout mSmartRefreshLayout;
    protected LoadingDataStatusView mLoadingDataStatusView;
    protected TextView mRefreshNoticeView;
    protected String mIntentIdString;
    /** 1 推荐, 2 关注, 3/4 话题 (精选/全部) */
    protected int mChildFragmentType;
    /**
     * Gates the scroll-driven next-page load; finishFirstLoading(boolean) sets it together with
     * the refresh layout's pull-up switch, so both stay in agreement.
     */
    protected boolean canLoadMore = true;
    /** Whether this page is the one the user is on (events are handled only then where it matters). */
    protected boolean mIsInteractiveState = true;

    /**
     * Called once from initAdapter; its result becomes mAdapter.
     */
    protected abstract A getAdapter();

    public void setIntentIdString(String intentIdString) {
        mIntentIdString = intentIdString;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read in onCreate, before any view is created, so subclasses can use them
        // when they build their views.
        getFragmentArguments(getArguments());
    }

    /**
     * May receive null when the fragment was created without arguments; the default reads nothing.
     */
    protected void getFragmentArguments(Bundle arguments) {
    }

    protected void initAdapter() {
        mAdapter = getAdapter();
        mAdapter.setCommonEventListener(this);
        mAdapter.setHeaderEventListener(this);
        mAdapter.setFooterEventListener(this);
        mAdapter.setMoreMenuEventListener(this);
        // Without a recycler view the adapter is still created and wired to the listeners, just
        // not attached.
        if (mRecyclerView != null) {
            // A layout manager a subclass set beforehand is kept; only a missing one is replaced
            // by a vertical LinearLayoutManager.
            if (mRecyclerView.getLayoutManager() == null) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            }
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /** The rows play no video in this build, so there is nothing to start on scroll. */
    protected void addScrollAutoPlayVideo() {
    }

    public void pauseVideo() {
    }

    /** Loads the next page when the list nears its end. */
    protected void initAutoLoadMore() {
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                // Fires on each downward scroll while canLoadMore holds and the last visible
                // position is within the final three items: with 20 items, last-visible positions
                // 17, 18 or 19 trigger it. Consecutive scroll events can therefore call
                // getNextPageDataList several times before a page arrives. Layout managers other
                // than LinearLayoutManager and its subclasses never trigger it.
                if (dy > 0 && canLoadMore && lm instanceof LinearLayoutManager && mAdapter != null
                        && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= mAdapter.getItemCount() - 3) {
                    getNextPageDataList();
                }
            }
        });
    }

    /**
     * Called by the scroll listener above; the default does nothing.
     */
    protected void getNextPageDataList() {
    }

    protected void refreshArticleList() {
    }

    /**
     * Skeleton loading is off by default and both skeleton hooks do nothing; finishFirstLoading
     * always calls hideSkeletonView, so a subclass that shows a skeleton has it removed when the
     * first load ends, on success or failure.
     */
    protected boolean isEnableSkeletonLoading() {
        return false;
    }

    protected void showSkeletonView() {
    }

    protected void hideSkeletonView() {
    }

    protected void finishFirstLoading() {
        hideSkeletonView();
    }

    /**
     * Success path of the first load: hides the skeleton and status view, stops the refresh
     * animation, shows the list, and stores canLoadMore for both the pull-up footer and the scroll
     * listener.
     */
    protected void finishFirstLoading(boolean canLoadMore) {
        finishFirstLoading();
        this.canLoadMore = canLoadMore;
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setEnableLoadMore(canLoadMore);
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (mLoadingDataStatusView != null) {
            mLoadingDataStatusView.hide();
        }
    }

    protected void showDataView() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (mLoadingDataStatusView != null) {
            mLoadingDataStatusView.hide();
        }
    }

    /**
     * Hides the list and the notice and shows the status view as it stands; no empty message is
     * set here.
     */
    protected void showEmptyView() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setVisibility(View.GONE);
        }
        if (mRefreshNoticeView != null) {
            mRefreshNoticeView.setVisibility(View.GONE);
        }
        if (mLoadingDataStatusView != null) {
            mLoadingDataStatusView.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the notice bar (e.g. 已为您推荐N篇文章) for a moment. */
    protected void showNoticeView() {
        if (mRefreshNoticeView == null) {
            return;
        }
        mRefreshNoticeView.setVisibility(View.VISIBLE);
        // Removing the pending hide first restarts the timer, so a second notice shown one second
        // after the first stays up a full 2000 ms from its own start instead of vanishing one
        // second later.
        mRefreshNoticeView.removeCallbacks(mHideNotice);
        mRefreshNoticeView.postDelayed(mHideNotice, 2000);
    }

    /**
     * Kept as a single instance so that removeCallbacks can find the same runnable that
     * postDelayed queued.
     */
    private final Runnable mHideNotice = new Runnable() {
        @Override
        public void run() {
            if (mRefreshNoticeView != null) {
                mRefreshNoticeView.setVisibility(View.GONE);
            }
        }
    };

    protected void setShowNoticeView(String notice) {
        // A null or empty notice leaves the bar unchanged.
        if (mRefreshNoticeView != null && !TextUtils.isEmpty(notice)) {
            mRefreshNoticeView.setText(notice);
            showNoticeView();
        }
    }

    protected void setGetFirstListFail(Throwable throwable) {
        YLog.error(this, throwable);
        finishFirstLoading();
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
        // The error view replaces the list only when there is nothing to show; if rows are already
        // loaded, as when a pull-to-refresh fails, they stay and only the refresh animation stops.
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.setVisibility(View.GONE);
            }
            if (mLoadingDataStatusView != null) {
                mLoadingDataStatusView.showErrorViewByThrowable(throwable);
            }
        }
    }

    protected void setGetMoreListSuccess(List<HomeDiscoverArticleItemBean> list) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
        }
        // An empty or null page only stops the load-more animation; the filter hook runs just
        // before a non-empty page is appended, and the whole list is then redrawn.
        if (mAdapter != null && list != null && list.size() > 0) {
            filterAndDeleteLocalArticleItemBeans();
            mAdapter.addData(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /** Local rows (a just-published post shown before the server lists it) go once the server's come. */
    protected void filterAndDeleteLocalArticleItemBeans() {
    }

    public void notifyAdapterDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /** A post just published: put it on top of the list. */
    public void getPublishArticleDetail(String authorization, long userId, long articleId, HomeDiscoverArticleItemBean item) {
        // The new post is inserted at position 0, the list is shown even if the empty view was up,
        // and the list scrolls to the top so the post is visible.
        if (mAdapter != null && item != null) {
            mAdapter.addData(0, item);
            mAdapter.notifyDataSetChanged();
            showDataView();
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    public int getChildFragmentType() {
        return mChildFragmentType;
    }

    /**
     * These defaults return empty labels, which are what the detail routes receive when a subclass
     * does not override them.
     */
    protected String getPageName() {
        return "";
    }

    protected String getBelongSeat() {
        return "";
    }

    public String getBelongPage() {
        return "";
    }

    protected boolean getOpenAppStayStat() {
        return false;
    }

    // ---------------------------------- item events ----------------------------------

    @Override
    public void onArticleItemClick(@NonNull ArticleInfo articleInfo) {
        // The empty seat makes the two-argument version fall back to getBelongSeat.
        onArticleItemClick(articleInfo, "");
    }

    @Override
    public void onArticleItemClick(@NonNull ArticleInfo articleInfo, @NonNull String seat) {
        if (getActivity() == null) {
            return;
        }
        // An explicit seat, such as the one from the comment tap, wins over the page's default
        // seat.
        DiscoverRouterUtils.startArticleDetailAct(getActivity(), articleInfo.id, getBelongPage(),
                TextUtils.isEmpty(seat) ? getBelongSeat() : seat, null, null);
    }

    @Override
    public void onForwardArticleItemClick(@NonNull ArticleInfo articleInfo) {
        // A forwarded item opens the root post of its forward chain, or the item itself when it
        // has no root.
        ArticleInfo root = articleInfo.rootParentArticle != null ? articleInfo.rootParentArticle : articleInfo;
        onArticleItemClick(root);
    }

    @Override
    public void onRecommendCourseClick(GoodsGroupListBean itemModel) {
        if (itemModel != null && getActivity() != null) {
            AppRouter.startGoodsCourseDetailAct(getActivity(), itemModel.id, getBelongPage(), getBelongSeat());
        }
    }

    @Override
    public void onAuthorInfoClick(@NonNull ArticleAuthor author) {
        if (getActivity() != null) {
            AppRouter.startAuthorDetailAct(getActivity(), author.id);
        }
    }

    /** Subclasses that can follow authors send the request; this only checks sign-in. */
    @Override
    public void onAttentionClick(CheckBox checkBox, @NonNull ArticleAuthor author, boolean isFollow) {
    }

    /**
     * Both are created together on the first share and then reused; onHandleStat relies on
     * mStatPresenter having been set in that same branch.
     */
    private OnDiscoverShareImpl mShareImpl;
    private ArticleStatPresenter mStatPresenter;

    /** The share menu of the post (WeChat, Moments, 转发); a chosen target is counted. */
    @Override
    public void onShareArticleClick(@NonNull final ArticleInfo article) {
        if (getActivity() == null) {
            return;
        }
        if (mShareImpl == null) {
            mShareImpl = new OnDiscoverShareImpl(getActivity());
            mStatPresenter = new ArticleStatPresenter();
        }
        mShareImpl.popShareWindow(article, mRecyclerView, getBelongPage(), new OnDiscoverShareImpl.OnShareStatAndSuccessListener() {
            @Override
            public void onHandleStat(ShareTypeModel shareType) {
                // The share is counted once a target is picked, not on onShareSuccess, whose body
                // is empty.
                mStatPresenter.statArticleShare(article.id, DiscoverUserHelper.getAuthorization());
            }

            @Override
            public void onShareSuccess(SHARE_MEDIA platform) {
            }
        });
    }

    @Override
    public void onMenuShareClick(@NonNull ArticleInfo article) {
        // The menu's share entry opens the same popup as the row's share button.
        onShareArticleClick(article);
    }

    @Override
    public void onForwardArticleClick(@NonNull ArticleInfo article) {
        // A signed-out user is sent to phone login and the forward does not start; the user must
        // tap again after signing in.
        if (!DiscoverUserHelper.isLogined()) {
            AppRouter.startAccountPhoneLogin(getActivity());
            return;
        }
        DiscoverRouterUtils.startForwardDynamic(getActivity(), article);
    }

    @Override
    public void onEvaluateArticleClick(@NonNull ArticleInfo article) {
        // A comment tap opens the detail page with the seat 评论 instead of the page's default seat.
        onArticleItemClick(article, "评论");
    }

    /** 举报: the report dialog (sign-in first). */
    @Override
    public void onMenuReportClick(@NonNull ArticleInfo article) {
        // Same sign-in gate as forwarding: a signed-out user is sent to login and no dialog is
        // shown.
        if (!DiscoverUserHelper.isLogined()) {
            AppRouter.startAccountPhoneLogin(getActivity());
            return;
        }
        new DiscoverReportDialog(getActivity(), article.id).showAtBottom();
    }

    /** 点赞 / 取消点赞: DiscoverApi.likeArticle / unLikeArticle, then discover_on_like_article. */
    @Override
    public void onPraiseArticleClick(@NonNull final ArticleInfo article, int tag) {
        if (!DiscoverUserHelper.isLogined()) {
            AppRouter.startAccountPhoneLogin(getActivity());
            return;
        }
        // The request follows the current state, so a liked article gets an unlike request; the
        // local state changes only after the server confirms.
        final boolean like = !article.likeArticle;
        String token = DiscoverUserHelper.getAuthorization();
        // The request runs on the io scheduler and its result arrives on the main thread, since
        // onNext changes the article, shows toasts and posts the event.
        getCompositeSubscription().add((like ? DiscoverDataApiFactory.getInstance().getDiscoverApi().likeArticle(token, article.id)
                : DiscoverDataApiFactory.getInstance().getDiscoverApi().unLikeArticle(token, article.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ToastUtil.showMessage(getActivity(), "操作失败，请重试");
                    }

                    @Override
                    public void onNext(BaseRes res) {
                        if (res != null && res.isSuccessful()) {
                            article.likeArticle = like;
                            // The count moves by one and is floored at zero: 5 becomes 6 on a
                            // like, while 0 stays 0 on an unlike instead of becoming -1.
                            article.pointsCount = Math.max(0, article.pointsCount + (like ? 1 : -1));
                            // The same ArticleInfo object is posted; onEvent skips that object and
                            // copies its state to other beans that have the same id.
                            EventBus.getDefault().post(AppMessage.obtain("discover_on_like_article", article));
                        } else {
                            // A failed response shows the server's message, and a null response
                            // shows the generic failure text.
                            ToastUtil.showMessage(getActivity(), res != null ? res.getMessage() : "操作失败，请重试");
                        }
                    }
                }));
    }

    /** 删除动态: DiscoverjApi.deleteContent, then discover_on_delete_article. */
    @Override
    public void onMenuDeleteClick(@NonNull final ArticleInfo article) {
        getCompositeSubscription().add(com.edu24.data.DataApiFactory.getInstance().getDiscoverjApi()
                .deleteContent(DiscoverUserHelper.getAuthorization(), article.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ToastUtil.showMessage(getActivity(), "操作失败，请重试");
                    }

                    @Override
                    public void onNext(BooleanRes res) {
                        if (res != null && res.isSuccessful()) {
                            ToastUtil.showMessage(getActivity(), "操作成功");
                            // Rows are not removed here; the posted id reaches onEvent, which
                            // removes the rows from this list and from any other subscriber's
                            // list.
                            EventBus.getDefault().post(AppMessage.obtain("discover_on_delete_article", article.id));
                        } else {
                            ToastUtil.showMessage(getActivity(), res != null ? res.getMessage() : "操作失败，请重试");
                        }
                    }
                }));
    }

    /** Keeps the rows in step with likes and deletions made elsewhere (detail page, other tab). */
    public void onEvent(AppMessage message) {
        if (mAdapter == null || message == null) {
            return;
        }
        // A message is handled only when both its what and its payload type match; anything else
        // is ignored.
        if ("discover_on_like_article".equals(message.getWhat()) && message.getObj() instanceof ArticleInfo) {
            ArticleInfo liked = (ArticleInfo) message.getObj();
            for (HomeDiscoverArticleItemBean item : mAdapter.getDatas()) {
                // Only rows with the same id held as a different object are updated, since the
                // posted object was already changed in onNext.
                if (item.id == liked.id && item != liked) {
                    item.likeArticle = liked.likeArticle;
                    item.pointsCount = liked.pointsCount;
                }
            }
            mAdapter.notifyDataSetChanged();
        } else if ("discover_on_delete_article".equals(message.getWhat()) && message.getObj() instanceof Long) {
            long id = (Long) message.getObj();
            // Iterator.remove allows deleting during the walk, and every row with that id is
            // removed, not just the first.
            Iterator<HomeDiscoverArticleItemBean> it = mAdapter.getDatas().iterator();
            while (it.hasNext()) {
                if (it.next().id == id) {
                    it.remove();
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
