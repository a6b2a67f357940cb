/*
 * Pairs a review id with that review's question ids; the id list holds untyped objects, so a
 * caller must cast each element before using it.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProReviewQuestionInfo implements Serializable {
    public List<Object> questionIds;
    public int reviewId;

    public List<Object> getQuestionIds() {
        return questionIds;
    }

    public int getReviewId() {
        return reviewId;
    }
}
