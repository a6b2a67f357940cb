/*
 * Declares first, refresh and next-page loading of a topic's article list, each with a token, a
 * dialog flag and the topic id. It also declares the view callbacks that each load reports to, and
 * inherits author follow actions and UI.
 */
package com.zaltenex.newclass.discover.presenter;

import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.zaltenex.newclass.discover.presenter.ui.IDiscoverAuthorFollowUI;

import java.util.List;

public interface IDiscoverTopicListPresenter extends IAuthorFollowActionPresenter {

    void getFirstTopicList(String token, boolean showDialog, long topicId);

    void getRefreshTopicList(String token, boolean showDialog, long topicId);

    void getMoreTopicList(String token, boolean showDialog, long topicId);

    interface IDiscoverTopicListView extends IDiscoverAuthorFollowUI {

        void onGetFirstTopicListSuccess(boolean isEmpty, List<HomeDiscoverArticleItemBean> dataList);

        void onGetRefreshTopicListSuccess(boolean isEmpty, List<HomeDiscoverArticleItemBean> dataList);

        /**
         * Unlike the first and refresh callbacks, which report whether the list is empty, this one
         * reports whether more pages remain.
         */
        void onGetMoreTopicListSuccess(boolean hasMore, List<HomeDiscoverArticleItemBean> dataList);

        void onGetFirstTopicListFail(boolean showDialog, Throwable e);

        void onGetRefreshTopicListFail(boolean showDialog, Throwable e);

        void onGetMoreTopicListFail(boolean showDialog, Throwable e);

    }

}
