package com.edu24.data.server.entity;

import java.io.Serializable;

public class GoodsGroupListBean implements Serializable {

    public static class TeachersBean implements Serializable {
    }
}
