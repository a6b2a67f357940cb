package com.edu24.data.models;

import com.edu24.data.db.entity.DBLesson;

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
    /** For a live lesson's playback: the live lesson it was recorded from, and that live's handout. */
    public long mLiveLessonId;
    public String mDraftDownloadUrl;

    /**
     * The bean of a live lesson's playback video: its lesson row gives the lesson and resource ids,
     * name, addresses (the downloaded file first) and progress; the product is the live product.
     */
    public static CourseRecordDetailBean initValuePlaybackByDBLesson(DBLesson lesson, int goodsId, int productId,
                                                                     String productName, int liveLessonId) {
        CourseRecordDetailBean bean = new CourseRecordDetailBean();
        bean.mGoodsId = goodsId;
        bean.mCourseId = productId;
        bean.mClassName = productName;
        bean.mLiveLessonId = liveLessonId;
        bean.mLessonId = lesson.getSafeLesson_id();
        bean.mResourceId = lesson.getResource_id() == null ? 0 : lesson.getResource_id();
        bean.mVideoName = lesson.getTitle();
        bean.mHighUrl = lesson.getHd_url();
        bean.mMiddleUrl = lesson.getMd_url();
        bean.mStandUrl = lesson.getSd_url();
        String local = lesson.getFileSavePath();
        if (local != null && !local.isEmpty()) {
            bean.mLocalVideoUrl = local;
            bean.isDownloaded = true;
        }
        bean.study_progress = lesson.getSafeStudyProgress();
        bean.setVideoUrlByType(2);
        return bean;
    }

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
