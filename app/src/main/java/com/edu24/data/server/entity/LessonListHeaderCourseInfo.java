/*
 * Holds a course name, a resource value and the course's category ids.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class LessonListHeaderCourseInfo implements Serializable {
    public String name;
    public int resource;
    public int second_category;
    public int category_id;
}
