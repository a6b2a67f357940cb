package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class StageOneTypeDataBean implements Serializable {
    public int categoryId;
    public String name;
    public StageOneTypeDataBean.ProductsInfoBean productsInfo;

    public static class ProductsInfoBean implements Serializable {
        public List<StageEPaper> epaper;
        public List<StageLive> live;
        public int video_id;
        public List<StageMoKao> mokao;
        public List<StageSercetResource> secret_resource;
        public int type;
    }
}
