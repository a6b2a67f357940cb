/*
 * Exam subscription entry: id, second category id and name, and area name.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class SubscribeExamInfo implements Serializable {
    public long second_category;
    public int id;
    public String second_category_name;
    public String area_name;
}
