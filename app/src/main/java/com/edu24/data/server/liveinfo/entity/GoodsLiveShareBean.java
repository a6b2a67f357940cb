package com.edu24.data.server.liveinfo.entity;

import java.io.Serializable;

public class GoodsLiveShareBean implements Serializable {
    public String belongPage;
    public int shareLiveId;
    public String shareLiveTitle;
    public String sharePosterBg;
    public long startTime;
    public long endTime;
}
