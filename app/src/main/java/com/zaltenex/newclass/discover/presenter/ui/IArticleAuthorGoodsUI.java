package com.zaltenex.newclass.discover.presenter.ui;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.discover.base.IBaseListDataUI;

/**
 * desc: # 作者课程列表UI #
 */
public interface IArticleAuthorGoodsUI extends IBaseListDataUI<GoodsGroupListBean> {
}
