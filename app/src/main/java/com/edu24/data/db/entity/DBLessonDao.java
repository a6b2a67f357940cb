/*
 * Maps DBLesson objects to the 51-column DBLESSON table for greenDAO's AbstractDao. Writing runs
 * through bindValues, which puts each non-null field into the statement parameter at its property
 * ordinal plus one. Reading runs through readEntity, which takes column offset plus ordinal from
 * the cursor. Booleans are stored as 0 or 1, and the question id list is stored as comma-joined
 * text by idsToString and parsed back by idsFromString. The primary key _id sits at ordinal 35,
 * not 0, so readKey, the Properties list, createTable and both binding methods all depend on this
 * one column order.
 */
package com.edu24.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "DBLESSON" (in the style greenDAO generates). */
public class DBLessonDao extends AbstractDao<DBLesson, Long> {

    /**
     * Table name, matching the name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "DBLESSON";

    /** Properties of entity DBLesson; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinals must match the column order in createTable and the offsets in readEntity; the
         * last string is the SQL column name.
         */
        public final static Property Draft = new Property(0, String.class, "draft", false, "DRAFT");
        public final static Property Drafts = new Property(1, String.class, "drafts", false, "DRAFTS");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        /**
         * Boolean properties use INTEGER columns holding 1 for true and 0 for false.
         */
        public final static Property IsAddedToDownload = new Property(3, Boolean.class, "isAddedToDownload", false, "IS_ADDED_TO_DOWNLOAD");
        public final static Property State = new Property(4, Integer.class, "state", false, "STATE");
        public final static Property FileLength = new Property(5, Long.class, "fileLength", false, "FILE_LENGTH");
        public final static Property AutoRename = new Property(6, Boolean.class, "autoRename", false, "AUTO_RENAME");
        public final static Property AutoResume = new Property(7, Boolean.class, "autoResume", false, "AUTO_RESUME");
        public final static Property Progress = new Property(8, Integer.class, "progress", false, "PROGRESS");
        public final static Property TimeStamp = new Property(9, Long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property ValidCode = new Property(10, String.class, "validCode", false, "VALID_CODE");
        public final static Property CreateTime = new Property(11, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(12, Long.class, "updateTime", false, "UPDATE_TIME");
        /**
         * An underscore in the field name becomes a double underscore in the column name, so
         * queries written by hand must use IS__QUESTIONS.
         */
        public final static Property Is_questions = new Property(13, Integer.class, "is_questions", false, "IS__QUESTIONS");
        public final static Property Is_unlock = new Property(14, Integer.class, "is_unlock", false, "IS__UNLOCK");
        public final static Property Paragraphs = new Property(15, String.class, "paragraphs", false, "PARAGRAPHS");
        /**
         * Declared as String because the column holds text; the entity field is a List of Long,
         * converted by idsToString and idsFromString.
         */
        public final static Property QuestionIds = new Property(16, String.class, "questionIds", false, "QUESTION_IDS");
        public final static Property Can_download = new Property(17, Integer.class, "can_download", false, "CAN__DOWNLOAD");
        public final static Property CategoryName = new Property(18, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property ClassName = new Property(19, String.class, "className", false, "CLASS_NAME");
        public final static Property Course_id = new Property(20, Integer.class, "course_id", false, "COURSE__ID");
        public final static Property CurrentDraft = new Property(21, String.class, "currentDraft", false, "CURRENT_DRAFT");
        public final static Property Deadline = new Property(22, Long.class, "deadline", false, "DEADLINE");
        public final static Property Download_url = new Property(23, String.class, "download_url", false, "DOWNLOAD__URL");
        public final static Property DownloadId = new Property(24, Long.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property DownloadPath = new Property(25, String.class, "downloadPath", false, "DOWNLOAD_PATH");
        public final static Property DownloadState = new Property(26, Integer.class, "downloadState", false, "DOWNLOAD_STATE");
        public final static Property Duration = new Property(27, Long.class, "duration", false, "DURATION");
        public final static Property ExpectPublishTime = new Property(28, Long.class, "expectPublishTime", false, "EXPECT_PUBLISH_TIME");
        public final static Property FileName = new Property(29, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileSavePath = new Property(30, String.class, "fileSavePath", false, "FILE_SAVE_PATH");
        public final static Property Finish_rate = new Property(31, Integer.class, "finish_rate", false, "FINISH__RATE");
        public final static Property HasDoHomework = new Property(32, Boolean.class, "hasDoHomework", false, "HAS_DO_HOMEWORK");
        public final static Property Hd_url = new Property(33, String.class, "hd_url", false, "HD__URL");
        public final static Property HomeworkProgress = new Property(34, Integer.class, "homeworkProgress", false, "HOMEWORK_PROGRESS");
        /**
         * The key is ordinal 35: readKey and readEntity read it at offset + 35, and bindValues
         * binds it at index 36.
         */
        public final static Property Id = new Property(35, Long.class, "id", true, "_id");
        public final static Property Is_prestudy = new Property(36, Integer.class, "is_prestudy", false, "IS__PRESTUDY");
        public final static Property Lesson_id = new Property(37, Integer.class, "lesson_id", false, "LESSON__ID");
        public final static Property LessonType = new Property(38, Integer.class, "lessonType", false, "LESSON_TYPE");
        public final static Property Md_url = new Property(39, String.class, "md_url", false, "MD__URL");
        /**
         * Its stored value comes from getNewDownloadId, which may take the lesson's relation id
         * rather than its own field.
         */
        public final static Property NewDownloadId = new Property(40, Long.class, "newDownloadId", false, "NEW_DOWNLOAD_ID");
        /**
         * ORDER is an SQL keyword; createTable quotes every column name, which allows it as a
         * column here.
         */
        public final static Property Order = new Property(41, Integer.class, "order", false, "ORDER");
        public final static Property Pak_url = new Property(42, String.class, "pak_url", false, "PAK__URL");
        public final static Property Publish_date = new Property(43, Long.class, "publish_date", false, "PUBLISH__DATE");
        public final static Property Resource_id = new Property(44, Integer.class, "resource_id", false, "RESOURCE__ID");
        public final static Property Sd_url = new Property(45, String.class, "sd_url", false, "SD__URL");
        public final static Property Status = new Property(46, Integer.class, "status", false, "STATUS");
        public final static Property Study_progress = new Property(47, Integer.class, "study_progress", false, "STUDY__PROGRESS");
        public final static Property Title = new Property(48, String.class, "title", false, "TITLE");
        public final static Property UserId = new Property(49, Long.class, "userId", false, "USER_ID");
        public final static Property VideoSize = new Property(50, Long.class, "videoSize", false, "VIDEO_SIZE");
    }

    public DBLessonDao(DaoConfig config) {
        super(config);
    }

    public DBLessonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the call do nothing when DBLESSON is already present; without it, an
        // existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes each column's position and must match the ordinals above; _id
        // sits between HOMEWORK_PROGRESS and IS__PRESTUDY. AUTOINCREMENT lets SQLite assign an id
        // when NULL is inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"DBLESSON\" (" + //
                "\"DRAFT\" TEXT ," + //
                "\"DRAFTS\" TEXT ," + //
                "\"URL\" TEXT ," + //
                "\"IS_ADDED_TO_DOWNLOAD\" INTEGER ," + //
                "\"STATE\" INTEGER ," + //
                "\"FILE_LENGTH\" INTEGER ," + //
                "\"AUTO_RENAME\" INTEGER ," + //
                "\"AUTO_RESUME\" INTEGER ," + //
                "\"PROGRESS\" INTEGER ," + //
                "\"TIME_STAMP\" INTEGER ," + //
                "\"VALID_CODE\" TEXT ," + //
                "\"CREATE_TIME\" INTEGER ," + //
                "\"UPDATE_TIME\" INTEGER ," + //
                "\"IS__QUESTIONS\" INTEGER ," + //
                "\"IS__UNLOCK\" INTEGER ," + //
                "\"PARAGRAPHS\" TEXT ," + //
                "\"QUESTION_IDS\" TEXT ," + //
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
                "\"IS__PRESTUDY\" INTEGER ," + //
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
        // With ifExists false, a missing table makes execSQL fail; a successful drop removes every
        // stored lesson row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBLESSON\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBLesson entity) {
        // Clears values bound for a previous entity, since the statement is reused; fields left
        // null below then go in as NULL.
        stmt.clearBindings();

        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(1, draft);
        }

        String drafts = entity.getDrafts();
        if (drafts != null) {
            stmt.bindString(2, drafts);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        Boolean isAddedToDownload = entity.getIsAddedToDownload();
        if (isAddedToDownload != null) {
            // true becomes 1 and false becomes 0; readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(4, isAddedToDownload ? 1L : 0L);
        }

        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(5, state);
        }

        Long fileLength = entity.getFileLength();
        if (fileLength != null) {
            stmt.bindLong(6, fileLength);
        }

        Boolean autoRename = entity.getAutoRename();
        if (autoRename != null) {
            stmt.bindLong(7, autoRename ? 1L : 0L);
        }

        Boolean autoResume = entity.getAutoResume();
        if (autoResume != null) {
            stmt.bindLong(8, autoResume ? 1L : 0L);
        }

        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(9, progress);
        }

        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(10, timeStamp);
        }

        String validCode = entity.getValidCode();
        if (validCode != null) {
            stmt.bindString(11, validCode);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(12, createTime);
        }

        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(13, updateTime);
        }

