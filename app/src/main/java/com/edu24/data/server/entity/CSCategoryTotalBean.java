/*
 * Holds a second category id, its list of categories with names and ids, and a task end time.
 * writeJson turns the whole object, nested list included, into JSON through Gson. Field names,
 * snake case included, become the JSON keys.
 */
package com.edu24.data.server.entity;

import com.google.gson.Gson;
import com.lorlanex.android.platform.server.base.IJsonable;

import java.io.Serializable;
import java.util.List;

public class CSCategoryTotalBean implements Serializable, IJsonable {
    public int secondCategory;
    public List<CSCategoryTotalBean.CSCategoryBean> category_list;
    public long taskEndTime;

    public static class CSCategoryBean implements Serializable {
        public String name;
        public int categoryId;
    }

    /** Kept in preferences as JSON. */
    @Override
    public String writeJson() {
        return new Gson().toJson(this);
    }
}
