/*
 * Maps each model type on the comment detail screen to the layout resource used to show it, so the
 * layout id also serves as the list item's view type. The right type overload is picked at compile
 * time from the argument's declared type. The single instance comes from a holder class that is
 * initialized on the first getInstance call.
 */
package com.zaltenex.newclass.discover.factory;

import com.zaltenex.newclass.discover.model.CommentArticleHeaderModel;
import com.zaltenex.newclass.discover.model.CommentCountModel;
import com.zaltenex.newclass.discover.model.CommentDetailModel;
import com.zaltenex.newclass.discover.model.CommentNoMoreModel;
import com.zaltenex.newclass.mall.goodsdetail.factory.CommonItemTypeFactory;
import com.lorlanex.android.discover.R;

public class CommentDetailTypeFactory extends CommonItemTypeFactory {

    public static final int ITEM_LAYOUT_COMMENT_DETAIL = R.layout.discover_item_layout_comment_detail;
    public static final int ITEM_LAYOUT_SECOND_COMMENT_COUNT = R.layout.discover_item_layout_comment_count;
    public static final int ITEM_LAYOUT_COMMENT_ARTICLE_HEADER = R.layout.discover_item_layout_comment_article_header;
    public static final int ITEM_LAYOUT_NO_MORE_COMMENT = R.layout.discover_item_no_more_comment;

    public static CommentDetailTypeFactory getInstance() {
        return CommentDetailTypeFactoryHolder.mInstance;
    }

    private static class CommentDetailTypeFactoryHolder {
        private static CommentDetailTypeFactory mInstance = new CommentDetailTypeFactory();
    }

    /**
     * Each overload here ignores its argument and returns a fixed layout id; the parameter exists
     * only to select the overload.
     */
    public int type(CommentDetailModel commentDetailModel) {
        return ITEM_LAYOUT_COMMENT_DETAIL;
    }

    public int type(CommentCountModel commentCountModel) {
        return ITEM_LAYOUT_SECOND_COMMENT_COUNT;
    }

    public int type(CommentArticleHeaderModel commentArticleModel) {
        return ITEM_LAYOUT_COMMENT_ARTICLE_HEADER;
    }

    public int type(CommentNoMoreModel commentNoMoreModel) {
        return ITEM_LAYOUT_NO_MORE_COMMENT;
    }

}
