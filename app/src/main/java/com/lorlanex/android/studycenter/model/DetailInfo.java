package com.lorlanex.android.studycenter.model;

import java.io.Serializable;

/** One submission of a photo homework and its grading, if any. */
public class DetailInfo implements Serializable {
    public UserAnswerSumVo userAnswerSumVo;
    public CustomHomeworkCorrectVo customHomeworkCorrectVo;
}
