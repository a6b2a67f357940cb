/*
 * Owns the single helper for the app's local SQLite database, named by DB_NAME at schema VERSION.
 * It supplies the base DbProxy with the full set of create statements, the table names and a
 * step-by-step upgrade. init must run before any storage constructor calls getInstance, and a
 * second init replaces the instance. The create statements describe the current schema, while
 * upgrade walks older databases forward one version at a time.
 */
package com.zaltenex.newclass.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class UniDbProxy extends DbProxy {
    public static final String DB_NAME = "com_qa.db";
    /**
     * Each increase needs a case in upgrade keyed by the version being left; for example, going to
     * 13 would need a case 12.
     */
    private static final int VERSION = 12;
    private static UniDbProxy instance;

    private UniDbProxy(Context context) {
        super(context, DB_NAME, VERSION);
    }

    public static void init(Context context) {
        instance = new UniDbProxy(context);
    }

    public static UniDbProxy getInstance() {
        // Throws a RuntimeException instead of returning null, so every UniBaseStorage constructed
        // before init throws.
        if (instance == null) {
            throw new RuntimeException("You must call init first!");
        }
        return instance;
    }

    @Override
    protected String[] getAllCreateTableStatement() {
        // lesson_play_recorder is keyed by (classId, userId), which limits it to one row per user
        // per class; the REPLACE inserts in PlayRecordStorage depend on that key.
        return new String[]{"CREATE TABLE if not exists lessons (lessonId INT NOT NULL,json TEXT,classId INT,PRIMARY KEY(lessonId,classId))",
                "CREATE TABLE if not exists qa_categories (id INT NOT NULL,json TEXT,parentId INT,level INT,sort INT,PRIMARY KEY(id))",
                "CREATE TABLE if not exists courses (courseId INT NOT NULL,userId INT,name TEXT,first_category INT,second_category INT,category_id INT,class_type INT,category_name TEXT,second_category_name TEXT,start_time TEXT,end_time TEXT,is_expired INT,sign_status INT,course_type INT,resource INT,show_priority real,teacher_name TEXT,PRIMARY KEY(courseId,userId))",
                "CREATE TABLE if not exists lessons_cache (lessonId INT NOT NULL,classId INT,title TEXT,download_url TEXT,isAddedToDownload INT,state INT,sort_number INT,status INT,publish_date TEXT,userId INT,PRIMARY KEY(lessonId,classId,userId))",
                "CREATE TABLE if not exists lesson_timekeeper (lessonId INT NOT NULL,json TEXT,userId TEXT,PRIMARY KEY(lessonId,userId))",
                "CREATE TABLE if not exists lesson_play_recorder(classId INT NOT NULL ,lessonId INT NOT NULL,examId INT NOT NULL,userId INT NOT NULL,position INT NOT NULL,name TEXT,subjectName TEXT,courseName TEXT,watchTime INTEGER,watchType INTEGER,goodsId INTEGER,liveProductId INTEGER,PRIMARY KEY(classId,userId))",
                "CREATE TABLE if not exists home_data(url TEXT PRIMARY KEY NOT NULL,json TEXT )",
                "CREATE TABLE if not exists video_record(lessonId INT PRIMARY KEY NOT NULL,position INT NOT NULL,duration INT)",
                "CREATE TABLE if not exists video_log(second_category INT NOT NULL,userId INT,json TEXT,PRIMARY KEY(second_category,userId))",
                "CREATE TABLE if not exists exam_time(second_category INT NOT NULL,userId INT,json TEXT,PRIMARY KEY(second_category,userId))",
                "CREATE TABLE if not exists announce(announceId INT NOT NULL,title TEXT,content TEXT,push_time INTEGER,pull_time INTEGER,is_readed INT,is_pop INT,userId INT,PRIMARY KEY(announceId,userId))"};
    }

    @Override
    protected String[] getAllTableName() {
        // Names the same eleven tables the create statements build, in a different order.
        return new String[]{"lessons", "courses", "qa_categories", "lessons_cache",
                "lesson_timekeeper", "lesson_play_recorder", "home_data",
                "video_record", "video_log", "exam_time", "announce"};
    }

    @Override
    protected void upgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (oldVersion == newVersion) {
            return;
        }
        // Each pass applies the change that takes the database from version to version + 1.
        // Upgrading from 7 to 12 runs cases 7, 8, 9, 10 and 11 in order, while versions with no
        // case, such as 0, 1 or 12, do nothing.
        for (int version = oldVersion; version < newVersion; version++) {
            switch (version) {
                case 2:
                    sqLiteDatabase.execSQL("ALTER TABLE video_record ADD COLUMN duration INT");
                    break;
                case 3:
                    sqLiteDatabase.execSQL("ALTER TABLE courses ADD COLUMN is_expired INT");
                    sqLiteDatabase.execSQL("ALTER TABLE courses ADD COLUMN sign_status INT");
                    // Dropping lessons_cache discards its rows; the table is rebuilt with the same
                    // definition as in the create statements.
                    sqLiteDatabase.execSQL("drop table lessons_cache");
                    sqLiteDatabase.execSQL("CREATE TABLE if not exists lessons_cache (lessonId INT NOT NULL,classId INT,title TEXT,download_url TEXT,isAddedToDownload INT,state INT,sort_number INT,status INT,publish_date TEXT,userId INT,PRIMARY KEY(lessonId,classId,userId))");
                    break;
                case 4:
                    sqLiteDatabase.execSQL("CREATE TABLE if not exists announce(announceId INT NOT NULL,title TEXT,content TEXT,push_time INTEGER,pull_time INTEGER,is_readed INT,is_pop INT,userId INT,PRIMARY KEY(announceId,userId))");
                    break;
                case 5:
                    sqLiteDatabase.execSQL("ALTER TABLE courses ADD COLUMN course_type INT");
                    break;
                case 6:
                    sqLiteDatabase.execSQL("ALTER TABLE courses ADD COLUMN resource INT");
                    break;
                case 7:
                    // lesson_play_recorder is rebuilt without goodsId and liveProductId, which
                    // cases 10 and 11 add later in the same loop. This order lets a database from
                    // version 7 end up with both columns, but all earlier play records are lost.
                    sqLiteDatabase.execSQL("drop table lesson_play_recorder");
                    sqLiteDatabase.execSQL("CREATE TABLE lesson_play_recorder(classId INT NOT NULL ,lessonId INT NOT NULL,examId INT NOT NULL,userId INT NOT NULL,position INT NOT NULL,name TEXT,subjectName TEXT,courseName TEXT,watchTime INTEGER,watchType INTEGER,PRIMARY KEY(classId,userId))");
                    sqLiteDatabase.execSQL("ALTER TABLE qa_categories ADD COLUMN sort INT");
                    // Existing category rows are deleted, so no row is left without a value in the
                    // new sort column.
                    sqLiteDatabase.execSQL("DELETE from qa_categories");
                    break;
                case 8:
                    sqLiteDatabase.execSQL("ALTER TABLE courses ADD COLUMN show_priority REAL");
                    break;
                case 9:
                    sqLiteDatabase.execSQL("ALTER TABLE courses ADD COLUMN teacher_name TEXT");
                    break;
                case 10:
                    // Added as INT while the create statement uses INTEGER; SQLite gives both the
                    // same integer affinity.
                    sqLiteDatabase.execSQL("ALTER TABLE lesson_play_recorder ADD COLUMN goodsId INT");
                    break;
                case 11:
                    sqLiteDatabase.execSQL("ALTER TABLE lesson_play_recorder ADD COLUMN liveProductId INT");
                    break;
            }
        }
    }
}
