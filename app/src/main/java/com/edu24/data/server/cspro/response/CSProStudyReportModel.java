/*
 * Groups a study report reply, a category reply and a category id into one Serializable holder,
 * set and read through plain accessors. Nothing here ties the id to either reply.
 */
package com.edu24.data.server.cspro.response;

import java.io.Serializable;

public class CSProStudyReportModel implements Serializable {
    public CSProStudyReportRes csProStudyReportRes;
    /**
     * Defaults to 0 until setCategoryId is called.
     */
    public long categoryId;
    public CSProCategoryRes csProCategoryRes;

    public CSProStudyReportRes getCsProStudyReportRes() {
        return csProStudyReportRes;
    }

    public long getCategoryId() {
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

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }
}
