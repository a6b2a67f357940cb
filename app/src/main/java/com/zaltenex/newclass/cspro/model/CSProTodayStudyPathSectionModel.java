package com.zaltenex.newclass.cspro.model;

/**
 * The header of a group of today's study path (CSProTodayStudyActivity): the stage, chapter and section the
 * following tasks belong to. A header with none of the three is not shown.
 */
public class CSProTodayStudyPathSectionModel {
    private final String mStageName;
    private final String mChapterName;
    private final String mSectionName;

    public CSProTodayStudyPathSectionModel(String stageName, String chapterName, String sectionName) {
        mStageName = stageName;
        mChapterName = chapterName;
        mSectionName = sectionName;
    }

    public String getStageName() {
        return mStageName;
    }

    public String getChapterName() {
        return mChapterName;
    }

    public String getSectionName() {
        return mSectionName;
    }

    public boolean isEmpty() {
        return isBlank(mStageName) && isBlank(mChapterName) && isBlank(mSectionName);
    }

    private static boolean isBlank(String s) {
        return s == null || s.isEmpty();
    }
}
