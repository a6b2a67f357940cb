package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProResourceLiveInfo implements Serializable {
    public long startTime;
    public long endTime;
    public int topid;
    public int sid;
    public int lastLessonId;
    public String liveClsId;
    public String playbackResIds;
    public int liveLessonId;
    public String title;
    public String teacherName;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getTopid() {
        return topid;
    }

    public int getSid() {
        return sid;
    }

    public int getLastLessonId() {
        return lastLessonId;
    }

    public String getLiveClsId() {
        return liveClsId;
    }

    public String getPlaybackResIds() {
        return playbackResIds;
    }

    public int getLiveLessonId() {
        return liveLessonId;
    }

    public String getTitle() {
        return title;
    }

    public void setPlaybackResIds(String playbackResIds) {
        this.playbackResIds = playbackResIds;
    }

    public void setLiveLessonId(int liveLessonId) {
        this.liveLessonId = liveLessonId;
    }
}
