package com.edu24.data.server.entity;

import java.io.Serializable;

public class GoodsGroupDetailBean implements Serializable {

    public static class GoodsGroupContentBean implements Serializable {
    }

    public static class GoodsGroupTeacher implements Serializable {
    }
}
