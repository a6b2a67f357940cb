package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class MessageDynamicSubmitBean implements Serializable {
    public MessageLessonIntentInfo contentRefElement;

    public void setContentRefElement(MessageLessonIntentInfo contentRefElement) {
        this.contentRefElement = contentRefElement;
    }
}
