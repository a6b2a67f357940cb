/*
 * Pairs a second-category id and name of a bought goods item, with read-only getters.
 */
package com.edu24.data.server.sc.entity;

import java.io.Serializable;

public class UserBuyGoodsSecondCategory implements Serializable {
    public String secondCategoryName;
    public int secondCategoryId;

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }
}
