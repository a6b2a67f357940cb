/*
 * Carries one row of DBCSPRO_MATERIAL: a flat set of ids and names describing a material resource
 * and where it sits among categories, goods and paths. Fields are nullable wrappers, so an absent
 * column stays null. DBCSProMaterialDao binds them to statement parameters and rebuilds them from
 * cursors in the order they are declared here. downloadId differs from the rest in having only a
 * primitive setter.
 */
package com.edu24.data.db.entity;

/** A row of the local table DBCSPRO_MATERIAL (greenDAO entity). */
public class DBCSProMaterial {

    /**
     * Row key; it stays null until the DAO's insert writes the SQLite row id back.
     */
    private Long id;
    /**
     * Integer ids here, versus Long for downloadId, pathId and productId, match the types the DAO
     * binds and reads for each column.
     */
    private Integer belongResourceId;
    private String belongResourceName;
    private Integer belongResourceType;
    private String categoryAlias;
    private Integer categoryId;
    private String categoryName;
    /**
     * Kept as the raw text stored in the DATE column; this class does no parsing.
     */
    private String date;
    /**
     * A wrapper field with only a primitive setter, so once set it cannot be cleared to null; the
     * DAO reads NULL as 0.
     */
    private Long downloadId;
    private Integer foldId;
    private String foldName;
    private Integer goodsId;
    private String goodsName;
    private Integer objId;
    private String objName;
    private Long pathId;
    private Integer pathSource;
    /**
     * This is a Long, unlike the Integer productId of DBCSProCategory, so values copied between
     * the two need a conversion.
     */
    private Long productId;
    private Integer resourceId;
    private String resourceName;
    private Integer secondCategoryId;
    private String secondCategoryName;
    private Integer studyMethodId;
    private String studyMethodName;

    public DBCSProMaterial() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Getters return the stored wrapper as it is, so callers must check for null before unboxing.
     */
    public Integer getBelongResourceId() {
        return belongResourceId;
    }

    public void setBelongResourceId(Integer belongResourceId) {
        this.belongResourceId = belongResourceId;
    }

    public String getBelongResourceName() {
        return belongResourceName;
    }

    public void setBelongResourceName(String belongResourceName) {
        this.belongResourceName = belongResourceName;
    }

    public Integer getBelongResourceType() {
        return belongResourceType;
    }

    public void setBelongResourceType(Integer belongResourceType) {
        this.belongResourceType = belongResourceType;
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

    public Long getDownloadId() {
        return downloadId;
    }

    /**
     * Boxes the primitive; a caller holding a null Long would fail on unboxing before reaching
     * this method.
     */
    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public Integer getFoldId() {
        return foldId;
    }

    public void setFoldId(Integer foldId) {
        this.foldId = foldId;
    }

    public String getFoldName() {
        return foldName;
    }

    public void setFoldName(String foldName) {
        this.foldName = foldName;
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

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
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

    public Integer getStudyMethodId() {
        return studyMethodId;
    }

    public void setStudyMethodId(Integer studyMethodId) {
        this.studyMethodId = studyMethodId;
    }

    public String getStudyMethodName() {
        return studyMethodName;
    }

    public void setStudyMethodName(String studyMethodName) {
        this.studyMethodName = studyMethodName;
    }

}
