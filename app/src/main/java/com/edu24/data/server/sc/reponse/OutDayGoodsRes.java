/*
 * Carries the list of `OutDayGoods` entries as its `data` payload.
 */
package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.sc.entity.OutDayGoods;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class OutDayGoodsRes extends BaseRes {
    public List<OutDayGoods> data;

    public List<OutDayGoods> getData() {
        return data;
    }
}
