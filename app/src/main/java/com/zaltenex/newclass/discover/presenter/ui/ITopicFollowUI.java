/*
 * Callbacks for following and unfollowing a topic, giving the topic id on success and the error on
 * failure.
 */
package com.zaltenex.newclass.discover.presenter.ui;

import com.zaltenex.newclass.discover.base.IBassDataUI;

public interface ITopicFollowUI extends IBassDataUI {

    void onFollowTopicSuccess(long topicId);

    void onFollowTopicFail(Throwable e);

    void onUnFollowTopicSuccess(long topicId);

    void onUnFollowTopicFail(Throwable e);

}
