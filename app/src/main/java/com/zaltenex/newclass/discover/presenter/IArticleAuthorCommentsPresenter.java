/*
 * Declares next-page and refresh loading of an author's comments by source id.
 */
package com.zaltenex.newclass.discover.presenter;

public interface IArticleAuthorCommentsPresenter {

    void getNextCommentList(long sourceId);

    void getRefreshCommentList(long sourceId);
}
