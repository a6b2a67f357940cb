package com.edu24.data.server.sc.entity;

import java.io.Serializable;

/** A guide item: optType 1 opens a file (resourceVideo), 2 plays a video (playUrl), 3 is not shown. */
public class SCExamGuideResourceVideoBean implements Serializable {
    public String playUrl;
    public String categoryName;
    public int optType;
    public SCExamGuideResourceVideoBean.ResourceInfo resourceVideo;

    public static class ResourceInfo implements Serializable {
        public String encriptDownloadUrl;
        public String name;
    }
}
