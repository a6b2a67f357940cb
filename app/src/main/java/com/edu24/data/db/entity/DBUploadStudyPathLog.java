package com.edu24.data.db.entity;

/** A row of the local table DBUPLOAD_STUDY_PATH_LOG (greenDAO entity). */
public class DBUploadStudyPathLog {

    private Long id;
    private Long userId;
    private String actionType;
    private Integer goodsId;
    private Integer newSpeed;
    private Integer oldSpeed;
    private Integer productId;
    private Integer resourceId;
    private Integer resourceType;
    private Integer teacherId;
    private Long videoPosition;
    private Integer watchType;

    public DBUploadStudyPathLog() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getSafeId() {
        return id == null ? 0L : id;
    }

    public Long getUserId() {
        return userId;
    }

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

    public Integer getNewSpeed() {
        return newSpeed;
    }

    public void setNewSpeed(Integer newSpeed) {
        this.newSpeed = newSpeed;
    }

    public Integer getOldSpeed() {
        return oldSpeed;
    }

    public void setOldSpeed(Integer oldSpeed) {
        this.oldSpeed = oldSpeed;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public void setResourceId(Integer resourceId) {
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

    public Long getVideoPosition() {
        return videoPosition;
    }

    public void setVideoPosition(long videoPosition) {
        this.videoPosition = videoPosition;
    }

    public Integer getWatchType() {
        return watchType;
    }

    public void setWatchType(Integer watchType) {
        this.watchType = watchType;
    }

}
