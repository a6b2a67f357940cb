/*
 * Adapts the spec-selection window for group-buy goods: the flow adapter allows one selected item,
 * and getAreaMap turns each child goods entry into a GoodsInfo grouped by area ID. A GoodsInfo is
 * priced from the member price when the goods has member sales and a positive member price, and
 * from the group-buy price otherwise. groupPurchaseId, set by the caller, switches the sign-up
 * label between joining an existing group and starting a new one.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.view.View;

import com.edu24.data.server.discover.entity.GoodsInfo;
import com.edu24.data.server.entity.FlowListItemBean;
import com.edu24.data.server.goodsdetail.entity.GoodsPinTuanChildGoods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团详情页 选规格弹框
 */
public class PinTuanDuplicateSpecialPopWindow extends DuplicateSpecialWindow {
    private long groupPurchaseId;

    public PinTuanDuplicateSpecialPopWindow(Context context, Context pApplicationContext, View pRootView, OnDuplicateSpecialImplListener pListener) {
        super(context, pApplicationContext, pRootView, pListener);
        // mGoodsFlowAdapter comes from the parent, whose constructor has already run here; capping
        // it at 1 makes the choice single.
        mGoodsFlowAdapter.setMaxSelectedCount(1);
    }

    @Override
    public void onUnableClicked(int position) {

    }

    @Override
    protected Map<Integer, List<GoodsInfo>> getAreaMap(List<? extends FlowListItemBean> pCourseList, boolean isDistributionCourseOrder) {
        Map<Integer, List<GoodsInfo>> areaMap = new HashMap<>();
        areaMap.put(0, new ArrayList<GoodsInfo>());

        for (int i = 0; i < pCourseList.size(); i++) {

            GoodsPinTuanChildGoods pinTuanChildGoods = (GoodsPinTuanChildGoods) pCourseList.get(i);
            GoodsInfo goodsInfo = new GoodsInfo();
            goodsInfo.setGoodsId(pinTuanChildGoods.getGoodsId());
            goodsInfo.setGoodsName(pinTuanChildGoods.getName());
            goodsInfo.setGoodsAlia(pinTuanChildGoods.getAlias());
            goodsInfo.setStartTime(pinTuanChildGoods.getStartTime());
            goodsInfo.setEndTime(pinTuanChildGoods.getEndTime());
            goodsInfo.setServiceList(pinTuanChildGoods.serviceList);
            goodsInfo.setGiftList(pinTuanChildGoods.giftList);
            goodsInfo.setEnable(pinTuanChildGoods.isEnable());
            // A member price of 0 or below falls back to the group-buy price, even for
            // member-sales goods.
            if (pinTuanChildGoods.getIsMemberSales() == 1 && pinTuanChildGoods.getUserMemberPrice() > 0) {
                goodsInfo.setSalePrice(pinTuanChildGoods.getUserMemberPrice());
            } else {
                goodsInfo.setSalePrice(pinTuanChildGoods.getPinTuanPrice());
            }
            goodsInfo.setOriginalPrice(pinTuanChildGoods.getOriginalPrice());
            goodsInfo.setIsMemberSales(pinTuanChildGoods.getIsMemberSales());
            // 设置区域数据
            if (pinTuanChildGoods.getAreaIds() != null && pinTuanChildGoods.getAreaIds().size() > 0) {
                for (int j = 0; j < pinTuanChildGoods.getAreaIds().size(); j++) {
                    int areaId = pinTuanChildGoods.getAreaIds().get(j);
                    if (areaId != 0) {
                        if (areaMap.containsKey(areaId)) {
                            areaMap.get(areaId).add(goodsInfo);
                        } else {
                            List<GoodsInfo> tmpGoodsList = new ArrayList<>();
                            tmpGoodsList.add(goodsInfo);
                            areaMap.put(areaId, tmpGoodsList);
                        }
                    }
                }
            }
            areaMap.get(0).add(goodsInfo);
        }
        return areaMap;
    }

    @Override
    protected String getSignUpText() {
        // Any positive ID means there is a group to join; 0 or a negative ID means a new group is
        // started.
        if (groupPurchaseId > 0) {
            return "一键参团";
        }
        return "立即发起拼团";
    }

    public long getGroupPurchaseId() {
        return groupPurchaseId;
    }

    public void setGroupPurchaseId(long groupPurchaseId) {
        this.groupPurchaseId = groupPurchaseId;
    }
}
