/*
 * Extends no base response and carries its own successful flag beside a data bean of id and
 * status. The getters return the fields as stored, so data may be null.
 */
package com.edu24.data.server.study.response;

import java.io.Serializable;

public class TrainingCampRec implements Serializable {
    public TrainingCampRec.TrainingBean data;
    public boolean successful;

    public TrainingCampRec.TrainingBean getData() {
        return data;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public static class TrainingBean implements Serializable {
        public int id;
        public String status;

        public int getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }
    }
}
