/*
 * Holds one row of the DBPLAY_RECORD table, filled and stored by DBPlayRecordDao. Most fields are
 * boxed and returned as stored, so null means the column was NULL. Position and resource id are
 * read through getters that turn null into 0, and the DAO binds those two columns from the
 * getters, so their stored form follows from that conversion.
 */
package com.edu24.data.db.entity;

/** A row of the local table DBPLAY_RECORD (greenDAO entity). */
public class DBPlayRecord {

    /**
     * Row key; null until the DAO inserts the record and writes back the assigned row id.
     */
    private Long id;
    private Integer cid;
    private String courseName;
    private Integer eid;
    private Integer goodsId;
    private Integer lid;
    private Integer liveProductId;
    private String name;
    /**
     * Null until set; getPosition reports that as 0, so bindValues writes 0 for a record whose
     * position was never set.
     */
    private Long position;
    private String subjectName;
    /**
     * Kept as text, unlike the numeric user ids of the other entities in this package.
     */
    private String userId;
    /**
     * Set only through a primitive long, so a loaded record carries 0 rather than null when the
     * column was NULL.
     */
    private Long watchTime;
    private Integer watchType;
    /** The video resource of the lesson that played (a live lesson's playback), 0 when unknown. */
    private Long resourceId;

    public DBPlayRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCid() {
        return cid;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Integer getEid() {
        return eid;
    }

    public void setEid(Integer eid) {
        this.eid = eid;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getLid() {
        return lid;
    }

    public void setLid(Integer lid) {
        this.lid = lid;
    }

    public Integer getLiveProductId() {
        return liveProductId;
    }

    public void setLiveProductId(Integer liveProductId) {
        this.liveProductId = liveProductId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPosition() {
        // Unboxes with a null check: a fresh record reports position 0 instead of throwing.
        return position == null ? 0 : position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }

    public Integer getWatchType() {
        return watchType;
    }

    public void setWatchType(Integer watchType) {
        this.watchType = watchType;
    }


    /**
     * Null gives 0. DBPlayRecordDao stores 0 or a negative id as NULL, reading NULL back sets
     * null, and this getter reports that as 0 again, so the value is the same after a round trip.
     */
    public long getResourceId() {
        return resourceId == null ? 0 : resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }
}
