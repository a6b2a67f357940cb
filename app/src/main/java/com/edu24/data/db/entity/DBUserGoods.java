/*
 * Holds one row of the user's goods table as nullable boxed fields, saved and loaded by
 * DBUserGoodsDao, and derives answers from those fields. The getSafe methods and a few plain
 * getters turn null into 0 or an empty string, so callers can use primitives. The type checks
 * build on one another: isCSPro reads goodsType, isCsPro1 narrows that by resource type, and
 * isBiaoZhunKe is true only when neither isCSPro nor isStudyPro holds. The time, length and user
 * id setters take primitive longs, so once set those fields are never null.
 */
package com.edu24.data.db.entity;

import java.io.Serializable;
import java.util.List;

/** A row of the local table DBUSER_GOODS (greenDAO entity). */
public class DBUserGoods implements Serializable {

    /**
     * The table key; it is null until the row is inserted or the id is set.
     */
    private Long id;
    private Integer isStudyPro;
    /**
     * This field has no column in the table and is transient, so neither the DAO nor Java
     * serialization keeps it. A freshly read or deserialized object has it null.
     */
    private transient List<DBUserGoods> subList;
    private String agreementName;
    /**
     * JSON text that getBrandBean decodes on every call; nothing caches the result.
     */
    private String brandBeanJson;
    private Integer buyOrderId;
    private Integer buyOrderType;
    /**
     * The value 2 marks a trial in isTrialCourse.
     */
    private Integer buyType;
    private Integer categoryId;
    private String courseLiveBeanJson;
    private Long createTime;
    private Long endTime;
    private Integer firstCategory;
    private Integer goodCategory;
    private Integer goodsGroupId;
    private Integer goodsId;
    private String goodsName;
    /**
     * Only checked for the value 1, inside isCsPro1.
     */
    private Integer goodsResourceType;
    /**
     * The value 5 marks CSPro goods in isCSPro.
     */
    private Integer goodsType;
    private String homeworkProgress;
    private Integer isExpandState;
    /**
     * Negative values mark goods taken off, as isGoodsVaild reads it.
     */
    private Integer isGoodsUp;
    private Long learningTime;
    private Integer lessonCount;
    private String liveProgress;
    private Integer newFlag;
    private String paperProgress;
    private String proStudyProgress;
    private Integer resource;
    private Integer rootGoodsId;
    private Integer scheduleType;
    private Integer secondCategory;
    /**
     * getSafeSecondCategoryId prefers this over secondCategory.
     */
    private Integer secondCategoryId;
    private String secondCategoryName;
    private Integer signStatus;
    private Integer sortOrder;
    private Long startTime;
    private Integer status;
    private Long studyLength;
    private String studyProName;
    /**
     * Stored as text alongside the other columns; this class never parses it or links it to
     * subList.
     */
    private String subListJson;
    private Long userId;
    private String videoProgress;

    public DBUserGoods() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIsStudyPro() {
        return isStudyPro;
    }

    public void setIsStudyPro(Integer isStudyPro) {
        this.isStudyPro = isStudyPro;
    }

    public List<DBUserGoods> getSubList() {
        return subList;
    }

