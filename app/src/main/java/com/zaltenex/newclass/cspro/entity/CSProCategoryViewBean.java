/*
 * Holds a category's id, name, daily study length and show-line flag for display. The constructor
 * sets all four together, and setters can change each one afterwards.
 */
package com.zaltenex.newclass.cspro.entity;

public class CSProCategoryViewBean {
    private int categoryId;
    private String categoryName;
    private float studyDailyLength;
    private boolean isShowLine;

    public CSProCategoryViewBean(int categoryId, String categoryName, float studyDailyLength, boolean isShowLine) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.studyDailyLength = studyDailyLength;
        this.isShowLine = isShowLine;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }

    public float getStudyDailyLength() {
        return studyDailyLength;
    }

    /**
     * Takes an int that is widened into the float field, so this path sets only whole values while
     * the constructor accepts fractions.
     */
    public void setStudyDailyLength(int studyDailyLength) {
        this.studyDailyLength = studyDailyLength;
    }
}
