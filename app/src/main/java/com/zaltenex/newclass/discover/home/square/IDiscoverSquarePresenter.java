/*
 * Contract between the square fragment and its presenter. The presenter side issues the
 * first-page, next-page, refresh and topic requests, and the nested view side receives their
 * results and failures.
 */
package com.zaltenex.newclass.discover.home.square;

import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.zaltenex.newclass.discover.presenter.IAuthorFollowActionPresenter;
import com.zaltenex.newclass.discover.presenter.ui.IDiscoverAuthorFollowUI;

import java.util.List;

/**
 * 发现广场原Presenter，加上了获取 热门话题相关的
 *
 */

public interface IDiscoverSquarePresenter extends IAuthorFollowActionPresenter {
    void getRefreshRecommendArticleList();
    void getNextRecommendArticleItemList();
    void getFirstRecommendArticleList();
    /**
     * secondCategory is passed on to the topic request; the fragment sends mIntentIdString.
     */
    void getRecommendTopicList(String secondCategory);

    /**
     * The article error callback carries isRefresh so the view knows which indicator to stop,
     * while a first-load failure passes the Throwable instead.
     */
    interface IDiscoverSquareView extends IDiscoverAuthorFollowUI {

        void onGetRecommendArticleItemListError(boolean isRefresh);

        void onGetFirstArticleListError(Throwable throwable);

        void onGetFirstArticleListSuccess(List<HomeDiscoverArticleItemBean> articleItemBeans);

        void onRefreshRecommendArticleListSuccess(List<HomeDiscoverArticleItemBean> articleItemBeanList);
        void onGetMoreRecommendArticleListSuccess(List<HomeDiscoverArticleItemBean> articleItemBeanList);

        void onGetRecommendTopicList(List<DiscoverTopic> topics);
    }
}
