/*
 * Wraps one CommentBean as a comment-detail list item, with a flag marking the first comment, and
 * reports the comment-detail layout constant as its type.
 */
package com.zaltenex.newclass.discover.model;

import com.edu24.data.server.discover.entity.CommentBean;
import com.zaltenex.newclass.discover.factory.CommentDetailTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class CommentDetailModel implements Visitable {
    public CommentBean mCommentBean;
    public boolean mIsFirstComment;
    public CommentBean getCommentBean() {
        return mCommentBean;
    }

    @Override
    public int type() {
        return CommentDetailTypeFactory.ITEM_LAYOUT_COMMENT_DETAIL;
    }
}
