/*
 * Serializable record of one lesson in a course schedule: what it points to (relationType plus
 * relationId), how to play or download it (video and audio URLs, a material file), the learner's
 * progress, homework and exam state, and, for live lessons, a nested LiveDetailInfo.
 * CourseScheduleLessonListRes and PreListenScheduleLessonListRes carry lists of it, and
 * StageDetailInfo groups it under a stage. Fields are public and the accessors read or write them
 * directly; hasVideoPlaybackVideo is the one derived value.
 */
package com.edu24.data.courseschedule.entity;

import java.io.Serializable;

/**
 * Serializing a lesson also serializes liveDetail and the questionIds list, so any object placed
 * in those must be serializable too.
 */
public class ScheduleLesson implements Serializable {
    public boolean supportPreListen;
    /**
     * LessonType tests this against fixed strings. isRecordLesson, isLiveLesson and isHomework
     * each compare with equals, so a null relationType makes all three false, and matching is
     * case-sensitive.
     */
    public String relationType;
    public String materialDownloadUrl;
    public String materialName;
    /**
     * Primitive int fields such as this one read 0 when the source omits them. The boxed ones
     * (thirdLessonId, useType, teacherId and others) stay null instead, so callers must null-check
     * those before unboxing.
     */
    public int hqLessonId;
    public int relationId;
    public int studyProgress;
    /**
     * Accuracy is held twice with different types: this String and the Integer accuracy. Nothing
     * here keeps them in step, and this one has a setter but no getter.
     */
    public String paperQuestionAccuracy;
    public int id;
    public boolean hasHomeworkRecord;
    public int hqProductId;
    public String name;
    public Integer thirdLessonId;
    /**
     * freeStudyFlag is a primitive int here but an Integer on StageDetailInfo. A stage can
     * therefore report it as absent, while a lesson always reads 0 by default.
     */
    public int freeStudyFlag;
    public int sortNum;
    public Integer useType;
    public int duration;
    /**
     * videoSize is a boxed Long while duration is an int, so unboxing a null size to long throws
     * NullPointerException.
     */
    public Long videoSize;
    public String sdUrl;
    public String hdUrl;
    public String mdUrl;
    public String downloadUrl;
    public Integer teacherId;
    public String teacherInfo;
    public Integer lessonWorkId;
    public Integer lessonWorkStatus;
    public Integer materialId;
    public String materialFormat;
    public Long materialSize;
    public String materialUrl;
    public int finishRate;
    /**
     * homework and liveLesson are plain flags stored apart from relationType; no code in this
     * class derives one from the other.
     */
    public boolean homework;
    /**
     * ScheduleLessonVideoResourceRes returns question ids as List<Number>, so filling this
     * List<Long> from it needs each element converted, for example with longValue().
     */
    public java.util.List<Long> questionIds;
    public boolean liveLesson;
    public LiveDetailInfo liveDetail;
    public Integer accuracy;
    public Integer contentClassification;
    /**
     * The exam window is held as primitive longs, so both bounds read 0 when never set.
     */
    public long examStartTime;
    public long examEndTime;
    public int paperQuestionFinishCount;
    public int paperQuestionTotalCount;
    public int limitNum;
    public int examTimeLimitType;
    /**
     * audioUrl and stageId can be written through setters but have no getters here, so reads go
     * through the public fields.
     */
    public String audioUrl;
    public Integer stageId;

    public boolean isSupportPreListen() {
        return supportPreListen;
    }

    public String getRelationType() {
        return relationType;
    }

    public String getMaterialDownloadUrl() {
        return materialDownloadUrl;
    }

    public String getMaterialName() {
        return materialName;
    }

    public int getHqLessonId() {
        return hqLessonId;
    }

    public int getRelationId() {
        return relationId;
    }

    public int getId() {
        return id;
    }

    public int getStudyProgress() {
        return studyProgress;
    }

    public boolean isHasHomeworkRecord() {
        return hasHomeworkRecord;
    }

    public int getHqProductId() {
        return hqProductId;
    }

    public String getName() {
        return name;
    }

    public Integer getThirdLessonId() {
        return thirdLessonId;
    }

    public int getFreeStudyFlag() {
        return freeStudyFlag;
    }

