package com.edu24.data.server.sc.entity;

import java.io.Serializable;

public class SCCourseCenterTopModel implements Serializable {

    public static class CenterTopBean implements Serializable {
    }
}
