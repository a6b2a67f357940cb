package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class SCCourseDownloadGoodsListRes extends BaseRes {
    public String data;

    public static class ProductsDTO implements Serializable {
    }
}
