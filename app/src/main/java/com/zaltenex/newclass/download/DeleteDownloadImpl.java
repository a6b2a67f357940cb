/*
 * Deletes a downloaded lesson in two steps. First it clears the download id on the relation for
 * the given goods, category, course and lesson. Then it asks the download manager to delete the
 * download only if no relation still references that download id. Returns true when the download
 * was deleted and false when it is still shared and kept.
 */
package com.zaltenex.newclass.download;

import com.edu24.data.db.entity.DBLessonRelation;
import com.edu24.data.db.entity.DBLessonRelationDao;
import com.edu24.data.db.entity.DaoSession;
import com.halzhang.android.download.DownloadManager;

import java.util.List;

/** 删除已经下载的文件的接口实现
 *
 */
public class DeleteDownloadImpl implements IDeleteDownload {
    // 数据库操作实例
    private final DaoSession mDaoSession;
    // 大管家，下载的管理者
    private final DownloadManager mDownloadManager;

    public DeleteDownloadImpl(DaoSession daoSession, DownloadManager downloadManager) {
        mDaoSession = daoSession;
        mDownloadManager = downloadManager;
    }

    @Override
    public boolean deleteDownloaded(int goodId, int categoryId, int courseId, int lessonId, long downloadId) {
        DBLessonRelationDao lessonRelationDao = mDaoSession.getDBLessonRelationDao();
        // 在lesson relation中清除下载id
        List<DBLessonRelation> lessonRelationList = lessonRelationDao.queryBuilder().where(DBLessonRelationDao.Properties.GoodsId.eq(goodId),
                DBLessonRelationDao.Properties.CategoryId.eq(categoryId),
                DBLessonRelationDao.Properties.CourseId.eq(courseId),
                DBLessonRelationDao.Properties.LessonId.eq(lessonId)).list();
        // Only the first matching relation is cleared; with no match this step is skipped, but the
        // shared-reference check below still runs. Example: two lessons share download 7; deleting
        // the first clears its id, one row still holds 7, so false is returned and the file stays.
        if (lessonRelationList.size() > 0) {
            lessonRelationList.get(0).setLessonDownloadId(0L);
            // 移除下载id
            lessonRelationDao.update(lessonRelationList.get(0));
        }
        // 查找所有下载id为downloadId的记录
        lessonRelationList = lessonRelationDao.queryBuilder()
                .where(DBLessonRelationDao.Properties.LessonDownloadId.eq(downloadId)).list();
        // 如果已经没有记录引用该下载了
        if (lessonRelationList.isEmpty()) {
            // 整个文件以及记录都删除了
            mDownloadManager.deleteDownload(downloadId);
        } else {
            return false;
        }
        return true;
    }
}
