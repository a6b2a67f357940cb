package com.edu24.data.server.entity;

import java.io.Serializable;

public class StudyGoodsCategoryDataBean implements Serializable {

    public static class StudyGoodsCategoryBean implements Serializable {
    }
}
