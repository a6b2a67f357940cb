package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProReviewQuestionReport implements Serializable {

    public static class ReviewKnowledgeList implements Serializable {

        public static class ReviewKnowledge implements Serializable {
        }
    }
}
