package com.edu24.data.server.entity;

import java.io.Serializable;

public class GoodsGroupProductList implements Serializable {

    public static class GoodsGroupProductBean implements Serializable {
    }
}
