/*
 * A field-less list item whose only behavior is reporting the no-more-comment layout constant from
 * CommentDetailTypeFactory.
 */
package com.zaltenex.newclass.discover.model;

import com.zaltenex.newclass.discover.factory.CommentDetailTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class CommentNoMoreModel implements Visitable {

    @Override
    public int type() {
        return CommentDetailTypeFactory.ITEM_LAYOUT_NO_MORE_COMMENT;
    }
}
