/*
 * Adds next-page and refresh loading of the replies under one comment, in a given reply sort, to
 * the comment actions.
 */
package com.zaltenex.newclass.discover.presenter;

public interface ICommentsDetailPresenter extends ICommentActionPresenter {

    void getNextCommentDetailList(String id, long commentId, int commentReplySort);

    void getRefreshCommentDetailList(String id, long commentId, int commentReplySort);

}
