package com.lorlanex.android.examchannel;

import com.edu24.data.server.entity.GoodsGroupListBean;

import java.util.ArrayList;
import java.util.List;

/** A category's home courses as the exam channel shows them first (the goods groups of its first page). */
public class HomeCourseBean {

    public int secondCategoryId;
    public List<GoodsGroupListBean> goodsGroups = new ArrayList<>();
}