    public int getSortNum() {
        return sortNum;
    }

    public Integer getUseType() {
        return useType;
    }

    public int getDuration() {
        return duration;
    }

    public Long getVideoSize() {
        return videoSize;
    }

    public String getSdUrl() {
        return sdUrl;
    }

    public String getHdUrl() {
        return hdUrl;
    }

    public String getMdUrl() {
        return mdUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public Integer getTeacherId() {
        return teacherId;
    }

    public String getTeacherInfo() {
        return teacherInfo;
    }

    public Integer getLessonWorkId() {
        return lessonWorkId;
    }

    public Integer getLessonWorkStatus() {
        return lessonWorkStatus;
    }

    public Integer getMaterialId() {
        return materialId;
    }

    public String getMaterialFormat() {
        return materialFormat;
    }

    public Long getMaterialSize() {
        return materialSize;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public int getFinishRate() {
        return finishRate;
    }

    public boolean isHomework() {
        return homework;
    }

    public java.util.List<Long> getQuestionIds() {
        return questionIds;
    }

    public boolean isLiveLesson() {
        return liveLesson;
    }

    public LiveDetailInfo getLiveDetail() {
        return liveDetail;
    }

    public Integer getAccuracy() {
        return accuracy;
    }

    public Integer getContentClassification() {
        return contentClassification;
    }

    public long getExamStartTime() {
        return examStartTime;
    }

    public long getExamEndTime() {
        return examEndTime;
    }

    public int getPaperQuestionFinishCount() {
        return paperQuestionFinishCount;
    }

    public int getPaperQuestionTotalCount() {
        return paperQuestionTotalCount;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public int getExamTimeLimitType() {
        return examTimeLimitType;
    }

    public void setStudyProgress(int studyProgress) {
        this.studyProgress = studyProgress;
    }

    public void setPaperQuestionAccuracy(String paperQuestionAccuracy) {
        this.paperQuestionAccuracy = paperQuestionAccuracy;
    }

    public void setHasHomeworkRecord(boolean hasHomeworkRecord) {
        this.hasHomeworkRecord = hasHomeworkRecord;
    }

    public void setLiveDetail(LiveDetailInfo liveDetail) {
        this.liveDetail = liveDetail;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setFreeStudyFlag(int freeStudyFlag) {
        this.freeStudyFlag = freeStudyFlag;
    }

    public void setHqLessonId(int hqLessonId) {
        this.hqLessonId = hqLessonId;
    }

    public void setHqProductId(int hqProductId) {
        this.hqProductId = hqProductId;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHdUrl(String hdUrl) {
        this.hdUrl = hdUrl;
    }

    public void setThirdLessonId(Integer thirdLessonId) {
        this.thirdLessonId = thirdLessonId;
    }

    public void setUseType(Integer useType) {
        this.useType = useType;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }

    public void setVideoSize(Long videoSize) {
        this.videoSize = videoSize;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setTeacherId(Integer teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherInfo(String teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    public void setLessonWorkId(Integer lessonWorkId) {
        this.lessonWorkId = lessonWorkId;
    }

    public void setLessonWorkStatus(Integer lessonWorkStatus) {
        this.lessonWorkStatus = lessonWorkStatus;
    }

    public void setMaterialId(Integer materialId) {
        this.materialId = materialId;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialFormat(String materialFormat) {
        this.materialFormat = materialFormat;
    }

    public void setMaterialSize(Long materialSize) {
        this.materialSize = materialSize;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setQuestionIds(java.util.List<Long> questionIds) {
        this.questionIds = questionIds;
    }

    public void setSdUrl(String sdUrl) {
        this.sdUrl = sdUrl;
    }

    public void setMdUrl(String mdUrl) {
        this.mdUrl = mdUrl;
    }

    /** A live lesson whose playback videos have come in. */
    public boolean hasVideoPlaybackVideo() {
        // Returns false when liveDetail is null, when its list is null and when the list is empty;
        // one VideoInfo is enough for true. It checks only liveDetail, not relationType or
        // liveLesson, so a lesson of any type with playback entries passes.
        return liveDetail != null && liveDetail.videoInfoList != null && !liveDetail.videoInfoList.isEmpty();
    }
}
