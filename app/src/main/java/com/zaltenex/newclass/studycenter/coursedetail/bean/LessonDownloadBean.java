/*
 * Represents one lesson as a downloadable item, combining the lesson row, an optional lesson
 * relation row and the DownloadManager record. The download id comes only from the relation, so
 * without a relation it is 0. Constructors given a manager look the record up at once; the others
 * take it as passed. Progress, size, state and completion all read that record and fall back to 0
 * or false while it is null.
 */
package com.zaltenex.newclass.studycenter.coursedetail.bean;

import android.text.TextUtils;

import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBLessonRelation;
import com.zaltenex.newclass.download.DownloadingActivity;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.zaltenex.newclass.utils.DownloadUtils;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.halzhang.android.download.MyDownloads;

import org.apache.commons.io.FilenameUtils;

public class LessonDownloadBean extends AbsDownloadBean<DBLesson> implements Comparable<LessonDownloadBean> {
    /**
     * MIME type handed to DownloadManager for every lesson package.
     */
    public static final String MIME = "video/edu5";
    public DBLesson mDBLesson;
    private DownloadManager mDownloadManager;
    public DBLessonRelation mLessonRelation;

    public LessonDownloadBean(DBLesson lesson, DownloadManager manager) {
        super(lesson);
        mDBLesson = lesson;
        mDownloadManager = manager;
        if (mDownloadManager != null) {
            mDownloadInfo = mDownloadManager.getDownloadInfoById(getDownloadId());
        }
    }

    public LessonDownloadBean(DBLesson lesson, DownloadManager manager, DBLessonRelation lessonRelation) {
        super(lesson);
        mDBLesson = lesson;
        mDownloadManager = manager;
        mLessonRelation = lessonRelation;
        if (mDownloadManager != null) {
            mDownloadInfo = mDownloadManager.getDownloadInfoById(getDownloadId());
        }
    }

    public LessonDownloadBean(DBLesson lesson, DownloadManager manager, MyDownloadInfo info) {
        super(lesson);
        mDBLesson = lesson;
        mDownloadManager = manager;
        mDownloadInfo = info;
    }

    public LessonDownloadBean(DBLesson lesson, DownloadManager manager, MyDownloadInfo info, DBLessonRelation lessonRelation) {
        super(lesson);
        mDBLesson = lesson;
        mDownloadManager = manager;
        mDownloadInfo = info;
        mLessonRelation = lessonRelation;
    }

    public LessonDownloadBean(DBLesson lesson, MyDownloadInfo info) {
        // Leaves the manager null, so this bean can read the given record but cannot look one up
        // or start a download.
        this(lesson, null, info);
    }

    @Override
    public boolean isDownloadComplete() {
        // Lazily fetches the record when it was missing at construction, for example when the
        // download was registered later.
        if (mDownloadInfo == null && mDownloadManager != null) {
            mDownloadInfo = mDownloadManager.getDownloadInfoById(getDownloadId());
        }
        return null != mDownloadInfo && MyDownloads.isStatusSuccess(mDownloadInfo.mStatus);
    }

    @Override
    public String getFilePath() {
        if (mDownloadInfo == null) return null;
        return mDownloadInfo.mFileName;
    }

    @Override
    public long startDownload(String path) {
        // Returns 0 without a lesson; otherwise needs a non-null manager. The saved name is the
        // url's last segment, e.g. dir/sub/name.ext gives name.ext.
        if (mDBLesson == null) return 0;
        return mDownloadManager.addDownload(mDBLesson.getPak_url(), MIME,
                FilenameUtils.getName(mDBLesson.getPak_url()), path, mDBLesson.getTitle(), DownloadingActivity.class.getName());
    }

    @Override
    public boolean hasDownloaded() {
        // True once the relation holds a download id, even while that download is still running or
        // has failed.
        return getDownloadId() > 0;
    }

    public boolean isInvalid() {
        // Order matters: isDownloadComplete runs first, so mDownloadInfo is non-null when its
        // status is compared with 201.
        return !isDownloadComplete() || mDownloadInfo.mStatus == 201;
    }

    @Override
    public int compareTo(LessonDownloadBean o) {
        return 0;
    }

    public int getLessonId() {
        return (int) this.getId();
    }

    @Override
    public String getFileName() {
        // When getB() is non-null its title is returned even if empty; the relation title is used
        // only otherwise.
        if (this.getB() != null) return this.getB().getTitle();
        else if (mLessonRelation != null && !TextUtils.isEmpty(mLessonRelation.getLessonTitle())) {
            return mLessonRelation.getLessonTitle();
        }
        return "";
    }

    public DBLesson getLesson() {
        return mDBLesson;
    }

    @Override
    public long getFileLength() {
        if (mDownloadInfo == null) return 0;
        return mDownloadInfo.mTotalBytes;
    }

    @Override
    public long getProgress() {
        if (mDownloadInfo == null) return 0;
        return mDownloadInfo.mCurrentBytes;
    }

    @Override
    public long getDownloadId() {
        if (mLessonRelation != null && mLessonRelation.getSafeLessonDownloadId() > 0) {
            return mLessonRelation.getSafeLessonDownloadId();
        }
        return 0;
    }

    @Override
    public int getState() {
        if (mDownloadInfo == null) return 0;
        return DownloadUtils.INSTANCE.getState(mDownloadInfo.mStatus);
    }

    @Override
    public long getId() {
        // Prefers getB()'s id; the relation id counts only when positive, and 0 means neither is
        // known.
        if (this.getB() != null) return this.getB().getSafeLesson_id();
        else if (mLessonRelation != null && mLessonRelation.getSafeLesson_id() > 0) {
            return mLessonRelation.getSafeLesson_id();
        }
        return 0;
    }

    public long getResourceId() {
        // The null check guards unboxing the resource id before it is returned as a long.
        if (this.getB() != null && this.getB().getResource_id() != null) return this.getB().getResource_id();
        else if (mLessonRelation != null && mLessonRelation.getResourceId() > 0) {
            return mLessonRelation.getResourceId();
        }
        return 0;
    }

    public boolean isSuccess() {
        // Same test as isDownloadComplete, but without the lazy lookup.
        return mDownloadInfo != null && MyDownloads.isStatusSuccess(mDownloadInfo.mStatus);
    }

    @Override
    public void setDownloadInfo(MyDownloadInfo downloadInfo) {
        mDownloadInfo = downloadInfo;
    }

    @Override
    public long getFileSize() {
        if (this.getB() != null) return this.getB().getVideoSize();
        else return super.getFileSize();
    }
}
