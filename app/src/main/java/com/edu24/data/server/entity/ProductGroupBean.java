package com.edu24.data.server.entity;

import java.io.Serializable;

public class ProductGroupBean implements Serializable {

    public static class ProductTypeBean implements Serializable {
    }
}
