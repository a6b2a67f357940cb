package com.lorlanex.android.studycenter.model;

import java.io.Serializable;

/** A photo homework (custom homework) of a subject, as the question set's 作业批改 list shows it. */
public class CustomHomeworkData implements Serializable {
    public long homeworkId;
    public long objId;
    public long productId;
    public String homeworkTitle;
    /** the submission deadline (epoch ms), 0 for none */
    public long endSubmitDate;
    /** 0 not submitted, 1 submitted and waiting for grading, 2 graded */
    public int homeworkStatus;
}
