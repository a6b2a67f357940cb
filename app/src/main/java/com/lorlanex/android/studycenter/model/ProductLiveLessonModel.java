package com.lorlanex.android.studycenter.model;

import com.edu24.data.db.entity.DBLesson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A live lesson of a live product: its room and channel, times, study state, homework and the
 * playback videos recorded from it.
 */
public class ProductLiveLessonModel implements Serializable {
    /** Room (class) id of the live. */
    private long id;
    /** The lesson id of the live in the course schedule. */
    private long hqLessonId;
    private long lastLessonId;
    private int topid;
    private int sid;
    private String name;
    /** Name of the course the live belongs to. */
    private String cname;
    private long startTime;
    private long endTime;
    /** Study state: 1 learnt, 0 learning, other not started. */
    private int status;
    private int finishRate;
    /** Address of the handout (draft) of the live. */
    private String attachment;
    private long resourceLiveId;
    private List<Long> quesitonIdList;
    private boolean hasDoHomework;
    private Long homeworkId;
    /** Custom homework state: 0 not submitted, 1 submitted, 2 corrected. */
    private int customHomeworkStatus;
    private Long deadline;
    private List<VideoResource> videoResourceList;
    private transient boolean updateLesson;

    public long getId() {
        return id;
    }

    public long getHqLessonId() {
        return hqLessonId;
    }

    public long getLastLessonId() {
        return lastLessonId;
    }

    public int getTopid() {
        return topid;
    }

    public int getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public String getCname() {
        return cname;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public int getFinishRate() {
        return finishRate;
    }

    public String getAttachment() {
        return attachment;
    }

    public long getResourceLiveId() {
        return resourceLiveId;
    }

    public List<Long> getQuesitonIdList() {
        return quesitonIdList;
    }

    public boolean getHasDoHomework() {
        return hasDoHomework;
    }

    public Long getHomeworkId() {
        return homeworkId;
    }

    public int getCustomHomeworkStatus() {
        return customHomeworkStatus;
    }

    public void setCustomHomeworkStatus(int customHomeworkStatus) {
        this.customHomeworkStatus = customHomeworkStatus;
    }

    public Long getDeadline() {
        return deadline;
    }

    public long getSafeDeadline() {
        return deadline == null ? 0 : deadline;
    }

    public List<VideoResource> getVideoResourceList() {
        return videoResourceList;
    }

    public boolean isUpdateLesson() {
        return updateLesson;
    }

    public void setUpdateLesson(boolean updateLesson) {
        this.updateLesson = updateLesson;
    }

    public boolean hasOrdinaryHomework() {
        return quesitonIdList != null && !quesitonIdList.isEmpty();
    }

    public boolean hasCustomHomework() {
        return homeworkId != null && homeworkId > 0;
    }

    public boolean isHasHomework() {
        return hasOrdinaryHomework() || hasCustomHomework();
    }

    public boolean hasPlayBack() {
        return videoResourceList != null && !videoResourceList.isEmpty();
    }

    /** The lesson ids of the playbacks, in order. */
    public List<Long> getLessonId() {
        List<Long> ids = new ArrayList<>();
        if (videoResourceList != null) {
            for (VideoResource video : videoResourceList) {
                ids.add(video.lessonId);
            }
        }
        return ids;
    }

    /** The lesson id of the index-th playback; 0 when there is none. */
    public long getPlayBackLessonId(int index) {
        if (videoResourceList == null || index < 0 || index >= videoResourceList.size()) {
            return 0;
        }
        return videoResourceList.get(index).lessonId;
    }

    /** The playbacks as lesson rows, one per video in order. */
    public List<DBLesson> getDbLessons() {
        List<DBLesson> lessons = new ArrayList<>();
        if (videoResourceList != null) {
            for (int i = 0; i < videoResourceList.size(); i++) {
                DBLesson lesson = new DBLesson();
                lesson.setLesson_id((int) getPlayBackLessonId(i));
                videoResourceList.get(i).fillData(lesson);
                lessons.add(lesson);
            }
        }
        return lessons;
    }

    /** Key under which the calendar reminder for this live and user is recorded. */
    public String getLocalLiveRemindKey(long uid) {
        return "live_remind_" + uid + "_" + hqLessonId;
    }

    /** A playback video of the live. */
    public static class VideoResource implements Serializable {
        private int id;
        private long lessonId;
        private String name;
        private String hdUrl;
        private String mdUrl;
        private String sdUrl;
        private String downloadUrl;
        private String attachment;
        private long duration;
        private long size;
        private int finishRate;
        private int studyProgress;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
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

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getAttachment() {
            return attachment;
        }

        public long getDuration() {
            return duration;
        }

        public long getSize() {
            return size;
        }

        public int getFinishRate() {
            return finishRate;
        }

        public int getStudyProgress() {
            return studyProgress;
        }

        /** Copies the video's addresses, name, sizes and progress into the playback lesson row. */
        public void fillData(DBLesson lesson) {
            lesson.setResource_id(id);
            lesson.setTitle(name);
            lesson.setHd_url(hdUrl);
            lesson.setMd_url(mdUrl);
            lesson.setSd_url(sdUrl);
            lesson.setDownload_url(downloadUrl);
            lesson.setDuration(duration);
            lesson.setVideoSize(size);
            lesson.setFinish_rate(finishRate);
            lesson.setStudy_progress(studyProgress);
        }
    }
}
