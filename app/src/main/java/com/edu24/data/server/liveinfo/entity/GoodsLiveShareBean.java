/*
 * Serializable data for sharing one live session: its id, title and poster background, the page it
 * came from, its start and end times, and whether it has a detail page.
 */
package com.edu24.data.server.liveinfo.entity;

import java.io.Serializable;

public class GoodsLiveShareBean implements Serializable {
    public String belongPage;
    public int shareLiveId;
    public String shareLiveTitle;
    public String sharePosterBg;
    public long startTime;
    public long endTime;

    public boolean hasDetail;
    
    /**
     * Parameter order differs from field order. hasDetail comes third, and the two Strings and two
     * longs sit next to each other, so swapping belongPage with sharePosterBg, or startTime with
     * endTime, still compiles.
     */
    public GoodsLiveShareBean(int shareLiveId, String shareLiveTitle, boolean hasDetail, String belongPage, String sharePosterBg, long startTime, long endTime) {
        this.shareLiveId = shareLiveId;
        this.shareLiveTitle = shareLiveTitle;
        this.hasDetail = hasDetail;
        this.belongPage = belongPage;
        this.sharePosterBg = sharePosterBg;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
