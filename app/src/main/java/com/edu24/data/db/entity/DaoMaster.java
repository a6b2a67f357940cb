/*
 * Defines the schema of the local greenDAO database and serves as the entry point to it. The
 * static createAllTables and dropAllTables run the table statements of the same 26 DAOs, and
 * OpenHelper calls them when the file is first created and when its stored version changes. The
 * constructor registers each DAO class with the base class, which builds one DaoConfig per class
 * into daoConfigMap. newSession passes that map to DaoSession, which needs every DAO class it
 * reads to have been registered here. So adding an entity means editing all three lists here and
 * the matching spots in DaoSession.
 */
package com.edu24.data.db.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** Master of the local database's schema: creates the tables and opens sessions (in the style greenDAO generates). */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper stores this as the file's version. If it is raised, say from 1 to 2, an
     * existing file runs onUpgrade(db, 1, 2) on its next open, which drops and recreates every
     * table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false each statement is a plain CREATE TABLE, so a table that already
        // exists makes the call throw. With true, IF NOT EXISTS is added and such tables are
        // skipped.
        DBCSProCategoryDao.createTable(db, ifNotExists);
        DBHomeworkTopicDao.createTable(db, ifNotExists);
        DBCSProMaterialDao.createTable(db, ifNotExists);
        DBCSProVideoDao.createTable(db, ifNotExists);
        DBCSProVideoPlayRecordDao.createTable(db, ifNotExists);
        DBCourseRelationDao.createTable(db, ifNotExists);
        DBCourseScheduleDao.createTable(db, ifNotExists);
        DBCourseScheduleStageDao.createTable(db, ifNotExists);
        DBCourseScheduleStageGroupDao.createTable(db, ifNotExists);
        DBDetailTaskDao.createTable(db, ifNotExists);
        DBEBookDao.createTable(db, ifNotExists);
        DBEvaluateShowPosDao.createTable(db, ifNotExists);
        DBJsDao.createTable(db, ifNotExists);
        DBLessonDao.createTable(db, ifNotExists);
        DBLessonRecordDao.createTable(db, ifNotExists);
        DBLessonRelationDao.createTable(db, ifNotExists);
        DBMaterialDetailInfoDao.createTable(db, ifNotExists);
        DBOutDayGoodsDao.createTable(db, ifNotExists);
        DBPlayRecordDao.createTable(db, ifNotExists);
        DBQuestionRecordDao.createTable(db, ifNotExists);
        DBScheduleLessonDao.createTable(db, ifNotExists);
        DBSynVideoLearnStateDao.createTable(db, ifNotExists);
        DBUploadStudyPathLogDao.createTable(db, ifNotExists);
        DBUploadVideoLogDao.createTable(db, ifNotExists);
        DBUserGoodsDao.createTable(db, ifNotExists);
        DBUserGoodsCategoryDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true a table that is missing from the file is skipped instead of raising
        // an error, so an upgrade can run over a partly built schema.
        DBCSProCategoryDao.dropTable(db, ifExists);
        DBHomeworkTopicDao.dropTable(db, ifExists);
        DBCSProMaterialDao.dropTable(db, ifExists);
        DBCSProVideoDao.dropTable(db, ifExists);
        DBCSProVideoPlayRecordDao.dropTable(db, ifExists);
        DBCourseRelationDao.dropTable(db, ifExists);
        DBCourseScheduleDao.dropTable(db, ifExists);
        DBCourseScheduleStageDao.dropTable(db, ifExists);
        DBCourseScheduleStageGroupDao.dropTable(db, ifExists);
        DBDetailTaskDao.dropTable(db, ifExists);
        DBEBookDao.dropTable(db, ifExists);
        DBEvaluateShowPosDao.dropTable(db, ifExists);
        DBJsDao.dropTable(db, ifExists);
        DBLessonDao.dropTable(db, ifExists);
        DBLessonRecordDao.dropTable(db, ifExists);
        DBLessonRelationDao.dropTable(db, ifExists);
        DBMaterialDetailInfoDao.dropTable(db, ifExists);
        DBOutDayGoodsDao.dropTable(db, ifExists);
        DBPlayRecordDao.dropTable(db, ifExists);
        DBQuestionRecordDao.dropTable(db, ifExists);
        DBScheduleLessonDao.dropTable(db, ifExists);
        DBSynVideoLearnStateDao.dropTable(db, ifExists);
        DBUploadStudyPathLogDao.dropTable(db, ifExists);
        DBUploadVideoLogDao.dropTable(db, ifExists);
        DBUserGoodsDao.dropTable(db, ifExists);
        DBUserGoodsCategoryDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform handle in greenDAO's Database adapter so that both constructors go
        // through one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class keeps db and the version. Each registerDaoClass call below builds a
        // DaoConfig from that DAO class's table metadata and stores it in daoConfigMap under the
        // class.
        super(db, SCHEMA_VERSION);
        registerDaoClass(DBCSProCategoryDao.class);
        registerDaoClass(DBHomeworkTopicDao.class);
        registerDaoClass(DBCSProMaterialDao.class);
        registerDaoClass(DBCSProVideoDao.class);
        registerDaoClass(DBCSProVideoPlayRecordDao.class);
        registerDaoClass(DBCourseRelationDao.class);
        registerDaoClass(DBCourseScheduleDao.class);
        registerDaoClass(DBCourseScheduleStageDao.class);
        registerDaoClass(DBCourseScheduleStageGroupDao.class);
        registerDaoClass(DBDetailTaskDao.class);
        registerDaoClass(DBEBookDao.class);
        registerDaoClass(DBEvaluateShowPosDao.class);
        registerDaoClass(DBJsDao.class);
        registerDaoClass(DBLessonDao.class);
        registerDaoClass(DBLessonRecordDao.class);
        registerDaoClass(DBLessonRelationDao.class);
        registerDaoClass(DBMaterialDetailInfoDao.class);
        registerDaoClass(DBOutDayGoodsDao.class);
        registerDaoClass(DBPlayRecordDao.class);
        registerDaoClass(DBQuestionRecordDao.class);
        registerDaoClass(DBScheduleLessonDao.class);
        registerDaoClass(DBSynVideoLearnStateDao.class);
        registerDaoClass(DBUploadStudyPathLogDao.class);
        registerDaoClass(DBUploadVideoLogDao.class);
        registerDaoClass(DBUserGoodsDao.class);
        registerDaoClass(DBUserGoodsCategoryDao.class);
    }

    public DaoSession newSession() {
        // In Session scope, loading the same key twice within the returned session gives back the
        // same entity object until the session's clear is called.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Passing IdentityScopeType.None turns caching off, so each load builds a fresh entity
        // object.
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open; an upgrade drops and creates them again (the rows are a cache of the server's). */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The name is the database file name. SCHEMA_VERSION is what the platform helper
            // compares with the version stored in that file.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only when the file has no schema yet, so false cannot collide with an existing
            // table.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every table and all its rows are lost here, whatever oldVersion and newVersion are;
            // there is no step-by-step migration.
            dropAllTables(db, true);
            // Recreating through onCreate keeps the upgraded schema the same as a fresh install's.
            onCreate(db);
        }
    }
}
