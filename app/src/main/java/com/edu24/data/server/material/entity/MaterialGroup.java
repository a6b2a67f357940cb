/*
 * Serializable material group: name, int isPublic flag and owning goods id, each with a getter.
 */
package com.edu24.data.server.material.entity;

import java.io.Serializable;

public class MaterialGroup implements Serializable {
    public String name;
    public int isPublic;
    public int goodsId;

    public String getName() {
        return name;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public int getGoodsId() {
        return goodsId;
    }
}
