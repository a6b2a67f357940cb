/*
 * Declares next-page and refresh loading of an author's goods by source id.
 */
package com.zaltenex.newclass.discover.presenter;

public interface IArticleAuthorGoodsPresenter {

    void getNextGoodsList(long sourceId);

    void getRefreshGoodsList(long sourceId);
}
