/*
 * Holds the order, goods, category, paper, product, record and mock-exam values that callers hand
 * on as one Serializable object, using plain getters and setters and no other logic. Every field
 * starts at its Java default (0, false or null) unless an initializer is shown, so callers must
 * set what they need before passing it on. No serialVersionUID is declared, so Java derives one
 * from the class shape, and adding, removing or retyping a field changes it.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.bean;

import java.io.Serializable;

public class QuestionInternalParams implements Serializable {
    /**
     * These six ints take any value with no range checks, and each one that is never set reads as
     * 0.
     */
    private int orderId;
    private int goodsId;
    private int categoryId;
    private int buyType;
    private int fragmentType;
    private int defaultIndex;

    /**
     * The id and the two names are set independently of the fields above; the strings stay null
     * until their setters run.
     */
    private int secondCategoryId;
    private String goodsName;
    private String secondCategoryName;

    // 试卷ID
    private int paperId;
    // 商品ID
    private int productId;
    // 商品名称
    private String productName;
    // 考试/练习
    private int examType = 0;

    // 已收藏
    private boolean isCollection = false;
    // lessonId
    private long lessonId;

    /**
     * Stays false until setHasHomeworkRecord is called, and is read back through
     * isHasHomeworkRecord.
     */
    private boolean hasHomeworkRecord = false;

    // 考试记录
    private int recordCount;
    /**
     * Paired with recordCount but not checked against it, so it can be larger than the count; it
     * is 0 when unset.
     */
    private int recordQuestionPosition;

    /**
     * The mock start and end times are longs and mockStatus is an int; their fields are declared
     * further down, after these accessors, which Java allows.
     */
    public long getMockStartTime() {
        return mockStartTime;
    }

    public void setMockStartTime(long mockStartTime) {
        this.mockStartTime = mockStartTime;
    }

    public long getMockEndTime() {
        return mockEndTime;
    }

    public void setMockEndTime(long mockEndTime) {
        this.mockEndTime = mockEndTime;
    }

    public int getMockStatus() {
        return mockStatus;
    }

    public void setMockStatus(int mockStatus) {
        this.mockStatus = mockStatus;
    }

    /**
     * Backing fields for the mock accessors above; nothing checks that the start time comes before
     * the end time.
     */
    private long mockStartTime;
    private long mockEndTime;
    private int mockStatus;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getFragmentType() {
        return fragmentType;
    }

    public void setFragmentType(int fragmentType) {
        this.fragmentType = fragmentType;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public boolean isHasHomeworkRecord() {
        return hasHomeworkRecord;
    }

    public void setHasHomeworkRecord(boolean hasHomeworkRecord) {
        this.hasHomeworkRecord = hasHomeworkRecord;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public int getRecordQuestionPosition() {
        return recordQuestionPosition;
    }

    public void setRecordQuestionPosition(int recordQuestionPosition) {
        this.recordQuestionPosition = recordQuestionPosition;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public boolean isCollection() {
        return isCollection;
    }

    /**
     * The accessor pair is named isCollection/setCollection, so bean tools see a property called
     * collection while the field keeps the is prefix.
     */
    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public int getDefaultIndex() {
        return defaultIndex;
    }

    public void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
    }

    /**
     * lessonId is a long while every other id here is an int, so only this field can hold values
     * above Integer.MAX_VALUE.
     */
    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }
}
