package com.lorlanex.android.studycenter.model;

import com.edu24.data.server.entity.AnswerDetail;

import java.io.Serializable;
import java.util.List;

/** A user's submitted answer to a photo homework: each answer's first string is the JSON of its text and pictures. */
public class UserAnswerSumVo implements Serializable {
    public List<AnswerDetail> answerDetail;
}
