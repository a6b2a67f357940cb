package com.zaltenex.newclass.discover.home.follow;

import com.edu24.data.server.discover.entity.ArticleAuthor;
import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

/**
 * Results of FollowPresenter requests, delivered on the main thread. isRefresh separates a
 * first-page result from a load-more result. The recommended-author list reports onNoMoreData with
 * true either way.
 */
public interface IFollowMvpView extends MvpView {

    /**
     * 关注为空，显示推荐
     */
    void onNoData();

    /**
     * 没有更多数据了
     */
    void onNoMoreData(boolean isRefresh);

    /**
     * 获取列表错误回调
     *
     * @param isRefresh
     */
    void onGetFollowArticleItemListError(boolean isRefresh);

    /**
     * 刷新关注列表成功
     * @param items
     */
    void onRefreshFollowArticleListSuccess(List<HomeDiscoverArticleItemBean> items);

    /**
     * 加载更多关注列表成功
     * @param items
     */
    void onGetMoreFollowArticleListSuccess(List<HomeDiscoverArticleItemBean> items);

    /**
     * 检测是否有新数据
     * @param has
     */
    void onGetAttentionHasNewResult(boolean has);

    /**
     * 推荐列表失败
     * @param isRefresh
     * @param e
     */
    void onGetUserRecommendListFailure(boolean isRefresh, Throwable e);

    /**
     * 推荐列表成功
     * @param isRefresh
     * @param user
     */
    void onGetUserRecommendListSuccess(boolean isRefresh, List<ArticleAuthor> user);

    /**
     * 一键关注成功
     */
    void onAKeyAttentionAllSuccess();

    /**
     * 一键关注失败
     */
    void onAKeyAttentionAllFailure(Throwable e);
}
