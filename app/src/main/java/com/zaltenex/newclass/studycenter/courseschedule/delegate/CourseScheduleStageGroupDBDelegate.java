/*
 * Saves course-schedule stage groups through the DaoFactory stage-group DAO and reads them back,
 * matching rows by schedule id plus stage-group id. saveDBStageGroupList looks up each incoming
 * StageGroupInfo with getStageGroup. It copies the fields onto the found row or a new one, then
 * writes the updates and the inserts as two batches. saveDBStageGroup does the same upsert for one
 * DB entity copied from another. The StageGroupInfo fill overload also builds child
 * DBCourseScheduleStage objects through CourseScheduleStageDBDelegate. The remaining methods query
 * by schedule id, convert a row back to StageGroupInfo, and delete all group rows of a schedule.
 */
package com.zaltenex.newclass.studycenter.courseschedule.delegate;

import com.edu24.data.courseschedule.entity.StageDetailInfo;
import com.edu24.data.courseschedule.entity.StageGroupInfo;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCourseScheduleStage;
import com.edu24.data.db.entity.DBCourseScheduleStageGroup;
import com.edu24.data.db.entity.DBCourseScheduleStageGroupDao;

import java.util.ArrayList;
import java.util.List;

public class CourseScheduleStageGroupDBDelegate {

    
    
    /**
     * Returns null, not an empty list, for null or empty input. Otherwise the result has one entry
     * per input element, in input order, each being the row that gets written. Example: three
     * groups where only id 5 already exists for this schedule gives one row in updateList, two in
     * insertList, and a result of size 3.
     */
    public static List<DBCourseScheduleStageGroup> saveDBStageGroupList(
            List<StageGroupInfo> stageGroupList,
            int courseScheduleId,
            String courseScheduleName
    ) {
        if (null == stageGroupList || stageGroupList.size() == 0) {
            return null;
        }
        
        List<DBCourseScheduleStageGroup> updateList = new ArrayList<>();
        List<DBCourseScheduleStageGroup> insertList = new ArrayList<>();
        List<DBCourseScheduleStageGroup> result = new ArrayList<>(stageGroupList.size());

        DBCourseScheduleStageGroup dbCourseScheduleStageGroup;
        StageGroupInfo stageGroup;
        for (int i = 0; i < stageGroupList.size(); i++) {
            // Each element costs one database query before anything is written.
            stageGroup = stageGroupList.get(i);
            // 章节是否存在
            dbCourseScheduleStageGroup = getStageGroup(courseScheduleId, stageGroup.getId());
            // An existing row gets the schedule and group fields of the incoming StageGroupInfo
            // before it is queued.
            if (null != dbCourseScheduleStageGroup) {
                simpleFillDBCourseScheduleStageGroup(
                        dbCourseScheduleStageGroup,
                        stageGroup,
                        courseScheduleId,
                        courseScheduleName
                );
                updateList.add(dbCourseScheduleStageGroup);
            } else {
                dbCourseScheduleStageGroup = new DBCourseScheduleStageGroup();
                simpleFillDBCourseScheduleStageGroup(
                        dbCourseScheduleStageGroup,
                        stageGroup,
                        courseScheduleId,
                        courseScheduleName
                );
                insertList.add(dbCourseScheduleStageGroup);
            }
            // Both branches add the same object they queued, so callers get the exact entities
            // passed to the batch writes.
            result.add(dbCourseScheduleStageGroup);
        }
        
        // 更新数据库
        if (updateList.size() > 0) {
            updateDBStageGroupList(updateList);
        }
        if (insertList.size() > 0) {
            insertDBStageGroupList(insertList);
        }
        
        return result;
    }
    
    public static void updateDBStageGroupList(List<DBCourseScheduleStageGroup> stageList) {
        // updateInTx applies the whole list inside one transaction.
        DaoFactory.getInstance().getDBCourseScheduleStageGroupDao()
                .updateInTx(stageList);
    }
    
    public static void insertDBStageGroupList(List<DBCourseScheduleStageGroup> lessonList) {
        // insertInTx writes the whole list inside one transaction.
        DaoFactory.getInstance().getDBCourseScheduleStageGroupDao()
                .insertInTx(lessonList);
    }

