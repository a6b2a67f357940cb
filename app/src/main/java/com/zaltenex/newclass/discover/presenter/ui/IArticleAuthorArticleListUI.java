/*
 * Callbacks that a presenter uses to pass an author's articles to the view: the first page with a
 * hasMore flag, later pages, an empty result, the end of the list, and errors.
 */
package com.zaltenex.newclass.discover.presenter.ui;

import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.zaltenex.newclass.discover.base.IBassDataUI;

import java.util.List;

public interface IArticleAuthorArticleListUI extends IBassDataUI {

    void onGetArticleData(List<HomeDiscoverArticleItemBean> data, boolean hasMore);

    void onGetMoreArticleData(List<HomeDiscoverArticleItemBean> data);

    void onNoArticle();

    void onNoMoreArticle(boolean hasMore);

    void onError(Throwable e);
}
