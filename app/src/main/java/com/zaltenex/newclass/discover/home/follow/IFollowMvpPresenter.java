/*
 * Declares the follow tab's presenter operations: paged loading of followed articles, a check for
 * new content, a cursor reset, a paged list of recommended users, and following several users in
 * one request.
 */
package com.zaltenex.newclass.discover.home.follow;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface IFollowMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void getFollowArticleList(boolean isRefresh, String intentIdString);

    void checkNew(long uid);

    void getNextFollowArticleItemList(String intentIdString);

    void reset();

    void getUserRecommendList(boolean isRefresh);

    void aKeyAttentionAll(String idArr);
}
