/*
 * Extends the comment actions with a paged reply list: the first page brings the parent comment
 * detail and a count, and later pages bring plain CommentBean lists.
 */
package com.zaltenex.newclass.discover.presenter.ui;

import com.edu24.data.server.discover.entity.CommentBean;
import com.edu24.data.server.discover.entity.CommentDetailBean;

import java.util.List;

public interface ICommentsDetailUI extends ICommentActionUI {

    void onGetFirstListData(CommentDetailBean commentDetailBean, int count);

    void onGetMoreListData(List<CommentBean> dataList);

    void onNoMoreListData();

    /**
     * The firstPage flag tells a failed initial load apart from a failed load-more.
     */
    void onError(boolean firstPage, Throwable e);

}
