package com.edu24.data.server.study.response;

import java.io.Serializable;

public class TrainingCampRec implements Serializable {
    public String data;
    public boolean successful;

    public String getData() {
        return data;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public static class TrainingBean implements Serializable {
        public long id;

        public long getId() {
            return id;
        }
    }
}
