package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProVideoDPLog implements Serializable {
    public long resourceId;
    public int resourceType;
    public int categoryId;
    public int length;
    public int videoLength;
    public long position;
    public int type;
    public long startTime;
    public int status;
    public long startPosition;
    public float speed;
    public long productId;
    public String planDate;
    public int pathSource;
    public int goodsId;
    public long pathId;
}
