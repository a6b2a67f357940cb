/*
 * An exam category with an id, a name and a map from int keys to strings.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.Map;

public class ExamSubscriptionInfo implements Serializable {
    public int id;
    public String second_category_name;
    public Map<Integer, String> exam_k_area_map;
}
