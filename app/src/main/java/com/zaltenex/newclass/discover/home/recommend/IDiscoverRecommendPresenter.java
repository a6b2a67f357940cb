/*
 * Contract between the recommend fragment and its presenter, which also inherits the author-follow
 * actions. The fragment calls the get methods with its intent id string. The presenter answers
 * through IDiscoverRecommendView with the first page (sticky and regular lists), refreshed newer
 * articles, further pages, errors, and banner and topic content.
 */
package com.zaltenex.newclass.discover.home.recommend;

import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.zaltenex.newclass.discover.presenter.IAuthorFollowActionPresenter;
import com.zaltenex.newclass.discover.presenter.ui.IDiscoverAuthorFollowUI;

import java.util.List;

/**
 * 发现首页 -- 推荐 presenter 接口
 */

public interface IDiscoverRecommendPresenter extends IAuthorFollowActionPresenter {

    // 获取最新的推荐文章列表
    void getRefreshRecommendArticleList(String intentIdString);
    // 获取下一页的推荐文章列表
    void getNextRecommendArticleItemList(String intentIdString);
    // 获取第一页推荐文章列表
    void getFirstRecommendArticleList(String intentIdString);

    /**
     * The fragment calls this with its intent id string, alongside the first-page and refresh
     * article requests.
     */
    void getFirstRecommendActivityList(String secondCategoryId);

    interface IDiscoverRecommendView extends IDiscoverAuthorFollowUI {
        // 获取文章列表错误
        void onGetRecommendArticleItemListError(boolean isRefresh);
        // 首次获取文章列表错误
        void onGetFirstArticleListError(Throwable throwable);
        // 首次获取文章列表成功，置顶文章列表，常规文章列表
        void onGetFirstArticleListSuccess(List<HomeDiscoverArticleItemBean> stickArticleList, List<HomeDiscoverArticleItemBean> recommendArticleList);
        // 刷新推荐文章列表，置顶文章列表，常规文章列表，是否加载了置顶数据
        void onRefreshRecommendArticleListSuccess(List<HomeDiscoverArticleItemBean> stickArticleList, List<HomeDiscoverArticleItemBean> recommendArticleList, boolean isReallyLoadStickData);
        // 获取更多推荐文章列表
        void onGetMoreRecommendArticleListSuccess(List<HomeDiscoverArticleItemBean> articleItemBeanList);

        /**
         * Carries the banners and topic list. The fragment keeps only the first banner and ignores
         * a null topic list.
         */
        void onGetRecommendContent(DiscoverRecommendContent topicRes);
    }
}
