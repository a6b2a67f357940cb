/*
 * Maps DBUserGoods objects to and from the DBUSER_GOODS table for greenDAO's AbstractDao.
 * AbstractDao calls bindValues when inserting or updating, and readKey and readEntity when turning
 * cursor rows into objects. The forty-two columns appear in the same order in four places: the
 * Property ordinals 0 to 41, the CREATE TABLE statement, the bind indexes 1 to 42 and the cursor
 * offsets offset + 0 to offset + 41. Adding, removing or moving a column therefore means changing
 * all four together. Null fields are written as SQL NULL, except where the entity's getter never
 * returns null. NULL columns mostly read back as null, except where the entity's setter takes a
 * primitive long.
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

/** DAO for table "DBUSER_GOODS" (in the style greenDAO generates). */
public class DBUserGoodsDao extends AbstractDao<DBUserGoods, Long> {

    public static final String TABLENAME = "DBUSER_GOODS";

    /** Properties of entity DBUserGoods; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Only this property has the primary-key flag set, and AbstractDao uses it to load, update
         * and delete by key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IsStudyPro = new Property(1, Integer.class, "isStudyPro", false, "IS_STUDY_PRO");
        public final static Property AgreementName = new Property(2, String.class, "agreementName", false, "AGREEMENT_NAME");
        /**
         * Holds the JSON text that DBUserGoods.getBrandBean parses; the table stores it as plain
         * TEXT.
         */
        public final static Property BrandBeanJson = new Property(3, String.class, "brandBeanJson", false, "BRAND_BEAN_JSON");
        public final static Property BuyOrderId = new Property(4, Integer.class, "buyOrderId", false, "BUY_ORDER_ID");
        /**
         * Although declared Integer here, the entity's getter for this column returns a primitive
         * int, so rows written through bindValues never hold NULL in it.
         */
        public final static Property BuyOrderType = new Property(5, Integer.class, "buyOrderType", false, "BUY_ORDER_TYPE");
        public final static Property BuyType = new Property(6, Integer.class, "buyType", false, "BUY_TYPE");
        public final static Property CategoryId = new Property(7, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CourseLiveBeanJson = new Property(8, String.class, "courseLiveBeanJson", false, "COURSE_LIVE_BEAN_JSON");
        public final static Property CreateTime = new Property(9, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property EndTime = new Property(10, Long.class, "endTime", false, "END_TIME");
        public final static Property FirstCategory = new Property(11, Integer.class, "firstCategory", false, "FIRST_CATEGORY");
        public final static Property GoodCategory = new Property(12, Integer.class, "goodCategory", false, "GOOD_CATEGORY");
        public final static Property GoodsGroupId = new Property(13, Integer.class, "goodsGroupId", false, "GOODS_GROUP_ID");
        public final static Property GoodsId = new Property(14, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsName = new Property(15, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property GoodsResourceType = new Property(16, Integer.class, "goodsResourceType", false, "GOODS_RESOURCE_TYPE");
        /**
         * DBUserGoods.isCSPro tests this column for the value 5.
         */
        public final static Property GoodsType = new Property(17, Integer.class, "goodsType", false, "GOODS_TYPE");
        public final static Property HomeworkProgress = new Property(18, String.class, "homeworkProgress", false, "HOMEWORK_PROGRESS");
        public final static Property IsExpandState = new Property(19, Integer.class, "isExpandState", false, "IS_EXPAND_STATE");
        /**
         * Negative values make DBUserGoods.isGoodsVaild false.
         */
        public final static Property IsGoodsUp = new Property(20, Integer.class, "isGoodsUp", false, "IS_GOODS_UP");
        public final static Property LearningTime = new Property(21, Long.class, "learningTime", false, "LEARNING_TIME");
        public final static Property LessonCount = new Property(22, Integer.class, "lessonCount", false, "LESSON_COUNT");
        public final static Property LiveProgress = new Property(23, String.class, "liveProgress", false, "LIVE_PROGRESS");
        public final static Property NewFlag = new Property(24, Integer.class, "newFlag", false, "NEW_FLAG");
        public final static Property PaperProgress = new Property(25, String.class, "paperProgress", false, "PAPER_PROGRESS");
        public final static Property ProStudyProgress = new Property(26, String.class, "proStudyProgress", false, "PRO_STUDY_PROGRESS");
        public final static Property Resource = new Property(27, Integer.class, "resource", false, "RESOURCE");
        public final static Property RootGoodsId = new Property(28, Integer.class, "rootGoodsId", false, "ROOT_GOODS_ID");
        public final static Property ScheduleType = new Property(29, Integer.class, "scheduleType", false, "SCHEDULE_TYPE");
        public final static Property SecondCategory = new Property(30, Integer.class, "secondCategory", false, "SECOND_CATEGORY");
        /**
         * Holds the id that getSafeSecondCategoryId prefers over SECOND_CATEGORY.
         */
        public final static Property SecondCategoryId = new Property(31, Integer.class, "secondCategoryId", false, "SECOND_CATEGORY_ID");
        public final static Property SecondCategoryName = new Property(32, String.class, "secondCategoryName", false, "SECOND_CATEGORY_NAME");
        /**
         * Read by DBUserGoods.isNeedSign, which compares it with 3.
         */
        public final static Property SignStatus = new Property(33, Integer.class, "signStatus", false, "SIGN_STATUS");
        public final static Property SortOrder = new Property(34, Integer.class, "sortOrder", false, "SORT_ORDER");
        public final static Property StartTime = new Property(35, Long.class, "startTime", false, "START_TIME");
        public final static Property Status = new Property(36, Integer.class, "status", false, "STATUS");
        public final static Property StudyLength = new Property(37, Long.class, "studyLength", false, "STUDY_LENGTH");
        public final static Property StudyProName = new Property(38, String.class, "studyProName", false, "STUDY_PRO_NAME");
        public final static Property SubListJson = new Property(39, String.class, "subListJson", false, "SUB_LIST_JSON");
        public final static Property UserId = new Property(40, Long.class, "userId", false, "USER_ID");
        public final static Property VideoProgress = new Property(41, String.class, "videoProgress", false, "VIDEO_PROGRESS");
    }

    public DBUserGoodsDao(DaoConfig config) {
        super(config);
    }

    public DBUserGoodsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, execSQL throws when the table is already present, so pass true
        // when the schema may already exist.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column has NOT NULL or a default, so any field except the key may be missing from a
        // stored row.
        db.execSQL("CREATE TABLE " + constraint + "\"DBUSER_GOODS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"IS_STUDY_PRO\" INTEGER ," + //
                "\"AGREEMENT_NAME\" TEXT ," + //
                "\"BRAND_BEAN_JSON\" TEXT ," + //
                "\"BUY_ORDER_ID\" INTEGER ," + //
                "\"BUY_ORDER_TYPE\" INTEGER ," + //
                "\"BUY_TYPE\" INTEGER ," + //
                "\"CATEGORY_ID\" INTEGER ," + //
                "\"COURSE_LIVE_BEAN_JSON\" TEXT ," + //
                "\"CREATE_TIME\" INTEGER ," + //
                "\"END_TIME\" INTEGER ," + //
                "\"FIRST_CATEGORY\" INTEGER ," + //
                "\"GOOD_CATEGORY\" INTEGER ," + //
                "\"GOODS_GROUP_ID\" INTEGER ," + //
                "\"GOODS_ID\" INTEGER ," + //
                "\"GOODS_NAME\" TEXT ," + //
                "\"GOODS_RESOURCE_TYPE\" INTEGER ," + //
                "\"GOODS_TYPE\" INTEGER ," + //
                "\"HOMEWORK_PROGRESS\" TEXT ," + //
                "\"IS_EXPAND_STATE\" INTEGER ," + //
                "\"IS_GOODS_UP\" INTEGER ," + //
                "\"LEARNING_TIME\" INTEGER ," + //
                "\"LESSON_COUNT\" INTEGER ," + //
                "\"LIVE_PROGRESS\" TEXT ," + //
                "\"NEW_FLAG\" INTEGER ," + //
                "\"PAPER_PROGRESS\" TEXT ," + //
                "\"PRO_STUDY_PROGRESS\" TEXT ," + //
                "\"RESOURCE\" INTEGER ," + //
                "\"ROOT_GOODS_ID\" INTEGER ," + //
                "\"SCHEDULE_TYPE\" INTEGER ," + //
                "\"SECOND_CATEGORY\" INTEGER ," + //
                "\"SECOND_CATEGORY_ID\" INTEGER ," + //
                "\"SECOND_CATEGORY_NAME\" TEXT ," + //
                "\"SIGN_STATUS\" INTEGER ," + //
                "\"SORT_ORDER\" INTEGER ," + //
                "\"START_TIME\" INTEGER ," + //
                "\"STATUS\" INTEGER ," + //
                "\"STUDY_LENGTH\" INTEGER ," + //
                "\"STUDY_PRO_NAME\" TEXT ," + //
                "\"SUB_LIST_JSON\" TEXT ," + //
                "\"USER_ID\" INTEGER ," + //
                "\"VIDEO_PROGRESS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBUSER_GOODS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBUserGoods entity) {
        // The same statement can serve many entities, and SQLite keeps bindings between executions
        // until they are cleared. Skipping this would let a null field of this entity inherit the
        // value of the entity bound before it.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, and the AUTOINCREMENT key then gets a new row id;
        // an id that is set is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Integer values are widened to long for binding; for example, 1 is bound as 1L.
        Integer isStudyPro = entity.getIsStudyPro();
        if (isStudyPro != null) {
            stmt.bindLong(2, isStudyPro);
        }

        String agreementName = entity.getAgreementName();
        if (agreementName != null) {
            stmt.bindString(3, agreementName);
        }

        String brandBeanJson = entity.getBrandBeanJson();
        if (brandBeanJson != null) {
            stmt.bindString(4, brandBeanJson);
        }

        Integer buyOrderId = entity.getBuyOrderId();
        if (buyOrderId != null) {
            stmt.bindLong(5, buyOrderId);
        }

        // getBuyOrderType returns int, so this autoboxed value is never null and the check always
        // passes; an entity with no order type saves 0, not NULL.
        Integer buyOrderType = entity.getBuyOrderType();
        if (buyOrderType != null) {
            stmt.bindLong(6, buyOrderType);
        }

        Integer buyType = entity.getBuyType();
        if (buyType != null) {
            stmt.bindLong(7, buyType);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(8, categoryId);
        }

        String courseLiveBeanJson = entity.getCourseLiveBeanJson();
        if (courseLiveBeanJson != null) {
            stmt.bindString(9, courseLiveBeanJson);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(10, createTime);
        }

        // The entity's setter boxes a long, so this is null only on an entity never given an end
        // time; the same holds for CREATE_TIME, LEARNING_TIME, START_TIME, STUDY_LENGTH and
        // USER_ID.
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(11, endTime);
        }

        Integer firstCategory = entity.getFirstCategory();
        if (firstCategory != null) {
            stmt.bindLong(12, firstCategory);
        }

        Integer goodCategory = entity.getGoodCategory();
        if (goodCategory != null) {
            stmt.bindLong(13, goodCategory);
        }

        Integer goodsGroupId = entity.getGoodsGroupId();
        if (goodsGroupId != null) {
            stmt.bindLong(14, goodsGroupId);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(15, goodsId);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(16, goodsName);
        }

        // DBUserGoods.isCsPro1 tests this value for 1, and only when goodsType is 5.
        Integer goodsResourceType = entity.getGoodsResourceType();
        if (goodsResourceType != null) {
            stmt.bindLong(17, goodsResourceType);
        }

        Integer goodsType = entity.getGoodsType();
        if (goodsType != null) {
            stmt.bindLong(18, goodsType);
        }

        String homeworkProgress = entity.getHomeworkProgress();
        if (homeworkProgress != null) {
            stmt.bindString(19, homeworkProgress);
        }

        // getIsExpandState maps null to 0, so this branch is always taken and IS_EXPAND_STATE is
        // written as 0 when the state was never set.
        Integer isExpandState = entity.getIsExpandState();
        if (isExpandState != null) {
            stmt.bindLong(20, isExpandState);
        }

        Integer isGoodsUp = entity.getIsGoodsUp();
        if (isGoodsUp != null) {
            stmt.bindLong(21, isGoodsUp);
        }

        Long learningTime = entity.getLearningTime();
        if (learningTime != null) {
            stmt.bindLong(22, learningTime);
        }

        Integer lessonCount = entity.getLessonCount();
        if (lessonCount != null) {
            stmt.bindLong(23, lessonCount);
        }

        String liveProgress = entity.getLiveProgress();
        if (liveProgress != null) {
            stmt.bindString(24, liveProgress);
        }

        Integer newFlag = entity.getNewFlag();
        if (newFlag != null) {
            stmt.bindLong(25, newFlag);
        }

        String paperProgress = entity.getPaperProgress();
        if (paperProgress != null) {
            stmt.bindString(26, paperProgress);
        }

        String proStudyProgress = entity.getProStudyProgress();
        if (proStudyProgress != null) {
            stmt.bindString(27, proStudyProgress);
        }

        Integer resource = entity.getResource();
        if (resource != null) {
            stmt.bindLong(28, resource);
        }

        Integer rootGoodsId = entity.getRootGoodsId();
        if (rootGoodsId != null) {
            stmt.bindLong(29, rootGoodsId);
        }

        Integer scheduleType = entity.getScheduleType();
        if (scheduleType != null) {
            stmt.bindLong(30, scheduleType);
        }

        Integer secondCategory = entity.getSecondCategory();
        if (secondCategory != null) {
            stmt.bindLong(31, secondCategory);
        }

        // The two second-category columns are written independently; the fallback between them
        // happens only when DBUserGoods.getSafeSecondCategoryId is read.
        Integer secondCategoryId = entity.getSecondCategoryId();
        if (secondCategoryId != null) {
            stmt.bindLong(32, secondCategoryId);
        }

        String secondCategoryName = entity.getSecondCategoryName();
        if (secondCategoryName != null) {
            stmt.bindString(33, secondCategoryName);
        }

        // A null sign status stays NULL, which isNeedSign reads as no signing needed.
        Integer signStatus = entity.getSignStatus();
        if (signStatus != null) {
            stmt.bindLong(34, signStatus);
        }

        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            stmt.bindLong(35, sortOrder);
        }

        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(36, startTime);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(37, status);
        }

        Long studyLength = entity.getStudyLength();
        if (studyLength != null) {
            stmt.bindLong(38, studyLength);
        }

        String studyProName = entity.getStudyProName();
        if (studyProName != null) {
            stmt.bindString(39, studyProName);
        }

        // Only this JSON text is stored; the entity's transient subList has no column and is not
        // bound.
        String subListJson = entity.getSubListJson();
        if (subListJson != null) {
            stmt.bindString(40, subListJson);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(41, userId);
        }

        String videoProgress = entity.getVideoProgress();
        if (videoProgress != null) {
            // Index 42 is the last placeholder, matching the forty-two columns of CREATE TABLE.
            stmt.bindString(42, videoProgress);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBUserGoods entity) {
        // Wraps the Android statement so this overload shares the one binding body above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column, and the offset shifts all reads when the entity's
        // columns start later in a cursor row; for example, offset 3 reads the key from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBUserGoods readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity and fills it through the three-argument readEntity, so both read
        // paths set the fields identically.
        DBUserGoods entity = new DBUserGoods();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBUserGoods entity, int offset) {
        // A NULL key leaves the entity without an id, so hasKey then reports false.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsStudyPro(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAgreementName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBrandBeanJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBuyOrderId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // This is read as null when NULL, but getBuyOrderType still returns 0 for it.
        entity.setBuyOrderType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setBuyType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCategoryId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCourseLiveBeanJson(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // setCreateTime takes a primitive long, so a NULL column gives 0 instead of null;
        // END_TIME, LEARNING_TIME, START_TIME, STUDY_LENGTH and USER_ID below are read the same
        // way.
        entity.setCreateTime(cursor.isNull(offset + 9) ? 0L : cursor.getLong(offset + 9));
        // A NULL end time therefore becomes 0, which DBUserGoods.isGoodsOutOfDate treats as never
        // out of date.
        entity.setEndTime(cursor.isNull(offset + 10) ? 0L : cursor.getLong(offset + 10));
        entity.setFirstCategory(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setGoodCategory(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setGoodsGroupId(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setGoodsId(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setGoodsName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setGoodsResourceType(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setGoodsType(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setHomeworkProgress(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // A NULL value is read as null, yet getIsExpandState still reports 0.
        entity.setIsExpandState(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setIsGoodsUp(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setLearningTime(cursor.isNull(offset + 21) ? 0L : cursor.getLong(offset + 21));
        entity.setLessonCount(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setLiveProgress(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setNewFlag(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setPaperProgress(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setProStudyProgress(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setResource(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setRootGoodsId(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setScheduleType(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setSecondCategory(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        // The ternary yields an Integer, matching setSecondCategoryId(Integer); a NULL here lets
        // getSafeSecondCategoryId fall back to SECOND_CATEGORY.
        entity.setSecondCategoryId(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setSecondCategoryName(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setSignStatus(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setSortOrder(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        entity.setStartTime(cursor.isNull(offset + 35) ? 0L : cursor.getLong(offset + 35));
        entity.setStatus(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setStudyLength(cursor.isNull(offset + 37) ? 0L : cursor.getLong(offset + 37));
        entity.setStudyProName(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        // subList is not set here, so a loaded entity has it null until a caller sets it.
        entity.setSubListJson(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setUserId(cursor.isNull(offset + 40) ? 0L : cursor.getLong(offset + 40));
        // This is the last column, at offset + 41; a new column would need a matching offset + 42
        // read and bind index 43.
        entity.setVideoProgress(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBUserGoods entity, long rowId) {
        // Stores the row id from the insert in the entity, so getKey returns it and a later save
        // updates this row instead of inserting another.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBUserGoods entity) {
        // Returns null both for a null entity and for an entity not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBUserGoods entity) {
        // Throws NullPointerException on a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao write the generated key back into the entity after an insert.
        return true;
    }
}
