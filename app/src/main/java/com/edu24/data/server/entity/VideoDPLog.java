package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class VideoDPLog implements Serializable {
    public int lessonId;
    public long resourceId;
    public int position;
    public int type;
    public int video_src;
    public int tutorType;
    public long startTime;
    public int goods_id;
    public long startPosition;
    public int product_id;
    public float speed;
    public int length;
    public int play_length;
    public int course_id;
    public int status;
    public List<Object> classes;
    public int logBusinessType;
    public long groupId;
}