    /**
     * Upserts one row keyed by courseScheduleId and stageGroup's stage-group id. It copies from
     * stageGroup through the DB-to-DB fill overload, so only the schedule id and name, group id,
     * name and is-group flag are set. It returns the written row, never stageGroup itself.
     */
    public static DBCourseScheduleStageGroup saveDBStageGroup(
            DBCourseScheduleStageGroup stageGroup,
            int courseScheduleId,
            String courseScheduleName,
            int goodsId,
            int sortNum
    ) {
        DBCourseScheduleStageGroupDao dao = DaoFactory.getInstance().getDBCourseScheduleStageGroupDao();
        
        List<DBCourseScheduleStageGroup> dbCourseScheduleStages = dao
                .queryBuilder()
                .where(DBCourseScheduleStageGroupDao.Properties.ScheduleId.eq(courseScheduleId),
                        DBCourseScheduleStageGroupDao.Properties.StageGroupId.eq(
                        stageGroup.getStageGroupId())).list();
        
        DBCourseScheduleStageGroup dbStage;
        // When several rows match, only the first one returned by the query is updated.
        if (dbCourseScheduleStages.size() > 0) {
            // 数据库已经存在该课表，则更新
            dbStage = dbCourseScheduleStages.get(0);
            
            fillDBCourseScheduleStageGroup(
                    dbStage,
                    stageGroup,
                    courseScheduleId,
                    courseScheduleName,
                    goodsId,
                    sortNum
            );
            
            dao.update(dbStage);
        } else {
            dbStage = new DBCourseScheduleStageGroup();
            
            fillDBCourseScheduleStageGroup(
                    dbStage,
                    stageGroup,
                    courseScheduleId,
                    courseScheduleName,
                    goodsId,
                    sortNum
            );
            
            dao.insert(dbStage);
        }
        
        return dbStage;
    }
    
    /**
     * Copies only the is-group flag, name and stage-group id. The schedule id, schedule name and
     * stage list are not carried into the StageGroupInfo.
     */
    public static StageGroupInfo getStageGroupInfByDBEntity(DBCourseScheduleStageGroup dbStageGroup) {
        StageGroupInfo stageGroupInfo = new StageGroupInfo();
        stageGroupInfo.setIsGroup(dbStageGroup.getIsGroup());
        stageGroupInfo.setName(dbStageGroup.getName());
        stageGroupInfo.setId( dbStageGroup.getStageGroupId());
        return stageGroupInfo;
    }
    
    /**
     * Same field copy as the longer StageGroupInfo overload, but leaves the entity's stage list
     * untouched.
     */
    public static void simpleFillDBCourseScheduleStageGroup(
            DBCourseScheduleStageGroup dbStageGroup,
            StageGroupInfo stageGroupInfo,
            int courseScheduleId,
            String courseScheduleName
    ) {
        dbStageGroup.setScheduleId(courseScheduleId);
        dbStageGroup.setScheduleName(courseScheduleName);
        
        dbStageGroup.setIsGroup(stageGroupInfo.getIsGroup());
        dbStageGroup.setName(stageGroupInfo.getName());
        dbStageGroup.setStageGroupId(stageGroupInfo.getId());
    }
    
    /**
     * Each StageDetailInfo becomes a new DBCourseScheduleStage filled with its list index j as the
     * position argument. Example: stages [a, b] are filled with j = 0 and j = 1. When getStages()
     * is null or empty, setStageList is skipped and any list already on the entity stays.
     */
    public static void fillDBCourseScheduleStageGroup(
            DBCourseScheduleStageGroup dbStageGroup,
            StageGroupInfo stageGroupInfo,
            int courseScheduleId,
            String courseScheduleName,
            int categoryId,
            String categoryName,
            int goodsId,
            int sortNum
    ) {
        dbStageGroup.setScheduleId(courseScheduleId);
        dbStageGroup.setScheduleName(courseScheduleName);
        dbStageGroup.setIsGroup(stageGroupInfo.getIsGroup());
        dbStageGroup.setName(stageGroupInfo.getName());
        dbStageGroup.setStageGroupId(stageGroupInfo.getId());
        
        List<DBCourseScheduleStage> dbStageList;
        if (stageGroupInfo.getStages() != null && stageGroupInfo.getStages().size() > 0) {
            dbStageList = new ArrayList<>();
            for (int j = 0; j < stageGroupInfo.getStages().size(); j++) {
                StageDetailInfo stage = stageGroupInfo.getStages().get(j);
                DBCourseScheduleStage dbCourseScheduleStage = new DBCourseScheduleStage();
                // Passes the group's own id and name along with the schedule, category and goods
                // values, so every child gets the same parent fields.
                CourseScheduleStageDBDelegate.fillDBCourseScheduleStage(
                        dbCourseScheduleStage,
                        stage,
                        courseScheduleId,
                        courseScheduleName,
                        stageGroupInfo.getId(),
                        stageGroupInfo.getName(),
                        categoryId,
                        categoryName,
                        goodsId,
                        j,
                        false
                );
                dbStageList.add(dbCourseScheduleStage);
            }
            // The children are only attached to the entity here; this method performs no database
            // write.
            dbStageGroup.setStageList(dbStageList);
        }
    }

