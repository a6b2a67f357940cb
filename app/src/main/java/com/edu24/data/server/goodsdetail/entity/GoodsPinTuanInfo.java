/*
 * A pin-tuan record: its integer id and the list of GoodsPinTuanChildGoods belonging to it.
 */
package com.edu24.data.server.goodsdetail.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsPinTuanInfo implements Serializable {
    public int id;
    public List<GoodsPinTuanChildGoods> goods;

    public int getId() {
        return id;
    }

    public List<GoodsPinTuanChildGoods> getGoods() {
        return goods;
    }
}
