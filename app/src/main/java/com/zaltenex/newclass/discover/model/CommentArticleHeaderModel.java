/*
 * Carries an article's name and id as a list item whose type() always reports the article-header
 * layout constant from CommentDetailTypeFactory.
 */
package com.zaltenex.newclass.discover.model;

import com.zaltenex.newclass.discover.factory.CommentDetailTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class CommentArticleHeaderModel implements Visitable {
    public String articleName;
    public long articleId;

    @Override
    public int type() {
        return CommentDetailTypeFactory.ITEM_LAYOUT_COMMENT_ARTICLE_HEADER;
    }
}
