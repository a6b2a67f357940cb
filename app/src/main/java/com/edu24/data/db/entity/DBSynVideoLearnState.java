/*
 * Holds one video learning-state record in memory as boxed fields, where null stands for a missing
 * column value, and the matching DAO copies each field to and from its own table column. Three
 * setters (userId, lessonLength and totalLearnTime) take a primitive long, so once set those
 * fields can never be set back to null. The getSafe methods turn a null Integer into 0 for callers
 * that need a primitive.
 */
package com.edu24.data.db.entity;

/** A row of the local table DBSYN_VIDEO_LEARN_STATE (greenDAO entity). */
public class DBSynVideoLearnState {

    private Long id;
    private Integer lessonId;
    private Long userId;
    private Integer goodsId;
    /**
     * Kept apart from lessonId: the DAO stores it in its own column LESSON__ID, so setting one
     * never changes the other.
     */
    private Integer lesson_id;
    private Integer lessonLastFrameState;
    private Integer lessonLearnState;
    private Long lessonLength;
    private Integer productId;
    private Long totalLearnTime;

    public DBSynVideoLearnState() {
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

    public Long getUserId() {
        return userId;
    }

    /**
     * Takes a primitive, so a caller holding a null Long fails on unboxing before this runs; for
     * that reason the DAO passes 0L when the column is NULL.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(Integer lesson_id) {
        this.lesson_id = lesson_id;
    }

    /**
     * Returns 0 when lesson_id is null, as on a row read with LESSON__ID NULL, so callers never
     * hit an unboxing exception.
     */
    public int getSafeLesson_id() {
        return lesson_id == null ? 0 : lesson_id;
    }

    public Integer getLessonLastFrameState() {
        return lessonLastFrameState;
    }

    public void setLessonLastFrameState(Integer lessonLastFrameState) {
        this.lessonLastFrameState = lessonLastFrameState;
    }

    public int getSafeLessonLastFrameState() {
        return lessonLastFrameState == null ? 0 : lessonLastFrameState;
    }

    public Integer getLessonLearnState() {
        return lessonLearnState;
    }

    public void setLessonLearnState(Integer lessonLearnState) {
        this.lessonLearnState = lessonLearnState;
    }

    public Long getLessonLength() {
        return lessonLength;
    }

    public void setLessonLength(long lessonLength) {
        this.lessonLength = lessonLength;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Long getTotalLearnTime() {
        return totalLearnTime;
    }

    public void setTotalLearnTime(long totalLearnTime) {
        this.totalLearnTime = totalLearnTime;
    }

}
