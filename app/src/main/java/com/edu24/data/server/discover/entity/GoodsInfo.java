package com.edu24.data.server.discover.entity;

import com.edu24.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.edu24.data.server.goodsdetail.entity.GoodsServiceInfo;
import java.io.Serializable;
import java.util.List;

public class GoodsInfo implements Serializable {
    public long goodsId;
    public boolean showMemberDiscount;
    public boolean goodsEffect;
    public int salePrice;
    public int originalPrice;
    public List<GoodsServiceInfo> serviceList;
    public List<GoodsGiftInfo> giftList;
    public String goodsAlia;
    public String goodsName;
    public boolean enable;

    public long getGoodsId() {
        return goodsId;
    }

    public boolean isShowMemberDiscount() {
        return showMemberDiscount;
    }

    public boolean isGoodsEffect() {
        return goodsEffect;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public String getGoodsAlia() {
        return goodsAlia;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public boolean isEnable() {
        return enable;
    }
}
