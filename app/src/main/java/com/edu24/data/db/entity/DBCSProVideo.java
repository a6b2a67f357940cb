/*
 * Holds one row of the DBCSPRO_VIDEO table as nullable wrapper fields, each with a getter and
 * setter. DBCSProVideoDao reads rows into it and binds its fields back as statement parameters, so
 * a null field stands for a NULL column. The id is the table's primary key and stays null for a
 * row not yet inserted.
 */
package com.edu24.data.db.entity;

/** A row of the local table DBCSPRO_VIDEO (greenDAO entity). */
public class DBCSProVideo {

    /**
     * Primary key, null until DBCSProVideoDao.updateKeyAfterInsert copies in the SQLite row id
     * after an insert.
     */
    private Long id;
    private String categoryAlias;
    private Integer categoryId;
    private String categoryName;
    private String date;
    private Long downloadId;
    private Integer goodsId;
    private String goodsName;
    private Integer objId;
    private String objName;
    private Long pathId;
    private Integer pathSource;
    private Long productId;
    private Integer resourceId;
    private Integer secondCategoryId;
    private String secondCategoryName;
    private Integer stage;
    private String stageName;

    /**
     * No-argument constructor used by DBCSProVideoDao.readEntity, which creates an empty object
     * and then fills every field from a cursor row.
     */
    public DBCSProVideo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategoryAlias() {
        return categoryAlias;
    }

    public void setCategoryAlias(String categoryAlias) {
        this.categoryAlias = categoryAlias;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns null if the field was never set, and DOWNLOAD_ID is then written as NULL. After a
     * load it is never null, because the DAO turns a NULL column into 0.
     */
    public Long getDownloadId() {
        return downloadId;
    }

    /**
     * Unlike most setters here, this one takes a primitive long, so the field cannot be set back
     * to null once assigned. A caller passing a null Long gets a NullPointerException on unboxing.
     */
    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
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

    public Integer getObjId() {
        return objId;
    }

    public void setObjId(Integer objId) {
        this.objId = objId;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public Long getPathId() {
        return pathId;
    }

    public void setPathId(Long pathId) {
        this.pathId = pathId;
    }

    public Integer getPathSource() {
        return pathSource;
    }

    public void setPathSource(Integer pathSource) {
        this.pathSource = pathSource;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public Integer getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(Integer secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public Integer getStage() {
        return stage;
    }

    public void setStage(Integer stage) {
        this.stage = stage;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

}
