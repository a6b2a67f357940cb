/*
 * Holds one row of the DBCSPRO_CATEGORY table in nullable wrapper fields, so a column left NULL
 * reads back as null rather than 0, with userId as the exception. DBCSProCategoryDao binds these
 * getters to statement parameters and fills the setters from a cursor. The extra int and long
 * setter overloads let server-shaped values be stored directly.
 */
package com.edu24.data.db.entity;

/** A row of the local table DBCSPRO_CATEGORY (greenDAO entity). */
public class DBCSProCategory {

    /**
     * Row key; it stays null until the DAO inserts the row and writes the SQLite row id back.
     */
    private Long id;
    private String categoryAlias;
    private Integer categoryId;
    private String categoryName;
    private Integer goodsId;
    /**
     * The DAO stores these two Boolean wrappers as 1/0 and leaves them unbound when null.
     */
    private Boolean isExcludedCategory;
    private Boolean isRemediationRequest;
    private Integer productId;
    private Integer secondCategoryId;
    private String secondCategoryName;
    private Integer selected;
    /**
     * Can only be set from a primitive long, so once assigned it can never be set back to null;
     * the DAO reads a NULL column as 0.
     */
    private Long userId;

    public DBCSProCategory() {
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

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Boolean getIsExcludedCategory() {
        return isExcludedCategory;
    }

    public void setIsExcludedCategory(Boolean isExcludedCategory) {
        this.isExcludedCategory = isExcludedCategory;
    }

    /** The server's flag: 1 is an excluded category. */
    public void setIsExcludedCategory(int isExcludedCategory) {
        // Any other value, such as 0 or 2, stores false, never null.
        this.isExcludedCategory = isExcludedCategory == 1;
    }

    public Boolean getIsRemediationRequest() {
        return isRemediationRequest;
    }

    public void setIsRemediationRequest(Boolean isRemediationRequest) {
        this.isRemediationRequest = isRemediationRequest;
    }

    /** The server's flag: 1 is a requested remediation. */
    public void setIsRemediationRequest(int isRemediationRequest) {
        // The same rule applies: only exactly 1 yields true, anything else false.
        this.isRemediationRequest = isRemediationRequest == 1;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    /**
     * Narrowing cast to the Integer column type; for example, 1234L stores 1234.
     */
    public void setProductId(long productId) {
        this.productId = (int) productId;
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

    public Integer getSelected() {
        return selected;
    }

    public void setSelected(Integer selected) {
        this.selected = selected;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Takes a primitive, so callers cannot pass null; the value is boxed into the Long field.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

}
