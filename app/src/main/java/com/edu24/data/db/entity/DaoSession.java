/*
 * Gives callers one object through which to reach the 26 DAOs of the local database, each bound to
 * a per-session copy of its configuration. The constructor clones each DaoConfig that DaoMaster
 * registered and sets up its identity scope with the requested type. It then builds the DAO over
 * that copy with this session as owner, and registers the DAO under its entity class so the base
 * class's generic entity methods can find it. Because the configs are copies, entity caches are
 * separate for each session, and clear empties only this session's caches. The getters return the
 * same DAO instance for the whole life of the session.
 */
package com.edu24.data.db.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** The session over all DAOs of the local database (in the style greenDAO generates). */
public class DaoSession extends AbstractDaoSession {

    /**
     * One per DAO, each cloned from DaoMaster's map. The same object is handed to the DAO built
     * from it, and it is kept here so that clear can reach each identity scope.
     */
    private final DaoConfig dBCSProCategoryDaoConfig;
    private final DaoConfig dBHomeworkTopicDaoConfig;
    private final DaoConfig dBCSProMaterialDaoConfig;
    private final DaoConfig dBCSProVideoDaoConfig;
    private final DaoConfig dBCSProVideoPlayRecordDaoConfig;
    private final DaoConfig dBCourseRelationDaoConfig;
    private final DaoConfig dBCourseScheduleDaoConfig;
    private final DaoConfig dBCourseScheduleStageDaoConfig;
    private final DaoConfig dBCourseScheduleStageGroupDaoConfig;
    private final DaoConfig dBDetailTaskDaoConfig;
    private final DaoConfig dBEBookDaoConfig;
    private final DaoConfig dBEvaluateShowPosDaoConfig;
    private final DaoConfig dBJsDaoConfig;
    private final DaoConfig dBLessonDaoConfig;
    private final DaoConfig dBLessonRecordDaoConfig;
    private final DaoConfig dBLessonRelationDaoConfig;
    private final DaoConfig dBMaterialDetailInfoDaoConfig;
    private final DaoConfig dBOutDayGoodsDaoConfig;
    private final DaoConfig dBPlayRecordDaoConfig;
    private final DaoConfig dBQuestionRecordDaoConfig;
    private final DaoConfig dBScheduleLessonDaoConfig;
    private final DaoConfig dBSynVideoLearnStateDaoConfig;
    private final DaoConfig dBUploadStudyPathLogDaoConfig;
    private final DaoConfig dBUploadVideoLogDaoConfig;
    private final DaoConfig dBUserGoodsDaoConfig;
    private final DaoConfig dBUserGoodsCategoryDaoConfig;

    /**
     * Each is built once in the constructor from the matching config above, is never replaced, and
     * holds this session as its owner.
     */
    private final DBCSProCategoryDao dBCSProCategoryDao;
    private final DBHomeworkTopicDao dBHomeworkTopicDao;
    private final DBCSProMaterialDao dBCSProMaterialDao;
    private final DBCSProVideoDao dBCSProVideoDao;
    private final DBCSProVideoPlayRecordDao dBCSProVideoPlayRecordDao;
    private final DBCourseRelationDao dBCourseRelationDao;
    private final DBCourseScheduleDao dBCourseScheduleDao;
    private final DBCourseScheduleStageDao dBCourseScheduleStageDao;
    private final DBCourseScheduleStageGroupDao dBCourseScheduleStageGroupDao;
    private final DBDetailTaskDao dBDetailTaskDao;
    private final DBEBookDao dBEBookDao;
    private final DBEvaluateShowPosDao dBEvaluateShowPosDao;
    private final DBJsDao dBJsDao;
    private final DBLessonDao dBLessonDao;
    private final DBLessonRecordDao dBLessonRecordDao;
    private final DBLessonRelationDao dBLessonRelationDao;
    private final DBMaterialDetailInfoDao dBMaterialDetailInfoDao;
    private final DBOutDayGoodsDao dBOutDayGoodsDao;
    private final DBPlayRecordDao dBPlayRecordDao;
    private final DBQuestionRecordDao dBQuestionRecordDao;
    private final DBScheduleLessonDao dBScheduleLessonDao;
    private final DBSynVideoLearnStateDao dBSynVideoLearnStateDao;
    private final DBUploadStudyPathLogDao dBUploadStudyPathLogDao;
    private final DBUploadVideoLogDao dBUploadVideoLogDao;
    private final DBUserGoodsDao dBUserGoodsDao;
    private final DBUserGoodsCategoryDao dBUserGoodsCategoryDao;

