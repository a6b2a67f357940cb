/*
 * Collects one course page visit's behaviour through setters and sends it as a
 * CourseBehaviorDetails event when stat() runs. No constructor sets the entry time, so
 * setStartTime must be called when the page is entered. Video progress comes from the shared
 * MallVideoPlayDurationCalculator, and stat() resets it after reporting. Each stat() call also
 * clears the click fields, so a later call reports only the clicks made since the last one.
 */
package com.zaltenex.newclass.mall.stat;

import android.content.Context;

public class CourseBehaviorDetail {

    /**
     * 课程ID
     */
    private int courseID;
    /**
     * 课程名称
     */
    String courseName;
    /**
     * 考试ID
     */
    int examinationID;
    /**
     * 考试名称
     */
    String examinationName;
    /**
     * 进入页面的时间，用于计算停留页面时长
     */
    private long startTime;
    /**
     * 视频播放进度时长
     */
    private long playbackProgressDuration;
    /**
     * 点击头图或轮播图数量
     */
    private int slidePicture;
    /**
     * 推荐课点击课程ID
     */
    private int clickRecommendedCourseID;
    /**
     * 推荐课点击课程名称
     */
    private String clickRecommendedCourseName;
    /**
     * 点击评论ID
     */
    private int clickComment;
    /**
     * 点赞评论ID
     */
    private long likeCommentID;
    /**
     * 点击老师主页
     */
    private String clickTeacherHomepage;

    public int getCourseID() {
        return courseID;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getExaminationID() {
        return examinationID;
    }

    public void setExaminationID(int examinationID) {
        this.examinationID = examinationID;
    }

    public String getExaminationName() {
        return examinationName;
    }

    public void setExaminationName(String examinationName) {
        this.examinationName = examinationName;
    }

    public long getPlaybackProgressDuration() {
        return playbackProgressDuration;
    }

    public void setPlaybackProgressDuration(long playbackProgressDuration) {
        this.playbackProgressDuration = playbackProgressDuration;
    }

    public int getSlidePicture() {
        return slidePicture;
    }

    public void setSlidePicture(int slidePicture) {
        this.slidePicture = slidePicture;
    }

    public int getClickRecommendedCourseID() {
        return clickRecommendedCourseID;
    }

    public void setClickRecommendedCourseID(int clickRecommendedCourseID) {
        this.clickRecommendedCourseID = clickRecommendedCourseID;
    }

    public String getClickRecommendedCourseName() {
        return clickRecommendedCourseName;
    }

    public void setClickRecommendedCourseName(String clickRecommendedCourseName) {
        this.clickRecommendedCourseName = clickRecommendedCourseName;
    }

    public int getClickComment() {
        return clickComment;
    }

    public void setClickComment(int clickComment) {
        this.clickComment = clickComment;
    }

    public long getLikeCommentID() {
        return likeCommentID;
    }

    public void setLikeCommentID(long likeCommentID) {
        this.likeCommentID = likeCommentID;
    }

    public String getClickTeacherHomepage() {
        return clickTeacherHomepage;
    }

    public void setClickTeacherHomepage(String clickTeacherHomepage) {
        this.clickTeacherHomepage = clickTeacherHomepage;
    }

    /**
     * If startTime was never set it is 0, so stayTime becomes the whole current epoch time in
     * milliseconds.
     */
    public void stat(Context context) {
        long stayTime = System.currentTimeMillis() - startTime;
        // Rounds up to whole seconds: 1500 ms gives ceil(1.5) = 2, 1000 ms gives 1, and any
        // positive stay gives at least 1.
        long timeOnPage = (long)Math.ceil(stayTime / 1000d);
        // This local shadows the field, so the reported progress comes only from the calculator
        // and values passed to setPlaybackProgressDuration do not reach the report.
        long playbackProgressDuration = 0;
        long maxProgress = MallVideoPlayDurationCalculator.getInstance().getMaxProgress();
        // A maximum of 0 or less leaves 0, which onCourseBehaviorDetails then leaves out of the
        // event.
        if (maxProgress > 0) {
            playbackProgressDuration = maxProgress;
        }
        String clickRecommendedCourseIDStr = "";
        // IDs of 0 or less become an empty string, which the receiving method treats as absent;
        // for example, 0 after the reset below is dropped and 57 is sent as "57".
        if (clickRecommendedCourseID > 0) {
            clickRecommendedCourseIDStr = String.valueOf(clickRecommendedCourseID);
        }
        String clickCommentStr = "";
        if (clickComment > 0) {
            clickCommentStr = String.valueOf(clickComment);
        }
        String likeCommentIDStr = "";
        if (likeCommentID > 0) {
            likeCommentIDStr = String.valueOf(likeCommentID);
        }
        // Starts as null rather than empty and stays null only when stayTime is 0 or negative;
        // MallStat still puts timeOnPage into the map in that case.
        String timeOnPageStr = null;
        if (timeOnPage > 0) {
            timeOnPageStr = String.valueOf(timeOnPage);
        }
        MallStat.onCourseBehaviorDetails(context, courseID, courseName, examinationID, examinationName,
                timeOnPageStr, playbackProgressDuration, slidePicture, clickRecommendedCourseIDStr,
                clickRecommendedCourseName, clickCommentStr, likeCommentIDStr, clickTeacherHomepage);

        //统计上报后reset下视频进度
        MallVideoPlayDurationCalculator.getInstance().reset();
        // Only these click fields are cleared. slidePicture, the
        // course info and startTime carry over into the next report.
        clickComment = 0;
        likeCommentID = 0;
        clickRecommendedCourseID = 0;
        clickRecommendedCourseName = null;
        // The recommended name is reset to null and the teacher homepage to an empty string;
        // TextUtils.isEmpty treats both as absent, so neither is sent again until it is set.
        clickTeacherHomepage = "";
    }

    /**
     * Expects a System.currentTimeMillis() value, since stat() subtracts it from the current time
     * in milliseconds.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
