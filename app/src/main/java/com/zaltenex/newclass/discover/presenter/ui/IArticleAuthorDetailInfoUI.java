/*
 * Callbacks for an author detail screen: the loaded author info, a failure message or a thrown
 * error, and the view's CompositeSubscription, where a presenter can add its Rx subscriptions.
 */
package com.zaltenex.newclass.discover.presenter.ui;

import com.edu24.data.server.discover.entity.ArticleAuthor;

import rx.subscriptions.CompositeSubscription;

/**
 * desc: # 作者详情UI #
 */
public interface IArticleAuthorDetailInfoUI {

    void onGetAuthorInfo(ArticleAuthor authorInfo);

    CompositeSubscription getCompositeSubscription();

    void onError(Throwable e);

    void onGetAuthorInfoFail(String message);

}
