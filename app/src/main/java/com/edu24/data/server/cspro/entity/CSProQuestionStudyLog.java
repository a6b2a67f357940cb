package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProQuestionStudyLog implements Serializable {

    public static class QuestionStudyLog implements Serializable {
    }
}
