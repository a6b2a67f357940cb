/*
 * Holds one live or replay lesson visit and reports it as a liveBehaviorDetails event through
 * stat(). The constructor fixes the lesson and stamps the entry time, and the setters record
 * clicks. stat() sends the time on page and then clears the recommended-live and teacher fields,
 * keeping slidePicture and startTime.
 */
package com.zaltenex.newclass.mall.stat;

import android.content.Context;

/**
 * 直播行为转化上报信息
 */
public class LiveBehaviorDetails {

    /**
     * 课节ID
     */
    private long lessonID;
    /**
     * 课节名称
     */
    private String lessonName;
    /**
     * 进入页面的时间，用于计算停留页面时长
     */
    private long startTime;

    /**
     * 点击头图或轮播图数量
     */
    private int slidePicture;
    /**
     * 推荐课点击课程ID
     */
    private long  clickRecommendedLiveID;
    /**
     * 推荐课点击课程名称
     */
    private String clickRecommendedLiveName;

    /**
     * 点击老师主页
     */
    private String clickTeacherHomepage;

    public LiveBehaviorDetails(long lessonID, String lessonName) {
        this.lessonID = lessonID;
        this.lessonName = lessonName;
        // Stay time counts from construction unless setStartTime replaces this stamp.
        this.startTime = System.currentTimeMillis();
    }

    public int getSlidePicture() {
        return slidePicture;
    }

    public void setSlidePicture(int slidePicture) {
        this.slidePicture = slidePicture;
    }

    public long getClickRecommendedLiveID() {
        return clickRecommendedLiveID;
    }

    public void setClickRecommendedLiveID(long clickRecommendedLiveID) {
        this.clickRecommendedLiveID = clickRecommendedLiveID;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getClickRecommendedLiveName() {
        return clickRecommendedLiveName;
    }

    public void setClickRecommendedLiveName(String clickRecommendedLiveName) {
        this.clickRecommendedLiveName = clickRecommendedLiveName;
    }

    public String getClickTeacherHomepage() {
        return clickTeacherHomepage;
    }

    public void setClickTeacherHomepage(String clickTeacherHomepage) {
        this.clickTeacherHomepage = clickTeacherHomepage;
    }

    public void stat(Context context) {
        long stayTime = System.currentTimeMillis() - startTime;
        // Rounds up to whole seconds, so 2300 ms gives ceil(2.3) = 3.
        long timeOnPage = (long)Math.ceil(stayTime / 1000d);
        // Stays null only when stayTime is 0 or negative, for example when stat() runs in the same
        // millisecond as the stamp.
        String timeOnPageStr = null;
        if (timeOnPage > 0) {
            timeOnPageStr = String.valueOf(timeOnPage);
        }
        MallStat.onLiveBehaviorDetails(context,
                lessonID,
                lessonName,
                timeOnPageStr,
                slidePicture,
                clickRecommendedLiveID,
                clickRecommendedLiveName,
                clickTeacherHomepage);

        // Reset to 0 and empty strings so that MallStat's greater-than-zero and isEmpty checks
        // drop these from the next report unless they are set again.
        clickRecommendedLiveID = 0;
        clickRecommendedLiveName = "";
        clickTeacherHomepage = "";
    }
}
