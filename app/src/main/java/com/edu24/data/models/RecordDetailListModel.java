/*
 * Groups CourseRecordDetailBean video entries under a type number. The no-argument constructor
 * leaves the list null and the type zero for later assignment.
 */
package com.edu24.data.models;

import java.io.Serializable;
import java.util.List;

public class RecordDetailListModel implements Serializable {
    public int type;
    public List<CourseRecordDetailBean> recordDetailBeanList;

    public int getType() {
        return type;
    }

    public List<CourseRecordDetailBean> getRecordDetailBeanList() {
        return recordDetailBeanList;
    }

    public RecordDetailListModel() {
    }
    
    /**
     * Keeps the caller's list itself, so later changes to that list show here too.
     */
    public RecordDetailListModel(int type, List<CourseRecordDetailBean> recordDetailBeanList) {
        this.type = type;
        this.recordDetailBeanList = recordDetailBeanList;
    }
}
