/*
 * A BaseRes answer whose data lists second categories of bought goods.
 */
package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.sc.entity.UserBuyGoodsSecondCategory;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class UserBuyGoodsSecondCategoryRes extends BaseRes {
    public List<UserBuyGoodsSecondCategory> data;

    /**
     * Hands back the held list itself, not a copy.
     */
    public List<UserBuyGoodsSecondCategory> getData() {
        return data;
    }
}
