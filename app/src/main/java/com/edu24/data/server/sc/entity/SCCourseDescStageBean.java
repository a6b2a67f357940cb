package com.edu24.data.server.sc.entity;

import java.io.Serializable;
import java.util.List;

/** A stage of a subject, with the products it holds (the course description's tabs). */
public class SCCourseDescStageBean implements Serializable {
    public int id;
    public String name;
    public List<ProductListBean> studyStageProductList;

    public static class ProductListBean implements Serializable {
        public int productId;
        public int stageId;
        public boolean hasExplain;
        public Product product;

        public boolean isHasExplain() {
            return hasExplain;
        }
    }

    public static class Product implements Serializable {
        public String name;
    }
}