    /**
     * The list is kept by reference, not copied.
     */
    public void setSubList(List<DBUserGoods> subList) {
        this.subList = subList;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public String getBrandBeanJson() {
        return brandBeanJson;
    }

    public void setBrandBeanJson(String brandBeanJson) {
        this.brandBeanJson = brandBeanJson;
    }

    public Integer getBuyOrderId() {
        return buyOrderId;
    }

    public void setBuyOrderId(Integer buyOrderId) {
        this.buyOrderId = buyOrderId;
    }

    /**
     * For example, null gives 0 and 1024 gives 1024.
     */
    public int getSafeBuyOrderId() {
        return buyOrderId == null ? 0 : buyOrderId;
    }

    /** 0 where the list gave none (the course list carries no order type; callers pass it on as an int). */
    public int getBuyOrderType() {
        // Never returns null, so DBUserGoodsDao always binds a value here, and a row saved without
        // an order type stores 0 rather than NULL.
        return buyOrderType == null ? 0 : buyOrderType;
    }

    public void setBuyOrderType(Integer buyOrderType) {
        this.buyOrderType = buyOrderType;
    }

    public Integer getBuyType() {
        return buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public int getSafeBuyType() {
        return buyType == null ? 0 : buyType;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCourseLiveBeanJson() {
        return courseLiveBeanJson;
    }

    public void setCourseLiveBeanJson(String courseLiveBeanJson) {
        this.courseLiveBeanJson = courseLiveBeanJson;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * A null endTime gives 0, which isGoodsOutOfDate never treats as past.
     */
    public long getSafeEndTime() {
        return endTime == null ? 0L : endTime;
    }

    public Integer getFirstCategory() {
        return firstCategory;
    }

    public void setFirstCategory(Integer firstCategory) {
        this.firstCategory = firstCategory;
    }

    public Integer getGoodCategory() {
        return goodCategory;
    }

    public void setGoodCategory(Integer goodCategory) {
        this.goodCategory = goodCategory;
    }

    public Integer getGoodsGroupId() {
        return goodsGroupId;
    }

    public void setGoodsGroupId(Integer goodsGroupId) {
        this.goodsGroupId = goodsGroupId;
    }

    public int getSafeGoodsGroupId() {
        return goodsGroupId == null ? 0 : goodsGroupId;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public int getSafeGoodsId() {
        return goodsId == null ? 0 : goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getGoodsResourceType() {
        return goodsResourceType;
    }

    public void setGoodsResourceType(Integer goodsResourceType) {
        this.goodsResourceType = goodsResourceType;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public int getSafeGoodsType() {
        return goodsType == null ? 0 : goodsType;
    }

    public String getHomeworkProgress() {
        return homeworkProgress;
    }

    public void setHomeworkProgress(String homeworkProgress) {
        this.homeworkProgress = homeworkProgress;
    }

    public String getSafeHomeworkProgress() {
        // Returns "" rather than null, so callers can test or show the progress text without a
        // null check; the other getSafe progress getters behave the same way.
        return homeworkProgress == null ? "" : homeworkProgress;
    }

    /** 1 while the card's child goods are expanded on the home list, else 0 (also when never set). */
    public Integer getIsExpandState() {
        // The declared type is Integer but the result is never null, so saving an entity that was
        // never expanded writes 0 to IS_EXPAND_STATE.
        return isExpandState == null ? 0 : isExpandState;
    }

    public void setIsExpandState(Integer isExpandState) {
        this.isExpandState = isExpandState;
    }

    public Integer getIsGoodsUp() {
        return isGoodsUp;
    }

    public void setIsGoodsUp(Integer isGoodsUp) {
        this.isGoodsUp = isGoodsUp;
    }

    public int getSafeIsGoodsUp() {
        // Null counts as 0, which isGoodsVaild treats as valid.
        return isGoodsUp == null ? 0 : isGoodsUp;
    }

    public Long getLearningTime() {
        return learningTime;
    }

    public void setLearningTime(long learningTime) {
        this.learningTime = learningTime;
    }

    public Integer getLessonCount() {
        return lessonCount;
    }

    public void setLessonCount(Integer lessonCount) {
        this.lessonCount = lessonCount;
    }

    public String getLiveProgress() {
        return liveProgress;
    }

    public void setLiveProgress(String liveProgress) {
        this.liveProgress = liveProgress;
    }

    public String getSafeLiveProgress() {
        return liveProgress == null ? "" : liveProgress;
    }

    public Integer getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(Integer newFlag) {
        this.newFlag = newFlag;
    }

    public String getPaperProgress() {
        return paperProgress;
    }

    public void setPaperProgress(String paperProgress) {
        this.paperProgress = paperProgress;
    }

    public String getSafePaperProgress() {
        return paperProgress == null ? "" : paperProgress;
    }

    public String getProStudyProgress() {
        return proStudyProgress;
    }

    public void setProStudyProgress(String proStudyProgress) {
        this.proStudyProgress = proStudyProgress;
    }

    public Integer getResource() {
        return resource;
    }

    public void setResource(Integer resource) {
        this.resource = resource;
    }

    public Integer getRootGoodsId() {
        return rootGoodsId;
    }

    public void setRootGoodsId(Integer rootGoodsId) {
        this.rootGoodsId = rootGoodsId;
    }

    public Integer getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(Integer scheduleType) {
        this.scheduleType = scheduleType;
    }

    public int getSafeScheduleType() {
        return scheduleType == null ? 0 : scheduleType;
    }

    public Integer getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(Integer secondCategory) {
        this.secondCategory = secondCategory;
    }

    public Integer getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(Integer secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    /** The course list names the second category secondCategory only; that value stands in when no id was stored. */
    public int getSafeSecondCategoryId() {
        // For example, secondCategoryId 3 with secondCategory 7 gives 3; secondCategoryId null
        // gives 7; both null give 0.
        if (secondCategoryId != null) {
            return secondCategoryId;
        }
        return secondCategory == null ? 0 : secondCategory;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public Integer getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(Integer signStatus) {
        this.signStatus = signStatus;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getStudyLength() {
        return studyLength;
    }

    public void setStudyLength(long studyLength) {
        this.studyLength = studyLength;
    }

    public String getStudyProName() {
        return studyProName;
    }

    public void setStudyProName(String studyProName) {
        this.studyProName = studyProName;
    }

    public String getSubListJson() {
        return subListJson;
    }

    public void setSubListJson(String subListJson) {
        this.subListJson = subListJson;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getVideoProgress() {
        return videoProgress;
    }

    public void setVideoProgress(String videoProgress) {
        this.videoProgress = videoProgress;
    }

    public String getSafeVideoProgress() {
        return videoProgress == null ? "" : videoProgress;
    }

    /** goodsType 5: the CSPro study product. */
    public boolean isCSPro() {
        // A null goodsType counts as 0 through getSafeGoodsType, so it is never CSPro.
        return getSafeGoodsType() == 5;
    }

    /** CSPro goods of the first generation: CSPro goods whose resources are of type 1. */
    public boolean isCsPro1() {
        // The null check must come first, because comparing a null Integer with 1 would unbox it
        // and throw NullPointerException.
        return isCSPro() && goodsResourceType != null && goodsResourceType == 1;
    }

    /** The goods are a study pro product (isStudyPro 1). */
    public boolean isStudyPro() {
        // A null isStudyPro counts as false.
        return isStudyPro != null && isStudyPro == 1;
    }

    /** A standard course: neither CSPro nor study pro goods. */
    public boolean isBiaoZhunKe() {
        // For example, goodsType 5 gives false, and goodsType 3 with isStudyPro null gives true.
        return !isCSPro() && !isStudyPro();
    }

    /** Goods taken as a free trial (buyType 2). */
    public boolean isTrialCourse() {
        // A null buyType reads as 0, which is not a trial.
        return getSafeBuyType() == 2;
    }

    /** The goods' end time has passed. */
    public boolean isGoodsOutOfDate() {
        // A null endTime reads as 0 through getSafeEndTime, and an end of 0 or below is never out
        // of date. A positive end is compared with System.currentTimeMillis, so it is taken as
        // milliseconds since the epoch; an end of 1000 counts as long past.
        long end = getSafeEndTime();
        return end > 0 && end < System.currentTimeMillis();
    }

    /** Goods taken off (isGoodsUp below 0) are no longer valid. */
    public boolean isGoodsVaild() {
        // For example, isGoodsUp null or 0 gives true, and -1 gives false.
        return getSafeIsGoodsUp() >= 0;
    }

    /**
     * The goods come with an agreement the user has still to sign. signStatus holds the course's list
     * state as CourseDBDataUtil stores it from viewStatus (1 studying, 2 expired, 3 hidden); a state
     * past those is a purchase whose agreement is not signed yet.
     */
    public boolean isNeedSign() {
        // A null signStatus never needs signing; 3 gives false and 4 gives true.
        return signStatus != null && signStatus > 3;
    }

    /** The goods' brand, kept in the row as JSON. */
    public com.edu24.data.server.sc.entity.BrandBean getBrandBean() {
        // Null or empty JSON gives null without calling Gson. Other text is parsed by a new Gson
        // instance on every call, and malformed text makes fromJson throw JsonSyntaxException.
        return brandBeanJson == null || brandBeanJson.isEmpty() ? null
                : new com.google.gson.Gson().fromJson(brandBeanJson, com.edu24.data.server.sc.entity.BrandBean.class);
    }

}
