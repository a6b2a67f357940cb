/*
 * Models one self-study task row, which can be a video, material, paper, live or knowledge item,
 * with its homework, download and timing details. Most fields come in filled; setters let callers
 * fill in grouping data, display time, completion and goods or category ids afterwards.
 * geStudyPlanDetail turns the row into a study-plan detail, putting its live fields into a nested
 * live-info object. The static factory builds a row from a review-list item and works out the type
 * flags from resourceType.
 */
package com.edu24.data.server.cspro.entity;

import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import java.io.Serializable;
import java.util.List;

public class CSProSelfTskItemBean implements Serializable {
    /**
     * Set afterwards through setStudyLog, alongside the self-task type and sibling fields.
     */
    public boolean studyLog;
    public int selfTaskType;
    /**
     * brotherIndex and brotherSize give this row's place among its siblings and are set after
     * parsing through their setters.
     */
    public int brotherIndex;
    public int brotherSize;
    /**
     * Field name kept as spelled; any JSON mapped onto it by name must use the same spelling.
     */
    public List<Long> quesitonIds;
    public int resourceId;
    public int resourceType;
    public String objName;
    public int objId;
    public int pathId;
    /**
     * beginTime becomes the live info's startTime in geStudyPlanDetail; endTime keeps its name.
     */
    public long beginTime;
    public long endTime;
    public int topid;
    public int sid;
    public int lastLessonId;
    public String cname;
    public int liveClsId;
    public int secondCategoryId;
    public String secondCategoryName;
    public String title;
    public int goodsId;
    /**
     * Held as a long here but cut to int when copied into a study-plan detail.
     */
    public long productId;
    public long orderId;
    public String playbackResIds;
    public int liveLessonId;
    public long deadline;
    public int studyMothod;
    /**
     * Boxed Long, so it may be null; unboxing a null chapterId or homeworkId into a long throws
     * NullPointerException.
     */
    public Long chapterId;
    public long endSubmitDate;
    public Long homeworkId;
    public int homeworkType;
    public String homeworkTitle;
    public int homeworkStatus;
    public boolean paperType;
    public int userAnswerId;
    /**
     * These four type flags are independent booleans; the review-list factory sets at most one of
     * video, material, paper and live, and leaves knowLedgeType false.
     */
    public boolean liveType;
    public boolean videoType;
    public boolean materialType;
    public boolean knowLedgeType;
    public String masteryRateStr;
    public int studyLength;
    public String materialDownloadFilePath;
    public long size;
    public String resourceName;
    public int fileResourceId;
    public String fileResourceName;
    public String fileResourceUrl;
    public int fileResourceSize;
    /**
     * inMiddle has no setter here, unlike showTime and time, which callers can set after parsing.
     */
    public boolean inMiddle;
    public boolean showTime;
    public String time;
    public int isComplete;
    public int videoStudyRate;
    public int estimateTime;
    public boolean canRevise;
    public int remediationActivityId;
    public int lastStudyTime;
    public int paperQuestionNum;
    /**
     * Has a setter but no getter; it is read only by geStudyPlanDetail, which copies it into the
     * detail.
     */
    public int stage;
    public String teacherName;

