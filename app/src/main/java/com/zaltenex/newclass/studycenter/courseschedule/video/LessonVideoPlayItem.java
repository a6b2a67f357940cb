/*
 * Holds one lesson video in a course-schedule play list, extending BasePlayListItem with the ids
 * and display state that the schedule screens use. Nearly all members are plain getters and
 * setters with no checks, and lists are stored as the same objects that were passed in.
 * setCSProParagraphInfoListByResourceId accepts paragraph data only when it is tagged with this
 * item's resource id, so data for another resource is ignored. toString combines this class's
 * fields with fields inherited from the base item.
 */
package com.zaltenex.newclass.studycenter.courseschedule.video;

import base.BasePlayListItem;

import com.edu24.data.server.cspro.entity.CSProParagraphInfo;

import java.util.List;

public class LessonVideoPlayItem extends BasePlayListItem {

    /**
     * Two distinct lesson ids are kept and set independently; CourseScheduleVideosListAdapter
     * compares the playing lesson against hqLessonId.
     */
    private int lessonId;
    private int hqGoodsId;
    private int hqProductId;
    private int hqLessonId;
    private String mCategoryName;
    private int mCategoryId;
    private int scheduleId;//课程表id
    private int stageGroupId;
    private int stageId;
    private String stageName;
    private int videoType;

    private boolean isDownloaded;//是否已下载
    /**
     * The adapter shows the new-lesson icon only when this is true and isDownloaded is false.
     */
    private boolean updateLesson;//是否更新了课
    /**
     * An unset item defaults to 0, which the adapter shows as in progress; the setter accepts any
     * int, and values outside -1..1 leave the adapter's label unchanged.
     */
    private int studyProgress;//-1-0-1(学习状态 -1：未开始 0：学习中 1：已完成)

    /**
     * Null until setHomeworkIds is called; the getter returns this same list object.
     */
    private List<Long> mHomeworkIds; // 作业ids

    /**
     * Key checked by setCSProParagraphInfoListByResourceId; it is 0 until set.
     */
    private long resourceId;

    private int teacherId;

    private String teacherName;

    //段落信息
    private List<CSProParagraphInfo> paragraphInfos;



    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getHqGoodsId() {
        return hqGoodsId;
    }

    public void setHqGoodsId(int hqGoodsId) {
        this.hqGoodsId = hqGoodsId;
    }

    public int getHqProductId() {
        return hqProductId;
    }

    public void setHqProductId(int hqProductId) {
        this.hqProductId = hqProductId;
    }

    public int getHqLessonId() {
        return hqLessonId;
    }

    public void setHqLessonId(int hqLessonId) {
        this.hqLessonId = hqLessonId;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(int categoryId) {
        mCategoryId = categoryId;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String categoryName) {
        mCategoryName = categoryName;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getStageId() {
        return stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public List<Long> getHomeworkIds() {
        return mHomeworkIds;
    }

    public void setHomeworkIds(List<Long> homeworkIds) {
        mHomeworkIds = homeworkIds;
    }

    public int getStageGroupId() {
        return stageGroupId;
    }

    public void setStageGroupId(int stageGroupId) {
        this.stageGroupId = stageGroupId;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public boolean isUpdateLesson() {
        return updateLesson;
    }

    public void setUpdateLesson(boolean updateLesson) {
        this.updateLesson = updateLesson;
    }

    public int getStudyProgress() {
        return studyProgress;
    }

    public void setStudyProgress(int studyProgress) {
        this.studyProgress = studyProgress;
    }

    public long getResourceId() {
        return resourceId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public List<CSProParagraphInfo> getParagraphInfos() {
        return paragraphInfos;
    }

    public void setParagraphInfos(List<CSProParagraphInfo> paragraphInfos) {
        this.paragraphInfos = paragraphInfos;
    }

    /**
     * Example: with resourceId 42, a call with 42 stores infos and returns true, while a call with
     * 7 leaves paragraphInfos as it was and returns false. A matching id with a null list clears
     * the paragraphs.
     */
    public boolean setCSProParagraphInfoListByResourceId(long resourceId, List<CSProParagraphInfo> infos) {
        boolean isSuccess = resourceId == this.resourceId;
        if (isSuccess) {
            this.paragraphInfos = infos;
        }
        return isSuccess;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LessonVideoPlayItem{");
        sb.append("lessonId=").append(lessonId);
        sb.append(", hqGoodsId=").append(hqGoodsId);
        sb.append(", hqProductId=").append(hqProductId);
        // Quoting varies from field to field, so this string is not a stable format to parse.
        sb.append(", hqLessonId='").append(hqLessonId).append('\'');
        sb.append(", mCategoryName='").append(mCategoryName).append('\'');
        sb.append(", mCategoryId='").append(mCategoryId).append('\'');
        sb.append(", scheduleId='").append(scheduleId).append('\'');
        sb.append(", stageGroupId='").append(stageGroupId).append('\'');
        sb.append(", stageId='").append(stageId).append('\'');
        sb.append(", stageName=").append(stageName);
        sb.append(", videoType=").append(videoType);
        // mDownloadUrl, mStartPlayPosition and mDraftUrl come from BasePlayListItem. Teacher,
        // homework, resource and paragraph fields are left out of the string.
        sb.append(", mDownloadUrl=").append(mDownloadUrl);
        sb.append(", mStartPlayPosition=").append(mStartPlayPosition);
        sb.append(", mDraftUrl='").append(mDraftUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
