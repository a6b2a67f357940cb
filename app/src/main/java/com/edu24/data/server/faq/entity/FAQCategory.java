/*
 * List entry holding a category's id and its parent's id, built on ListItemBean.
 */
package com.edu24.data.server.faq.entity;

import com.lorlanex.android.platform.model.ListItemBean;

import java.io.Serializable;

public class FAQCategory extends ListItemBean implements Serializable {
    public int id;
    public int parent_id;
}
