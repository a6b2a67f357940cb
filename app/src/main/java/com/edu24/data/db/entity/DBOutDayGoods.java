/*
 * Holds one row of the DBOUT_DAY_GOODS table as a plain bean whose fields map one to one onto the
 * columns that DBOutDayGoodsDao creates, binds and reads. Every field is a boxed type, so a NULL
 * column can be held as null. The setters for end time, start time and user id take a primitive
 * long, so a loaded row carries 0 rather than null in those three.
 */
package com.edu24.data.db.entity;

/** A row of the local table DBOUT_DAY_GOODS (greenDAO entity). */
public class DBOutDayGoods {

    /**
     * Row key; stays null until the DAO inserts the entity and writes back the row id SQLite
     * assigned.
     */
    private Long id;
    private Integer buyOrderId;
    private Integer buyType;
    private Long endTime;
    private Integer goodsId;
    private String goodsName;
    private Integer goodsType;
    private Integer lastExpireDay;
    private Integer secondCategoryId;
    private Long startTime;
    private Long userId;

    /**
     * Needed by DBOutDayGoodsDao.readEntity, which creates an empty instance and then sets every
     * field from the cursor.
     */
    public DBOutDayGoods() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getBuyOrderId() {
        return buyOrderId;
    }

    public void setBuyOrderId(Integer buyOrderId) {
        this.buyOrderId = buyOrderId;
    }

    public Integer getBuyType() {
        return buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public Long getEndTime() {
        return endTime;
    }

    /**
     * Takes a primitive long, so passing a null Long would throw on unboxing; the DAO supplies 0
     * for a NULL END_TIME for that reason.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getLastExpireDay() {
        return lastExpireDay;
    }

    public void setLastExpireDay(Integer lastExpireDay) {
        this.lastExpireDay = lastExpireDay;
    }

    public Integer getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(Integer secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public Long getStartTime() {
        return startTime;
    }

    /**
     * Primitive parameter like setEndTime; a NULL START_TIME is loaded as 0.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Primitive parameter as well; a NULL USER_ID is loaded as 0.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

}
