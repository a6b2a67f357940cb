package com.edu24.data.server.entity;

import java.io.Serializable;

public class CloudStudyReportBean implements Serializable {

    public static class CloudCategoryReportBean implements Serializable {
    }
}
