package com.edu24.data.models;

import com.edu24.data.server.cspro.entity.CSProParagraphInfo;

import java.io.Serializable;
import java.util.List;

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
    public List<Long> mParagraphHomeworkIds;
    public boolean mHasHomeworkFinished;
    public String mDraftUrl;
    public boolean isDownloaded;
    public String mLocalVideoUrl;
    public int videoUrlByType;
    public int study_progress;
    public boolean updateLesson;
    public List<CSProParagraphInfo> paragraphInfos;
    public String mVideoUrl;

    public String getPlayVideoUrl() {
        return playVideoUrl;
    }

    public boolean isValidVideo() {
        return validVideo;
    }

    /**
     * Picks the address to play for the definition (1 超清, 2 高清, 3 标清): the downloaded file
     * when there is one, else that definition's address, else any other; a lesson with one is valid.
     */
    public void setVideoUrlByType(int videoUrlByType) {
        this.videoUrlByType = videoUrlByType;
        String url = videoUrlByType == 1 ? mHighUrl : videoUrlByType == 3 ? mStandUrl : mMiddleUrl;
        String[] candidates = {mLocalVideoUrl, url, mMiddleUrl, mStandUrl, mHighUrl};
        playVideoUrl = null;
        for (String candidate : candidates) {
            if (candidate != null && !candidate.isEmpty()) {
                playVideoUrl = candidate;
                break;
            }
        }
        validVideo = playVideoUrl != null;
    }

    /** Keeps the paragraphs only when they are this lesson's resource's; tells whether it did. */
    public boolean setCSProParagraphInfoListByResourceId(long resourceId, List<CSProParagraphInfo> infos) {
        boolean isSuccess = resourceId == mResourceId;
        if (isSuccess) {
            paragraphInfos = infos;
        }
        return isSuccess;
    }
}
