/*
 * Holds an exam-span text, per-category report rates and a recommended category id and name. Each
 * CategoryReport carries pass, complete and right rates as floats.
 */
package com.edu24.data.server.cspro.response;

import java.io.Serializable;

public class CSProCategoryTips implements Serializable {
    public String examSpan;
    /** Per-category rates (in percent) the radar draws. */
    public java.util.List<CategoryReport> reportInfo;
    public int recommondCategoryId;
    public String recommondCategoryName;

    public static class CategoryReport implements Serializable {
        public String categoryName;
        public int categoryId;
        public float passRate;
        public float completeRate;
        public float rightRate;
    }
}
