package com.zaltenex.newclass.pay.data.entity;

import com.lorlanex.android.platform.model.ListItemBean;

import java.util.List;

/**
 * 代报名 choices (getApply): a tree of province, city and exam date. Each node has its id and name; a
 * province's child list holds its cities, a city's its exam dates, and an exam date carries the
 * registration price and a remark shown as the enrolment tip. The name is the list entry's text
 * (ListItemBean), so the choices also fill the select-list dialog.
 */
public class ApplyDataBean extends ListItemBean {
    private int id;
    private String price;
    private String remark;
    private List<ApplyDataBean> child;

    public int getId() {
        return id;
    }


    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public List<ApplyDataBean> getChild() {
        return child;
    }
}
