/*
 * Caches course schedule records in a greenDAO table, with each row identified by schedule id,
 * goods id and the current user id. The save methods upsert. They query for a row matching that
 * triple, copy the fields in through one of the fillDBCourseSchedule overloads, and then update
 * the existing row or insert a new one. The read methods look up a schedule by id and goods, by id
 * alone, or list all schedules of a goods sorted by sortNum. Every query and every fill reads
 * StudyCenterUserHelper.getUserId() at call time. As a result, rows written for one user are never
 * returned to another.
 */
package com.zaltenex.newclass.studycenter.courseschedule.delegate;

import com.edu24.data.courseschedule.entity.CourseScheduleInfo;
import com.edu24.data.courseschedule.entity.IntentCourseSchedule;
import com.edu24.data.courseschedule.entity.StageGroupInfo;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCourseSchedule;
import com.edu24.data.db.entity.DBCourseScheduleDao;
import com.edu24.data.db.entity.DBCourseScheduleStageGroup;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 学习中心-课程表-数据库存取Data层
 */
public class CourseScheduleDBDelegate {

    /**
     * Batch upsert: one lookup query per item, then at most one update transaction and one insert
     * transaction. Example: with three infos of which one already has a row, updateList holds 1
     * and insertList holds 2, so updateInTx writes 1 and insertInTx writes 2.
     */
    public static void saveDBCourseScheduleList(List<CourseScheduleInfo> courseScheduleInfos, int goodsId) {
        List<DBCourseSchedule> updateList = new ArrayList<>(0);
        List<DBCourseSchedule> insertList = new ArrayList<>(0);
        DBCourseScheduleDao dbCourseScheduleDao = DaoFactory.getInstance().getDBCourseScheduleDao();
        for (CourseScheduleInfo courseScheduleInfo : courseScheduleInfos) {
            List<DBCourseSchedule> dbCourseScheduleList = dbCourseScheduleDao.queryBuilder()
                    .where(DBCourseScheduleDao.Properties.ScheduleId.eq(courseScheduleInfo.getScheduleId()),
                            DBCourseScheduleDao.Properties.GoodsId.eq(goodsId),
                            DBCourseScheduleDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()))
                    .list();
            // If several rows match the triple, only the first returned is refreshed and the
            // others stay as they were.
            if (dbCourseScheduleList.size() > 0) {
                // 更新缓存数据
                DBCourseSchedule dbCourseSchedule = dbCourseScheduleList.get(0);
                CourseScheduleDBDelegate.fillDBCourseSchedule(dbCourseSchedule, courseScheduleInfo, goodsId);
                updateList.add(dbCourseSchedule);
            } else {
                // 保存到缓存
                DBCourseSchedule dbCourseSchedule = new DBCourseSchedule();
                CourseScheduleDBDelegate.fillDBCourseSchedule(dbCourseSchedule, courseScheduleInfo, goodsId);
                insertList.add(dbCourseSchedule);
            }
        }
        // Empty lists skip the transactional call, so an empty input list writes nothing.
        if (updateList.size() > 0) {
            dbCourseScheduleDao.updateInTx(updateList);
        }
        if (insertList.size() > 0) {
            dbCourseScheduleDao.insertInTx(insertList);
        }
    }

    /**
     * Single-item version of the upsert. It returns the entity that was written, which is either
     * the existing row object now refreshed or the newly inserted one.
     */
    public static DBCourseSchedule saveDBCourseSchedule(DBCourseSchedule courseScheduleInfo, int goodsId) {
        DBCourseSchedule dbCourseSchedule;
        DBCourseScheduleDao dbCourseScheduleDao = DaoFactory.getInstance().getDBCourseScheduleDao();
        List<DBCourseSchedule> dbCourseScheduleList = dbCourseScheduleDao.queryBuilder()
                .where(DBCourseScheduleDao.Properties.ScheduleId.eq(courseScheduleInfo.getScheduleId()),
                        DBCourseScheduleDao.Properties.GoodsId.eq(goodsId),
                        DBCourseScheduleDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()))
                .list();
        if (dbCourseScheduleList.size() > 0) {
            // 更新缓存数据
            dbCourseSchedule = dbCourseScheduleList.get(0);
            CourseScheduleDBDelegate.fillDBCourseSchedule(dbCourseSchedule, courseScheduleInfo, goodsId);
            dbCourseScheduleDao.update(dbCourseSchedule);
        } else {
            // 保存到缓存
            dbCourseSchedule = new DBCourseSchedule();
            CourseScheduleDBDelegate.fillDBCourseSchedule(dbCourseSchedule, courseScheduleInfo, goodsId);
            dbCourseScheduleDao.insert(dbCourseSchedule);
        }
        return dbCourseSchedule;
    }

    /**
     * Copies the schedule fields from another cached entity, but the goods id always comes from
     * the argument and the user id from the current user. Stage groups are not copied.
     */
    public static void fillDBCourseSchedule(DBCourseSchedule targetCourseSchedule, DBCourseSchedule srcCourseSchedule, int goodsId) {
        targetCourseSchedule.setScheduleId(srcCourseSchedule.getScheduleId());
        targetCourseSchedule.setScheduleName(srcCourseSchedule.getScheduleName());
        targetCourseSchedule.setAlias(srcCourseSchedule.getAlias());
        targetCourseSchedule.setGoodsId(goodsId);
        targetCourseSchedule.setUserId(StudyCenterUserHelper.getUserId());
        targetCourseSchedule.setDisplayState(srcCourseSchedule.getDisplayState());
        targetCourseSchedule.setCategoryId(srcCourseSchedule.getCategoryId());
        targetCourseSchedule.setCategoryName(srcCourseSchedule.getCategoryName());
        targetCourseSchedule.setSortNum(srcCourseSchedule.getSortNum());
    }

    /**
     * Same copy from a server CourseScheduleInfo, whose getName supplies the schedule name.
     */
    public static void fillDBCourseSchedule(DBCourseSchedule targetCourseSchedule, CourseScheduleInfo srcCourseSchedule, int goodsId) {
        targetCourseSchedule.setScheduleId(srcCourseSchedule.getScheduleId());
        targetCourseSchedule.setScheduleName(srcCourseSchedule.getName());
        targetCourseSchedule.setAlias(srcCourseSchedule.getAlias());
        targetCourseSchedule.setGoodsId(goodsId);
        targetCourseSchedule.setUserId(StudyCenterUserHelper.getUserId());
        targetCourseSchedule.setDisplayState(srcCourseSchedule.getDisplayState());
        targetCourseSchedule.setCategoryId(srcCourseSchedule.getCategoryId());
        targetCourseSchedule.setCategoryName(srcCourseSchedule.getCategoryName());
        targetCourseSchedule.setSortNum(srcCourseSchedule.getSortNum());
    }

    /**
     * Copies the same fields from an IntentCourseSchedule and also builds one stage-group entity
     * per StageGroupInfo. With a null or empty list, the target's existing stage group list is
     * left unchanged.
     */
    public static void fillDBCourseSchedule(DBCourseSchedule targetCourseSchedule, IntentCourseSchedule srcCourseSchedule, List<StageGroupInfo> stageGroupInfoList, int goodsId) {
        targetCourseSchedule.setScheduleId(srcCourseSchedule.getScheduleId());
        targetCourseSchedule.setScheduleName(srcCourseSchedule.getName());
        targetCourseSchedule.setAlias(srcCourseSchedule.getAlias());
        targetCourseSchedule.setGoodsId(goodsId);
        targetCourseSchedule.setUserId(StudyCenterUserHelper.getUserId());
        targetCourseSchedule.setDisplayState(srcCourseSchedule.getDisplayState());
        targetCourseSchedule.setCategoryId(srcCourseSchedule.getCategoryId());
        targetCourseSchedule.setCategoryName(srcCourseSchedule.getCategoryName());
        targetCourseSchedule.setSortNum(srcCourseSchedule.getSortNum());
        if (stageGroupInfoList != null && stageGroupInfoList.size() > 0) {
            List<DBCourseScheduleStageGroup> dbCourseScheduleStageGroups = new ArrayList<>();
            for (int j=0; j < stageGroupInfoList.size(); j++) {
                StageGroupInfo stageGroupInfo = stageGroupInfoList.get(j);
                DBCourseScheduleStageGroup dbCourseScheduleStageGroup = new DBCourseScheduleStageGroup();
                // Each group gets the owning schedule's id, name and category plus the goods id,
                // and its index j in the source list is passed as the last argument.
                CourseScheduleStageGroupDBDelegate.fillDBCourseScheduleStageGroup(dbCourseScheduleStageGroup, stageGroupInfo, srcCourseSchedule.getScheduleId(),
                        srcCourseSchedule.getName(), srcCourseSchedule.getCategoryId(), srcCourseSchedule.getCategoryName(), goodsId, j);
                dbCourseScheduleStageGroups.add(dbCourseScheduleStageGroup);
            }
            targetCourseSchedule.setStageGroupList(dbCourseScheduleStageGroups);
        }
    }

    /**
     * Returns the first row matching schedule id, goods id and current user, or null when none
     * match.
     */
    public static DBCourseSchedule getCourseScheduleById(int intentScheduleId, int goodsId) {
        DBCourseScheduleDao dbCourseScheduleDao = DaoFactory.getInstance().getDBCourseScheduleDao();
        List<DBCourseSchedule> dbCourseScheduleList = dbCourseScheduleDao.queryBuilder()
                .where(DBCourseScheduleDao.Properties.ScheduleId.eq(intentScheduleId),
                        DBCourseScheduleDao.Properties.GoodsId.eq(goodsId),
                        DBCourseScheduleDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()))
                .list();
        if (dbCourseScheduleList != null && dbCourseScheduleList.size() > 0) {
            return dbCourseScheduleList.get(0);
        }
        return null;
    }

    /**
     * Ignores the goods id, so if the same schedule id is cached under several goods, whichever
     * row the query returns first is used.
     */
    public static DBCourseSchedule getCourseScheduleByScheduleId(int intentScheduleId) {
        DBCourseScheduleDao dbCourseScheduleDao = DaoFactory.getInstance().getDBCourseScheduleDao();
        List<DBCourseSchedule> dbCourseScheduleList = dbCourseScheduleDao.queryBuilder()
                .where(DBCourseScheduleDao.Properties.ScheduleId.eq(intentScheduleId),
                        DBCourseScheduleDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()))
                .list();
        if (dbCourseScheduleList != null && dbCourseScheduleList.size() > 0) {
            return dbCourseScheduleList.get(0);
        }
        return null;
    }

    /**
     * Returns the query's list for this goods and user, sorted ascending by sortNum only when it
     * holds at least one row.
     */
    public static List<DBCourseSchedule> getCourseScheduleListByGoodsId(int goodsId) {
        DBCourseScheduleDao dbCourseScheduleDao = DaoFactory.getInstance().getDBCourseScheduleDao();
        List<DBCourseSchedule> dbCourseScheduleList = dbCourseScheduleDao.queryBuilder()
                .where(DBCourseScheduleDao.Properties.GoodsId.eq(goodsId),
                        DBCourseScheduleDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()))
                .list();
        if (dbCourseScheduleList != null && dbCourseScheduleList.size() > 0) {
            Collections.sort(dbCourseScheduleList, new Comparator<DBCourseSchedule>() {
                @Override
                public int compare(DBCourseSchedule dbCourseSchedule, DBCourseSchedule t1) {
                    // A negative result puts the first argument earlier. Example: sortNums 3, 1, 2
                    // come out as 1, 2, 3, since 1 minus 3 is minus 2.
                    return dbCourseSchedule.getSortNum() - t1.getSortNum();
                }
            });
        }
        return dbCourseScheduleList;
    }
}
