package com.edu24.data.models;

import java.io.Serializable;
import java.util.List;

public class RecordDetailListModel implements Serializable {
    public int type;
    public List<Object> recordDetailBeanList;

    public int getType() {
        return type;
    }

    public List<Object> getRecordDetailBeanList() {
        return recordDetailBeanList;
    }
}