        Integer is_questions = entity.getIs_questions();
        if (is_questions != null) {
            stmt.bindLong(14, is_questions);
        }

        Integer is_unlock = entity.getIs_unlock();
        if (is_unlock != null) {
            stmt.bindLong(15, is_unlock);
        }

        String paragraphs = entity.getParagraphs();
        if (paragraphs != null) {
            stmt.bindString(16, paragraphs);
        }

        // The list goes through idsToString: [4, 9] binds as 4,9 and an empty list binds as an
        // empty string, while a null list leaves the column NULL.
        String questionIds = idsToString(entity.getQuestionIds());
        if (questionIds != null) {
            stmt.bindString(17, questionIds);
        }

        Integer can_download = entity.getCan_download();
        if (can_download != null) {
            stmt.bindLong(18, can_download);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(19, categoryName);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(20, className);
        }

        Integer course_id = entity.getCourse_id();
        if (course_id != null) {
            stmt.bindLong(21, course_id);
        }

        String currentDraft = entity.getCurrentDraft();
        if (currentDraft != null) {
            stmt.bindString(22, currentDraft);
        }

        Long deadline = entity.getDeadline();
        if (deadline != null) {
            stmt.bindLong(23, deadline);
        }

        String download_url = entity.getDownload_url();
        if (download_url != null) {
            stmt.bindString(24, download_url);
        }

