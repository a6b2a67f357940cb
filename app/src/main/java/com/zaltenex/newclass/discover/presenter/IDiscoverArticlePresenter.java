/*
 * Pairs an article presenter with its view. Like-state and delete requests go in, and results come
 * back to the view keyed by list position or by article id.
 */
package com.zaltenex.newclass.discover.presenter;

import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

import rx.subscriptions.CompositeSubscription;

public interface IDiscoverArticlePresenter extends BasePresenter {

    /**
     * 文章点赞或取消点赞
     *
     * @param isLike
     * @param articleId
     * @param position
     */
    void handleArticleLikeState(boolean isLike, long articleId, int position);

    /**
     * 删除文章
     *
     * @param passport
     * @param articleId
     */
    void deleteArticle(String passport, long articleId);

    /**
     * The deletion failure callback receives the article id as well as the error, so the view can
     * tell which item failed.
     */
    interface IDiscoverArticleView extends BaseView {

        CompositeSubscription getCompositeSubscription();

        //文章点赞成功
        void onHandlerArticleLikeStateSuccess(boolean isLike, int position);

        //删除成功
        void onDeleteArticleSuccess(long articleId);

        //删除失败
        void onDeleteArticleFailure(Throwable e, long articleId);
    }
}
