/*
 * A goods area that is also a FlowListItemBean, so it can sit in a flow list. It gathers the
 * GoodsInfo items it contains through repeated addContainGoods calls.
 */
package com.edu24.data.server.discover.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsAreaGroup extends com.edu24.data.server.entity.FlowListItemBean implements Serializable {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null until the first non-null add; getContainGoodsList then returns this same list, not a
     * copy.
     */
    private List<GoodsInfo> containGoodsList;
    
    public void addContainGoods(List<GoodsInfo> goods) {
        // A null argument is ignored and does not create the backing list.
        if (goods == null) {
            return;
        }
        // Created lazily, so a group with no successful adds reports null rather than an empty
        // list.
        if (containGoodsList == null) {
            containGoodsList = new ArrayList<>();
        }
        // Appends in order and keeps duplicates: two calls with two items each leave four entries.
        containGoodsList.addAll(goods);
    }
    
    public List<GoodsInfo> getContainGoodsList() {
        return containGoodsList;
    }
}
