package com.edu24.data.server.sc.entity;

import java.io.Serializable;

public class SCGoodsBean implements Serializable {

    public static class TeachersBean implements Serializable {
    }
}
