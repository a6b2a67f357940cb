package com.lorlanex.android.studycenter.model;

import java.io.Serializable;

/** The teacher's grading of a submitted photo homework: score and comment (HTML, may hold pictures). */
public class CustomHomeworkCorrectVo implements Serializable {
    public int score;
    public String comment;
}
