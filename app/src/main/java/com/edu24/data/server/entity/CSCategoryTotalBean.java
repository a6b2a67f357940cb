package com.edu24.data.server.entity;

import java.io.Serializable;

public class CSCategoryTotalBean implements Serializable {

    public static class CSCategoryBean implements Serializable {
    }
}
