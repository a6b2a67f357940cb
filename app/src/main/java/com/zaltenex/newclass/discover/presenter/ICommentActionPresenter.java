/*
 * Declares adding a comment to a related item and toggling a comment's like state at a list
 * position.
 */
package com.zaltenex.newclass.discover.presenter;

public interface ICommentActionPresenter {
    /**
     * 添加评论
     */
    void addComment(String comment, long relateId, String token);
    /**
     * 修改评论点赞状态
     * */
    void handleCommentLikeState(boolean isCommentLikeState, long currCommentId, int position);
}
