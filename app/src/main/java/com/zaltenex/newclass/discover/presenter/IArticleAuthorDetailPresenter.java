/*
 * Declares a single call that loads an author's details by author id.
 */
package com.zaltenex.newclass.discover.presenter;

/**
 * 功能描述：获取文章作者相关信息
 *
 */
public interface IArticleAuthorDetailPresenter {

    void getAuthorDetailInfo(long authorId);

}
