/*
 * Maps DBScheduleLesson objects to rows of the SQLite table DBSCHEDULE_LESSON for the greenDAO
 * AbstractDao base class, which runs inserts, queries and updates through the hooks implemented
 * here. All 70 columns share one fixed order: the Properties ordinals, the column list in
 * createTable, the 1-based bind indexes in bindValues (ordinal plus one) and the cursor offsets in
 * readEntity (offset plus ordinal). Adding, removing or moving a column means editing all four
 * together. The row key is the _id column at ordinal 28: readKey reads it, updateKeyAfterInsert
 * writes it back, and getKey and hasKey test it. The questionIds value is stored as text through
 * DBLessonDao helpers rather than bound directly.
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

/** DAO for table "DBSCHEDULE_LESSON" (in the style greenDAO generates). */
public class DBScheduleLessonDao extends AbstractDao<DBScheduleLesson, Long> {

    /**
     * The same name is also written literally inside the SQL strings of createTable and dropTable,
     * so renaming the table means changing those strings too.
     */
    public static final String TABLENAME = "DBSCHEDULE_LESSON";

    /** Properties of entity DBScheduleLesson; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the zero-based position used as the cursor offset in readEntity, and
         * ordinal plus one is the bind index in bindValues; for example, HdUrl is ordinal 0, bound
         * at index 1 and read at offset + 0.
         */
        public final static Property HdUrl = new Property(0, String.class, "hdUrl", false, "HD_URL");
        public final static Property MdUrl = new Property(1, String.class, "mdUrl", false, "MD_URL");
        public final static Property SdUrl = new Property(2, String.class, "sdUrl", false, "SD_URL");
        public final static Property Accuracy = new Property(3, Integer.class, "accuracy", false, "ACCURACY");
        public final static Property AccuracyDecimal = new Property(4, Integer.class, "accuracyDecimal", false, "ACCURACY_DECIMAL");
        public final static Property CategoryId = new Property(5, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryName = new Property(6, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property ChildChannelId = new Property(7, Integer.class, "childChannelId", false, "CHILD_CHANNEL_ID");
        public final static Property ContentClassification = new Property(8, Integer.class, "contentClassification", false, "CONTENT_CLASSIFICATION");
        /**
         * Deadline, like every Long property here except Id, comes back from readEntity as 0
         * rather than null when its column is NULL.
         */
        public final static Property Deadline = new Property(9, Long.class, "deadline", false, "DEADLINE");
        /**
         * The DIFF column is written from getStoredDiff and read into setStoredDiff; this DAO does
         * not use accessors named after the property itself.
         */
        public final static Property Diff = new Property(10, Integer.class, "diff", false, "DIFF");
        public final static Property DownloadId = new Property(11, Long.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property DownloadPath = new Property(12, String.class, "downloadPath", false, "DOWNLOAD_PATH");
        public final static Property DownloadState = new Property(13, Integer.class, "downloadState", false, "DOWNLOAD_STATE");
        public final static Property DownloadUrl = new Property(14, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property Duration = new Property(15, Integer.class, "duration", false, "DURATION");
        public final static Property EndTime = new Property(16, Long.class, "endTime", false, "END_TIME");
        public final static Property ExamEndTime = new Property(17, Long.class, "examEndTime", false, "EXAM_END_TIME");
        public final static Property ExamStartTime = new Property(18, Long.class, "examStartTime", false, "EXAM_START_TIME");
        public final static Property ExamTimeLimitType = new Property(19, Integer.class, "examTimeLimitType", false, "EXAM_TIME_LIMIT_TYPE");
        public final static Property FinishCount = new Property(20, Integer.class, "finishCount", false, "FINISH_COUNT");
        public final static Property FinishRate = new Property(21, Integer.class, "finishRate", false, "FINISH_RATE");
        public final static Property FreeStudyFlag = new Property(22, Integer.class, "freeStudyFlag", false, "FREE_STUDY_FLAG");
        public final static Property GoodsId = new Property(23, Integer.class, "goodsId", false, "GOODS_ID");
        /**
         * Hd_url maps to HD__URL with a double underscore, a column separate from HD_URL of HdUrl
         * at ordinal 0. The two are bound and read independently, and Md_url and Sd_url pair with
         * MdUrl and SdUrl in the same way.
         */
        public final static Property Hd_url = new Property(24, String.class, "hd_url", false, "HD__URL");
        public final static Property HomeworkProgress = new Property(25, Integer.class, "homeworkProgress", false, "HOMEWORK_PROGRESS");
        public final static Property HqLessonId = new Property(26, Integer.class, "hqLessonId", false, "HQ_LESSON_ID");
        public final static Property HqProductId = new Property(27, Integer.class, "hqProductId", false, "HQ_PRODUCT_ID");
        /**
         * Id is the only property whose primary-key flag is true. Its column is named _id rather
         * than following the upper-case pattern, and its ordinal 28 is the fixed offset readKey
         * uses.
         */
        public final static Property Id = new Property(28, Long.class, "id", true, "_id");
        public final static Property LessonId = new Property(29, Integer.class, "lessonId", false, "LESSON_ID");
        public final static Property LessonWorkId = new Property(30, Integer.class, "lessonWorkId", false, "LESSON_WORK_ID");
        public final static Property LessonWorkStatus = new Property(31, Integer.class, "lessonWorkStatus", false, "LESSON_WORK_STATUS");
        public final static Property LimitNum = new Property(32, Integer.class, "limitNum", false, "LIMIT_NUM");
        public final static Property LiveDetail = new Property(33, Integer.class, "liveDetail", false, "LIVE_DETAIL");
        public final static Property LocalLiveRemindKey = new Property(34, Integer.class, "localLiveRemindKey", false, "LOCAL_LIVE_REMIND_KEY");
        public final static Property MaterialFormat = new Property(35, String.class, "materialFormat", false, "MATERIAL_FORMAT");
        public final static Property MaterialId = new Property(36, Integer.class, "materialId", false, "MATERIAL_ID");
        public final static Property MaterialName = new Property(37, String.class, "materialName", false, "MATERIAL_NAME");
        public final static Property MaterialSize = new Property(38, Long.class, "materialSize", false, "MATERIAL_SIZE");
        public final static Property MaterialUrl = new Property(39, String.class, "materialUrl", false, "MATERIAL_URL");
        public final static Property Md_url = new Property(40, String.class, "md_url", false, "MD__URL");
        public final static Property Name = new Property(41, String.class, "name", false, "NAME");
        public final static Property PaperQuestionFinishCount = new Property(42, Integer.class, "paperQuestionFinishCount", false, "PAPER_QUESTION_FINISH_COUNT");
        public final static Property PaperQuestionTotalCount = new Property(43, Integer.class, "paperQuestionTotalCount", false, "PAPER_QUESTION_TOTAL_COUNT");
        public final static Property ParentHqLessonId = new Property(44, Integer.class, "parentHqLessonId", false, "PARENT_HQ_LESSON_ID");
        public final static Property ParentLessonId = new Property(45, Integer.class, "parentLessonId", false, "PARENT_LESSON_ID");
        /**
         * Declared as String because the column holds text; the entity value passes through
         * DBLessonDao.idsToString when written and DBLessonDao.idsFromString when read.
         */
        public final static Property QuestionIds = new Property(46, String.class, "questionIds", false, "QUESTION_IDS");
        public final static Property RelationId = new Property(47, Integer.class, "relationId", false, "RELATION_ID");
        public final static Property RelationType = new Property(48, String.class, "relationType", false, "RELATION_TYPE");
        public final static Property RoomId = new Property(49, Integer.class, "roomId", false, "ROOM_ID");
        public final static Property RoomName = new Property(50, String.class, "roomName", false, "ROOM_NAME");
        public final static Property ScheduleId = new Property(51, Integer.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property ScheduleName = new Property(52, String.class, "scheduleName", false, "SCHEDULE_NAME");
        public final static Property Sd_url = new Property(53, String.class, "sd_url", false, "SD__URL");
        public final static Property SortNum = new Property(54, Integer.class, "sortNum", false, "SORT_NUM");
        public final static Property StageGroupId = new Property(55, Integer.class, "stageGroupId", false, "STAGE_GROUP_ID");
        public final static Property StageGroupName = new Property(56, String.class, "stageGroupName", false, "STAGE_GROUP_NAME");
        public final static Property StageId = new Property(57, Integer.class, "stageId", false, "STAGE_ID");
        public final static Property StageName = new Property(58, String.class, "stageName", false, "STAGE_NAME");
        public final static Property StartTime = new Property(59, Long.class, "startTime", false, "START_TIME");
        public final static Property StudyProgress = new Property(60, Integer.class, "studyProgress", false, "STUDY_PROGRESS");
        public final static Property TeacherId = new Property(61, Integer.class, "teacherId", false, "TEACHER_ID");
        public final static Property TeacherInfo = new Property(62, String.class, "teacherInfo", false, "TEACHER_INFO");
        public final static Property ThirdLessonId = new Property(63, Integer.class, "thirdLessonId", false, "THIRD_LESSON_ID");
        public final static Property TopChannelId = new Property(64, Integer.class, "topChannelId", false, "TOP_CHANNEL_ID");
        public final static Property TotalCount = new Property(65, Integer.class, "totalCount", false, "TOTAL_COUNT");
        public final static Property UnlockTime = new Property(66, Long.class, "unlockTime", false, "UNLOCK_TIME");
        public final static Property UserId = new Property(67, Long.class, "userId", false, "USER_ID");
        public final static Property UseType = new Property(68, Integer.class, "useType", false, "USE_TYPE");
        /**
         * The last ordinal is 69, so the table has 70 columns and bindValues ends at index 70.
         */
        public final static Property VideoSize = new Property(69, Long.class, "videoSize", false, "VIDEO_SIZE");
    }

    /**
     * Used when no DaoSession is involved; the base class gets only the table configuration.
     */
    public DBScheduleLessonDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used when the DAO belongs to a DaoSession, which is passed to AbstractDao along with the
     * configuration.
     */
    public DBScheduleLessonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "DBSCHEDULE_LESSON" (...), which does nothing when the table already exists. With false,
        // SQLite rejects the statement on a database that already has the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Lists the same 70 columns in the same order as Properties, with TEXT for String and
        // INTEGER for Integer and Long fields. Only _id carries a constraint: as INTEGER PRIMARY
        // KEY AUTOINCREMENT, SQLite assigns it whenever a row is inserted with NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"DBSCHEDULE_LESSON\" (" + //
                "\"HD_URL\" TEXT ," + //
                "\"MD_URL\" TEXT ," + //
                "\"SD_URL\" TEXT ," + //
                "\"ACCURACY\" INTEGER ," + //
                "\"ACCURACY_DECIMAL\" INTEGER ," + //
                "\"CATEGORY_ID\" INTEGER ," + //
                "\"CATEGORY_NAME\" TEXT ," + //
                "\"CHILD_CHANNEL_ID\" INTEGER ," + //
                "\"CONTENT_CLASSIFICATION\" INTEGER ," + //
                "\"DEADLINE\" INTEGER ," + //
                "\"DIFF\" INTEGER ," + //
                "\"DOWNLOAD_ID\" INTEGER ," + //
                "\"DOWNLOAD_PATH\" TEXT ," + //
                "\"DOWNLOAD_STATE\" INTEGER ," + //
                "\"DOWNLOAD_URL\" TEXT ," + //
                "\"DURATION\" INTEGER ," + //
                "\"END_TIME\" INTEGER ," + //
                "\"EXAM_END_TIME\" INTEGER ," + //
                "\"EXAM_START_TIME\" INTEGER ," + //
                "\"EXAM_TIME_LIMIT_TYPE\" INTEGER ," + //
                "\"FINISH_COUNT\" INTEGER ," + //
                "\"FINISH_RATE\" INTEGER ," + //
                "\"FREE_STUDY_FLAG\" INTEGER ," + //
                "\"GOODS_ID\" INTEGER ," + //
                "\"HD__URL\" TEXT ," + //
                "\"HOMEWORK_PROGRESS\" INTEGER ," + //
                "\"HQ_LESSON_ID\" INTEGER ," + //
                "\"HQ_PRODUCT_ID\" INTEGER ," + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"LESSON_ID\" INTEGER ," + //
                "\"LESSON_WORK_ID\" INTEGER ," + //
                "\"LESSON_WORK_STATUS\" INTEGER ," + //
                "\"LIMIT_NUM\" INTEGER ," + //
                "\"LIVE_DETAIL\" INTEGER ," + //
                "\"LOCAL_LIVE_REMIND_KEY\" INTEGER ," + //
                "\"MATERIAL_FORMAT\" TEXT ," + //
                "\"MATERIAL_ID\" INTEGER ," + //
                "\"MATERIAL_NAME\" TEXT ," + //
                "\"MATERIAL_SIZE\" INTEGER ," + //
                "\"MATERIAL_URL\" TEXT ," + //
                "\"MD__URL\" TEXT ," + //
                "\"NAME\" TEXT ," + //
                "\"PAPER_QUESTION_FINISH_COUNT\" INTEGER ," + //
                "\"PAPER_QUESTION_TOTAL_COUNT\" INTEGER ," + //
                "\"PARENT_HQ_LESSON_ID\" INTEGER ," + //
                "\"PARENT_LESSON_ID\" INTEGER ," + //
                "\"QUESTION_IDS\" TEXT ," + //
                "\"RELATION_ID\" INTEGER ," + //
                "\"RELATION_TYPE\" TEXT ," + //
                "\"ROOM_ID\" INTEGER ," + //
                "\"ROOM_NAME\" TEXT ," + //
                "\"SCHEDULE_ID\" INTEGER ," + //
                "\"SCHEDULE_NAME\" TEXT ," + //
                "\"SD__URL\" TEXT ," + //
                "\"SORT_NUM\" INTEGER ," + //
                "\"STAGE_GROUP_ID\" INTEGER ," + //
                "\"STAGE_GROUP_NAME\" TEXT ," + //
                "\"STAGE_ID\" INTEGER ," + //
                "\"STAGE_NAME\" TEXT ," + //
                "\"START_TIME\" INTEGER ," + //
                "\"STUDY_PROGRESS\" INTEGER ," + //
                "\"TEACHER_ID\" INTEGER ," + //
                "\"TEACHER_INFO\" TEXT ," + //
                "\"THIRD_LESSON_ID\" INTEGER ," + //
                "\"TOP_CHANNEL_ID\" INTEGER ," + //
                "\"TOTAL_COUNT\" INTEGER ," + //
                "\"UNLOCK_TIME\" INTEGER ," + //
                "\"USER_ID\" INTEGER ," + //
                "\"USE_TYPE\" INTEGER ," + //
                "\"VIDEO_SIZE\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is a no-op; with false, SQLite
        // reports an error for a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBSCHEDULE_LESSON\"";
        db.execSQL(sql);
    }

    /**
     * Copies every entity field into the insert or update statement in column order, at bind index
     * ordinal + 1. A null field is simply not bound, and SQLite treats an unbound parameter as
     * NULL, so the column stores NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBScheduleLesson entity) {
        // Removes the values bound for a previous entity when the statement is reused. Without it,
        // a null field here would keep the last row's value instead of becoming NULL.
        stmt.clearBindings();

        // Strings are bound with bindString and read back with getString. An empty string is
        // stored as is; only null leaves the column NULL.
        String hdUrl = entity.getHdUrl();
        if (hdUrl != null) {
            // Index 1 is HD_URL, ordinal 0; every later index in this method is the matching
            // Property ordinal plus one.
            stmt.bindString(1, hdUrl);
        }

        String mdUrl = entity.getMdUrl();
        if (mdUrl != null) {
            stmt.bindString(2, mdUrl);
        }

        String sdUrl = entity.getSdUrl();
        if (sdUrl != null) {
            stmt.bindString(3, sdUrl);
        }

        Integer accuracy = entity.getAccuracy();
        if (accuracy != null) {
            // The Integer is unboxed and widened to long for bindLong, and readEntity narrows it
            // back with getInt.
            stmt.bindLong(4, accuracy);
        }

        Integer accuracyDecimal = entity.getAccuracyDecimal();
        if (accuracyDecimal != null) {
            stmt.bindLong(5, accuracyDecimal);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(6, categoryId);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(7, categoryName);
        }

        Integer childChannelId = entity.getChildChannelId();
        if (childChannelId != null) {
            stmt.bindLong(8, childChannelId);
        }

        Integer contentClassification = entity.getContentClassification();
        if (contentClassification != null) {
            stmt.bindLong(9, contentClassification);
        }

        // Long values are bound directly. On the read side NULL becomes 0L for this column and
        // every other Long column except _id, so a null deadline saved here reads back as 0.
        Long deadline = entity.getDeadline();
        if (deadline != null) {
            stmt.bindLong(10, deadline);
        }

        // DIFF is taken from getStoredDiff, and readEntity restores it through setStoredDiff, so
        // those two accessors are the only ones this DAO uses for the column.
        Integer diff = entity.getStoredDiff();
        if (diff != null) {
            stmt.bindLong(11, diff);
        }

        Long downloadId = entity.getDownloadId();
        if (downloadId != null) {
            // A null downloadId leaves the column NULL, but readEntity turns that NULL into 0, so
            // the field is not null after a round trip.
            stmt.bindLong(12, downloadId);
        }

        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(13, downloadPath);
        }

        Integer downloadState = entity.getDownloadState();
        if (downloadState != null) {
            stmt.bindLong(14, downloadState);
        }

        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(15, downloadUrl);
        }

        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(16, duration);
        }

        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(17, endTime);
        }

        Long examEndTime = entity.getExamEndTime();
        if (examEndTime != null) {
            stmt.bindLong(18, examEndTime);
        }

        Long examStartTime = entity.getExamStartTime();
        if (examStartTime != null) {
            stmt.bindLong(19, examStartTime);
        }

        Integer examTimeLimitType = entity.getExamTimeLimitType();
        if (examTimeLimitType != null) {
            stmt.bindLong(20, examTimeLimitType);
        }

        Integer finishCount = entity.getFinishCount();
        if (finishCount != null) {
            stmt.bindLong(21, finishCount);
        }

        Integer finishRate = entity.getFinishRate();
        if (finishRate != null) {
            stmt.bindLong(22, finishRate);
        }

        Integer freeStudyFlag = entity.getFreeStudyFlag();
        if (freeStudyFlag != null) {
            stmt.bindLong(23, freeStudyFlag);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(24, goodsId);
        }

        String hd_url = entity.getHd_url();
        if (hd_url != null) {
            // Bound at 25 into HD__URL, separate from hdUrl at index 1, although the field names
            // differ only in case and underscore.
            stmt.bindString(25, hd_url);
        }

        Integer homeworkProgress = entity.getHomeworkProgress();
        if (homeworkProgress != null) {
            stmt.bindLong(26, homeworkProgress);
        }

        Integer hqLessonId = entity.getHqLessonId();
        if (hqLessonId != null) {
            stmt.bindLong(27, hqLessonId);
        }

        Integer hqProductId = entity.getHqProductId();
        if (hqProductId != null) {
            stmt.bindLong(28, hqProductId);
        }

        // With a null id the _id parameter stays NULL, so SQLite picks the next rowid on insert
        // and updateKeyAfterInsert copies it into the entity. A non-null id is inserted as given
        // and must not clash with an existing row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(29, id);
        }

        Integer lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(30, lessonId);
        }

        Integer lessonWorkId = entity.getLessonWorkId();
        if (lessonWorkId != null) {
            stmt.bindLong(31, lessonWorkId);
        }

        Integer lessonWorkStatus = entity.getLessonWorkStatus();
        if (lessonWorkStatus != null) {
            stmt.bindLong(32, lessonWorkStatus);
        }

        Integer limitNum = entity.getLimitNum();
        if (limitNum != null) {
            stmt.bindLong(33, limitNum);
        }

        Integer liveDetail = entity.getLiveDetail();
        if (liveDetail != null) {
            stmt.bindLong(34, liveDetail);
        }

        Integer localLiveRemindKey = entity.getLocalLiveRemindKey();
        if (localLiveRemindKey != null) {
            stmt.bindLong(35, localLiveRemindKey);
        }

        String materialFormat = entity.getMaterialFormat();
        if (materialFormat != null) {
            stmt.bindString(36, materialFormat);
        }

        Integer materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindLong(37, materialId);
        }

        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(38, materialName);
        }

        Long materialSize = entity.getMaterialSize();
        if (materialSize != null) {
            stmt.bindLong(39, materialSize);
        }

        String materialUrl = entity.getMaterialUrl();
        if (materialUrl != null) {
            stmt.bindString(40, materialUrl);
        }

        // md_url goes to MD__URL at index 41, independent of mdUrl at index 2.
        String md_url = entity.getMd_url();
        if (md_url != null) {
            stmt.bindString(41, md_url);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(42, name);
        }

        Integer paperQuestionFinishCount = entity.getPaperQuestionFinishCount();
        if (paperQuestionFinishCount != null) {
            stmt.bindLong(43, paperQuestionFinishCount);
        }

        Integer paperQuestionTotalCount = entity.getPaperQuestionTotalCount();
        if (paperQuestionTotalCount != null) {
            stmt.bindLong(44, paperQuestionTotalCount);
        }

        Integer parentHqLessonId = entity.getParentHqLessonId();
        if (parentHqLessonId != null) {
            stmt.bindLong(45, parentHqLessonId);
        }

        Integer parentLessonId = entity.getParentLessonId();
        if (parentLessonId != null) {
            stmt.bindLong(46, parentLessonId);
        }

        // questionIds is turned into text by DBLessonDao.idsToString before binding; when that
        // returns null the column stays NULL. readEntity uses the matching idsFromString, so both
        // directions share one text format.
        String questionIds = DBLessonDao.idsToString(entity.getQuestionIds());
        if (questionIds != null) {
            stmt.bindString(47, questionIds);
        }

        Integer relationId = entity.getRelationId();
        if (relationId != null) {
            stmt.bindLong(48, relationId);
        }

        String relationType = entity.getRelationType();
        if (relationType != null) {
            stmt.bindString(49, relationType);
        }

        Integer roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindLong(50, roomId);
        }

        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(51, roomName);
        }

        Integer scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(52, scheduleId);
        }

        String scheduleName = entity.getScheduleName();
        if (scheduleName != null) {
            stmt.bindString(53, scheduleName);
        }

        // sd_url goes to SD__URL at index 54, independent of sdUrl at index 3.
        String sd_url = entity.getSd_url();
        if (sd_url != null) {
            stmt.bindString(54, sd_url);
        }

        Integer sortNum = entity.getSortNum();
        if (sortNum != null) {
            stmt.bindLong(55, sortNum);
        }

        Integer stageGroupId = entity.getStageGroupId();
        if (stageGroupId != null) {
            stmt.bindLong(56, stageGroupId);
        }

        String stageGroupName = entity.getStageGroupName();
        if (stageGroupName != null) {
            stmt.bindString(57, stageGroupName);
        }

        Integer stageId = entity.getStageId();
        if (stageId != null) {
            stmt.bindLong(58, stageId);
        }

        String stageName = entity.getStageName();
        if (stageName != null) {
            stmt.bindString(59, stageName);
        }

        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(60, startTime);
        }

        Integer studyProgress = entity.getStudyProgress();
        if (studyProgress != null) {
            stmt.bindLong(61, studyProgress);
        }

        Integer teacherId = entity.getTeacherId();
        if (teacherId != null) {
            stmt.bindLong(62, teacherId);
        }

        String teacherInfo = entity.getTeacherInfo();
        if (teacherInfo != null) {
            stmt.bindString(63, teacherInfo);
        }

        Integer thirdLessonId = entity.getThirdLessonId();
        if (thirdLessonId != null) {
            stmt.bindLong(64, thirdLessonId);
        }

        Integer topChannelId = entity.getTopChannelId();
        if (topChannelId != null) {
            stmt.bindLong(65, topChannelId);
        }

        Integer totalCount = entity.getTotalCount();
        if (totalCount != null) {
            stmt.bindLong(66, totalCount);
        }

        Long unlockTime = entity.getUnlockTime();
        if (unlockTime != null) {
            stmt.bindLong(67, unlockTime);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            // As with the other Long columns, a null userId is stored as NULL but read back as 0.
            stmt.bindLong(68, userId);
        }

        Integer useType = entity.getUseType();
        if (useType != null) {
            stmt.bindLong(69, useType);
        }

        Long videoSize = entity.getVideoSize();
        if (videoSize != null) {
            // Index 70 is VIDEO_SIZE, ordinal 69, the last parameter of the 70-column statement.
            stmt.bindLong(70, videoSize);
        }
    }

    /**
     * Wraps the raw Android statement in StandardDatabaseStatement, so both overloads share the
     * single mapping above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBScheduleLesson entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Reads only the key column at offset + 28, so offset 0 reads cursor column 28; if this
     * table's columns start at cursor index 5, it reads index 33. It returns null when _id is
     * NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28);
    }

    /**
     * Creates an empty entity with the no-argument constructor and fills it through the
     * three-argument overload, so column handling stays in one place.
     */
    @Override
    public DBScheduleLesson readEntity(Cursor cursor, int offset) {
        DBScheduleLesson entity = new DBScheduleLesson();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Copies cursor columns offset + 0 through offset + 69 into the entity in Properties order.
     * NULL String and Integer columns become null, as does _id, but every other Long column turns
     * NULL into 0L, so those fields are never null after a read even if they were null when saved.
     */
    @Override
    public void readEntity(Cursor cursor, DBScheduleLesson entity, int offset) {
        // The same offset shift applies to every column, so the caller's offset must point at this
        // table's first column, HD_URL, in the cursor.
        entity.setHdUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMdUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSdUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // The isNull check lets a NULL column map to null; without it getInt would yield a number
        // for a missing value.
        entity.setAccuracy(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAccuracyDecimal(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCategoryId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCategoryName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChildChannelId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setContentClassification(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        // For example, a row saved with a null deadline holds NULL here, and the entity receives
        // 0.
        entity.setDeadline(cursor.isNull(offset + 9) ? 0L : cursor.getLong(offset + 9));
        // Restores DIFF through setStoredDiff, the counterpart of the getStoredDiff call in
        // bindValues.
        entity.setStoredDiff(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setDownloadId(cursor.isNull(offset + 11) ? 0L : cursor.getLong(offset + 11));
        entity.setDownloadPath(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDownloadState(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setDownloadUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDuration(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setEndTime(cursor.isNull(offset + 16) ? 0L : cursor.getLong(offset + 16));
        entity.setExamEndTime(cursor.isNull(offset + 17) ? 0L : cursor.getLong(offset + 17));
        entity.setExamStartTime(cursor.isNull(offset + 18) ? 0L : cursor.getLong(offset + 18));
        entity.setExamTimeLimitType(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setFinishCount(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setFinishRate(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setFreeStudyFlag(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setGoodsId(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        // Offset + 24 is HD__URL, which fills setHd_url; setHdUrl takes offset + 0.
        entity.setHd_url(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setHomeworkProgress(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setHqLessonId(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setHqProductId(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        // Unlike the other Long columns, _id keeps null for NULL rather than 0, so hasKey and
        // getKey see a missing key as absent.
        entity.setId(cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28));
        entity.setLessonId(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setLessonWorkId(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setLessonWorkStatus(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setLimitNum(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setLiveDetail(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setLocalLiveRemindKey(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        entity.setMaterialFormat(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setMaterialId(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setMaterialName(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setMaterialSize(cursor.isNull(offset + 38) ? 0L : cursor.getLong(offset + 38));
        entity.setMaterialUrl(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setMd_url(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setName(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setPaperQuestionFinishCount(cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42));
        entity.setPaperQuestionTotalCount(cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43));
        entity.setParentHqLessonId(cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44));
        entity.setParentLessonId(cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45));
        // idsFromString runs only for a non-NULL column; a NULL column yields null without calling
        // it.
        entity.setQuestionIds(cursor.isNull(offset + 46) ? null : DBLessonDao.idsFromString(cursor.getString(offset + 46)));
        entity.setRelationId(cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47));
        entity.setRelationType(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setRoomId(cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49));
        entity.setRoomName(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setScheduleId(cursor.isNull(offset + 51) ? null : cursor.getInt(offset + 51));
        entity.setScheduleName(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setSd_url(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setSortNum(cursor.isNull(offset + 54) ? null : cursor.getInt(offset + 54));
        entity.setStageGroupId(cursor.isNull(offset + 55) ? null : cursor.getInt(offset + 55));
        entity.setStageGroupName(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setStageId(cursor.isNull(offset + 57) ? null : cursor.getInt(offset + 57));
        entity.setStageName(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setStartTime(cursor.isNull(offset + 59) ? 0L : cursor.getLong(offset + 59));
        entity.setStudyProgress(cursor.isNull(offset + 60) ? null : cursor.getInt(offset + 60));
        entity.setTeacherId(cursor.isNull(offset + 61) ? null : cursor.getInt(offset + 61));
        entity.setTeacherInfo(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setThirdLessonId(cursor.isNull(offset + 63) ? null : cursor.getInt(offset + 63));
        entity.setTopChannelId(cursor.isNull(offset + 64) ? null : cursor.getInt(offset + 64));
        entity.setTotalCount(cursor.isNull(offset + 65) ? null : cursor.getInt(offset + 65));
        entity.setUnlockTime(cursor.isNull(offset + 66) ? 0L : cursor.getLong(offset + 66));
        entity.setUserId(cursor.isNull(offset + 67) ? 0L : cursor.getLong(offset + 67));
        entity.setUseType(cursor.isNull(offset + 68) ? null : cursor.getInt(offset + 68));
        // Offset + 69 is the last column, matching bind index 70 in bindValues.
        entity.setVideoSize(cursor.isNull(offset + 69) ? 0L : cursor.getLong(offset + 69));
    }

    /**
     * The base class calls this after an insert with the rowid SQLite returned. Storing it in the
     * entity makes later updates and deletes find the same row: an entity inserted with a null id
     * that receives rowid 42 afterwards reports getId() as 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(DBScheduleLesson entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one that has no id yet.
     */
    @Override
    public Long getKey(DBScheduleLesson entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Unlike getKey, this requires a non-null entity; a null argument throws NullPointerException.
     * It returns true once an id is set, either by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(DBScheduleLesson entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class that entity objects may be changed in place, as
     * updateKeyAfterInsert and the three-argument readEntity do through setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
