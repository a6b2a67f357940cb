/*
 * Pairs a list of product categories with the user's last video log entry so both travel as one
 * result; each field stays null until its setter is called.
 */
package com.zaltenex.newclass.studycenter.coursedetail.bean;

import com.edu24.data.server.sc.entity.SCGoodsProductCategory;
import com.edu24.data.server.sc.entity.SCLastUserVideoLogBean;

import java.util.List;

public class CategoryAndVideoLogModel {
    private List<SCGoodsProductCategory> dataList;
    private SCLastUserVideoLogBean videoLogBean;

    public List<SCGoodsProductCategory> getDataList() {
        return dataList;
    }

    public void setDataList(List<SCGoodsProductCategory> dataList) {
        this.dataList = dataList;
    }

    public SCLastUserVideoLogBean getVideoLogBean() {
        return videoLogBean;
    }

    public void setVideoLogBean(SCLastUserVideoLogBean videoLogBean) {
        this.videoLogBean = videoLogBean;
    }
}
