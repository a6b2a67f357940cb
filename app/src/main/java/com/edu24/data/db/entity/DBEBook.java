/*
 * Holds one DBEBOOK row in nullable wrapper fields, which DBEBookDao fills and binds. Four of them
 * (publish time, download id, end time and user id) can only be set from a primitive long, so they
 * stay null only until first set. Two helpers give int or long defaults where callers need a
 * non-null value.
 */
package com.edu24.data.db.entity;

/** A row of the local table DBEBOOK (greenDAO entity). */
public class DBEBook {

    /**
     * Table key, assigned by SQLite on insert and written back by DBEBookDao.
     */
    private Long id;
    private Integer sort;
    private String bookConverUrl;
    private Integer bookId;
    private String bookName;
    private Long bookPublishTime;
    private String bookResourceUrl;
    private Integer bookType;
    private Integer categoryId;
    private Long downloadId;
    private Long endTime;
    private Boolean isTry;
    private Integer productId;
    private String productName;
    private Long userId;

    public DBEBook() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getBookConverUrl() {
        return bookConverUrl;
    }

    public void setBookConverUrl(String bookConverUrl) {
        this.bookConverUrl = bookConverUrl;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public Long getBookPublishTime() {
        return bookPublishTime;
    }

    /**
     * Takes a primitive long. A load passes 0L for a NULL column, so after a load this field is
     * never null.
     */
    public void setBookPublishTime(long bookPublishTime) {
        this.bookPublishTime = bookPublishTime;
    }

    public String getBookResourceUrl() {
        return bookResourceUrl;
    }

    public void setBookResourceUrl(String bookResourceUrl) {
        this.bookResourceUrl = bookResourceUrl;
    }

    public Integer getBookType() {
        return bookType;
    }

    public void setBookType(Integer bookType) {
        this.bookType = bookType;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Long getDownloadId() {
        return downloadId;
    }

    /**
     * Primitive long, like the publish time: the DAO turns a NULL column into 0L here.
     */
    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    /**
     * Gives 0 when no download id is set. Example: null gives 0L, and 57 gives 57L. After a load
     * from the database the field is already 0 rather than null.
     */
    public long getSafeDownloadId() {
        return downloadId == null ? 0L : downloadId;
    }

    public Long getEndTime() {
        return endTime;
    }

    /**
     * Primitive long; a NULL END_TIME column arrives as 0L.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Boolean getIsTry() {
        return isTry;
    }

    public void setIsTry(Boolean isTry) {
        this.isTry = isTry;
    }

    /** 1 when the book is unlocked for the user (its is_unlock flag), else 0. */
    public int getSafeIsTry() {
        // null counts the same as false. Example: null gives 0, false gives 0, and true gives 1.
        return isTry != null && isTry ? 1 : 0;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Primitive long; a NULL USER_ID column arrives as 0L.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

}
