/*
 * Holds one schedule lesson row for DBSCHEDULE_LESSON, plus two transient fields that live only in
 * memory, and derives lesson state from the stored values. The kind of item a row represents
 * follows from its relationType text, which the type checks compare against fixed strings. The
 * homework, limit and exam helpers turn nullable counters and flags into booleans and treat null
 * as false. isPaperTypeEnable and isUpdateLesson compare stored times with
 * System.currentTimeMillis(), so their answers change over time while the row stays the same.
 */
package com.edu24.data.db.entity;

import java.util.List;

/** A row of the local table DBSCHEDULE_LESSON (greenDAO entity). */
public class DBScheduleLesson {

    /**
     * Separate from hd_url, which has its own field and accessors; setting one leaves the other
     * unchanged, and the same holds for mdUrl and md_url and for sdUrl and sd_url.
     */
    private String hdUrl;
    private String mdUrl;
    private String sdUrl;
    /**
     * transient keeps this list out of Java serialization; it is filled in memory and tested by
     * hasVideoPlaybackVideo.
     */
    private transient List<DBScheduleLesson> playbackVideoList;
    private Integer accuracy;
    private Integer accuracyDecimal;
    private Integer categoryId;
    private String categoryName;
    private Integer childChannelId;
    private Integer contentClassification;
    /**
     * Boxed so it can hold null, which getDeadline reports as 0.
     */
    private Long deadline;
    /**
     * Read and written through getStoredDiff and setStoredDiff rather than getDiff and setDiff.
     */
    private Integer diff;
    private Long downloadId;
    private String downloadPath;
    private Integer downloadState;
    private String downloadUrl;
    private Integer duration;
    private Long endTime;
    private Long examEndTime;
    private Long examStartTime;
    private Integer examTimeLimitType;
    private Integer finishCount;
    private Integer finishRate;
    private Integer freeStudyFlag;
    private Integer goodsId;
    /**
     * transient like playbackVideoList; isHasHomeworkRecord reads a null value as false.
     */
    private transient Boolean hasHomeworkRecord;
    private String hd_url;
    private Integer homeworkProgress;
    private Integer hqLessonId;
    private Integer hqProductId;
    private Long id;
    private Integer lessonId;
    private Integer lessonWorkId;
    private Integer lessonWorkStatus;
    private Integer limitNum;
    private Integer liveDetail;
    /**
     * Returned by the no-argument getLocalLiveRemindKey; the overload that takes a user id does
     * not read this field.
     */
    private Integer localLiveRemindKey;
    private String materialFormat;
    private Integer materialId;
    private String materialName;
    private Long materialSize;
    private String materialUrl;
    private String md_url;
    private String name;
    private Integer paperQuestionFinishCount;
    private Integer paperQuestionTotalCount;
    private Integer parentHqLessonId;
    private Integer parentLessonId;
    /**
     * Holds a private ArrayList copy made by setQuestionIds.
     */
    private java.util.ArrayList<Long> questionIds;
    private Integer relationId;
    private String relationType;
    private Integer roomId;
    private String roomName;
    private Integer scheduleId;
    private String scheduleName;
    private String sd_url;
    private Integer sortNum;
    private Integer stageGroupId;
    private String stageGroupName;
    private Integer stageId;
    private String stageName;
    /**
     * Also read by isUpdateLesson, which treats null as not recently published.
     */
    private Long startTime;
    private Integer studyProgress;
    private Integer teacherId;
    private String teacherInfo;
    private Integer thirdLessonId;
    private Integer topChannelId;
    private Integer totalCount;
    private Long unlockTime;
    private Long userId;
    private Integer useType;
    private Long videoSize;

    public DBScheduleLesson() {
    }

    public String getHdUrl() {
        return hdUrl;
    }

    public void setHdUrl(String hdUrl) {
        this.hdUrl = hdUrl;
    }

    public String getMdUrl() {
        return mdUrl;
    }

    public void setMdUrl(String mdUrl) {
        this.mdUrl = mdUrl;
    }

