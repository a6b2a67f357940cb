/*
 * Stateless model reporting ITEM_TYPE_LIVE_CORNER_BOTTOM as its list view type.
 */
package com.zaltenex.newclass.studycenter.home.model;

import com.zaltenex.newclass.studycenter.home.adapter.StudyCenterAdapter;
import com.lorlanex.android.platform.model.Visitable;

/**
 * 学习中心 【首页】 观看直播 圆角 底部
 */

public class StudyCenterLiveCornerBottomModel implements Visitable {

    @Override
    public int type() {
        return StudyCenterAdapter.ITEM_TYPE_LIVE_CORNER_BOTTOM;
    }
}
