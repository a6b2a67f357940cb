/*
 * Keeps one process-wide greenDAO session over the SQLite file newclass.db and hands out its DAOs.
 * init must run first: it builds an open helper on the application context, opens a writable
 * database and starts a session on it. Every getter then goes through getDaoSession, which throws
 * IllegalStateException until init has set the session. Calling init again with a different
 * application context closes the old helper and opens a fresh session, so DAOs taken earlier still
 * point at the old session.
 */
package com.edu24.data.db;

import android.content.Context;

import com.edu24.data.db.entity.DBCSProMaterialDao;
import com.edu24.data.db.entity.DBCSProVideoDao;
import com.edu24.data.db.entity.DBCourseRelationDao;
import com.edu24.data.db.entity.DBCourseScheduleDao;
import com.edu24.data.db.entity.DBCourseScheduleStageDao;
import com.edu24.data.db.entity.DBCourseScheduleStageGroupDao;
import com.edu24.data.db.entity.DBDetailTaskDao;
import com.edu24.data.db.entity.DBEBookDao;
import com.edu24.data.db.entity.DBEvaluateShowPosDao;
import com.edu24.data.db.entity.DBJsDao;
import com.edu24.data.db.entity.DBLessonDao;
import com.edu24.data.db.entity.DBLessonRecordDao;
import com.edu24.data.db.entity.DBLessonRelationDao;
import com.edu24.data.db.entity.DBMaterialDetailInfoDao;
import com.edu24.data.db.entity.DBOutDayGoodsDao;
import com.edu24.data.db.entity.DBScheduleLessonDao;
import com.edu24.data.db.entity.DBSynVideoLearnStateDao;
import com.edu24.data.db.entity.DBUploadVideoLogDao;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.db.entity.DaoMaster;
import com.edu24.data.db.entity.DaoSession;

/**
 * The local database (greenDAO on Android's SQLite): opened once by {@link #init(Context)} at the app's start,
 * then handing out the session and its DAOs.
 */
public class DaoFactory {

    /**
     * File name passed to the open helper; changing it opens a different database file rather than
     * the existing one.
     */
    public static final String DB_NAME = "newclass.db";

    /**
     * Built eagerly when the class loads, so getInstance needs no locking; the database itself is
     * not opened until init runs.
     */
    private static final DaoFactory INSTANCE = new DaoFactory();

    /**
     * Session, the application context it was opened for, and the helper that owns the connection;
     * init sets all three together, and mContext is compared by reference to decide whether to
     * reopen.
     */
    private DaoSession mDaoSession;
    private Context mContext;
    private DaoMaster.OpenHelper mHelper;

    public static DaoFactory getInstance() {
        return INSTANCE;
    }

    /** Opens (and on first use creates) the application's database; later calls for the same application keep it. */
    public synchronized void init(Context context) {
        // Normalising to the application context means an Activity passed in is not held, and
        // calls from different components of the same app yield the same object.
        Context app = context.getApplicationContext();
        // Reopens only on the first call or when the application context changes; for example, a
        // second init from another Activity finds mContext == app and returns without touching the
        // open database.
        if (mDaoSession == null || mContext != app) {
            // The previous helper is closed before it is replaced, so its connection is not left
            // open.
            if (mHelper != null) {
                mHelper.close();
            }
            mContext = app;
            mHelper = new DaoMaster.OpenHelper(app, DB_NAME);
            // getWritableDb opens the file, creating it on first use, so the first init does this
            // disk work rather than the first query.
            mDaoSession = new DaoMaster(mHelper.getWritableDb()).newSession();
        }
    }

    /**
     * Every DAO getter below passes through this check, so a query made before init fails at once
     * with a clear IllegalStateException.
     */
    public DaoSession getDaoSession() {
        if (mDaoSession == null) {
            throw new IllegalStateException("DaoFactory.init(context) was not called");
        }
        return mDaoSession;
    }

    /**
     * Each getter reads the DAO from the current session on every call, so after init opens a new
     * session the next call returns that session's DAO.
     */
    public DBLessonDao getLessonDao() {
        return getDaoSession().getDBLessonDao();
    }

    public DBJsDao getJsDao() {
        return getDaoSession().getDBJsDao();
    }

    public DBUserGoodsDao getDBUserGoodsDao() {
        return getDaoSession().getDBUserGoodsDao();
    }

    public DBScheduleLessonDao getDBScheduleLessonDao() {
        return getDaoSession().getDBScheduleLessonDao();
    }

    public DBCSProMaterialDao getDBCSProMaterialDao() {
        return getDaoSession().getDBCSProMaterialDao();
    }

    public DBCSProVideoDao getDBCSProVideoDao() {
        return getDaoSession().getDBCSProVideoDao();
    }

    /** The same DAO under the name Kotlin callers read (dbCSProVideoDao). */
    public DBCSProVideoDao getDbCSProVideoDao() {
        // Delegating keeps both names behind the same not-initialised check.
        return getDBCSProVideoDao();
    }

    public DBLessonRelationDao getDBLessonRelationDao() {
        return getDaoSession().getDBLessonRelationDao();
    }

    public DBLessonRecordDao getDBLessonRecordDao() {
        return getDaoSession().getDBLessonRecordDao();
    }

    public DBCourseScheduleDao getDBCourseScheduleDao() {
        return getDaoSession().getDBCourseScheduleDao();
    }

    public DBCourseScheduleStageDao getDBCourseScheduleStageDao() {
        return getDaoSession().getDBCourseScheduleStageDao();
    }

    public DBCourseScheduleStageGroupDao getDBCourseScheduleStageGroupDao() {
        return getDaoSession().getDBCourseScheduleStageGroupDao();
    }

    public DBCourseRelationDao getDBCourseRelationDao() {
        return getDaoSession().getDBCourseRelationDao();
    }

    public DBMaterialDetailInfoDao getDBMaterialDetailInfoDao() {
        return getDaoSession().getDBMaterialDetailInfoDao();
    }

    public DBEBookDao getDBEBookDao() {
        return getDaoSession().getDBEBookDao();
    }

    public DBSynVideoLearnStateDao getDBSynVideoLearnStateDao() {
        return getDaoSession().getDBSynVideoLearnStateDao();
    }

    public DBOutDayGoodsDao getDBOutDayGoodsDao() {
        return getDaoSession().getDBOutDayGoodsDao();
    }

    public DBUploadVideoLogDao getDBUploadVideoLogDao() {
        return getDaoSession().getDBUploadVideoLogDao();
    }

    public DBDetailTaskDao getDBDetailTaskDao() {
        return getDaoSession().getDBDetailTaskDao();
    }

    public DBEvaluateShowPosDao getDBEvaluateShowPosDao() {
        return getDaoSession().getDBEvaluateShowPosDao();
    }
}
