/*
 * A dynamic submission that also carries the lesson object a message refers to.
 */
package com.edu24.data.server.discover.entity;


public class MessageDynamicSubmitBean extends DiscoverDynamicSubmitBean {
    public MessageLessonIntentInfo contentRefElement;

    public void setContentRefElement(MessageLessonIntentInfo contentRefElement) {
        this.contentRefElement = contentRefElement;
    }
}
