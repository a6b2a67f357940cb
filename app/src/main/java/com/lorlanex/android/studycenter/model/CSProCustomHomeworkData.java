package com.lorlanex.android.studycenter.model;

import java.io.Serializable;

/** A photo homework (custom homework) of a CSPro subject, as the question set's custom homework list shows it. */
public class CSProCustomHomeworkData implements Serializable {
    public long homeworkId;
    public long objId;
    public String homeworkTitle;
    /** the submission deadline (epoch ms), 0 for none */
    public long endSubmitDate;
    /** 0 not submitted, 1 submitted and waiting for grading, 2 graded */
    public int status;
}