    public String getSdUrl() {
        return sdUrl;
    }

    public void setSdUrl(String sdUrl) {
        this.sdUrl = sdUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this lesson directly.
     */
    public List<DBScheduleLesson> getPlaybackVideoList() {
        return playbackVideoList;
    }

    public void setPlaybackVideoList(List<DBScheduleLesson> playbackVideoList) {
        this.playbackVideoList = playbackVideoList;
    }

    public Integer getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Integer accuracy) {
        this.accuracy = accuracy;
    }

    public Integer getAccuracyDecimal() {
        return accuracyDecimal;
    }

    public void setAccuracyDecimal(Integer accuracyDecimal) {
        this.accuracyDecimal = accuracyDecimal;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getChildChannelId() {
        return childChannelId;
    }

    public void setChildChannelId(Integer childChannelId) {
        this.childChannelId = childChannelId;
    }

    public Integer getContentClassification() {
        return contentClassification;
    }

    public void setContentClassification(Integer contentClassification) {
        this.contentClassification = contentClassification;
    }

    /** The homework's deadline (ms); 0 for none. */
    public long getDeadline() {
        return deadline == null ? 0 : deadline;
    }

    /**
     * Primitive parameter, so the deadline cannot be set back to null once set; getDeadline
     * reports an unset deadline as 0.
     */
    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    /**
     * Returns the raw stored value, which may be null.
     */
    public Integer getStoredDiff() {
        return diff;
    }

    public void setStoredDiff(Integer diff) {
        this.diff = diff;
    }

    /** 0 for a lesson never downloaded. */
    public long getDownloadId() {
        // A null id is reported as 0.
        return downloadId == null ? 0 : downloadId;
    }

    /**
     * Primitive parameter, so the id stays null only while it was never set.
     */
    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public Integer getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(Integer downloadState) {
        this.downloadState = downloadState;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        // Primitive parameter; like the other time setters, it cannot store null.
        this.endTime = endTime;
    }

    public Long getExamEndTime() {
        return examEndTime;
    }

    public void setExamEndTime(long examEndTime) {
        // The end time can be null only if never set, and isPaperTypeEnable treats both null and 0
        // as no end bound.
        this.examEndTime = examEndTime;
    }

    public Long getExamStartTime() {
        return examStartTime;
    }

    public void setExamStartTime(long examStartTime) {
        // An unset start time stays null, which isPaperTypeEnable treats as no start bound.
        this.examStartTime = examStartTime;
    }

    public Integer getExamTimeLimitType() {
        return examTimeLimitType;
    }

    public void setExamTimeLimitType(Integer examTimeLimitType) {
        this.examTimeLimitType = examTimeLimitType;
    }

    public Integer getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(Integer finishCount) {
        this.finishCount = finishCount;
    }

    public Integer getFinishRate() {
        return finishRate;
    }

    public void setFinishRate(Integer finishRate) {
        this.finishRate = finishRate;
    }

    public Integer getFreeStudyFlag() {
        return freeStudyFlag;
    }

    public void setFreeStudyFlag(Integer freeStudyFlag) {
        this.freeStudyFlag = freeStudyFlag;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Boolean getHasHomeworkRecord() {
        return hasHomeworkRecord;
    }

    public void setHasHomeworkRecord(Boolean hasHomeworkRecord) {
        this.hasHomeworkRecord = hasHomeworkRecord;
    }

    /**
     * Accessors for the underscore-named URL fields, independent of getHdUrl and setHdUrl.
     */
    public String getHd_url() {
        return hd_url;
    }

    public void setHd_url(String hd_url) {
        this.hd_url = hd_url;
    }

    /** 0 before any question of the homework is answered. */
    public int getHomeworkProgress() {
        return homeworkProgress == null ? 0 : homeworkProgress;
    }

    public void setHomeworkProgress(Integer homeworkProgress) {
        this.homeworkProgress = homeworkProgress;
    }

    public Integer getHqLessonId() {
        return hqLessonId;
    }

    public void setHqLessonId(Integer hqLessonId) {
        this.hqLessonId = hqLessonId;
    }

    public Integer getHqProductId() {
        return hqProductId;
    }

    public void setHqProductId(Integer hqProductId) {
        this.hqProductId = hqProductId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public Integer getLessonWorkId() {
        return lessonWorkId;
    }

    public void setLessonWorkId(Integer lessonWorkId) {
        this.lessonWorkId = lessonWorkId;
    }

    public Integer getLessonWorkStatus() {
        return lessonWorkStatus;
    }

    public void setLessonWorkStatus(Integer lessonWorkStatus) {
        this.lessonWorkStatus = lessonWorkStatus;
    }

    public Integer getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(Integer limitNum) {
        this.limitNum = limitNum;
    }

    public Integer getLiveDetail() {
        return liveDetail;
    }

    public void setLiveDetail(Integer liveDetail) {
        this.liveDetail = liveDetail;
    }

    /** Key under which the calendar reminder for this live lesson and user is recorded. */
    public String getLocalLiveRemindKey(long uid) {
        // Built from the user id and hqLessonId: uid 42 and hqLessonId 7 give live_remind_42_7,
        // and a null hqLessonId appears as the text null in the key.
        return "live_remind_" + uid + "_" + hqLessonId;
    }

    public Integer getLocalLiveRemindKey() {
        return localLiveRemindKey;
    }

    public void setLocalLiveRemindKey(Integer localLiveRemindKey) {
        this.localLiveRemindKey = localLiveRemindKey;
    }

    public String getMaterialFormat() {
        return materialFormat;
    }

    public void setMaterialFormat(String materialFormat) {
        this.materialFormat = materialFormat;
    }

    public Integer getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Integer materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public Long getMaterialSize() {
        return materialSize;
    }

    /**
     * Unlike the time setters this takes a Long, so the size can be set back to null.
     */
    public void setMaterialSize(Long materialSize) {
        this.materialSize = materialSize;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public String getMd_url() {
        return md_url;
    }

    public void setMd_url(String md_url) {
        this.md_url = md_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPaperQuestionFinishCount() {
        return paperQuestionFinishCount;
    }

    public void setPaperQuestionFinishCount(Integer paperQuestionFinishCount) {
        this.paperQuestionFinishCount = paperQuestionFinishCount;
    }

    public Integer getPaperQuestionTotalCount() {
        return paperQuestionTotalCount;
    }

    public void setPaperQuestionTotalCount(Integer paperQuestionTotalCount) {
        this.paperQuestionTotalCount = paperQuestionTotalCount;
    }

    public Integer getParentHqLessonId() {
        return parentHqLessonId;
    }

    public void setParentHqLessonId(Integer parentHqLessonId) {
        this.parentHqLessonId = parentHqLessonId;
    }

    public Integer getParentLessonId() {
        return parentLessonId;
    }

    public void setParentLessonId(Integer parentLessonId) {
        this.parentLessonId = parentLessonId;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public java.util.ArrayList<Long> getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(List<Long> questionIds) {
        // Copies into a new ArrayList, so later changes to the caller's list do not reach this
        // lesson; a null argument stores null.
        this.questionIds = questionIds == null ? null : new java.util.ArrayList<>(questionIds);
    }

    public Integer getRelationId() {
        return relationId;
    }

    public void setRelationId(Integer relationId) {
        this.relationId = relationId;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public Integer getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Integer scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public String getSd_url() {
        return sd_url;
    }

    public void setSd_url(String sd_url) {
        this.sd_url = sd_url;
    }

    public Integer getSortNum() {
        return sortNum;
    }

    public void setSortNum(Integer sortNum) {
        this.sortNum = sortNum;
    }

    public Integer getStageGroupId() {
        return stageGroupId;
    }

    public void setStageGroupId(Integer stageGroupId) {
        this.stageGroupId = stageGroupId;
    }

    public String getStageGroupName() {
        return stageGroupName;
    }

    public void setStageGroupName(String stageGroupName) {
        this.stageGroupName = stageGroupName;
    }

    public Integer getStageId() {
        return stageId;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public Integer getStudyProgress() {
        return studyProgress;
    }

    public void setStudyProgress(Integer studyProgress) {
        this.studyProgress = studyProgress;
    }

    public Integer getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(Integer teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherInfo() {
        return teacherInfo;
    }

    public void setTeacherInfo(String teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    public Integer getThirdLessonId() {
        return thirdLessonId;
    }

    public void setThirdLessonId(Integer thirdLessonId) {
        this.thirdLessonId = thirdLessonId;
    }

    public Integer getTopChannelId() {
        return topChannelId;
    }

    public void setTopChannelId(Integer topChannelId) {
        this.topChannelId = topChannelId;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Long getUnlockTime() {
        return unlockTime;
    }

    /**
     * Primitive parameter, so an unlock time once set cannot be cleared to null.
     */
    public void setUnlockTime(long unlockTime) {
        this.unlockTime = unlockTime;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Primitive parameter, so the user id is null only while it was never set.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Integer getUseType() {
        return useType;
    }

    public void setUseType(Integer useType) {
        this.useType = useType;
    }

    public Long getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(Long videoSize) {
        this.videoSize = videoSize;
    }

    public boolean isPaperType() {
        // The constant comes first in equals, so a null relationType gives false here and in the
        // other type checks.
        return "test_paper".equals(relationType);
    }

    public boolean isMockPaperType() {
        return "mock_paper".equals(relationType);
    }

    public boolean isLiveLesson() {
        // Two relationType values, live_lesson and live, both count as a live lesson.
        return "live_lesson".equals(relationType) || "live".equals(relationType);
    }

    public boolean isHomework() {
        return "homework".equals(relationType);
    }

    public boolean isHasHomework() {
        // Null or a non-positive lessonWorkId means no homework; 0 gives false and 15 gives true.
        return lessonWorkId != null && lessonWorkId > 0;
    }

    public boolean isHasHomeworkRecord() {
        // Unboxes only after the null check, so an unset flag gives false instead of throwing.
        return hasHomeworkRecord != null && hasHomeworkRecord;
    }

    public boolean hasDoHomework() {
        // Any positive lessonWorkStatus counts as done; null, 0 or a negative value gives false.
        return lessonWorkStatus != null && lessonWorkStatus > 0;
    }

    /** The paper may be done a limited number of times only. */
    public boolean isLimitCount() {
        // Null, 0 or a negative limitNum gives false, meaning no limit on attempts.
        return limitNum != null && limitNum > 0;
    }

    /** The exam must be done within its start and end times. */
    public boolean isExamTimeLimit() {
        // Only the value 1 turns the limit on; null and any other value leave it off.
        return examTimeLimitType != null && examTimeLimitType == 1;
    }

    /** A paper can be done unless its time is limited and now is outside its exam time. */
    public boolean isPaperTypeEnable() {
        // With no time limit the paper is available whatever its stored exam times are.
        if (!isExamTimeLimit()) {
            return true;
        }
        long now = System.currentTimeMillis();
        // A null start means no lower bound, and a null or 0 end means no upper bound; both ends
        // are inclusive. With start 1000 and end 2000, now 1500 gives true and now 2500 gives
        // false, and with end 0 any now from 1000 on gives true.
        return (examStartTime == null || examStartTime <= now) && (examEndTime == null || examEndTime == 0 || now <= examEndTime);
    }

    /** Published in the last seven days. */
    public boolean isUpdateLesson() {
        // The window is 7 × 24 × 3600 × 1000 = 604,800,000 ms. A null start gives false, and a
        // start in the future makes the difference negative and so below the window, which gives
        // true.
        return startTime != null && System.currentTimeMillis() - startTime < 7L * 24 * 3600 * 1000;
    }

    public boolean hasVideoPlaybackVideo() {
        // True only for a non-null, non-empty list; an empty list counts the same as null.
        return playbackVideoList != null && !playbackVideoList.isEmpty();
    }

}
