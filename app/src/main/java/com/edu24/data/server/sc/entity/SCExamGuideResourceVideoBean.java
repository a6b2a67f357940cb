package com.edu24.data.server.sc.entity;

import java.io.Serializable;

public class SCExamGuideResourceVideoBean implements Serializable {
    public String playUrl;
    public String categoryName;
    public int optType;
    public SCExamGuideResourceVideoBean.ResourceVideoBean resourceVideo;

    public static class ResourceInfo implements Serializable {
        public String encriptDownloadUrl;
        public String name;
    }

    public static class ResourceVideoBean implements Serializable {
        public String encriptDownloadUrl;
        public String name;
    }
}
