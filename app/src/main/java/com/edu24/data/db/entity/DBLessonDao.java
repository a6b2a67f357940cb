package com.edu24.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "DBLESSON" (in the style greenDAO generates). */
public class DBLessonDao extends AbstractDao<DBLesson, Long> {

    public static final String TABLENAME = "DBLESSON";

    /** Properties of entity DBLesson; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public final static Property Can_download = new Property(0, Integer.class, "can_download", false, "CAN__DOWNLOAD");
        public final static Property CategoryName = new Property(1, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property ClassName = new Property(2, String.class, "className", false, "CLASS_NAME");
        public final static Property Course_id = new Property(3, Integer.class, "course_id", false, "COURSE__ID");
        public final static Property CurrentDraft = new Property(4, String.class, "currentDraft", false, "CURRENT_DRAFT");
        public final static Property Deadline = new Property(5, Long.class, "deadline", false, "DEADLINE");
        public final static Property Download_url = new Property(6, String.class, "download_url", false, "DOWNLOAD__URL");
        public final static Property DownloadId = new Property(7, Long.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property DownloadPath = new Property(8, String.class, "downloadPath", false, "DOWNLOAD_PATH");
        public final static Property DownloadState = new Property(9, Integer.class, "downloadState", false, "DOWNLOAD_STATE");
        public final static Property Duration = new Property(10, Long.class, "duration", false, "DURATION");
        public final static Property ExpectPublishTime = new Property(11, Long.class, "expectPublishTime", false, "EXPECT_PUBLISH_TIME");
        public final static Property FileName = new Property(12, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileSavePath = new Property(13, String.class, "fileSavePath", false, "FILE_SAVE_PATH");
        public final static Property Finish_rate = new Property(14, Integer.class, "finish_rate", false, "FINISH__RATE");
        public final static Property HasDoHomework = new Property(15, Boolean.class, "hasDoHomework", false, "HAS_DO_HOMEWORK");
        public final static Property Hd_url = new Property(16, String.class, "hd_url", false, "HD__URL");
        public final static Property HomeworkProgress = new Property(17, Integer.class, "homeworkProgress", false, "HOMEWORK_PROGRESS");
        public final static Property Id = new Property(18, Long.class, "id", true, "_id");
        public final static Property IsPreStudy = new Property(19, Boolean.class, "isPreStudy", false, "IS_PRE_STUDY");
        public final static Property Lesson_id = new Property(20, Integer.class, "lesson_id", false, "LESSON__ID");
        public final static Property LessonType = new Property(21, Integer.class, "lessonType", false, "LESSON_TYPE");
        public final static Property Md_url = new Property(22, String.class, "md_url", false, "MD__URL");
        public final static Property NewDownloadId = new Property(23, Long.class, "newDownloadId", false, "NEW_DOWNLOAD_ID");
        public final static Property Order = new Property(24, Integer.class, "order", false, "ORDER");
        public final static Property Pak_url = new Property(25, String.class, "pak_url", false, "PAK__URL");
        public final static Property Publish_date = new Property(26, Long.class, "publish_date", false, "PUBLISH__DATE");
        public final static Property Resource_id = new Property(27, Integer.class, "resource_id", false, "RESOURCE__ID");
        public final static Property Sd_url = new Property(28, String.class, "sd_url", false, "SD__URL");
        public final static Property Status = new Property(29, Integer.class, "status", false, "STATUS");
        public final static Property Study_progress = new Property(30, Integer.class, "study_progress", false, "STUDY__PROGRESS");
        public final static Property Title = new Property(31, String.class, "title", false, "TITLE");
        public final static Property UserId = new Property(32, Long.class, "userId", false, "USER_ID");
        public final static Property VideoSize = new Property(33, Long.class, "videoSize", false, "VIDEO_SIZE");
    }

    public DBLessonDao(DaoConfig config) {
        super(config);
    }

    public DBLessonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBLESSON\" (" + //
                "\"CAN__DOWNLOAD\" INTEGER ," + //
                "\"CATEGORY_NAME\" TEXT ," + //
                "\"CLASS_NAME\" TEXT ," + //
                "\"COURSE__ID\" INTEGER ," + //
                "\"CURRENT_DRAFT\" TEXT ," + //
                "\"DEADLINE\" INTEGER ," + //
                "\"DOWNLOAD__URL\" TEXT ," + //
                "\"DOWNLOAD_ID\" INTEGER ," + //
                "\"DOWNLOAD_PATH\" TEXT ," + //
                "\"DOWNLOAD_STATE\" INTEGER ," + //
                "\"DURATION\" INTEGER ," + //
                "\"EXPECT_PUBLISH_TIME\" INTEGER ," + //
                "\"FILE_NAME\" TEXT ," + //
                "\"FILE_SAVE_PATH\" TEXT ," + //
                "\"FINISH__RATE\" INTEGER ," + //
                "\"HAS_DO_HOMEWORK\" INTEGER ," + //
                "\"HD__URL\" TEXT ," + //
                "\"HOMEWORK_PROGRESS\" INTEGER ," + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"IS_PRE_STUDY\" INTEGER ," + //
                "\"LESSON__ID\" INTEGER ," + //
                "\"LESSON_TYPE\" INTEGER ," + //
                "\"MD__URL\" TEXT ," + //
                "\"NEW_DOWNLOAD_ID\" INTEGER ," + //
                "\"ORDER\" INTEGER ," + //
                "\"PAK__URL\" TEXT ," + //
                "\"PUBLISH__DATE\" INTEGER ," + //
                "\"RESOURCE__ID\" INTEGER ," + //
                "\"SD__URL\" TEXT ," + //
                "\"STATUS\" INTEGER ," + //
                "\"STUDY__PROGRESS\" INTEGER ," + //
                "\"TITLE\" TEXT ," + //
                "\"USER_ID\" INTEGER ," + //
                "\"VIDEO_SIZE\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBLESSON\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBLesson entity) {
        stmt.clearBindings();

        Integer can_download = entity.getCan_download();
        if (can_download != null) {
            stmt.bindLong(1, can_download);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(2, categoryName);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(3, className);
        }

        Integer course_id = entity.getCourse_id();
        if (course_id != null) {
            stmt.bindLong(4, course_id);
        }

        String currentDraft = entity.getCurrentDraft();
        if (currentDraft != null) {
            stmt.bindString(5, currentDraft);
        }

        Long deadline = entity.getDeadline();
        if (deadline != null) {
            stmt.bindLong(6, deadline);
        }

        String download_url = entity.getDownload_url();
        if (download_url != null) {
            stmt.bindString(7, download_url);
        }

        Long downloadId = entity.getDownloadId();
        if (downloadId != null) {
            stmt.bindLong(8, downloadId);
        }

        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(9, downloadPath);
        }

        Integer downloadState = entity.getDownloadState();
        if (downloadState != null) {
            stmt.bindLong(10, downloadState);
        }

        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(11, duration);
        }

        Long expectPublishTime = entity.getExpectPublishTime();
        if (expectPublishTime != null) {
            stmt.bindLong(12, expectPublishTime);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(13, fileName);
        }

        String fileSavePath = entity.getFileSavePath();
        if (fileSavePath != null) {
            stmt.bindString(14, fileSavePath);
        }

        Integer finish_rate = entity.getFinish_rate();
        if (finish_rate != null) {
            stmt.bindLong(15, finish_rate);
        }

        Boolean hasDoHomework = entity.getHasDoHomework();
        if (hasDoHomework != null) {
            stmt.bindLong(16, hasDoHomework ? 1L : 0L);
        }

        String hd_url = entity.getHd_url();
        if (hd_url != null) {
            stmt.bindString(17, hd_url);
        }

        Integer homeworkProgress = entity.getHomeworkProgress();
        if (homeworkProgress != null) {
            stmt.bindLong(18, homeworkProgress);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(19, id);
        }

        Boolean isPreStudy = entity.getIsPreStudy();
        if (isPreStudy != null) {
            stmt.bindLong(20, isPreStudy ? 1L : 0L);
        }

        Integer lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindLong(21, lesson_id);
        }

        Integer lessonType = entity.getLessonType();
        if (lessonType != null) {
            stmt.bindLong(22, lessonType);
        }

        String md_url = entity.getMd_url();
        if (md_url != null) {
            stmt.bindString(23, md_url);
        }

        Long newDownloadId = entity.getNewDownloadId();
        if (newDownloadId != null) {
            stmt.bindLong(24, newDownloadId);
        }

        Integer order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(25, order);
        }

        String pak_url = entity.getPak_url();
        if (pak_url != null) {
            stmt.bindString(26, pak_url);
        }

        Long publish_date = entity.getPublish_date();
        if (publish_date != null) {
            stmt.bindLong(27, publish_date);
        }

        Integer resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindLong(28, resource_id);
        }

        String sd_url = entity.getSd_url();
        if (sd_url != null) {
            stmt.bindString(29, sd_url);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(30, status);
        }

        Integer study_progress = entity.getStudy_progress();
        if (study_progress != null) {
            stmt.bindLong(31, study_progress);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(32, title);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(33, userId);
        }

        Long videoSize = entity.getVideoSize();
        if (videoSize != null) {
            stmt.bindLong(34, videoSize);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBLesson entity) {
        stmt.clearBindings();

        Integer can_download = entity.getCan_download();
        if (can_download != null) {
            stmt.bindLong(1, can_download);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(2, categoryName);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(3, className);
        }

        Integer course_id = entity.getCourse_id();
        if (course_id != null) {
            stmt.bindLong(4, course_id);
        }

        String currentDraft = entity.getCurrentDraft();
        if (currentDraft != null) {
            stmt.bindString(5, currentDraft);
        }

        Long deadline = entity.getDeadline();
        if (deadline != null) {
            stmt.bindLong(6, deadline);
        }

        String download_url = entity.getDownload_url();
        if (download_url != null) {
            stmt.bindString(7, download_url);
        }

        Long downloadId = entity.getDownloadId();
        if (downloadId != null) {
            stmt.bindLong(8, downloadId);
        }

        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(9, downloadPath);
        }

        Integer downloadState = entity.getDownloadState();
        if (downloadState != null) {
            stmt.bindLong(10, downloadState);
        }

        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(11, duration);
        }

        Long expectPublishTime = entity.getExpectPublishTime();
        if (expectPublishTime != null) {
            stmt.bindLong(12, expectPublishTime);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(13, fileName);
        }

        String fileSavePath = entity.getFileSavePath();
        if (fileSavePath != null) {
            stmt.bindString(14, fileSavePath);
        }

        Integer finish_rate = entity.getFinish_rate();
        if (finish_rate != null) {
            stmt.bindLong(15, finish_rate);
        }

        Boolean hasDoHomework = entity.getHasDoHomework();
        if (hasDoHomework != null) {
            stmt.bindLong(16, hasDoHomework ? 1L : 0L);
        }

        String hd_url = entity.getHd_url();
        if (hd_url != null) {
            stmt.bindString(17, hd_url);
        }

        Integer homeworkProgress = entity.getHomeworkProgress();
        if (homeworkProgress != null) {
            stmt.bindLong(18, homeworkProgress);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(19, id);
        }

        Boolean isPreStudy = entity.getIsPreStudy();
        if (isPreStudy != null) {
            stmt.bindLong(20, isPreStudy ? 1L : 0L);
        }

        Integer lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindLong(21, lesson_id);
        }

        Integer lessonType = entity.getLessonType();
        if (lessonType != null) {
            stmt.bindLong(22, lessonType);
        }

        String md_url = entity.getMd_url();
        if (md_url != null) {
            stmt.bindString(23, md_url);
        }

        Long newDownloadId = entity.getNewDownloadId();
        if (newDownloadId != null) {
            stmt.bindLong(24, newDownloadId);
        }

        Integer order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(25, order);
        }

        String pak_url = entity.getPak_url();
        if (pak_url != null) {
            stmt.bindString(26, pak_url);
        }

        Long publish_date = entity.getPublish_date();
        if (publish_date != null) {
            stmt.bindLong(27, publish_date);
        }

        Integer resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindLong(28, resource_id);
        }

        String sd_url = entity.getSd_url();
        if (sd_url != null) {
            stmt.bindString(29, sd_url);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(30, status);
        }

        Integer study_progress = entity.getStudy_progress();
        if (study_progress != null) {
            stmt.bindLong(31, study_progress);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(32, title);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(33, userId);
        }

        Long videoSize = entity.getVideoSize();
        if (videoSize != null) {
            stmt.bindLong(34, videoSize);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18);
    }

    @Override
    public DBLesson readEntity(Cursor cursor, int offset) {
        DBLesson entity = new DBLesson();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBLesson entity, int offset) {
        entity.setCan_download(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setCategoryName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClassName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCourse_id(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCurrentDraft(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeadline(cursor.isNull(offset + 5) ? 0L : cursor.getLong(offset + 5));
        entity.setDownload_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDownloadId(cursor.isNull(offset + 7) ? 0L : cursor.getLong(offset + 7));
        entity.setDownloadPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDownloadState(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setDuration(cursor.isNull(offset + 10) ? 0L : cursor.getLong(offset + 10));
        entity.setExpectPublishTime(cursor.isNull(offset + 11) ? 0L : cursor.getLong(offset + 11));
        entity.setFileName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFileSavePath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFinish_rate(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setHasDoHomework(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setHd_url(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHomeworkProgress(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setIsPreStudy(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setLesson_id(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setLessonType(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setMd_url(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setNewDownloadId(cursor.isNull(offset + 23) ? 0L : cursor.getLong(offset + 23));
        entity.setOrder(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setPak_url(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPublish_date(cursor.isNull(offset + 26) ? 0L : cursor.getLong(offset + 26));
        entity.setResource_id(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setSd_url(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setStatus(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setStudy_progress(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setTitle(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setUserId(cursor.isNull(offset + 32) ? 0L : cursor.getLong(offset + 32));
        entity.setVideoSize(cursor.isNull(offset + 33) ? 0L : cursor.getLong(offset + 33));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBLesson entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBLesson entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBLesson entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
