/*
 * Copies course-schedule stages between the network model StageDetailInfo and the greenDAO entity
 * DBCourseScheduleStage, and reads, upserts and deletes those rows for the signed-in user.
 * saveStageList loads the existing rows once through getStageListBySchedule and matches each
 * incoming stage to a row in memory. Matched rows are refreshed with
 * simpleFillDBCourseScheduleStage and batched into updateInTx, and unmatched stages become new
 * entities batched into insertInTx. Every query filters on user id: getStageBySchedule takes it
 * from StudyCenterUserHelper, and the other queries take it from the account service. Only the
 * StageDetailInfo overload of fillDBCourseScheduleStage also builds lesson entities, through
 * CourseScheduleLessonDBDelegate.
 */
package com.zaltenex.newclass.studycenter.courseschedule.delegate;

import com.edu24.data.courseschedule.entity.ScheduleLesson;
import com.edu24.data.courseschedule.entity.StageDetailInfo;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCourseScheduleStage;
import com.edu24.data.db.entity.DBCourseScheduleStageDao;
import com.edu24.data.db.entity.DBScheduleLesson;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.service.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 课程阶段DB相关的类
 */
public class CourseScheduleStageDBDelegate {

    /**
     * Upserts a whole stage list for one schedule and goods item; a null or empty list returns
     * before any database access. Each stage's position in the list becomes its sortNum, so with
     * three stages the third one is stored with sortNum 2.
     */
    public static void saveStageList(List<StageDetailInfo> stageList, int courseScheduleId, String courseScheduleName, int stageGroupId, String stageGroupName, int goodsId) {
        if (stageList == null || stageList.size() == 0) return;
        List<DBCourseScheduleStage> updateDBLessonList = new ArrayList<>();
        List<DBCourseScheduleStage> insertDBLessonList = new ArrayList<>();
        // Existing rows are fetched once, already limited to this schedule, goods and user, so the
        // loop below only compares ids in memory and costs one query instead of one per stage.
        List<DBCourseScheduleStage> dbCourseScheduleStages =  getStageListBySchedule(courseScheduleId, stageGroupId, goodsId);
        for (int i = 0 ; i < stageList.size(); i++) {
            StageDetailInfo stage = stageList.get(i);
            DBCourseScheduleStage saveCourseScheduleStage = null;
            if (dbCourseScheduleStages != null) {
                for (DBCourseScheduleStage dbCourseScheduleStage : dbCourseScheduleStages) {
                    // With a positive group id the row's group must match too; otherwise the group
                    // is ignored, because the query has already kept only rows whose group equals
                    // the given id or is null.
                    if (stageGroupId>0){
                        if (dbCourseScheduleStage.getScheduleId() == courseScheduleId
                                && dbCourseScheduleStage.getStageGroupId() == stageGroupId
                                && dbCourseScheduleStage.getStageId() == stage.getStageId()){
                            saveCourseScheduleStage = dbCourseScheduleStage;
                            // The matched entity is changed in place and keeps its primary key,
                            // which is what lets updateInTx write back to the same row.
                            simpleFillDBCourseScheduleStage(dbCourseScheduleStage, stage, courseScheduleId, courseScheduleName,
                                    stageGroupId, stageGroupName, goodsId, i);
                            break;
                        }
                    }else {
                        if (dbCourseScheduleStage.getScheduleId() == courseScheduleId
                                && dbCourseScheduleStage.getStageId() == stage.getStageId()){
                            saveCourseScheduleStage = dbCourseScheduleStage;
                            simpleFillDBCourseScheduleStage(dbCourseScheduleStage, stage, courseScheduleId, courseScheduleName,
                                    stageGroupId, stageGroupName, goodsId, i);
                            break;
                        }
                    }
                }
            }
            if (saveCourseScheduleStage != null) {
                updateDBLessonList.add(saveCourseScheduleStage);
            } else {
                // A fresh entity has no key yet, so it must go through insert rather than update.
                saveCourseScheduleStage = new DBCourseScheduleStage();
                simpleFillDBCourseScheduleStage(saveCourseScheduleStage, stage, courseScheduleId, courseScheduleName,
                        stageGroupId, stageGroupName, goodsId, i);
                insertDBLessonList.add(saveCourseScheduleStage);
            }
        }
        // Updates and inserts run as two separate transactions, and an empty batch is skipped so
        // no empty transaction is opened.
        if (updateDBLessonList.size() > 0) {
            updateDBStageList(updateDBLessonList);
        }
        if (insertDBLessonList.size() > 0) {
            insertDBStageList(insertDBLessonList);
        }
    }

    public static void updateDBStageList(List<DBCourseScheduleStage> stageList) {
        DaoFactory.getInstance().getDBCourseScheduleStageDao().updateInTx(stageList);
    }

