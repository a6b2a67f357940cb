package com.edu24.data.server.study.response;

import java.io.Serializable;

public class TrainingCampRec implements Serializable {

    public static class TrainingBean implements Serializable {
    }
}
