package com.edu24.data.courseschedule.entity;

import java.io.Serializable;
import java.util.List;

public class LiveDetailInfo implements Serializable {
    public int roomId;
    public String roomName;
    public int topChannelId;
    public int childChannelId;
    public long startTime;
    public long endTime;
    public List<LiveDetailInfo.VideoInfo> videoInfoList;

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getTopChannelId() {
        return topChannelId;
    }

    public int getChildChannelId() {
        return childChannelId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<LiveDetailInfo.VideoInfo> getVideoInfoList() {
        return videoInfoList;
    }

    public void setVideoInfoList(List<LiveDetailInfo.VideoInfo> videoInfoList) {
        this.videoInfoList = videoInfoList;
    }

    public static class VideoInfo implements Serializable {
        public String downloadUrl;
        public String hdUrl;
        public String mdUrl;
        public String sdUrl;
        public int hqLessonId;
        public String name;
        public int videoSize;
        public int duration;
        public int studyProgress;
        public int hqCourseId;
        public int resourceVideoId;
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

        public int getHqLessonId() {
            return hqLessonId;
        }

        public String getName() {
            return name;
        }

        public int getVideoSize() {
            return videoSize;
        }

        public int getDuration() {
            return duration;
        }

        public int getStudyProgress() {
            return studyProgress;
        }

        public int getHqCourseId() {
            return hqCourseId;
        }

        public int getResourceVideoId() {
            return resourceVideoId;
        }

        public int getFinishRate() {
            return finishRate;
        }
    }
}
