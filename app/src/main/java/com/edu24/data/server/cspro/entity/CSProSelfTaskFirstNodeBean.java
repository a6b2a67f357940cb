package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProSelfTaskFirstNodeBean implements Serializable {
    public String studyMethod;

    public String getStudyMethod() {
        return studyMethod;
    }
}
