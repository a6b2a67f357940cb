/*
 * View callbacks for follow and unfollow results: each success carries the author id and each
 * failure carries the error.
 */
package com.zaltenex.newclass.discover.presenter.ui;

import com.zaltenex.newclass.discover.base.IBassDataUI;

public interface IAuthorFollowUI extends IBassDataUI {
    void onFollowAuthorSuccess(long authorId);

    void onFollowAuthorFail(Throwable throwable);

    void onUnFollowAuthorSuccess(long authorId);

    void onUnFollowAuthorFail(Throwable throwable);
}
