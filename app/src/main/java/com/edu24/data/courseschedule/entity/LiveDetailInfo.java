package com.edu24.data.courseschedule.entity;

import java.io.Serializable;

public class LiveDetailInfo implements Serializable {

    public static class VideoInfo implements Serializable {
    }
}
