/*
 * Pairs two results that arrive separately for the same goods id, a detail model and its relative
 * info, in a map from id to Pair. Each add stores a new immutable Pair that keeps the other half.
 * The callback delivers relative info once a detail model is also stored.
 */
package com.zaltenex.newclass.mall.goodsdetail.model;

import android.util.Pair;

import com.edu24.data.server.goodsdetail.response.GoodsRelativeRes;
import com.zaltenex.newclass.mall.goodsdetail.entity.GoodsDetailInfoModel;

import java.util.HashMap;

public class GoodsDetailGroupsDataModel {
    private HashMap<Integer, Pair<GoodsDetailInfoModel, GoodsRelativeRes.GoodsRelativeInfo>> groupDataMap = new HashMap();

    /**
     * The callback runs only when a detail model is stored and no relative info was stored before.
     * A repeat relative info for the same id replaces the old one silently.
     */
    public void addGoodsRelativeInfo(int goodsId, GoodsRelativeRes.GoodsRelativeInfo relativeInfo, OnAddGoodsRelativeInfoCallBack callBack) {
        final Pair<GoodsDetailInfoModel, GoodsRelativeRes.GoodsRelativeInfo> existPair = groupDataMap.get(goodsId);
        if (existPair == null) {
            groupDataMap.put(goodsId, new Pair<>(null, relativeInfo));
        } else {
            if (existPair.first != null && existPair.second == null) {
                callBack.onAddGoodsRelativeInfo(relativeInfo);
            }
            groupDataMap.put(goodsId, new Pair<>(existPair.first, relativeInfo));
        }
    }

    /**
     * The callback runs whenever relative info is already stored, even if a detail model was
     * stored earlier. For example, relative info then a detail model fires once; adding the detail
     * model again fires again.
     */
    public void addGoodsDetailInfoModel(int goodsId, GoodsDetailInfoModel model, OnAddGoodsRelativeInfoCallBack callBack) {
        final Pair<GoodsDetailInfoModel, GoodsRelativeRes.GoodsRelativeInfo> existPair = groupDataMap.get(goodsId);
        if (existPair == null) {
            groupDataMap.put(goodsId, new Pair<>(model, null));
        } else {
            if (existPair.second != null) {
                callBack.onAddGoodsRelativeInfo(existPair.second);
            }
            groupDataMap.put(goodsId, new Pair<>(model, existPair.second));
        }
    }

    /**
     * Returns null for an id never added. Either half of a returned Pair may be null.
     */
    public Pair<GoodsDetailInfoModel, GoodsRelativeRes.GoodsRelativeInfo> getGroupDataPair(int goodsId) {
        return groupDataMap.get(goodsId);
    }

    public interface OnAddGoodsRelativeInfoCallBack {
        void onAddGoodsRelativeInfo(GoodsRelativeRes.GoodsRelativeInfo relativeInfo);
    }
}
