/*
 * Wraps a DBScheduleLesson as an AbsDownloadBean so download lists can read its file, progress and
 * state from a DownloadManager. The MyDownloadInfo for the lesson's stored download id is cached
 * in mDownloadInfo, fetched in the constructor or lazily. When found, the constructors copy its
 * id, file name and status back into the lesson entity in memory. startDownload queues the lesson
 * URL under the class MIME type. getState turns downloader status codes into the small list states
 * that the adapter switches on.
 */
package com.zaltenex.newclass.studycenter.courseschedule.download;

import android.text.TextUtils;

import com.edu24.data.db.entity.DBScheduleLesson;
import com.zaltenex.newclass.download.DownloadingActivity;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.halzhang.android.download.MyDownloads;

import org.apache.commons.io.FilenameUtils;

/**
 * 就是个适配 Android Downloader 下载器的bean
 * 加了个比较接口方法
 */
public class CourseScheduleLessonDownloadBean
        extends AbsDownloadBean<DBScheduleLesson>
        implements Comparable<CourseScheduleLessonDownloadBean> {
    
    /**
     * 课程表下载的 MIME 类型
     */
    public static final String MIME = "video/course_schedule";
    
    // Android Downloader 获取下载状态和下载进度
    private DownloadManager mDownloadManager;
    
    /**
     * A null downloadManager skips the lookup, leaving mDownloadInfo unset. The lesson fields
     * updated below are not saved to the database here.
     */
    public CourseScheduleLessonDownloadBean(DBScheduleLesson dbLesson, DownloadManager downloadManager) {
        super(dbLesson);
        mDownloadManager = downloadManager;
        // 初始化下载进度
        if(mDownloadManager != null){
            mDownloadInfo = mDownloadManager.getDownloadInfoById(getDownloadId());

            if (mDownloadInfo != null) {//需要更新下下载信息
                dbLesson.setDownloadId(mDownloadInfo.mId);
                dbLesson.setDownloadPath(mDownloadInfo.mFileName);
                dbLesson.setDownloadState(mDownloadInfo.mStatus);
            }

        }
    }

    /**
     * Takes download info that was already fetched, so no manager lookup happens here; a null
     * downloadInfo leaves the lesson unchanged.
     */
    public CourseScheduleLessonDownloadBean(DBScheduleLesson dbLesson,
                                            DownloadManager downloadManager,
                                            MyDownloadInfo downloadInfo) {
        super(dbLesson);
        mDownloadManager = downloadManager;
        mDownloadInfo = downloadInfo;
        if (mDownloadInfo != null) {//需要更新下下载信息
            dbLesson.setDownloadId(mDownloadInfo.mId);
            dbLesson.setDownloadPath(mDownloadInfo.mFileName);
            dbLesson.setDownloadState(mDownloadInfo.mStatus);
        }
    }
    
    @Override
    public boolean isDownloadComplete() {
        // Fetches and caches the info on first use when the constructor did not get it.
        if(mDownloadInfo==null && mDownloadManager != null){
            mDownloadInfo = mDownloadManager.getDownloadInfoById(getDownloadId());
        }
        return mDownloadInfo != null && MyDownloads.isStatusSuccess(mDownloadInfo.mStatus);
    }
    
    @Override
    public String getFilePath() {
        if (mDownloadInfo == null) return null;
        return mDownloadInfo.mFileName;
    }
    
    /**
     * 开始下载
     *
     * @return 下载id
     */
    @Override
    public long startDownload(String path) {
        // Builds the target file name from the URL's last path segment and appends the URL's
        // extension only when the name does not already end with it. Example: ".../lesson.mp4"
        // gives name "lesson.mp4" and extension "mp4", so it stays unchanged.
        String name = FilenameUtils.getName(getB().getDownloadUrl());
        String extension = FilenameUtils.getExtension(getB().getDownloadUrl());
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(extension) && !name.endsWith(extension)) {
            name += "." + extension;
        }
        
        // Precondition: mDownloadManager must be non-null, since it is dereferenced directly. The
        // returned value is the downloader's id for the new download.
        return mDownloadManager.addDownload(getB().getDownloadUrl(), MIME, name, path,
                getB().getName(), DownloadingActivity.class.getName());
    }
    
    /**
     * 是否已经下载过
     *
     * @return true： 下载过
     */
    @Override
    public boolean hasDownloaded() {
        // True as soon as a positive download id is stored on the lesson, whether or not the
        // download finished.
        return getDownloadId() > 0;
    }
    
    /**
     * 是否失效
     */
    public boolean isInvalid() {
        // When the download is not complete, the short-circuit returns true before mDownloadInfo,
        // which may be null, is read.
        return !isDownloadComplete() || mDownloadInfo.mStatus == 201;
    }
    
    @Override
    public int compareTo(CourseScheduleLessonDownloadBean another) {
        // Every bean compares equal, so a stable sort such as Collections.sort keeps the list's
        // existing order.
        return 0;
    }

    public DBScheduleLesson getLesson() {
        return getB();
    }

    public int getLessonId() {
        // Narrows the long lesson id from getId to int.
        return (int) getId();
    }
    
    @Override
    public String getFileName() {
        return getB().getName();
    }
    
    @Override
    public long getFileSize() {
        // Prefers the lesson's stored video size and falls back to the base class when there is no
        // lesson.
        if (getB() != null) {
            return getB().getVideoSize();
        }
        return super.getFileSize();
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
        // Zero and negative stored ids are both reported as 0, which hasDownloaded and getState
        // treat as no download.
        if (getB().getDownloadId() > 0) {
            return getB().getDownloadId();
        }
        return 0;
    }
    
    public String getDownloadUrl(){
        return getB().getDownloadUrl();
    }

    @Override
    public int getState() {
        // Without downloader info, a stored download id gives 3 and no id gives 0. Example: a
        // lesson with download id 12 but no info yields 3.
        if (mDownloadInfo == null) {
            return getDownloadId() > 0 ? 3 : 0;
        }

        // 下载器状态码映射为列表状态
        switch (mDownloadInfo.mStatus) {
            case 190:
            case 194:
            case 195:
            case 197:
                return 1;
            case 191:
                return 2;
            case 192:
                return 3;
            case 193:
                return 4;
            case 200:
            case 201:
                return 5;
            default:
                return 6;
        }
    }
    
    @Override
    public long getId() {
        return mB.getLessonId();
    }
    
    public boolean isSuccess() {
        return mDownloadInfo != null && MyDownloads.isStatusSuccess(mDownloadInfo.mStatus);
    }

    /**
     * Replaces the cached info only; unlike the constructors, it does not copy id, path or status
     * into the lesson.
     */
    @Override
    public void setDownloadInfo(MyDownloadInfo myDownloadInfo) {
        this.mDownloadInfo = myDownloadInfo;
    }
}
