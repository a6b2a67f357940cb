package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class CSCategoryTotalBean implements Serializable {
    public int secondCategory;
    public List<CSCategoryTotalBean.CSCategoryBean> category_list;
    public long taskEndTime;

    public static class CSCategoryBean implements Serializable {
        public CharSequence name;
        public int categoryId;
    }
}
