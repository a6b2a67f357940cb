/*
 * Groups a list of goods groups under one unit name, each returned unchanged by its getter.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class CourseGroup implements Serializable {
    public List<GoodsGroupListBean> classInfo;
    public String unitName;

    public List<GoodsGroupListBean> getClassInfo() {
        return classInfo;
    }

    public String getUnitName() {
        return unitName;
    }
}
