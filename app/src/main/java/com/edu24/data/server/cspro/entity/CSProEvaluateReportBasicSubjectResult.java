package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProEvaluateReportBasicSubjectResult implements Serializable {

    public static class ScoresBean implements Serializable {
    }
}
