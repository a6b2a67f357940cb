/*
 * Serializable holder for a live room's details and the playback videos recorded from it, each a
 * nested VideoInfo. Every field is public and is also reachable through getters and setters that
 * read or write it directly, with no checks. ScheduleLesson keeps one of these in liveDetail, and
 * its hasVideoPlaybackVideo reads videoInfoList straight from the field.
 */
package com.edu24.data.courseschedule.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Must stay Serializable: ScheduleLesson is Serializable and holds this type in a non-transient
 * field, so serializing a lesson serializes this object and its video list too.
 */
public class LiveDetailInfo implements Serializable {
    /**
     * Room and channel ids are boxed, so an absent value stays null, and unboxing one into an int
     * throws NullPointerException.
     */
    public Integer roomId;
    public String roomName;
    public Integer topChannelId;
    public Integer childChannelId;
    public Long startTime;
    public Long endTime;
    /**
     * Null and empty both count as no playback in ScheduleLesson.hasVideoPlaybackVideo, and one
     * element is enough for it to return true.
     */
    public List<LiveDetailInfo.VideoInfo> videoInfoList;

    public Integer getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public Integer getTopChannelId() {
        return topChannelId;
    }

    public Integer getChildChannelId() {
        return childChannelId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public List<LiveDetailInfo.VideoInfo> getVideoInfoList() {
        return videoInfoList;
    }

    public void setVideoInfoList(List<LiveDetailInfo.VideoInfo> videoInfoList) {
        this.videoInfoList = videoInfoList;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setTopChannelId(Integer topChannelId) {
        this.topChannelId = topChannelId;
    }

    public void setChildChannelId(Integer childChannelId) {
        this.childChannelId = childChannelId;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    /**
     * One playback video with its size, duration, progress, a download URL and three per-quality
     * URLs (hd, md, sd). It is static, so it holds no reference to an outer LiveDetailInfo and can
     * be built and serialized on its own.
     */
    public static class VideoInfo implements Serializable {
        public String downloadUrl;
        public String hdUrl;
        public String mdUrl;
        public String sdUrl;
        public Integer hqLessonId;
        public String name;
        public Long videoSize;
        public Integer duration;
        public Integer studyProgress;
        public Integer hqCourseId;
        public Integer resourceVideoId;
        /**
         * Unlike its boxed siblings, finishRate is a primitive int, so it reads 0 when never set.
         * It has no setter and is written only through the public field.
         */
        public int finishRate;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getHdUrl() {
            return hdUrl;
        }

        public String getMdUrl() {
            return mdUrl;
        }

        public String getSdUrl() {
            return sdUrl;
        }

        public Integer getHqLessonId() {
            return hqLessonId;
        }

        public String getName() {
            return name;
        }

        public Long getVideoSize() {
            return videoSize;
        }

        public Integer getDuration() {
            return duration;
        }

        public Integer getStudyProgress() {
            return studyProgress;
        }

        public Integer getHqCourseId() {
            return hqCourseId;
        }

        public Integer getResourceVideoId() {
            return resourceVideoId;
        }

        public int getFinishRate() {
            return finishRate;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setHqLessonId(Integer hqLessonId) {
            this.hqLessonId = hqLessonId;
        }

        public void setVideoSize(Long videoSize) {
            this.videoSize = videoSize;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public void setHqCourseId(Integer hqCourseId) {
            this.hqCourseId = hqCourseId;
        }

        public void setStudyProgress(Integer studyProgress) {
            this.studyProgress = studyProgress;
        }

        public void setResourceVideoId(Integer resourceVideoId) {
            this.resourceVideoId = resourceVideoId;
        }

        public void setHdUrl(String hdUrl) {
            this.hdUrl = hdUrl;
        }

        public void setMdUrl(String mdUrl) {
            this.mdUrl = mdUrl;
        }

        public void setSdUrl(String sdUrl) {
            this.sdUrl = sdUrl;
        }
    }
}
