package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class OutDayGoodsRes extends BaseRes {
    public List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
