/*
 * Holds one stored course-relation row (user, category, course and goods ids, download type and
 * course name) as nullable boxed fields, and turns it into a server-side Course. When converting,
 * a Category passed in takes precedence over the stored category id.
 */
package com.edu24.data.db.entity;

/** A row of the local table DBCOURSE_RELATION (greenDAO entity). */
public class DBCourseRelation {

    /**
     * Primary key; null on a new object, filled by the DAO from _id on load or with the generated
     * row id after insert.
     */
    private Long id;
    private Long userId;
    private Integer categoryId;
    private Integer courseDownloadType;
    private Integer courseId;
    private String courseName;
    private Integer goodsId;

    public DBCourseRelation() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Takes a primitive long, so the field is autoboxed and cannot become null again through this
     * setter; the DAO reads a NULL USER_ID as 0 for the same reason.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getCourseDownloadType() {
        return courseDownloadType;
    }

    public void setCourseDownloadType(Integer courseDownloadType) {
        this.courseDownloadType = courseDownloadType;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    /** The course this relation stands for, under the given category and its parent (the second category) with its name. */
    public com.edu24.data.server.entity.Course convertDBCourseToCourse(com.edu24.data.server.entity.Category category, String parentCategoryName) {
        com.edu24.data.server.entity.Course course = new com.edu24.data.server.entity.Course();
        // The ternary unboxes, so a null courseId yields 0 rather than throwing a
        // NullPointerException.
        course.course_id = courseId == null ? 0 : courseId;
        course.name = courseName;
        // A given category's id, cast to int, wins over the stored categoryId; without a category
        // the stored id is used, or 0 if that is null too. For example, category null and
        // categoryId 12 gives 12.
        course.category_id = category == null ? (categoryId == null ? 0 : categoryId) : (int) category.id;
        course.category_name = category == null ? null : category.name;
        // The parent id and category name come only from the Category object, so both fall back to
        // 0 and null without it, while parentCategoryName is copied even then.
        course.second_category = category == null ? 0 : category.parent_id;
        course.second_category_name = parentCategoryName;
        return course;
    }

}
