/*
 * Builds a LessonDownloadBean from a lesson plus the download manager's info for a download id,
 * looking the lesson up by lesson id and user when only ids are given; returns null when there is
 * no lesson.
 */
package com.zaltenex.newclass.download;

import com.edu24.data.db.entity.DBLesson;
import com.zaltenex.newclass.download.bean.IDownloadBean;
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;

/** 用于生成 DownloadBean 的工厂类
 */

public class DownloadBeanFactory {

    public static IDownloadBean getBean(DownloadManager downloadManager, long lessonId, long userId, long downloadId) {
        // Narrows lessonId to int because the lookup takes an int lesson id.
        DBLesson dbLesson = DatabaseUtils.getLessonByLessonId((int) lessonId, userId);

        return getBean(downloadManager, dbLesson, downloadId);
    }

    public static IDownloadBean getBean(DownloadManager downloadManager, DBLesson dbLesson, long downloadId) {
        if (dbLesson != null) {
            MyDownloadInfo mDownloadInfo = downloadManager.getDownloadInfoById(downloadId);
            return new LessonDownloadBean(dbLesson, downloadManager, mDownloadInfo);

        } else {
            return null;
        }
    }
}
