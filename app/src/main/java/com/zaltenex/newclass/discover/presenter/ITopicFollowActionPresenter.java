/*
 * Declares following and unfollowing a topic by id with a token.
 */
package com.zaltenex.newclass.discover.presenter;

public interface ITopicFollowActionPresenter {

    void attentionTopic(String token, long topicId);

    void unAttentionTopic(String token, long topicId);

}
