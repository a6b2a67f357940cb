/*
 * Callbacks for posting a comment and toggling a comment's like state, plus isActive, which tells
 * whether the view can still take results.
 */
package com.zaltenex.newclass.discover.presenter.ui;

import com.zaltenex.newclass.discover.base.IBassDataUI;

public interface ICommentActionUI extends IBassDataUI {

    void onAddCommentSuccess(long parentId, long uid, String userName);

    void onAddCommentFail(Throwable e);

    boolean isActive();

    void onHandleCommentLikeStateSuccess(boolean like, int position);

    /**
     * Gets the like state that was requested and the list position, so the view can find the
     * affected row.
     */
    void onHandleCommentLikeStateFailed(boolean desiredLikeState, int position, Throwable e);

}
