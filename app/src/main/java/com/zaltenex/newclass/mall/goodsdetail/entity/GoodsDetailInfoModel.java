/*
 * Full data model for a goods detail page. It adds the goods itself, its city areas, child
 * specifications, group-buy data and an error tip for listing other groups to the comment, coupon
 * and schedule data it inherits.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity;

import com.edu24.data.server.discover.entity.GoodsArea;
import com.edu24.data.server.entity.GoodsGroupDetailBean;
import com.edu24.data.server.entity.GoodsGroupMultiSpecificationBean;
import com.edu24.data.server.goodsdetail.entity.GoodsPinTuanInfo;
import com.edu24.data.server.goodsdetail.entity.GoodsPintuanGroupInfo;

import java.util.List;

public class GoodsDetailInfoModel extends BaseGoodsDetailInfoModel {
    public GoodsGroupDetailBean goodsDetail;
    public List<GoodsArea> goodsAreaList; //商品城市
    public List<GoodsGroupMultiSpecificationBean> courseChildGoods; // 产品子规格列表
    public GoodsPinTuanInfo mGoodsPintuanInfo; // 拼团
    public GoodsPintuanGroupInfo mGoodsPintuanGroupInfo; // 拼团
    public String pinTuanGoodsListErrorTips; // 查看其他拼课组数据错误提示语
}
