/*
 * Adds loading a topic's own info to the follow and unfollow callbacks.
 */
package com.zaltenex.newclass.discover.presenter.ui;

import com.edu24.data.server.discover.entity.DiscoverTopic;

public interface ITopicHomePageUI extends ITopicFollowUI {

    void onGetTopicInfoSuccess(DiscoverTopic data);

    void onGetTopicInfoError(Throwable e);

}
