package com.zaltenex.newclass.discover.presenter.ui;

import com.edu24.data.server.discover.entity.AuthorComment;
import com.zaltenex.newclass.discover.base.IBaseListDataUI;

/**
 * desc: 作者评论列表UI
 */
public interface IArticleAuthorCommentsUI extends IBaseListDataUI<AuthorComment> {

}
