/*
 * Groups the products of one category under its id and name; each product entry holds a name,
 * category ids, an object id and type, a group id and a pre-listen flag.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsGroupProductList implements Serializable {
    public List<GoodsGroupProductList.GoodsGroupProductBean> goodsProductBean;
    public int categoryId;
    public String categoryName;

    public static class GoodsGroupProductBean implements Serializable {
        public boolean supportPreListen;
        public String productName;
        public int secondCategory;
        public int categoryId;
        public int objId;
        public int type;
        public int groupId;

        public boolean isSupportPreListen() {
            return supportPreListen;
        }
    }
}
