/*
 * Declares next-page and refresh loading of an author's articles by source id.
 */
package com.zaltenex.newclass.discover.presenter;

public interface IArticleAuthorArticleListPresenter {

    void getNextArticleList(long sourceId);

    void getRefreshArticleList(long sourceId);
}