    /**
     * Expects daoConfigMap to hold an entry for each of the 26 DAO classes. If one is missing, get
     * returns null and the clone call throws NullPointerException, so the map must come from a
     * DaoMaster that registered them all.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps db and an empty map from entity class to DAO, which the registerDao
        // calls below fill.
        super(db);

        // clone gives this session its own config, so the identity scope set up on the next line
        // is not shared with other sessions opened from the same DaoMaster. The master's config is
        // left without a scope.
        dBCSProCategoryDaoConfig = daoConfigMap.get(DBCSProCategoryDao.class).clone();
        // With IdentityScopeType.Session this creates a cache of loaded entities keyed by row key;
        // with None no scope is created and nothing is cached.
        dBCSProCategoryDaoConfig.initIdentityScope(type);

        dBHomeworkTopicDaoConfig = daoConfigMap.get(DBHomeworkTopicDao.class).clone();
        dBHomeworkTopicDaoConfig.initIdentityScope(type);

        dBCSProMaterialDaoConfig = daoConfigMap.get(DBCSProMaterialDao.class).clone();
        dBCSProMaterialDaoConfig.initIdentityScope(type);

        dBCSProVideoDaoConfig = daoConfigMap.get(DBCSProVideoDao.class).clone();
        dBCSProVideoDaoConfig.initIdentityScope(type);

        dBCSProVideoPlayRecordDaoConfig = daoConfigMap.get(DBCSProVideoPlayRecordDao.class).clone();
        dBCSProVideoPlayRecordDaoConfig.initIdentityScope(type);

        dBCourseRelationDaoConfig = daoConfigMap.get(DBCourseRelationDao.class).clone();
        dBCourseRelationDaoConfig.initIdentityScope(type);

        dBCourseScheduleDaoConfig = daoConfigMap.get(DBCourseScheduleDao.class).clone();
        dBCourseScheduleDaoConfig.initIdentityScope(type);

        dBCourseScheduleStageDaoConfig = daoConfigMap.get(DBCourseScheduleStageDao.class).clone();
        dBCourseScheduleStageDaoConfig.initIdentityScope(type);

        // Each DAO gets the same clone-then-init pair; each pair reads only its own map entry, so
        // the order among DAOs does not change the result.
        dBCourseScheduleStageGroupDaoConfig = daoConfigMap.get(DBCourseScheduleStageGroupDao.class).clone();
        dBCourseScheduleStageGroupDaoConfig.initIdentityScope(type);

        dBDetailTaskDaoConfig = daoConfigMap.get(DBDetailTaskDao.class).clone();
        dBDetailTaskDaoConfig.initIdentityScope(type);

        dBEBookDaoConfig = daoConfigMap.get(DBEBookDao.class).clone();
        dBEBookDaoConfig.initIdentityScope(type);

        dBEvaluateShowPosDaoConfig = daoConfigMap.get(DBEvaluateShowPosDao.class).clone();
        dBEvaluateShowPosDaoConfig.initIdentityScope(type);

        dBJsDaoConfig = daoConfigMap.get(DBJsDao.class).clone();
        dBJsDaoConfig.initIdentityScope(type);

        dBLessonDaoConfig = daoConfigMap.get(DBLessonDao.class).clone();
        dBLessonDaoConfig.initIdentityScope(type);

        dBLessonRecordDaoConfig = daoConfigMap.get(DBLessonRecordDao.class).clone();
        dBLessonRecordDaoConfig.initIdentityScope(type);

        dBLessonRelationDaoConfig = daoConfigMap.get(DBLessonRelationDao.class).clone();
        dBLessonRelationDaoConfig.initIdentityScope(type);

        dBMaterialDetailInfoDaoConfig = daoConfigMap.get(DBMaterialDetailInfoDao.class).clone();
        dBMaterialDetailInfoDaoConfig.initIdentityScope(type);

        dBOutDayGoodsDaoConfig = daoConfigMap.get(DBOutDayGoodsDao.class).clone();
        dBOutDayGoodsDaoConfig.initIdentityScope(type);

        dBPlayRecordDaoConfig = daoConfigMap.get(DBPlayRecordDao.class).clone();
        dBPlayRecordDaoConfig.initIdentityScope(type);

        dBQuestionRecordDaoConfig = daoConfigMap.get(DBQuestionRecordDao.class).clone();
        dBQuestionRecordDaoConfig.initIdentityScope(type);

        dBScheduleLessonDaoConfig = daoConfigMap.get(DBScheduleLessonDao.class).clone();
        dBScheduleLessonDaoConfig.initIdentityScope(type);

        dBSynVideoLearnStateDaoConfig = daoConfigMap.get(DBSynVideoLearnStateDao.class).clone();
        dBSynVideoLearnStateDaoConfig.initIdentityScope(type);

        dBUploadStudyPathLogDaoConfig = daoConfigMap.get(DBUploadStudyPathLogDao.class).clone();
        dBUploadStudyPathLogDaoConfig.initIdentityScope(type);

        dBUploadVideoLogDaoConfig = daoConfigMap.get(DBUploadVideoLogDao.class).clone();
        dBUploadVideoLogDaoConfig.initIdentityScope(type);

        dBUserGoodsDaoConfig = daoConfigMap.get(DBUserGoodsDao.class).clone();
        dBUserGoodsDaoConfig.initIdentityScope(type);

        dBUserGoodsCategoryDaoConfig = daoConfigMap.get(DBUserGoodsCategoryDao.class).clone();
        dBUserGoodsCategoryDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config is ready. Each DAO reads and writes through
        // its session-local config, so the entities it loads land in this session's cache.
        dBCSProCategoryDao = new DBCSProCategoryDao(dBCSProCategoryDaoConfig, this);
        dBHomeworkTopicDao = new DBHomeworkTopicDao(dBHomeworkTopicDaoConfig, this);
        dBCSProMaterialDao = new DBCSProMaterialDao(dBCSProMaterialDaoConfig, this);
        dBCSProVideoDao = new DBCSProVideoDao(dBCSProVideoDaoConfig, this);
        dBCSProVideoPlayRecordDao = new DBCSProVideoPlayRecordDao(dBCSProVideoPlayRecordDaoConfig, this);
        dBCourseRelationDao = new DBCourseRelationDao(dBCourseRelationDaoConfig, this);
        dBCourseScheduleDao = new DBCourseScheduleDao(dBCourseScheduleDaoConfig, this);
        dBCourseScheduleStageDao = new DBCourseScheduleStageDao(dBCourseScheduleStageDaoConfig, this);
        // The DAO constructor receives the already initialized config; a config whose identity
        // scope was set up after this point would not be the one the DAO started with.
        dBCourseScheduleStageGroupDao = new DBCourseScheduleStageGroupDao(dBCourseScheduleStageGroupDaoConfig, this);
        dBDetailTaskDao = new DBDetailTaskDao(dBDetailTaskDaoConfig, this);
        dBEBookDao = new DBEBookDao(dBEBookDaoConfig, this);
        dBEvaluateShowPosDao = new DBEvaluateShowPosDao(dBEvaluateShowPosDaoConfig, this);
        dBJsDao = new DBJsDao(dBJsDaoConfig, this);
        dBLessonDao = new DBLessonDao(dBLessonDaoConfig, this);
        dBLessonRecordDao = new DBLessonRecordDao(dBLessonRecordDaoConfig, this);
        dBLessonRelationDao = new DBLessonRelationDao(dBLessonRelationDaoConfig, this);
        dBMaterialDetailInfoDao = new DBMaterialDetailInfoDao(dBMaterialDetailInfoDaoConfig, this);
        dBOutDayGoodsDao = new DBOutDayGoodsDao(dBOutDayGoodsDaoConfig, this);
        dBPlayRecordDao = new DBPlayRecordDao(dBPlayRecordDaoConfig, this);
        dBQuestionRecordDao = new DBQuestionRecordDao(dBQuestionRecordDaoConfig, this);
        dBScheduleLessonDao = new DBScheduleLessonDao(dBScheduleLessonDaoConfig, this);
        dBSynVideoLearnStateDao = new DBSynVideoLearnStateDao(dBSynVideoLearnStateDaoConfig, this);
        dBUploadStudyPathLogDao = new DBUploadStudyPathLogDao(dBUploadStudyPathLogDaoConfig, this);
        dBUploadVideoLogDao = new DBUploadVideoLogDao(dBUploadVideoLogDaoConfig, this);
        dBUserGoodsDao = new DBUserGoodsDao(dBUserGoodsDaoConfig, this);
        dBUserGoodsCategoryDao = new DBUserGoodsCategoryDao(dBUserGoodsCategoryDaoConfig, this);

        // Maps each entity class to its DAO, so the base class's generic methods such as
        // insert(entity) or load(Class, key) find the DAO from the entity's class. Calling them
        // with a class not registered here throws a DaoException.
        registerDao(DBCSProCategory.class, dBCSProCategoryDao);
        registerDao(DBHomeworkTopic.class, dBHomeworkTopicDao);
        registerDao(DBCSProMaterial.class, dBCSProMaterialDao);
        registerDao(DBCSProVideo.class, dBCSProVideoDao);
        registerDao(DBCSProVideoPlayRecord.class, dBCSProVideoPlayRecordDao);
        registerDao(DBCourseRelation.class, dBCourseRelationDao);
        registerDao(DBCourseSchedule.class, dBCourseScheduleDao);
        registerDao(DBCourseScheduleStage.class, dBCourseScheduleStageDao);
        registerDao(DBCourseScheduleStageGroup.class, dBCourseScheduleStageGroupDao);
        registerDao(DBDetailTask.class, dBDetailTaskDao);
        registerDao(DBEBook.class, dBEBookDao);
        registerDao(DBEvaluateShowPos.class, dBEvaluateShowPosDao);
        // The key is the entity class, not the DAO class, so each entity type may appear in this
        // list only once; a second registerDao for the same class would replace the first DAO in
        // the map.
        registerDao(DBJs.class, dBJsDao);
        registerDao(DBLesson.class, dBLessonDao);
        registerDao(DBLessonRecord.class, dBLessonRecordDao);
        registerDao(DBLessonRelation.class, dBLessonRelationDao);
        registerDao(DBMaterialDetailInfo.class, dBMaterialDetailInfoDao);
        registerDao(DBOutDayGoods.class, dBOutDayGoodsDao);
        registerDao(DBPlayRecord.class, dBPlayRecordDao);
        registerDao(DBQuestionRecord.class, dBQuestionRecordDao);
        registerDao(DBScheduleLesson.class, dBScheduleLessonDao);
        registerDao(DBSynVideoLearnState.class, dBSynVideoLearnStateDao);
        registerDao(DBUploadStudyPathLog.class, dBUploadStudyPathLogDao);
        registerDao(DBUploadVideoLog.class, dBUploadVideoLogDao);
        registerDao(DBUserGoods.class, dBUserGoodsDao);
        registerDao(DBUserGoodsCategory.class, dBUserGoodsCategoryDao);
    }

    /**
     * Empties each DAO's identity scope so later loads read rows from the database again instead
     * of returning cached objects; the rows themselves are not touched. For a session opened with
     * IdentityScopeType.None there is no scope, and each call here does nothing.
     */
    public void clear() {
        // Entities loaded before this call stay usable Java objects, but a later load of the same
        // key returns a new object rather than them.
        dBCSProCategoryDaoConfig.clearIdentityScope();
        dBHomeworkTopicDaoConfig.clearIdentityScope();
        dBCSProMaterialDaoConfig.clearIdentityScope();
        dBCSProVideoDaoConfig.clearIdentityScope();
        dBCSProVideoPlayRecordDaoConfig.clearIdentityScope();
        dBCourseRelationDaoConfig.clearIdentityScope();
        dBCourseScheduleDaoConfig.clearIdentityScope();
        dBCourseScheduleStageDaoConfig.clearIdentityScope();
        dBCourseScheduleStageGroupDaoConfig.clearIdentityScope();
        dBDetailTaskDaoConfig.clearIdentityScope();
        dBEBookDaoConfig.clearIdentityScope();
        dBEvaluateShowPosDaoConfig.clearIdentityScope();
        dBJsDaoConfig.clearIdentityScope();
        dBLessonDaoConfig.clearIdentityScope();
        dBLessonRecordDaoConfig.clearIdentityScope();
        dBLessonRelationDaoConfig.clearIdentityScope();
        dBMaterialDetailInfoDaoConfig.clearIdentityScope();
        dBOutDayGoodsDaoConfig.clearIdentityScope();
        dBPlayRecordDaoConfig.clearIdentityScope();
        dBQuestionRecordDaoConfig.clearIdentityScope();
        dBScheduleLessonDaoConfig.clearIdentityScope();
        dBSynVideoLearnStateDaoConfig.clearIdentityScope();
        dBUploadStudyPathLogDaoConfig.clearIdentityScope();
        dBUploadVideoLogDaoConfig.clearIdentityScope();
        dBUserGoodsDaoConfig.clearIdentityScope();
        dBUserGoodsCategoryDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor, the same instance on every call, tied to this
     * session's cache.
     */
    public DBCSProCategoryDao getDBCSProCategoryDao() {
        return dBCSProCategoryDao;
    }

    public DBCSProMaterialDao getDBCSProMaterialDao() {
        return dBCSProMaterialDao;
    }

    public DBCSProVideoDao getDBCSProVideoDao() {
        return dBCSProVideoDao;
    }

    public DBCSProVideoPlayRecordDao getDBCSProVideoPlayRecordDao() {
        return dBCSProVideoPlayRecordDao;
    }

    public DBCourseRelationDao getDBCourseRelationDao() {
        return dBCourseRelationDao;
    }

    /**
     * All DAOs of one session share its database handle, so work done through them inside one
     * transaction on that handle commits or rolls back together.
     */
    public DBCourseScheduleDao getDBCourseScheduleDao() {
        return dBCourseScheduleDao;
    }

    public DBCourseScheduleStageDao getDBCourseScheduleStageDao() {
        return dBCourseScheduleStageDao;
    }

    public DBCourseScheduleStageGroupDao getDBCourseScheduleStageGroupDao() {
        return dBCourseScheduleStageGroupDao;
    }

    public DBDetailTaskDao getDBDetailTaskDao() {
        return dBDetailTaskDao;
    }

    public DBEBookDao getDBEBookDao() {
        return dBEBookDao;
    }

    public DBEvaluateShowPosDao getDBEvaluateShowPosDao() {
        return dBEvaluateShowPosDao;
    }

    public DBJsDao getDBJsDao() {
        return dBJsDao;
    }

    /**
     * A DAO taken from a different session has its own cache, so the object it returns for a key
     * is not the one this DAO returns for that key.
     */
    public DBLessonDao getDBLessonDao() {
        return dBLessonDao;
    }

    public DBLessonRecordDao getDBLessonRecordDao() {
        return dBLessonRecordDao;
    }

    public DBLessonRelationDao getDBLessonRelationDao() {
        return dBLessonRelationDao;
    }

    public DBMaterialDetailInfoDao getDBMaterialDetailInfoDao() {
        return dBMaterialDetailInfoDao;
    }

    public DBOutDayGoodsDao getDBOutDayGoodsDao() {
        return dBOutDayGoodsDao;
    }

    /**
     * Holding this DAO past the session's use keeps the session and its cached entities reachable,
     * since the DAO refers back to the session.
     */
    public DBPlayRecordDao getDBPlayRecordDao() {
        return dBPlayRecordDao;
    }

    public DBQuestionRecordDao getDBQuestionRecordDao() {
        return dBQuestionRecordDao;
    }

    public DBScheduleLessonDao getDBScheduleLessonDao() {
        return dBScheduleLessonDao;
    }

    public DBSynVideoLearnStateDao getDBSynVideoLearnStateDao() {
        return dBSynVideoLearnStateDao;
    }

    public DBUploadStudyPathLogDao getDBUploadStudyPathLogDao() {
        return dBUploadStudyPathLogDao;
    }

    public DBUploadVideoLogDao getDBUploadVideoLogDao() {
        return dBUploadVideoLogDao;
    }

    public DBUserGoodsDao getDBUserGoodsDao() {
        return dBUserGoodsDao;
    }

    /**
     * To get fresh objects from this DAO after changing rows by other means, call clear on the
     * session first; in Session scope a load may otherwise hand back the cached object.
     */
    public DBUserGoodsCategoryDao getDBUserGoodsCategoryDao() {
        return dBUserGoodsCategoryDao;
    }

    /**
     * Declared last among the getters but built second in the constructor; where a getter sits has
     * no effect on the instance it returns.
     */
    public DBHomeworkTopicDao getDBHomeworkTopicDao() {
        return dBHomeworkTopicDao;
    }
}