    public static void insertDBStageList(List<DBCourseScheduleStage> lessonList) {
        DaoFactory.getInstance().getDBCourseScheduleStageDao().insertInTx(lessonList);
    }

    /**
     * Upserts one stage copied from another entity; this call resolves to the entity-to-entity
     * fill overload. The lookup uses schedule, goods, user and stage id but not stage group. If
     * several rows match, only the first is updated. With no match a new row is inserted. The
     * returned entity is the one written.
     */
    public static DBCourseScheduleStage saveDBStage(DBCourseScheduleStage stage, int courseScheduleId, String courseScheduleName, int stageGroupId, String stageGroupName, int goodsId, int sortNum) {
        DBCourseScheduleStageDao dao = DaoFactory.getInstance().getDBCourseScheduleStageDao();
        List<DBCourseScheduleStage> dbCourseScheduleStages = dao.queryBuilder().where(DBCourseScheduleStageDao.Properties.ScheduleId.eq(courseScheduleId), DBCourseScheduleStageDao.Properties.GoodsId.eq(goodsId), DBCourseScheduleStageDao.Properties.UserId.eq(ServiceFactory.getAccountService().getUid()), DBCourseScheduleStageDao.Properties.StageId.eq(stage.getStageId())).list();
        DBCourseScheduleStage dbStage;
        if (dbCourseScheduleStages.size() > 0) {
            dbStage = dbCourseScheduleStages.get(0);
            fillDBCourseScheduleStage(dbStage, stage, courseScheduleId, courseScheduleName, stageGroupId, stageGroupName, goodsId, sortNum);
            dao.update(dbStage);
        } else {
            dbStage = new DBCourseScheduleStage();
            fillDBCourseScheduleStage(dbStage, stage, courseScheduleId, courseScheduleName, stageGroupId, stageGroupName, goodsId, sortNum);
            dao.insert(dbStage);
        }
        return dbStage;
    }

    /**
     * Builds the network model from a stored row, copying only stage-level fields. Schedule,
     * group, goods, sort number and lessons are not carried over.
     */
    public static StageDetailInfo getStageDetailInfoByDBEntity(DBCourseScheduleStage dbStage){
        StageDetailInfo stageDetailInfo = new StageDetailInfo();
        stageDetailInfo.setStageId(dbStage.getStageId());
        stageDetailInfo.setAlias(dbStage.getAlias());
        stageDetailInfo.setFreeStudyFlag(dbStage.getFreeStudyFlag());
        stageDetailInfo.setLearnedLessonNum(dbStage.getLearnedLessonNum());
        stageDetailInfo.setLessonNum(dbStage.getLessonNum());

        stageDetailInfo.setUnlockTime(dbStage.getUnlockTime());
        stageDetailInfo.setName(dbStage.getStageName());
        stageDetailInfo.setMaterialBatchUrl(dbStage.getMaterialBatchUrl());
        return stageDetailInfo;
    }

    /**
     * Sets the scalar stage fields and tags the row with the account service's user id; lessons
     * are not touched. The unlock time comes from getSafeUnlockTime rather than the raw getter.
     */
    public static void simpleFillDBCourseScheduleStage(DBCourseScheduleStage dbStage, StageDetailInfo stage, int courseScheduleId, String courseScheduleName, int stageGroupId, String stageGroupName, int goodsId, int sortNum) {
        dbStage.setUserId(ServiceFactory.getAccountService().getUid());
        dbStage.setScheduleId(courseScheduleId);
        dbStage.setScheduleName(courseScheduleName);
        dbStage.setStageGroupId(stageGroupId);
        dbStage.setStageGroupName(stageGroupName);
        dbStage.setStageId(stage.getStageId());
        dbStage.setStageName(stage.getName());
        dbStage.setAlias(stage.getAlias());
        dbStage.setLessonNum(stage.getLessonNum());
        dbStage.setLearnedLessonNum(stage.getLearnedLessonNum());
        dbStage.setFreeStudyFlag(stage.getFreeStudyFlag());
        dbStage.setMaterialBatchUrl(stage.getMaterialBatchUrl());
        dbStage.setSortNum(sortNum);
        dbStage.setGoodsId(goodsId);
        dbStage.setUnlockTime(stage.getSafeUnlockTime());
    }

