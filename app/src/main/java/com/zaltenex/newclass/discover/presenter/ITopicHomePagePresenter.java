/*
 * Adds loading of a topic's details by id to the topic follow actions.
 */
package com.zaltenex.newclass.discover.presenter;

public interface ITopicHomePagePresenter extends ITopicFollowActionPresenter {

    void getTopicDetailInfo(long topicId);

}
