package com.edu24.data.server.sc.entity;

import java.io.Serializable;

public class SCCourseDescStageBean implements Serializable {

    public static class ProductListBean implements Serializable {
    }
}