    /**
     * @param courseScheduleId 课程ID
     * @param courseScheduleName 课程名称
     * @param stageGroupId 阶段组ID
     * @param stageGroupName 阶段组名称
     * @param sortNum 排序号
     * @param isMaterialDownloadUrl 是否课件DownLoad URL地址
     */
    public static void fillDBCourseScheduleStage(DBCourseScheduleStage dbStage, StageDetailInfo stage, int courseScheduleId, String courseScheduleName, int stageGroupId, String stageGroupName, int categoryId, String categoryName, int goodsId, int sortNum, boolean isMaterialDownloadUrl) {
        // The user id here comes from StudyCenterUserHelper, not from the account service that
        // simpleFillDBCourseScheduleStage uses. The scalar fields below match that method.
        dbStage.setUserId(StudyCenterUserHelper.getUserId());
        dbStage.setScheduleId(courseScheduleId);
        dbStage.setScheduleName(courseScheduleName);
        dbStage.setStageGroupId(stageGroupId);
        dbStage.setStageGroupName(stageGroupName);
        dbStage.setStageId(stage.getStageId());
        dbStage.setStageName(stage.getName());
        dbStage.setAlias(stage.getAlias());
        dbStage.setLessonNum(stage.getLessonNum());
        dbStage.setLearnedLessonNum(stage.getLearnedLessonNum());
        dbStage.setFreeStudyFlag(stage.getFreeStudyFlag());
        dbStage.setMaterialBatchUrl(stage.getMaterialBatchUrl());
        dbStage.setSortNum(sortNum);
        dbStage.setGoodsId(goodsId);
        dbStage.setUnlockTime(stage.getSafeUnlockTime());
        // Lessons are rebuilt only when the stage carries at least one. With null or empty lessons
        // the entity's existing lesson list is left unchanged rather than cleared.
        if (stage.getLessons() != null && stage.getLessons().size() > 0) {
            List<DBScheduleLesson> lessonList = new ArrayList<>();
            for (int i = 0; i < stage.getLessons().size(); i++) {
                ScheduleLesson lesson = stage.getLessons().get(i);
                // Each lesson gets a new entity, filled with the schedule, group, stage and
                // category context so it can be found on its own later.
                DBScheduleLesson scheduleLesson = new DBScheduleLesson();
                CourseScheduleLessonDBDelegate.fillDBScheduleLesson(scheduleLesson, lesson,goodsId, courseScheduleId, courseScheduleName, stageGroupId, stageGroupName,
                        stage.getStageId(), stage.getName(), categoryId, categoryName);
                // This runs after fillDBScheduleLesson, so when the flag is set the download URL
                // overrides whatever material URL that fill left.
                if (isMaterialDownloadUrl) {
                    scheduleLesson.setMaterialUrl(lesson.getMaterialDownloadUrl());
                }
                lessonList.add(scheduleLesson);
            }
            dbStage.setLessons(lessonList);
        }
    }

    /**
     * Copies one stored stage into another while replacing schedule, group, goods, sort number and
     * user with the given values. The user becomes the current account, not the source row's
     * owner. The unlock time is copied as stored, and lessons are not copied.
     */
    public static void fillDBCourseScheduleStage(DBCourseScheduleStage targetStage, DBCourseScheduleStage srcStage, int courseScheduleId, String courseScheduleName, int stageGroupId, String stageGroupName, int goodsId, int sortNum) {
        targetStage.setUserId(ServiceFactory.getAccountService().getUid());
        targetStage.setScheduleId(courseScheduleId);
        targetStage.setScheduleName(courseScheduleName);
        targetStage.setStageGroupId(stageGroupId);
        targetStage.setStageGroupName(stageGroupName);
        targetStage.setStageId(srcStage.getStageId());
        targetStage.setStageName(srcStage.getStageName());
        targetStage.setAlias(srcStage.getAlias());
        targetStage.setLessonNum(srcStage.getLessonNum());
        targetStage.setLearnedLessonNum(srcStage.getLearnedLessonNum());
        targetStage.setFreeStudyFlag(srcStage.getFreeStudyFlag());
        targetStage.setMaterialBatchUrl(srcStage.getMaterialBatchUrl());
        targetStage.setSortNum(sortNum);
        targetStage.setGoodsId(goodsId);
        targetStage.setUnlockTime(srcStage.getUnlockTime());
    }

