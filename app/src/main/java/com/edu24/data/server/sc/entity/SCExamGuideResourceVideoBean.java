package com.edu24.data.server.sc.entity;

import java.io.Serializable;

public class SCExamGuideResourceVideoBean implements Serializable {

    public static class ResourceInfo implements Serializable {
    }
}
