/*
 * Holds one study-path log record in memory as boxed fields, where null means the column has no
 * value, and the matching DAO writes and reads it column by column. The action type and both speed
 * values are kept as text; the other fields are numbers. userId can only be set through a
 * primitive long, so once set it never goes back to null. getSafeId gives a primitive id for
 * records that may not have one yet.
 */
package com.edu24.data.db.entity;

/** A row of the local table DBUPLOAD_STUDY_PATH_LOG (greenDAO entity). */
public class DBUploadStudyPathLog {

    private Long id;
    private Long userId;
    private String actionType;
    private Integer goodsId;
    private String newSpeed;
    private String oldSpeed;
    private Long productId;
    private Long resourceId;
    private Integer resourceType;
    private Integer teacherId;
    private Integer videoPosition;
    private Integer watchType;

    public DBUploadStudyPathLog() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns 0L while id is null, which holds until an id is set, for instance by the DAO after
     * an insert or when reading a row.
     */
    public long getSafeId() {
        return id == null ? 0L : id;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Primitive parameter: passing a null Long unboxes and throws, which is why the DAO reads a
     * NULL USER_ID as 0L.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getNewSpeed() {
        return newSpeed;
    }

    public void setNewSpeed(String newSpeed) {
        this.newSpeed = newSpeed;
    }

    public String getOldSpeed() {
        return oldSpeed;
    }

    public void setOldSpeed(String oldSpeed) {
        this.oldSpeed = oldSpeed;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public Integer getResourceType() {
        return resourceType;
    }

    public void setResourceType(Integer resourceType) {
        this.resourceType = resourceType;
    }

    public Integer getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(Integer teacherId) {
        this.teacherId = teacherId;
    }

    public Integer getVideoPosition() {
        return videoPosition;
    }

    public void setVideoPosition(Integer videoPosition) {
        this.videoPosition = videoPosition;
    }

    public Integer getWatchType() {
        return watchType;
    }

    public void setWatchType(Integer watchType) {
        this.watchType = watchType;
    }

}
