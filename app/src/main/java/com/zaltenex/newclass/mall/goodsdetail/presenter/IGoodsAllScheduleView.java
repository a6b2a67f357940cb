/*
 * Callbacks through which a view receives a loaded list of goods schedules, or an error message
 * when loading fails.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter;

import com.edu24.data.server.goodsdetail.entity.GoodsSchedules;
import com.zaltenex.newclass.mall.base.IBassDataUI;

import java.util.List;

public interface IGoodsAllScheduleView extends IBassDataUI {
    void onGetScheduleSuccess(List<GoodsSchedules> list);
    void onGetScheduleFailed(String errMsg);
}