    public List<Long> getQuesitonIds() {
        return quesitonIds;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getObjName() {
        return objName;
    }

    public int getObjId() {
        return objId;
    }

    public int getPathId() {
        return pathId;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getTopid() {
        return topid;
    }

    public int getSid() {
        return sid;
    }

    public int getLastLessonId() {
        return lastLessonId;
    }

    public String getCname() {
        return cname;
    }

    public int getLiveClsId() {
        return liveClsId;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public String getTitle() {
        return title;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public long getProductId() {
        return productId;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getPlaybackResIds() {
        return playbackResIds;
    }

    public int getLiveLessonId() {
        return liveLessonId;
    }

    public long getDeadline() {
        return deadline;
    }

    public int getStudyMothod() {
        return studyMothod;
    }

    public Long getChapterId() {
        return chapterId;
    }

    public long getEndSubmitDate() {
        return endSubmitDate;
    }

    public Long getHomeworkId() {
        return homeworkId;
    }

    public int getHomeworkType() {
        return homeworkType;
    }

    public String getHomeworkTitle() {
        return homeworkTitle;
    }

    public int getHomeworkStatus() {
        return homeworkStatus;
    }

    public boolean isPaperType() {
        return paperType;
    }

    public int getUserAnswerId() {
        return userAnswerId;
    }

    public boolean isLiveType() {
        return liveType;
    }

    public boolean isVideoType() {
        return videoType;
    }

    public boolean isMaterialType() {
        return materialType;
    }

    public boolean isKnowLedgeType() {
        return knowLedgeType;
    }

    public String getMasteryRateStr() {
        return masteryRateStr;
    }

    public int getStudyLength() {
        return studyLength;
    }

    public String getMaterialDownloadFilePath() {
        return materialDownloadFilePath;
    }

    public long getSize() {
        return size;
    }

    public String getResourceName() {
        return resourceName;
    }

    public int getFileResourceId() {
        return fileResourceId;
    }

    public String getFileResourceName() {
        return fileResourceName;
    }

    public String getFileResourceUrl() {
        return fileResourceUrl;
    }

    public int getFileResourceSize() {
        return fileResourceSize;
    }

    public int getSelfTaskType() {
        return selfTaskType;
    }

    public boolean isStudyLog() {
        return studyLog;
    }

    public int getBrotherSize() {
        return brotherSize;
    }

    public int getBrotherIndex() {
        return brotherIndex;
    }

    public boolean isInMiddle() {
        return inMiddle;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public int getVideoStudyRate() {
        return videoStudyRate;
    }

    public int getEstimateTime() {
        return estimateTime;
    }

    public boolean isCanRevise() {
        return canRevise;
    }

    public int getRemediationActivityId() {
        return remediationActivityId;
    }

    public int getLastStudyTime() {
        return lastStudyTime;
    }

    public int getPaperQuestionNum() {
        return paperQuestionNum;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setStudyLog(boolean studyLog) {
        this.studyLog = studyLog;
    }

    public void setSelfTaskType(int selfTaskType) {
        this.selfTaskType = selfTaskType;
    }

    public void setBrotherIndex(int brotherIndex) {
        this.brotherIndex = brotherIndex;
    }

    public void setBrotherSize(int brotherSize) {
        this.brotherSize = brotherSize;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setMaterialDownloadFilePath(String materialDownloadFilePath) {
        this.materialDownloadFilePath = materialDownloadFilePath;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    /** This task as a study-plan entry, its live lesson (with the playback ids) included. */
    public CSProStudyPlanDetailRes.StudyPlanDetail geStudyPlanDetail() {
        // Builds a new detail on each call, so changing the result leaves this row unchanged.
        // Homework, download, completion and type-flag fields are not copied.
        CSProStudyPlanDetailRes.StudyPlanDetail detail = new CSProStudyPlanDetailRes.StudyPlanDetail();
        detail.objId = objId;
        detail.objName = objName;
        detail.resourceId = resourceId;
        detail.resourceType = resourceType;
        detail.pathId = pathId;
        detail.goodsId = goodsId;
        // The int cast keeps only the low 32 bits: a productId of 4294967301 (2^32 + 5) arrives as
        // 5.
        detail.productId = (int) productId;
        detail.secondCategoryId = secondCategoryId;
        detail.secondCategoryName = secondCategoryName;
        detail.stage = stage;
        // The live block is always attached, even for non-live rows, whose live fields are then
        // zero or null.
        CSProResourceLiveInfo live = new CSProResourceLiveInfo();
        live.startTime = beginTime;
        live.endTime = endTime;
        live.topid = topid;
        live.sid = sid;
        live.lastLessonId = lastLessonId;
        live.liveClsId = liveClsId;
        live.playbackResIds = playbackResIds;
        live.liveLessonId = liveLessonId;
        live.title = title;
        live.teacherName = teacherName;
        // Attaching the live info last means the detail holds every copied value once it is
        // returned.
        detail.resourceLive = live;
        return detail;
    }
    
    /** The self-task row for a review-list item. */
    public static CSProSelfTskItemBean getCSProSelfTskItemBeanFromReviewListItemBean(CSProReviewListItemBean item) {
        // Only the fields set below are filled; every other field keeps its Java default, such as
        // zero, false or null. A null item throws NullPointerException on the first read.
        CSProSelfTskItemBean bean = new CSProSelfTskItemBean();
        bean.objId = item.objId;
        bean.objName = item.objName;
        bean.resourceId = item.resourceId;
        bean.resourceType = item.resourceType;
        // resourceType selects the type flag: 1 sets videoType and 2 sets materialType. For
        // example, 7 sets only paperType, and 5 sets none of the four flags.
        bean.videoType = item.resourceType == 1;
        bean.materialType = item.resourceType == 2;
        // Paper covers two codes, 3 and 7, so both map to the same flag.
        bean.paperType = item.resourceType == 3 || item.resourceType == 7;
        bean.liveType = item.resourceType == 8;
        bean.pathId = item.pathId;
        // Completion is copied as given; no other field is derived from it.
        bean.isComplete = item.isComplete;
        return bean;
    }
}
