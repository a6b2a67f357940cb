package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

/** A goods' downloadable resources, product by product (batchDownloadResourceByGoodsId). */
public class SCCourseDownloadGoodsListRes extends BaseRes {
    public SCCourseDownloadGoodsListRes.DataBean data;

    public static class DataBean implements Serializable {
        public List<ProductsDTO> products;
    }

    /** One product (course) of the goods: its lesson videos and handouts. */
    public static class ProductsDTO implements Serializable {
        public int productId;
        public String productName;
        /** How many handouts the product has (the server's count). */
        public int teachingFileCount;
        public List<SCCourseDownloadListRes.CourseDownloadDetail.VideoResourcesDTO> videoResources;
        public List<SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO> teachingFileResources;
    }
}
