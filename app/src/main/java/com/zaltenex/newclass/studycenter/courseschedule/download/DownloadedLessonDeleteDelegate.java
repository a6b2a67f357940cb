/*
 * Removes a downloaded lesson in two steps: first it clears the download info stored for the
 * lesson through CourseScheduleLessonDBDelegate, then it asks the DownloadManager to delete that
 * download.
 */
package com.zaltenex.newclass.studycenter.courseschedule.download;

import com.zaltenex.newclass.studycenter.courseschedule.delegate.CourseScheduleLessonDBDelegate;
import com.halzhang.android.download.DownloadManager;

public class DownloadedLessonDeleteDelegate {
    
    /**
     * Limits the database cleanup to lessons of scheduleId with this download id. It always
     * returns true; exceptions are not caught.
     */
    public boolean deleteDownloaded(
            DownloadManager downloadManager,
            int scheduleId,
            long downloadId
    ) {
        // 删除数据库对应的下载id
        CourseScheduleLessonDBDelegate.deleteDBScheduleLessonDownloadInfo(
                scheduleId, downloadId
        );
        
        // 删除下载内容
        downloadManager.deleteDownload(downloadId);
        return true;
    }

    /**
     * Same two steps, but the database cleanup matches by download id alone, without a schedule
     * filter.
     */
    public boolean deleteDownloaded(
            DownloadManager downloadManager,
            long downloadId
    ) {
        // 删除数据库对应的下载id
        CourseScheduleLessonDBDelegate.deleteDBScheduleLessonDownloadInfoById(downloadId);

        // 删除下载内容
        downloadManager.deleteDownload(downloadId);
        return true;
    }
    
}
