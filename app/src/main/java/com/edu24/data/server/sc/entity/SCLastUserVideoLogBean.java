/*
 * Holds the last video log using snake-case field names alongside a few camel-case ones. Only
 * `second_category` is boxed and can be null.
 */
package com.edu24.data.server.sc.entity;

import java.io.Serializable;

public class SCLastUserVideoLogBean implements Serializable {
    public int course_id;
    public long start_time;
    public int goods_id;
    public long lesson_id;
    public long video_position;
    public int resource_id;
    /**
     * Boxed `Integer`, so it may be null, unlike `category_id`.
     */
    public Integer second_category;
    public String lesson_name;
    public String second_category_name;
    public String product_name;
    public int scheduleId;
    public int stageGroupId;
    public int stageId;
    public int product_id;
    public int category_id;
    public String category_name;
}
