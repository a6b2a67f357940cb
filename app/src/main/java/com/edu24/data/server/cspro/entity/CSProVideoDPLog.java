package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProVideoDPLog implements Serializable {
    public int resourceId;
    public int resourceType;
    public long categoryId;
    public String length;
    public int videoLength;
    public int position;
    public int type;
    public long startTime;
    public int status;
    public int startPosition;
    public String speed;
    public long productId;
    public long planDate;
    public String pathSource;
    public long goodsId;
    public int pathId;
}