    /**
     * Has no goods or group filter, so when several goods share this schedule and stage the first
     * row the query returns wins. Returns null when nothing matches.
     */
    public static DBCourseScheduleStage getStageBySchedule(int courseScheduleId, int stageId) {
        DBCourseScheduleStageDao dao = DaoFactory.getInstance().getDBCourseScheduleStageDao();
        List<DBCourseScheduleStage> dbCourseScheduleStages = dao.queryBuilder().where(DBCourseScheduleStageDao.Properties.ScheduleId.eq(courseScheduleId), DBCourseScheduleStageDao.Properties.StageId.eq(stageId), DBCourseScheduleStageDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId())).list();
        if (dbCourseScheduleStages != null && dbCourseScheduleStages.size() > 0) {
            DBCourseScheduleStage dbCourseScheduleStage = dbCourseScheduleStages.get(0);
            return dbCourseScheduleStage;
        }
        return null;
    }

    public static List<DBCourseScheduleStage> getStageListBySchedule(int courseScheduleId, int stageGroupId, int goodsId) {
        DBCourseScheduleStageDao dao = DaoFactory.getInstance().getDBCourseScheduleStageDao();
        List<DBCourseScheduleStage> dbCourseScheduleStages;
        // A positive group id matches that group exactly. Otherwise the whereOr accepts rows whose
        // group equals the given id or is null, so passing 0 finds rows stored with group 0 and
        // rows saved with no group. The empty WhereCondition array only fills the varargs
        // parameter.
        if (stageGroupId>0){
            dbCourseScheduleStages = dao.queryBuilder()
                    .where(DBCourseScheduleStageDao.Properties.ScheduleId.eq(courseScheduleId),
                            DBCourseScheduleStageDao.Properties.StageGroupId.eq(stageGroupId),
                            DBCourseScheduleStageDao.Properties.GoodsId.eq(goodsId),
                            DBCourseScheduleStageDao.Properties.UserId.eq(ServiceFactory.getAccountService().getUid())).list();
        }else {
            dbCourseScheduleStages  = dao.queryBuilder().where(DBCourseScheduleStageDao.Properties.ScheduleId.eq(courseScheduleId),
                    DBCourseScheduleStageDao.Properties.GoodsId.eq(goodsId),
                    DBCourseScheduleStageDao.Properties.UserId.eq(ServiceFactory.getAccountService().getUid()))
                    .whereOr(DBCourseScheduleStageDao.Properties.StageGroupId.eq(stageGroupId),
                            DBCourseScheduleStageDao.Properties.StageGroupId.isNull(), new WhereCondition[0]).list();
        }
        return dbCourseScheduleStages;
    }

    /**
     * Same lookup as saveDBStage with the stage id added. Returns the first match, or null when
     * nothing matches.
     */
    public static DBCourseScheduleStage getStage(int courseScheduleId, int goodsId, int stageId) {
        DBCourseScheduleStageDao dao = DaoFactory.getInstance().getDBCourseScheduleStageDao();
        List<DBCourseScheduleStage> dbCourseScheduleStages = dao.queryBuilder().where(DBCourseScheduleStageDao.Properties.ScheduleId.eq(courseScheduleId), DBCourseScheduleStageDao.Properties.GoodsId.eq(goodsId), DBCourseScheduleStageDao.Properties.StageId.eq(stageId), DBCourseScheduleStageDao.Properties.UserId.eq(ServiceFactory.getAccountService().getUid())).list();
        if (dbCourseScheduleStages != null && dbCourseScheduleStages.size() > 0) {
            DBCourseScheduleStage dbCourseScheduleStage = dbCourseScheduleStages.get(0);
            return dbCourseScheduleStage;
        }
        return null;
    }

    /**
     * Removes every stage row of this schedule and goods item for the current user, across all
     * stage groups, in one transaction. Nothing is issued when no row matches.
     */
    public static void deleteDBStageList(int courseScheduleId, int goodsId) {
        DBCourseScheduleStageDao dao = DaoFactory.getInstance().getDBCourseScheduleStageDao();
        List<DBCourseScheduleStage> dbCourseScheduleStages = dao.queryBuilder().where(DBCourseScheduleStageDao.Properties.ScheduleId.eq(courseScheduleId), DBCourseScheduleStageDao.Properties.GoodsId.eq(goodsId),DBCourseScheduleStageDao.Properties.UserId.eq(ServiceFactory.getAccountService().getUid())).list();
        if (dbCourseScheduleStages.size() > 0) {
            dao.deleteInTx(dbCourseScheduleStages);
        }
    }

    /**
     * Removes the rows of one stage within a schedule and goods item for the current user. Any
     * duplicate rows for that stage are deleted together.
     */
    public static void deleteDBStage(int courseScheduleId, int stageId, int goodsId) {
        DBCourseScheduleStageDao dao = DaoFactory.getInstance().getDBCourseScheduleStageDao();
        List<DBCourseScheduleStage> dbCourseScheduleStages = dao.queryBuilder().where(DBCourseScheduleStageDao.Properties.ScheduleId.eq(courseScheduleId), DBCourseScheduleStageDao.Properties.GoodsId.eq(goodsId), DBCourseScheduleStageDao.Properties.StageId.eq(stageId), DBCourseScheduleStageDao.Properties.UserId.eq(ServiceFactory.getAccountService().getUid())).list();
        if (dbCourseScheduleStages.size() > 0) {
            dao.deleteInTx(dbCourseScheduleStages);
        }
    }
}
