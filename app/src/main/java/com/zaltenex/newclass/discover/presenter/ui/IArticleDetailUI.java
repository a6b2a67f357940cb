/*
 * View callbacks for an article detail screen. The presenter reports on loading the article and
 * its banner, on paged comments (first page, more, none, no more), on like and unlike, on posting
 * a comment, and on delete and report. Follow callbacks come from IAuthorFollowUI.
 */
package com.zaltenex.newclass.discover.presenter.ui;

import com.edu24.data.server.discover.entity.ArticleComment;
import com.edu24.data.server.discover.entity.ArticleInfo;
import com.edu24.data.server.study.entity.NewBannerBean;

import java.util.List;

public interface IArticleDetailUI extends IAuthorFollowUI {

    void onGetArticleDetail(ArticleInfo data);

    void onGetArticleDetailFailed(String msg);

    void onGetCommentData(List<ArticleComment> data);

    void onGetMoreCommentData(List<ArticleComment> data);

    void onNoComment();

    void onNoMoreComment();

    void onGetCommentDataError(Throwable e);

    void onGetArticleDetailError(Throwable e);

    void likeArticleSuccess();

    void likeArticleFailed();

    void unlikeArticleSuccess();

    void unlikeArticleFail();

    /**
     * Gets the reply target's name and an id from the presenter once a comment is posted.
     */
    void commentArticleSuccess(String toUserName, long id);

    void commentArticleFail();

    void onDeleteSuccess();

    void onDeleteFailure(Throwable throwable);

    void setReported();

    void onGetArticleDetailBannerSuccess(NewBannerBean result);
}
