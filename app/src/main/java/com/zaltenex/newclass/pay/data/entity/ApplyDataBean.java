package com.zaltenex.newclass.pay.data.entity;

import java.util.List;

/**
 * 代报名 choices (getApply): a tree of province, city and exam date. Each node has its id and name; a
 * province's child list holds its cities, a city's its exam dates, and an exam date carries the
 * registration price and a remark shown as the enrolment tip.
 */
public class ApplyDataBean {
    private int id;
    private String name;
    private String price;
    private String remark;
    private List<ApplyDataBean> child;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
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
