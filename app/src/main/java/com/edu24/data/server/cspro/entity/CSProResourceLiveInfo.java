/*
 * Holds a live session's data: start and end times, several long ids, a playback id string, an int
 * live lesson id, a title and a teacher name. Only the playback ids and the live lesson id have
 * setters.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProResourceLiveInfo implements Serializable {
    /**
     * startTime and endTime are longs with no unit fixed here.
     */
    public long startTime;
    public long endTime;
    public long topid;
    public long sid;
    public long lastLessonId;
    public long liveClsId;
    /**
     * playbackResIds is a single String, and its format is not parsed here.
     */
    public String playbackResIds;
    public int liveLessonId;
    public String title;
    /**
     * teacherName has no getter and is read as a public field.
     */
    public String teacherName;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getTopid() {
        return topid;
    }

    public long getSid() {
        return sid;
    }

    public long getLastLessonId() {
        return lastLessonId;
    }

    public long getLiveClsId() {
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
