/*
 * Holds one DBDETAIL_TASK row in nullable wrapper fields, which DBDetailTaskDao fills from a
 * cursor and binds back into statements.
 */
package com.edu24.data.db.entity;

/** A row of the local table DBDETAIL_TASK (greenDAO entity). */
public class DBDetailTask {

    private Integer dCaid;
    private Integer dCategoryId;
    private Integer dClasses;
    private Long dEndTime;
    private Integer dFinishState;
    private Integer dPhaseId;
    private Long dStartTime;
    /**
     * Table key, which DBDetailTaskDao writes back after an insert.
     */
    private Long dTaskId;
    /**
     * Kept as a raw string; nothing here parses it.
     */
    private String dTaskJson;
    private Integer dUnitId;

    public DBDetailTask() {
    }

    public Integer getDCaid() {
        return dCaid;
    }

    public void setDCaid(Integer dCaid) {
        this.dCaid = dCaid;
    }

    public Integer getDCategoryId() {
        return dCategoryId;
    }

    public void setDCategoryId(Integer dCategoryId) {
        this.dCategoryId = dCategoryId;
    }

    public int getSafeDCategoryId() {
        // Treats a missing category as 0. Example: null gives 0, and 12 gives 12.
        return dCategoryId == null ? 0 : dCategoryId;
    }

    public Integer getDClasses() {
        return dClasses;
    }

    public void setDClasses(Integer dClasses) {
        this.dClasses = dClasses;
    }

    public Long getDEndTime() {
        return dEndTime;
    }

    /**
     * Takes a primitive long, so once set the field is never null again. The DAO relies on this by
     * passing 0L when the column is NULL.
     */
    public void setDEndTime(long dEndTime) {
        this.dEndTime = dEndTime;
    }

    public Integer getDFinishState() {
        return dFinishState;
    }

    public void setDFinishState(Integer dFinishState) {
        this.dFinishState = dFinishState;
    }

    public Integer getDPhaseId() {
        return dPhaseId;
    }

    public void setDPhaseId(Integer dPhaseId) {
        this.dPhaseId = dPhaseId;
    }

    public Long getDStartTime() {
        return dStartTime;
    }

    /**
     * Same primitive-long rule as the end time: a null Long cannot be passed here.
     */
    public void setDStartTime(long dStartTime) {
        this.dStartTime = dStartTime;
    }

    public Long getDTaskId() {
        return dTaskId;
    }

    public void setDTaskId(Long dTaskId) {
        this.dTaskId = dTaskId;
    }

    public String getDTaskJson() {
        return dTaskJson;
    }

    public void setDTaskJson(String dTaskJson) {
        this.dTaskJson = dTaskJson;
    }

    public Integer getDUnitId() {
        return dUnitId;
    }

    public void setDUnitId(Integer dUnitId) {
        this.dUnitId = dUnitId;
    }

}
