package com.edu24.data.server.cspro.response;

import java.io.Serializable;

public class CSProStudyReportModel implements Serializable {
    public CSProStudyReportRes csProStudyReportRes;
    public int categoryId;
    public CSProCategoryRes csProCategoryRes;

    public CSProStudyReportRes getCsProStudyReportRes() {
        return csProStudyReportRes;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public CSProCategoryRes getCsProCategoryRes() {
        return csProCategoryRes;
    }

    public void setCsProStudyReportRes(CSProStudyReportRes csProStudyReportRes) {
        this.csProStudyReportRes = csProStudyReportRes;
    }

    public void setCsProCategoryRes(CSProCategoryRes csProCategoryRes) {
        this.csProCategoryRes = csProCategoryRes;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
