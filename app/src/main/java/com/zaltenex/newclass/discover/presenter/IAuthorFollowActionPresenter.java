package com.zaltenex.newclass.discover.presenter;

/**
 * Both calls need the user's passport as well as the author id.
 */
public interface IAuthorFollowActionPresenter {
    /**
     * 关注作者
     * @param authorId 作者id
     */
    void followAuthor(String passport, long authorId);
    /**
     * 取消关注作者
     * @param authorId 作者id
     */
    void unFollowAuthor(String passport, long authorId);
}
