package com.edu24.data.server.goodsdetail.response;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class GoodsRelativeRes extends BaseRes {
    public String data;

    public static class GoodsRelativeInfo implements Serializable {
        public List<Object> couponList;
        public List<Object> serviceList;
        public List<Object> giftList;
        public List<GoodsGroupListBean> recommendList;
    }
}
