/*
 * Wraps a list of review items. The getter returns the list itself, which is null when it was
 * never set.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProReviewListBean implements Serializable {
    public List<CSProReviewListItemBean> list;

    public List<CSProReviewListItemBean> getList() {
        return list;
    }
}
