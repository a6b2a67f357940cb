/*
 * Holds one row of the goods category table, which DBUserGoodsCategoryDao fills from and writes to
 * the database. All fields are boxed and may be null, except that setLearningTime takes a
 * primitive long, so once it is called learningTime is never null.
 */
package com.edu24.data.db.entity;

/** A row of the local table DBUSER_GOODS_CATEGORY (greenDAO entity). */
public class DBUserGoodsCategory {

    private Long id;
    private Integer categoryId;
    private Integer firstCategory;
    private Long learningTime;
    /**
     * Kept as a single text column; this class never splits or parses it.
     */
    private String productIds;
    private Integer secondCategory;

    public DBUserGoodsCategory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getFirstCategory() {
        return firstCategory;
    }

    public void setFirstCategory(Integer firstCategory) {
        this.firstCategory = firstCategory;
    }

    public Long getLearningTime() {
        return learningTime;
    }

    public void setLearningTime(long learningTime) {
        this.learningTime = learningTime;
    }

    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public Integer getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(Integer secondCategory) {
        this.secondCategory = secondCategory;
    }

}
