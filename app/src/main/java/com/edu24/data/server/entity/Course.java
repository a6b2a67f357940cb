/*
 * A course that can hold child courses of the same type, forming a tree. It saves itself as JSON
 * through Gson and compares by show_priority so lists of courses can be sorted.
 */
package com.edu24.data.server.entity;

import com.google.gson.Gson;
import com.lorlanex.android.platform.server.base.IJsonable;

import java.io.Serializable;
import java.util.List;

public class Course implements Serializable, IJsonable, Comparable<Course> {
    public int course_id;
    public int category_id;
    public int resource;
    public String name;
    public String category_name;
    public int second_category;
    public String second_category_name;
    public String teacher_name;
    public int level;
    /**
     * getChildren returns this list as is, null included, so a leaf course may report null rather
     * than an empty list.
     */
    public List<Course> children;
    public int type;
    public long start_time;
    public long end_time;
    public int first_category;
    public int sign_status;
    public int is_expired;
    public int class_type;
    public double show_priority;

    public int getLevel() {
        return level;
    }

    public List<Course> getChildren() {
        return children;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /** Kept in preferences as JSON. */
    @Override
    public String writeJson() {
        // Gson walks the children list too, so the JSON holds the whole subtree below this course.
        return new Gson().toJson(this);
    }

    /** Courses are shown in the order of their show_priority, lowest first. */
    @Override
    public int compareTo(Course other) {
        // Equal priorities compare as 0; Collections.sort is stable, so 2.0, 1.5, 2.0 sorts to 1.5
        // then the two 2.0 courses in their original order.
        return Double.compare(show_priority, other.show_priority);
    }
}
