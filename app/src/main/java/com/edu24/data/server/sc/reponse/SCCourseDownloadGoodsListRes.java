package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCCourseDownloadGoodsListRes extends BaseRes {
    public SCCourseDownloadGoodsListRes.DataBean data;

    public static class DataBean implements Serializable {
        public List<Object> products;
    }

    public static class ProductsDTO implements Serializable {
    }
}
