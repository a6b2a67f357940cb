package com.edu24.data.server.sc.entity;

import java.io.Serializable;

public class SCCourseDescStageBean implements Serializable {
    public String name;

    public static class ProductListBean implements Serializable {
    }
}
