/*
 * Holds a comment count as a list item whose type() reports the second-comment-count layout
 * constant from CommentDetailTypeFactory.
 */
package com.zaltenex.newclass.discover.model;

import com.zaltenex.newclass.discover.factory.CommentDetailTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class CommentCountModel implements Visitable {
    public int commentCount;

    @Override
    public int type() {
        return CommentDetailTypeFactory.ITEM_LAYOUT_SECOND_COMMENT_COUNT;
    }
}
