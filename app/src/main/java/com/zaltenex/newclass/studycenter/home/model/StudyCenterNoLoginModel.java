/*
 * Stateless model reporting ITEM_NO_LOGIN as its list view type.
 */
package com.zaltenex.newclass.studycenter.home.model;

import com.zaltenex.newclass.studycenter.home.adapter.StudyCenterAdapter;
import com.lorlanex.android.platform.model.Visitable;

/**
 * 学习中心 【首页】 未登录
 */
public class StudyCenterNoLoginModel implements Visitable {

    @Override
    public int type() {
        return StudyCenterAdapter.ITEM_NO_LOGIN;
    }
}