    /**
     * 赋值
     */
    public static void fillDBCourseScheduleStageGroup(
            DBCourseScheduleStageGroup targetStageGroup,
            DBCourseScheduleStageGroup srcStageGroup,
            int courseScheduleId,
            String courseScheduleName,
            int goodsId,
            int sortNum
    ) {
        // Only scalar fields are copied; the target's stage list is left as it was.
        targetStageGroup.setScheduleId(courseScheduleId);
        targetStageGroup.setScheduleName(courseScheduleName);
        
        targetStageGroup.setStageGroupId(srcStageGroup.getStageGroupId());
        targetStageGroup.setName(srcStageGroup.getName());
        targetStageGroup.setIsGroup(srcStageGroup.getIsGroup());
    }
    
    /**
     * Returns the query's list as is, with no null or empty handling and no ordering applied.
     */
    public static List<DBCourseScheduleStageGroup> getStageGroupListBySchedule(
            int courseScheduleId
    ) {
        DBCourseScheduleStageGroupDao dao = DaoFactory.getInstance().getDBCourseScheduleStageGroupDao();
        
        List<DBCourseScheduleStageGroup> dbCourseScheduleStages;
        
        dbCourseScheduleStages = dao.queryBuilder()
                .where(DBCourseScheduleStageGroupDao.Properties.ScheduleId.eq(courseScheduleId))
                .list();
        
        return dbCourseScheduleStages;
        
    }
    
    /**
     * Returns the first row for the schedule and stage-group pair, or null when none exists;
     * saveDBStageGroupList relies on this null to choose insert.
     */
    public static DBCourseScheduleStageGroup getStageGroup(
            int courseScheduleId,
            int stageGroupId
    ) {
        DBCourseScheduleStageGroupDao dao = DaoFactory.getInstance().getDBCourseScheduleStageGroupDao();
    
        List<DBCourseScheduleStageGroup> dbCourseScheduleStages = dao.queryBuilder()
                .where(DBCourseScheduleStageGroupDao.Properties.ScheduleId.eq(courseScheduleId),
                        DBCourseScheduleStageGroupDao.Properties.StageGroupId.eq(stageGroupId))
                .list();
        
        if (dbCourseScheduleStages != null && dbCourseScheduleStages.size() > 0) {
            return dbCourseScheduleStages.get(0);
        }
        
        return null;
    }
    
    /**
     * Returns the first row of any group in the schedule. The query sets no order, so this code
     * does not fix which group that is.
     */
    public static DBCourseScheduleStageGroup getStageGroup(
            int courseScheduleId
    ) {
        DBCourseScheduleStageGroupDao dao = DaoFactory.getInstance().getDBCourseScheduleStageGroupDao();
    
        List<DBCourseScheduleStageGroup> dbCourseScheduleStages = dao.queryBuilder()
                .where(DBCourseScheduleStageGroupDao.Properties.ScheduleId.eq(courseScheduleId))
                .list();
        
        if (dbCourseScheduleStages != null && dbCourseScheduleStages.size() > 0) {
            return dbCourseScheduleStages.get(0);
        }
        
        return null;
    }
    
    /**
     * Removes every stage-group row of the schedule in one transaction, and does nothing when
     * there are none.
     */
    public static void deleteDBStageList(int courseScheduleId) {
        DBCourseScheduleStageGroupDao dao = DaoFactory.getInstance()
                .getDBCourseScheduleStageGroupDao();
        
        List<DBCourseScheduleStageGroup> dbCourseScheduleStages = dao.queryBuilder()
                .where(DBCourseScheduleStageGroupDao.Properties.ScheduleId.eq(courseScheduleId))
                .list();
        
        if (dbCourseScheduleStages.size() > 0) {
            dao.deleteInTx(dbCourseScheduleStages);
        }
    }
    
}
