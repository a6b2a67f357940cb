package com.edu24.data.server.studycenter.response;

import java.io.Serializable;

/** Whether the user has a question in the favourites (getUserCenterCollectStateByQuestionIds). */
public final class SCQuestionCollectionStatus implements Serializable {
    public int questionId;
    /** 1 when the question is a favourite */
    public int collect;

    public boolean isCollect() {
        return collect == 1;
    }
}
