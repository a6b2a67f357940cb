package com.lorlanex.android.studycenter.model;

import com.edu24.data.server.entity.Homework;

import java.io.Serializable;

/** A photo homework's question, deadline and figures (getCustomHomeworkDetail). */
public class CustomHomeworkDetailsData implements Serializable {
    public Homework question;
    /** the submission deadline (epoch ms), 0 for none */
    public long endSubmitDate;
    /** how many students have submitted */
    public int submitPeople;
    public int score;
}
