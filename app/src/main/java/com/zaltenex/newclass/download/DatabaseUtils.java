/*
 * Static helpers that read and write lesson and lesson-relation rows through greenDAO, and that
 * link lesson relations to downloads. Lessons can be found by lesson id and user, by course and
 * type when they have no download yet, or by download id. In that last lookup a relation row
 * carrying the download id wins over the lesson's own DownloadId column. addCommonDBLessonDownload
 * stores a download id on a relation row, and removeLessonDownloadIdByDownloadId later resets
 * every relation holding that id to 0. db2File writes every table of an SQLite file out as plain
 * text.
 */
package com.zaltenex.newclass.download;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBLessonDao;
import com.edu24.data.db.entity.DBLessonRelation;
import com.edu24.data.db.entity.DBLessonRelationDao;
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean;
import com.zaltenex.newclass.utils.AppPathUtil;
import com.zaltenex.newclass.utils.EntityConvertUtils;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class DatabaseUtils {

    /**
     * Returns the first lesson whose lesson id and user id both match, or null when the query
     * finds none; if several rows match, only the first of the list is used.
     */
    @Nullable
    public static DBLesson getLessonByLessonId(int lessonId, long userId) {
        DBLessonDao dbLessonDao = DaoFactory.getInstance().getLessonDao();
        List<DBLesson> dbLessons = dbLessonDao.queryBuilder().where(DBLessonDao.Properties.Lesson_id.eq(lessonId),
                DBLessonDao.Properties.UserId.eq(userId)).list();
        if (dbLessons != null && !dbLessons.isEmpty()) {
            return dbLessons.get(0);
        }
        return null;
    }

    public static List<DBLesson> getUnAddToDownload(long userId, int courseId, int lessonType) {
        DBLessonDao dbLessonDao = DaoFactory.getInstance().getLessonDao();
        // greenDAO ANDs the three where conditions with the whereOr group, so a row qualifies when
        // course, user and type match and its DownloadId is null or below 1 (for example 0 or -1),
        // meaning it is not yet tied to a download.
        return dbLessonDao.queryBuilder().where(DBLessonDao.Properties.Course_id.eq(courseId),
                DBLessonDao.Properties.UserId.eq(userId),
                DBLessonDao.Properties.LessonType.eq(lessonType))
                .whereOr(DBLessonDao.Properties.DownloadId.isNull(), DBLessonDao.Properties.DownloadId.lt(1)).list();
    }

    public static List<DBLesson> saveLessons(List<DBLesson> dbLessons, int courseId, int userId, int lessonType) {
        // Pass-through to the data layer's DB API; the returned list is whatever that call
        // produces.
        return DataApiFactory.getInstance().getDBApi().saveLessons(dbLessons, courseId, userId, lessonType);
    }

    public static DBLesson saveLesson(DBLesson lesson, int userId) {
        return DataApiFactory.getInstance().getDBApi().saveLesson(lesson, userId);
    }

    /**
     * Resolves a download id to its lesson in two steps: first through the relation table, whose
     * LessonDownloadId is what addCommonDBLessonDownload sets, and only when no relation
     * references the id through the lesson's own DownloadId column. Returns null when the chosen
     * path finds no lesson, without trying the other path.
     */
    public static DBLesson getLessonByDownloadId(long downloadId) {
        DBLesson dbLesson;
        DBLessonDao dbLessonDao = DaoFactory.getInstance().getLessonDao();
        DBLessonRelationDao dbLessonRelationDao = DaoFactory.getInstance().getDBLessonRelationDao();
        List<DBLessonRelation> relationList = dbLessonRelationDao.queryBuilder().where(DBLessonRelationDao.Properties.LessonDownloadId.eq(downloadId)).list();
        if (relationList != null && relationList.size() > 0) {
            DBLessonRelation lessonRelation = relationList.get(0);
            // Matches on lesson id alone, without the user, so the first lesson row with that id
            // is taken.
            List<DBLesson> dbLessons = dbLessonDao.queryBuilder().where(DBLessonDao.Properties.Lesson_id.eq(lessonRelation.getLessonId())).list();
            if (dbLessons == null || dbLessons.isEmpty()) {
                dbLesson = null;
            } else {
                dbLesson = dbLessons.get(0);
                // Only the relation path attaches the relation and a category name derived from
                // its category id; a lesson found by the fallback path has neither set.
                dbLesson.setmDBLessonRelation(lessonRelation);
                dbLesson.setCategoryName(EntityConvertUtils.getCategoryName(relationList.get(0).getCategoryId()));
            }
        } else {
            List<DBLesson> dbLessons = dbLessonDao.queryBuilder().where(DBLessonDao.Properties.DownloadId.eq(downloadId)).list();
            if (dbLessons == null || dbLessons.isEmpty()) {
                dbLesson = null;
            } else {
                dbLesson = dbLessons.get(0);
            }
        }
        return dbLesson;
    }

    public static void addCommonDBLessonDownload(Context context, DownloadManager downloadManager, DBLessonRelation dbLessonRelation,  LessonDownloadBean lessonDownloadBean) {
        // 先通过url判断本地是否已经有已下载的了
        String downloadUrl = lessonDownloadBean.mDBLesson.getPak_url();
        // If the manager already has a download for the same package URL, its id is linked instead
        // of starting a second download of the same file.
        MyDownloadInfo downloadInfo = downloadManager.getAlreadyDownloadInfoByUrl(downloadUrl);
        if (downloadInfo != null) {
            long id = downloadInfo.mId;
            dbLessonRelation.setLessonDownloadId(id);
            DataApiFactory.getInstance().getDBApi().saveDBLessonRelation(dbLessonRelation, StudyCenterUserHelper.getUserId());
        } else {
            // Starts a new download into the video download path; the id is stored only when it is
            // above 0 and a relation was given, and in both branches the relation is saved under
            // the current user id.
            long id = lessonDownloadBean.startDownload(AppPathUtil.getVideoDownloadPath(context));
            if (id > 0 && dbLessonRelation != null) {
                dbLessonRelation.setLessonDownloadId(id);
                DataApiFactory.getInstance().getDBApi().saveDBLessonRelation(dbLessonRelation, StudyCenterUserHelper.getUserId());
            }
        }
    }

    /**
     * 移除下载id
     */
    public static void removeLessonDownloadIdByDownloadId(long downloadId, long userId) {
        DBLessonRelationDao dbLessonRelationDao = DaoFactory.getInstance().getDBLessonRelationDao();
        // 这里取出来直接是list，而不是unique
        List<DBLessonRelation> lessonRelationList = dbLessonRelationDao.queryBuilder().where(DBLessonRelationDao.Properties.LessonDownloadId.eq(downloadId)).list();
        // Several relations can point at one download id, so every matching row is reset to 0, the
        // same value deleteDownloaded writes, and all are written in a single transaction by
        // updateInTx.
        if (lessonRelationList.size() > 0) {
            for (DBLessonRelation dbLessonRelation :
                    lessonRelationList) {
                dbLessonRelation.setLessonDownloadId(0L);
            }
            dbLessonRelationDao.updateInTx(lessonRelationList);
        }
    }


    /**
     * Appends a readable dump of every table in the SQLite file at dbPath to outputFile, never
     * overwriting what is already there. Each table gets its name and a dashed line, then one
     * block of column:value lines per row, then a line of equals signs. Exceptions are printed and
     * the method returns quietly; the finally block closes whatever cursor or database is still
     * open.
     */
    public static void db2File(String dbPath, File outputFile) {
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            if (TextUtils.isEmpty(dbPath) || outputFile == null) return;

            try {
                // Opened read-only so the dump cannot change the source; if opening throws, db
                // stays null and the method returns at the next check.
                db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (db == null) return;

            // Table names come from sqlite_master and are collected first, so the cursor is closed
            // before the per-table queries reuse c.
            c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
            if (c == null) return;

            ArrayList<String> tables = new ArrayList<String>();
            c.moveToFirst();
            while (!c.isAfterLast()) {
                tables.add(c.getString(0));
                c.moveToNext();
            }
            c.close();

            // Uses the platform line separator, so the file's line endings follow the device.
            String line = System.getProperty("line.separator");
            if (tables.size() > 0) {
                for (String table : tables) {
                    // quote the identifier so unusual table names cannot alter the statement
                    c = db.rawQuery("SELECT * FROM \"" + table.replace("\"", "\"\"") + "\"", null);
                    if (c == null) continue;
                    StringBuilder sb = new StringBuilder();
                    sb.append(table).append(line).append("-----------------------").append(line);
                    String[] columnNames = c.getColumnNames();
                    c.moveToFirst();
                    while (!c.isAfterLast()) {
                        int size = columnNames.length;
                        for (int i = 0; i < size; i++) {
                            // Every column is read with getString, so each value is written as the
                            // text the cursor returns for it.
                            sb.append(columnNames[i]).append(":").append(c.getString(i)).append(line);
                        }
                        sb.append("------------------------------------").append(line);
                        try {
                            // Each row is appended to the file as soon as it is built, and the
                            // builder is cleared right after, so memory holds only one row's text
                            // at a time.
                            FileUtils.write(outputFile, sb.toString(), true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        sb.delete(0, sb.length());
                        c.moveToNext();
                    }
                    c.close();
                    // After a table's rows, the builder holds only this trailer, which is appended
                    // as the table's closing separator.
                    sb.append("==========================================================================").append(line);
                    try {
                        FileUtils.write(outputFile, sb.toString(), true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    sb.delete(0, sb.length());
                }
            }

            // Closed here on success; the finally block checks isOpen, so it does not close the
            // database a second time.
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) c.close();
            if (db != null && db.isOpen()) db.close();
        }
    }
}
