package com.edu24.data.server.goodsdetail.entity;

import com.edu24.data.server.entity.FlowListItemBean;
import java.io.Serializable;
import java.util.List;

public class GoodsPinTuanInfo implements Serializable {
    public int id;
    public List<FlowListItemBean> goods;

    public int getId() {
        return id;
    }

    public List<FlowListItemBean> getGoods() {
        return goods;
    }
}
