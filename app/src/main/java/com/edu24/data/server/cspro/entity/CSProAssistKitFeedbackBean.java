/*
 * Carries one assist-kit feedback entry: a knowledge id kept as a string and an int
 * feedback-method code.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProAssistKitFeedbackBean implements Serializable {
    public String knowledgeId;
    public int feedbackMethod;

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public int getFeedbackMethod() {
        return feedbackMethod;
    }
}
