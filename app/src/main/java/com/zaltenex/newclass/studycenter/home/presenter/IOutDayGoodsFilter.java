package com.zaltenex.newclass.studycenter.home.presenter;

import com.edu24.data.server.sc.entity.OutDayGoods;

import java.util.List;

/**
 * 过期商品的筛选规则
 */
public interface IOutDayGoodsFilter {

    /**
     * 筛选出满足具体业务逻辑的具体过期课程列表
     * @param goodsList
     * @return
     */
    List<OutDayGoods> filterOutDayGoods(List<OutDayGoods> goodsList);

}
