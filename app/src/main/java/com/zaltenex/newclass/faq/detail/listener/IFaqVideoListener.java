/*
 * Stores and reads back the id of a playing question.
 */
package com.zaltenex.newclass.faq.detail.listener;

public interface IFaqVideoListener {
    void setPlayingQuestionId(long questionId, int replyType);
    long getPlayingQuestionId();
}
