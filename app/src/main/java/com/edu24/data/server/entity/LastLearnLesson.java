package com.edu24.data.server.entity;

import java.io.Serializable;

public class LastLearnLesson implements Serializable {

    public static class LastLesson implements Serializable {
    }
}
