/*
 * Maps DBCourseScheduleStage objects to rows of the DBCOURSE_SCHEDULE_STAGE table on top of
 * greenDAO's AbstractDao. Properties, createTable, bindValues and readEntity share one column
 * order, _id at 0 through USER_ID at 16, so a column change must be made in all of them.
 * bindValues writes SQL NULL for null fields except SORT_NUM, which goes through getSortNum and so
 * is written as 0. readEntity turns NULL back into null except UNLOCK_TIME and USER_ID, which
 * become 0. An entity inserted without an id gets the generated row id through
 * updateKeyAfterInsert.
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

/** DAO for table "DBCOURSE_SCHEDULE_STAGE" (in the style greenDAO generates). */
public class DBCourseScheduleStageDao extends AbstractDao<DBCourseScheduleStage, Long> {

    public static final String TABLENAME = "DBCOURSE_SCHEDULE_STAGE";

    /** Properties of entity DBCourseScheduleStage; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The ordinal is the cursor offset used in readEntity and one less than the bind index in
         * bindValues; it must match the column's place in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Alias = new Property(1, String.class, "alias", false, "ALIAS");
        public final static Property FreeStudyFlag = new Property(2, Integer.class, "freeStudyFlag", false, "FREE_STUDY_FLAG");
        public final static Property GoodsId = new Property(3, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property LearnedLessonNum = new Property(4, Integer.class, "learnedLessonNum", false, "LEARNED_LESSON_NUM");
        public final static Property LessonNum = new Property(5, Integer.class, "lessonNum", false, "LESSON_NUM");
        public final static Property MaterialBatchUrl = new Property(6, String.class, "materialBatchUrl", false, "MATERIAL_BATCH_URL");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property ScheduleId = new Property(8, Integer.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property ScheduleName = new Property(9, String.class, "scheduleName", false, "SCHEDULE_NAME");
        public final static Property SortNum = new Property(10, Integer.class, "sortNum", false, "SORT_NUM");
        public final static Property StageGroupId = new Property(11, Integer.class, "stageGroupId", false, "STAGE_GROUP_ID");
        public final static Property StageGroupName = new Property(12, String.class, "stageGroupName", false, "STAGE_GROUP_NAME");
        public final static Property StageId = new Property(13, Integer.class, "stageId", false, "STAGE_ID");
        public final static Property StageName = new Property(14, String.class, "stageName", false, "STAGE_NAME");
        public final static Property UnlockTime = new Property(15, Long.class, "unlockTime", false, "UNLOCK_TIME");
        public final static Property UserId = new Property(16, Long.class, "userId", false, "USER_ID");
    }

    public DBCourseScheduleStageDao(DaoConfig config) {
        super(config);
    }

    public DBCourseScheduleStageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out increasing row ids without reusing those of deleted
        // rows; no column is NOT NULL, so any field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DBCOURSE_SCHEDULE_STAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"ALIAS\" TEXT ," + //
                "\"FREE_STUDY_FLAG\" INTEGER ," + //
                "\"GOODS_ID\" INTEGER ," + //
                "\"LEARNED_LESSON_NUM\" INTEGER ," + //
                "\"LESSON_NUM\" INTEGER ," + //
                "\"MATERIAL_BATCH_URL\" TEXT ," + //
                "\"NAME\" TEXT ," + //
                "\"SCHEDULE_ID\" INTEGER ," + //
                "\"SCHEDULE_NAME\" TEXT ," + //
                "\"SORT_NUM\" INTEGER ," + //
                "\"STAGE_GROUP_ID\" INTEGER ," + //
                "\"STAGE_GROUP_NAME\" TEXT ," + //
                "\"STAGE_ID\" INTEGER ," + //
                "\"STAGE_NAME\" TEXT ," + //
                "\"UNLOCK_TIME\" INTEGER ," + //
                "\"USER_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a table that is absent does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCOURSE_SCHEDULE_STAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCourseScheduleStage entity) {
        // Clearing first stops a statement reused across entities from keeping an earlier row's
        // value where this entity's field is null; skipped fields then stay SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based: _id (ordinal 0) binds at 1, USER_ID (ordinal 16) at 17.
            stmt.bindLong(1, id);
        }

        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(2, alias);
        }

        Integer freeStudyFlag = entity.getFreeStudyFlag();
        if (freeStudyFlag != null) {
            stmt.bindLong(3, freeStudyFlag);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(4, goodsId);
        }

        Integer learnedLessonNum = entity.getLearnedLessonNum();
        if (learnedLessonNum != null) {
            stmt.bindLong(5, learnedLessonNum);
        }

        Integer lessonNum = entity.getLessonNum();
        if (lessonNum != null) {
            stmt.bindLong(6, lessonNum);
        }

        String materialBatchUrl = entity.getMaterialBatchUrl();
        if (materialBatchUrl != null) {
            stmt.bindString(7, materialBatchUrl);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        Integer scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(9, scheduleId);
        }

        String scheduleName = entity.getScheduleName();
        if (scheduleName != null) {
            stmt.bindString(10, scheduleName);
        }

        // getSortNum returns an unboxed int that is boxed again here, so this check always passes
        // and an unset sortNum is written as 0, not NULL.
        Integer sortNum = entity.getSortNum();
        if (sortNum != null) {
            stmt.bindLong(11, sortNum);
        }

        Integer stageGroupId = entity.getStageGroupId();
        if (stageGroupId != null) {
            stmt.bindLong(12, stageGroupId);
        }

        String stageGroupName = entity.getStageGroupName();
        if (stageGroupName != null) {
            stmt.bindString(13, stageGroupName);
        }

        Integer stageId = entity.getStageId();
        if (stageId != null) {
            stmt.bindLong(14, stageId);
        }

        String stageName = entity.getStageName();
        if (stageName != null) {
            stmt.bindString(15, stageName);
        }

        // unlockTime is null only if setUnlockTime was never called, since that setter takes a
        // primitive long; in that case UNLOCK_TIME is left NULL.
        Long unlockTime = entity.getUnlockTime();
        if (unlockTime != null) {
            stmt.bindLong(16, unlockTime);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(17, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCourseScheduleStage entity) {
        // Wraps the Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset plus 0; a NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBCourseScheduleStage readEntity(Cursor cursor, int offset) {
        // Creates a fresh entity and fills it through the three-argument overload, keeping the
        // column mapping in one place.
        DBCourseScheduleStage entity = new DBCourseScheduleStage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBCourseScheduleStage entity, int offset) {
        // offset is where this entity's columns begin in the cursor, so rows whose columns follow
        // others can still be read; each field sits at offset plus its ordinal.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlias(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFreeStudyFlag(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setGoodsId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLearnedLessonNum(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLessonNum(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setMaterialBatchUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setScheduleId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setScheduleName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // A NULL SORT_NUM stays null in the field, though getSortNum reports it as 0 and the next
        // bindValues stores 0.
        entity.setSortNum(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setStageGroupId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setStageGroupName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStageId(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setStageName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // NULL becomes 0 for UNLOCK_TIME and USER_ID because both setters take primitive longs, so
        // a row written with NULL there reads back as 0.
        entity.setUnlockTime(cursor.isNull(offset + 15) ? 0L : cursor.getLong(offset + 15));
        entity.setUserId(cursor.isNull(offset + 16) ? 0L : cursor.getLong(offset + 16));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBCourseScheduleStage entity, long rowId) {
        // Copies the SQLite row id into the entity so later updates and deletes by key reach this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBCourseScheduleStage entity) {
        // Handles a null entity by returning a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBCourseScheduleStage entity) {
        // A null id marks an entity that has no stored row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write the generated key back into the entity after insert,
        // through updateKeyAfterInsert.
        return true;
    }
}
