package com.edu24.data.models;

import java.io.Serializable;

public class CourseRecordDetailBean implements Serializable {
    public String playVideoUrl;
    public long mResourceId;
    public String mVideoName;
    public int mKnowledgeId;
    public int mLessonId;
    public int mStartPlayPosition;
    public boolean validVideo;
    public String mMiddleUrl;
    public String mStandUrl;
    public String mHighUrl;
    public int mGoodsId;
    public String mCategoryName;
    public String mClassName;
    public int mCourseId;
    public String mParagraphHomeworkIds;
    public boolean mHasHomeworkFinished;
    public String mDraftUrl;
    public boolean isDownloaded;
    public String mLocalVideoUrl;
    public int videoUrlByType;
    public int study_progress;
    public boolean updateLesson;
    public String paragraphInfos;
    public String mVideoUrl;

    public String getPlayVideoUrl() {
        return playVideoUrl;
    }

    public boolean isValidVideo() {
        return validVideo;
    }

    public void setVideoUrlByType(int videoUrlByType) {
        this.videoUrlByType = videoUrlByType;
    }
}