        Long downloadId = entity.getDownloadId();
        if (downloadId != null) {
            stmt.bindLong(25, downloadId);
        }

        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(26, downloadPath);
        }

        Integer downloadState = entity.getDownloadState();
        if (downloadState != null) {
            stmt.bindLong(27, downloadState);
        }

        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(28, duration);
        }

        Long expectPublishTime = entity.getExpectPublishTime();
        if (expectPublishTime != null) {
            stmt.bindLong(29, expectPublishTime);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(30, fileName);
        }

        String fileSavePath = entity.getFileSavePath();
        if (fileSavePath != null) {
            stmt.bindString(31, fileSavePath);
        }

        Integer finish_rate = entity.getFinish_rate();
        if (finish_rate != null) {
            stmt.bindLong(32, finish_rate);
        }

        Boolean hasDoHomework = entity.getHasDoHomework();
        if (hasDoHomework != null) {
            stmt.bindLong(33, hasDoHomework ? 1L : 0L);
        }

        String hd_url = entity.getHd_url();
        if (hd_url != null) {
            stmt.bindString(34, hd_url);
        }

        Integer homeworkProgress = entity.getHomeworkProgress();
        if (homeworkProgress != null) {
            stmt.bindLong(35, homeworkProgress);
        }

        Long id = entity.getId();
        if (id != null) {
            // Index 36 is the key's ordinal 35 plus one; a null id stays unbound, so on insert
            // SQLite assigns _id.
            stmt.bindLong(36, id);
        }

        Integer is_prestudy = entity.getIs_prestudy();
        if (is_prestudy != null) {
            stmt.bindLong(37, is_prestudy);
        }

        Integer lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindLong(38, lesson_id);
        }

        Integer lessonType = entity.getLessonType();
        if (lessonType != null) {
            stmt.bindLong(39, lessonType);
        }

        String md_url = entity.getMd_url();
        if (md_url != null) {
            stmt.bindString(40, md_url);
        }

        // getNewDownloadId never returns null, so this column is always bound; if a relation was
        // loaded, its download id is stored here instead of the lesson's own.
        Long newDownloadId = entity.getNewDownloadId();
        if (newDownloadId != null) {
            stmt.bindLong(41, newDownloadId);
        }

        Integer order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(42, order);
        }

        String pak_url = entity.getPak_url();
        if (pak_url != null) {
            stmt.bindString(43, pak_url);
        }

        Long publish_date = entity.getPublish_date();
        if (publish_date != null) {
            stmt.bindLong(44, publish_date);
        }

        Integer resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindLong(45, resource_id);
        }

        String sd_url = entity.getSd_url();
        if (sd_url != null) {
            stmt.bindString(46, sd_url);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(47, status);
        }

        Integer study_progress = entity.getStudy_progress();
        if (study_progress != null) {
            stmt.bindLong(48, study_progress);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(49, title);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(50, userId);
        }

        Long videoSize = entity.getVideoSize();
        if (videoSize != null) {
            // Index 51 is the last parameter, matching the 51 columns of createTable.
            stmt.bindLong(51, videoSize);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBLesson entity) {
        // Wraps the Android statement so this path uses the same binding code as the
        // DatabaseStatement overload.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column sits at ordinal 35 of this table's block, which starts at offset in the
        // cursor.
        return cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35);
    }

    @Override
    public DBLesson readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it in place with the overload below.
        DBLesson entity = new DBLesson();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBLesson entity, int offset) {
        // Each column is read at offset plus its ordinal; for most columns a NULL becomes null.
        entity.setDraft(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDrafts(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Boolean columns read back as true for any non-zero value, so a stored 2 also reads as
        // true.
        entity.setIsAddedToDownload(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setState(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // Several Long columns read NULL as 0L rather than null: file length, time stamp, create
        // and update time, deadline, download id, duration, expected publish time, new download
        // id, publish date, user id and video size. A null saved in one of them comes back as 0.
        entity.setFileLength(cursor.isNull(offset + 5) ? 0L : cursor.getLong(offset + 5));
        entity.setAutoRename(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setAutoResume(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setProgress(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        // setTimeStamp takes a primitive long, so passing null here would throw; the 0L default
        // keeps the call valid. The same holds for create time, update time, duration, new
        // download id, publish date and user id.
        entity.setTimeStamp(cursor.isNull(offset + 9) ? 0L : cursor.getLong(offset + 9));
        entity.setValidCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreateTime(cursor.isNull(offset + 11) ? 0L : cursor.getLong(offset + 11));
        entity.setUpdateTime(cursor.isNull(offset + 12) ? 0L : cursor.getLong(offset + 12));
        entity.setIs_questions(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIs_unlock(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setParagraphs(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Non-NULL text is parsed by idsFromString, so a stored 4,9 becomes [4, 9] and an empty
        // string becomes an empty list; NULL stays null.
        entity.setQuestionIds(cursor.isNull(offset + 16) ? null : idsFromString(cursor.getString(offset + 16)));
        entity.setCan_download(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setCategoryName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setClassName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCourse_id(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setCurrentDraft(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDeadline(cursor.isNull(offset + 22) ? 0L : cursor.getLong(offset + 22));
        entity.setDownload_url(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDownloadId(cursor.isNull(offset + 24) ? 0L : cursor.getLong(offset + 24));
        entity.setDownloadPath(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setDownloadState(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setDuration(cursor.isNull(offset + 27) ? 0L : cursor.getLong(offset + 27));
        entity.setExpectPublishTime(cursor.isNull(offset + 28) ? 0L : cursor.getLong(offset + 28));
        entity.setFileName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setFileSavePath(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setFinish_rate(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setHasDoHomework(cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0);
        entity.setHd_url(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setHomeworkProgress(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        // Column 35 is the key, read as null when absent, in which case hasKey reports false.
        entity.setId(cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35));
        entity.setIs_prestudy(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setLesson_id(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
        entity.setLessonType(cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38));
        entity.setMd_url(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // This sets the lesson's own field; getNewDownloadId may still return a relation's id once
        // getRelationDBLesson has run.
        entity.setNewDownloadId(cursor.isNull(offset + 40) ? 0L : cursor.getLong(offset + 40));
        entity.setOrder(cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41));
        entity.setPak_url(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setPublish_date(cursor.isNull(offset + 43) ? 0L : cursor.getLong(offset + 43));
        entity.setResource_id(cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44));
        entity.setSd_url(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setStatus(cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46));
        entity.setStudy_progress(cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47));
        entity.setTitle(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setUserId(cursor.isNull(offset + 49) ? 0L : cursor.getLong(offset + 49));
        entity.setVideoSize(cursor.isNull(offset + 50) ? 0L : cursor.getLong(offset + 50));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBLesson entity, long rowId) {
        // Writes SQLite's assigned _id back into the entity so later updates and deletes by key
        // find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBLesson entity) {
        // A null entity gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBLesson entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities are mutable, so the base DAO may write into them, as updateKeyAfterInsert does.
        return true;
    }
    /** The question ids column holds the ids joined by ",". */
    static String idsToString(java.util.List<Long> ids) {
        // A null list maps to null, which bindValues leaves unbound so the column stays NULL.
        if (ids == null) return null;
        StringBuilder sb = new StringBuilder();
        for (Long id : ids) {
            // A comma goes before every id except the first: [4, 9, 12] gives 4,9,12.
            if (sb.length() > 0) sb.append(',');
            sb.append(id);
        }
        // An empty list gives an empty string, not null, so it is stored as empty text and read
        // back as an empty list.
        return sb.toString();
    }

    /**
     * Expects non-null text, and readEntity calls it only when the column is not NULL. Each call
     * returns a new ArrayList.
     */
    static java.util.List<Long> idsFromString(String value) {
        java.util.List<Long> ids = new java.util.ArrayList<>();
        // split drops trailing empty pieces, and the check below skips empty or blank ones, so
        // 4,,9, gives [4, 9].
        for (String part : value.split(",")) {
            // Each piece is trimmed, so 4, 9 parses as [4, 9]; a non-numeric piece makes
            // Long.parseLong throw NumberFormatException and the whole read fails.
            if (!part.trim().isEmpty()) ids.add(Long.parseLong(part.trim()));
        }
        return ids;
    }
}
