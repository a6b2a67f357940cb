package com.edu24.data.server.entity;

import java.io.Serializable;

public class GoodsDetailBean implements Serializable {

    public static class GoodsDetailInfo implements Serializable {
    }
}
