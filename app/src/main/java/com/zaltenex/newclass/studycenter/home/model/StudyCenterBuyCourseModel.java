/*
 * Stateless model whose only role is to report ITEM_BUY_COURSE as its view type.
 */
package com.zaltenex.newclass.studycenter.home.model;

import com.zaltenex.newclass.studycenter.home.adapter.StudyCenterAdapter;
import com.lorlanex.android.platform.model.Visitable;

/**
 * 学习中心 【首页】 购买课程
 */
public class StudyCenterBuyCourseModel implements Visitable {
    @Override
    public int type() {
        return StudyCenterAdapter.ITEM_BUY_COURSE;
    }
}
