/*
 * Keeps the local course-schedule lesson table in step with lesson data from the server and with
 * download state, always scoped to the account uid from ServiceFactory. The two batch save methods
 * load the stored rows of a stage and match each incoming lesson, and each live-playback child,
 * against them. A matched lesson takes over the stored id and download info. The lessons are then
 * split into one transactional update and one transactional insert. The lookup, single-row save
 * and download-info methods call detachAll before querying, and most of them accept rows whose
 * goodsId matches or is null. The fill and conversion methods copy fields between the server
 * ScheduleLesson model, its live playback videos and the DBScheduleLesson row.
 */
package com.zaltenex.newclass.studycenter.courseschedule.delegate;

import com.edu24.data.courseschedule.entity.LessonType;
import com.edu24.data.courseschedule.entity.LiveDetailInfo;
import com.edu24.data.courseschedule.entity.ScheduleLesson;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCourseScheduleStage;
import com.edu24.data.db.entity.DBScheduleLesson;
import com.edu24.data.db.entity.DBScheduleLessonDao;
import com.lorlanex.android.service.ServiceFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only static methods and no fields. Every method works through the DAO from
 * DaoFactory.getInstance(), and none switches threads, so each database call runs on the caller's
 * thread.
 */
public class CourseScheduleLessonDBDelegate {
    /**
     * 更新/插入备课详情课节数据
     */
    public static void saveDBLessonInDBStage(@NotNull List<DBCourseScheduleStage> stageDetailInfoList, int goodsId, int scheduleId, boolean onlyInsertNew) {
        if (stageDetailInfoList != null && stageDetailInfoList.size() > 0) {
            List<DBScheduleLesson> updateDBLessonList = new ArrayList<>();
            List<DBScheduleLesson> insertDBLessonList = new ArrayList<>();
            for (DBCourseScheduleStage dbStage : stageDetailInfoList) {
                // Returns null when this user has no stored rows for the stage. The null checks
                // below treat that as no match, so every lesson of the stage goes to the insert
                // list.
                List<DBScheduleLesson> dbScheduleLessonList = CourseScheduleLessonDBDelegate.getDBScheduleLessonListByStageId(goodsId, scheduleId, dbStage.getStageId());
                // 保存新的课节数据，更新旧的课节数据
                if (dbStage.getLessons() != null && dbStage.getLessons().size() > 0) {
                    for (DBScheduleLesson dbScheduleLesson : dbStage.getLessons()) {
                        // 直播回放课节单独处理
                        if (dbScheduleLesson.getRelationType().equals("live_lesson") && dbScheduleLesson.getPlaybackVideoList() != null && dbScheduleLesson.getPlaybackVideoList().size() > 0) {
                            // Each playback child of a live lesson is matched on its own against
                            // the stored rows. This is why the live lesson's playbackVideoList
                            // must already hold DBScheduleLesson children, as built by the
                            // ScheduleLesson fill method.
                            for (DBScheduleLesson dbPlaybackLesson : dbScheduleLesson.getPlaybackVideoList()) {
                                boolean hasSaveInDB = false;
                                if (dbScheduleLessonList != null) {
                                    for (DBScheduleLesson saveDBScheduleLesson : dbScheduleLessonList) {
                                        // A stored playback row matches only when all of these
                                        // hold: its type is "live_playback", its parentHqLessonId
                                        // equals the live lesson's hqLessonId, and both hqLessonId
                                        // and relationId equal the child's. For example, a child
                                        // with hqLessonId 20 and relationId 7 under live lesson 10
                                        // does not match a stored row with relationId 8, so the
                                        // child is inserted.
                                        if (saveDBScheduleLesson.getRelationType().equals("live_playback") && saveDBScheduleLesson.getParentHqLessonId() == dbScheduleLesson.getHqLessonId()
                                                && saveDBScheduleLesson.getHqLessonId() == dbPlaybackLesson.getHqLessonId()
                                                && saveDBScheduleLesson.getRelationId() == dbPlaybackLesson.getRelationId()) {
                                            // Copying the stored primary key makes the later
                                            // updateInTx write over the existing row instead of
                                            // needing a new one.
                                            dbPlaybackLesson.setId(saveDBScheduleLesson.getId());
                                            // Download id and path are carried over only when a
                                            // download was recorded (id above zero). Without this,
                                            // the update would overwrite a finished download's
                                            // link with the empty values of the fresh server data.
                                            if (saveDBScheduleLesson.getDownloadId() > 0) {
                                                dbPlaybackLesson.setDownloadId(saveDBScheduleLesson.getDownloadId());
                                                dbPlaybackLesson.setDownloadPath(saveDBScheduleLesson.getDownloadPath());
                                            }
                                            updateDBLessonList.add(dbPlaybackLesson);
                                            hasSaveInDB = true;
                                            break;
                                        }
                                    }
                                }
                                if (!hasSaveInDB)
                                    insertDBLessonList.add(dbPlaybackLesson);
                            }
                        }

                        // The live lesson itself still goes through the general match after its
                        // children. A live lesson with playback videos therefore adds both its own
                        // row and one row per child.
                        boolean hasSaveInDB = false;
                        if (dbScheduleLessonList != null) {
                            for (DBScheduleLesson saveDBScheduleLesson : dbScheduleLessonList) {
                                // Stored and incoming rows must share the relation type before any
                                // id is compared.
                                if (saveDBScheduleLesson.getRelationType().equals(dbScheduleLesson.getRelationType())) {
                                    // Record lessons need relationId to match as well. For
                                    // example, a stored record row with hqLessonId 10, lessonId 5
                                    // and relationId 7 does not match an incoming one with
                                    // relationId 8, so a new row is inserted. Other types match on
                                    // hqLessonId and lessonId alone and would reuse the stored
                                    // row.
                                    if (LessonType.isRecordLesson(dbScheduleLesson.getRelationType())) {
                                        if (saveDBScheduleLesson.getHqLessonId() == dbScheduleLesson.getHqLessonId() && saveDBScheduleLesson.getLessonId() == dbScheduleLesson.getLessonId()
                                                && saveDBScheduleLesson.getRelationId() == dbScheduleLesson.getRelationId()) {
                                            hasSaveInDB = true;
                                        }
                                    } else {
                                        if (saveDBScheduleLesson.getHqLessonId() == dbScheduleLesson.getHqLessonId() && saveDBScheduleLesson.getLessonId() == dbScheduleLesson.getLessonId()) {
                                            hasSaveInDB = true;
                                        }
                                    }
                                    if (hasSaveInDB) {
                                        // The incoming entity takes the stored id so the update
                                        // targets that row. Its download fields are kept only when
                                        // a download exists, as for playback children.
                                        dbScheduleLesson.setId(saveDBScheduleLesson.getId());
                                        if (saveDBScheduleLesson.getDownloadId() > 0) {
                                            dbScheduleLesson.setDownloadId(saveDBScheduleLesson.getDownloadId());
                                            dbScheduleLesson.setDownloadPath(saveDBScheduleLesson.getDownloadPath());
                                        }
                                        updateDBLessonList.add(dbScheduleLesson);
                                        // Only the first matching stored row is reused, because
                                        // the list is sorted by sortNum. Any later stored
                                        // duplicates are left untouched.
                                        break;
                                    }
                                }
                            }
                        }
                        if (!hasSaveInDB) {
                            insertDBLessonList.add(dbScheduleLesson);
                        }
                    }
                }
            }
            // Updates run before inserts. Each list is written in one transaction, and an empty
            // list is skipped.
            if (!onlyInsertNew && updateDBLessonList.size() > 0) {
                updateDBLessonList(updateDBLessonList);
            }
            if (insertDBLessonList.size() > 0) {
                insertDBLessonList(insertDBLessonList);
            }
        }
    }

    /**
     * Applies the same matching as the stage-based method to a flat list of lessons of one stage.
     * A null or empty list writes nothing.
     */
    public static void saveDBLessonList(@NotNull List<DBScheduleLesson> saveScheduleLessonList,
                                        int goodsId, int scheduleId, int stageGroupId, int stageId, boolean onlyInsertNew) {
        if (saveScheduleLessonList != null && saveScheduleLessonList.size() > 0) {
            List<DBScheduleLesson> updateDBLessonList = new ArrayList<>();
            List<DBScheduleLesson> insertDBLessonList = new ArrayList<>();

            // A single query serves the whole list, because every lesson is expected to belong to
            // the given stageId. A lesson from another stage finds no match and is inserted.
            List<DBScheduleLesson> dbScheduleLessonList = CourseScheduleLessonDBDelegate.getDBScheduleLessonListByStageId(goodsId, scheduleId, stageId);
            // 保存新的课节数据，更新旧的课节数据
            for (DBScheduleLesson dbScheduleLesson : saveScheduleLessonList) {
                // 直播回放课节单独处理
                if (dbScheduleLesson.getRelationType().equals("live_lesson") && dbScheduleLesson.getPlaybackVideoList() != null && dbScheduleLesson.getPlaybackVideoList().size() > 0) {
                    // Playback children of a live lesson are matched against stored
                    // "live_playback" rows by parent hqLessonId, hqLessonId and relationId, and
                    // take the stored id and any download info.
                    for (DBScheduleLesson dbPlaybackLesson : dbScheduleLesson.getPlaybackVideoList()) {
                        boolean hasSaveInDB = false;
                        if (dbScheduleLessonList != null) {
                            for (DBScheduleLesson saveDBScheduleLesson : dbScheduleLessonList) {
                                if (saveDBScheduleLesson.getRelationType().equals("live_playback") && saveDBScheduleLesson.getParentHqLessonId() == dbScheduleLesson.getHqLessonId()
                                        && saveDBScheduleLesson.getHqLessonId() == dbPlaybackLesson.getHqLessonId()
                                        && saveDBScheduleLesson.getRelationId() == dbPlaybackLesson.getRelationId()) {
                                    dbPlaybackLesson.setId(saveDBScheduleLesson.getId());
                                    if (saveDBScheduleLesson.getDownloadId() > 0) {
                                        dbPlaybackLesson.setDownloadId(saveDBScheduleLesson.getDownloadId());
                                        dbPlaybackLesson.setDownloadPath(saveDBScheduleLesson.getDownloadPath());
                                    }
                                    updateDBLessonList.add(dbPlaybackLesson);
                                    hasSaveInDB = true;
                                    break;
                                }
                            }
                        }
                        if (!hasSaveInDB)
                            insertDBLessonList.add(dbPlaybackLesson);
                    }
                }

                // The live lesson, and every other lesson, is then matched by relation type and
                // ids. Record lessons also compare relationId.
                boolean hasSaveInDB = false;
                if (dbScheduleLessonList != null) {
                    for (DBScheduleLesson saveDBScheduleLesson : dbScheduleLessonList) {
                        if (saveDBScheduleLesson.getRelationType().equals(dbScheduleLesson.getRelationType())) {
                            if (LessonType.isRecordLesson(dbScheduleLesson.getRelationType())) {
                                if (saveDBScheduleLesson.getHqLessonId() == dbScheduleLesson.getHqLessonId() && saveDBScheduleLesson.getLessonId() == dbScheduleLesson.getLessonId()
                                        && saveDBScheduleLesson.getRelationId() == dbScheduleLesson.getRelationId()) {
                                    hasSaveInDB = true;
                                }
                            } else {
                                if (saveDBScheduleLesson.getHqLessonId() == dbScheduleLesson.getHqLessonId() && saveDBScheduleLesson.getLessonId() == dbScheduleLesson.getLessonId()) {
                                    hasSaveInDB = true;
                                }
                            }
                            // On a match the stored id and any recorded download info move onto
                            // the incoming entity before it is queued for update.
                            if (hasSaveInDB) {
                                dbScheduleLesson.setId(saveDBScheduleLesson.getId());
                                if (saveDBScheduleLesson.getDownloadId() > 0) {
                                    dbScheduleLesson.setDownloadId(saveDBScheduleLesson.getDownloadId());
                                    dbScheduleLesson.setDownloadPath(saveDBScheduleLesson.getDownloadPath());
                                }

                                updateDBLessonList.add(dbScheduleLesson);
                                break;
                            }
                        }
                    }
                }
                if (!hasSaveInDB) {
                    insertDBLessonList.add(dbScheduleLesson);
                }
            }
            // With onlyInsertNew true, the update list is built but dropped, so stored rows keep
            // their current contents.
            if (!onlyInsertNew && updateDBLessonList.size() > 0) {
                updateDBLessonList(updateDBLessonList);
            }
            if (insertDBLessonList.size() > 0) {
                insertDBLessonList(insertDBLessonList);
            }
        }
    }

    /**
     * Writes all entities in one DAO transaction. Each entity needs its id set to the stored row's
     * key, as the save methods ensure.
     */
    public static void updateDBLessonList(List<DBScheduleLesson> lessonList) {
        DBScheduleLessonDao lessonDao = DaoFactory.getInstance().getDBScheduleLessonDao();
        lessonDao.updateInTx(lessonList);
    }

    /**
     * Inserts all entities in one DAO transaction.
     */
    public static void insertDBLessonList(List<DBScheduleLesson> lessonList) {
        DBScheduleLessonDao lessonDao = DaoFactory.getInstance().getDBScheduleLessonDao();
        lessonDao.insertInTx(lessonList);
    }

    /**
     * Saves each lesson through saveDBLesson and returns the stored entities in input order. Null
     * input returns null, and an empty list returns an empty list.
     */
    public static List<DBScheduleLesson> saveDBLessons(List<DBScheduleLesson> lessonList, int goodsId, int scheduleId) {
        if (lessonList == null) return null;

        List<DBScheduleLesson> saveLessonList = new ArrayList<>(lessonList.size());
        for (DBScheduleLesson saveLesson : lessonList) {
            saveLessonList.add(saveDBLesson(saveLesson, goodsId, scheduleId));
        }
        return saveLessonList;
    }

    /**
     * Upserts one lesson under the given scheduleId. If a stored row matches the full key, it is
     * refreshed from saveLesson. Otherwise a new row is inserted. Either way the stored entity is
     * returned.
     */
    public static DBScheduleLesson saveDBLesson(DBScheduleLesson saveLesson, int goodsId, int scheduleId) {
        long userId = ServiceFactory.getAccountService().getUid();
        DBScheduleLessonDao lessonDao = DaoFactory.getInstance().getDBScheduleLessonDao();
        // detachAll clears greenDAO's identity scope. The query then builds fresh entities from
        // the table instead of returning objects cached and perhaps changed elsewhere.
        lessonDao.detachAll();
        // The where conditions are ANDed. whereOr adds "goodsId equals goodsId OR goodsId is null"
        // as one more ANDed clause, so rows saved without a goods id also match.
        List<DBScheduleLesson> lessonList = lessonDao.queryBuilder()
                .where(DBScheduleLessonDao.Properties.ScheduleId.eq(scheduleId),
                        DBScheduleLessonDao.Properties.StageId.eq(saveLesson.getStageId()),
                        DBScheduleLessonDao.Properties.LessonId.eq(saveLesson.getLessonId()),
                        DBScheduleLessonDao.Properties.HqLessonId.eq(saveLesson.getHqLessonId()),
                        DBScheduleLessonDao.Properties.UserId.eq(userId),
                        DBScheduleLessonDao.Properties.RelationType.eq(saveLesson.getRelationType()),
                        DBScheduleLessonDao.Properties.RelationId.eq(saveLesson.getRelationId()))
                .whereOr(DBScheduleLessonDao.Properties.GoodsId.eq(goodsId),
                        DBScheduleLessonDao.Properties.GoodsId.isNull())
                .list();
        DBScheduleLesson lessonItem;
        // If several rows match, only the first one returned is refreshed.
        if (lessonList.size() > 0) {
            lessonItem = lessonList.get(0);
            // The fill method copies neither id, downloadId nor downloadPath. The stored row
            // therefore keeps its key and download state.
            fillDBScheduleLesson(lessonItem, saveLesson, scheduleId);
            // The stored download id and path are also written back into the caller's saveLesson,
            // so the caller sees the current download state.
            saveLesson.setDownloadId(lessonItem.getDownloadId());
            saveLesson.setDownloadPath(lessonItem.getDownloadPath());
            lessonDao.update(lessonItem);
        } else {
            // A new row gets no download info, because the fill method never copies downloadId or
            // downloadPath.
            lessonItem = new DBScheduleLesson();
            fillDBScheduleLesson(lessonItem, saveLesson, scheduleId);
            lessonDao.insert(lessonItem);
        }
        return lessonItem;
    }

    /**
     * Same upsert, but the query and the fill use saveLesson's own scheduleId instead of a
     * separate parameter.
     */
    public static DBScheduleLesson saveDBLesson(DBScheduleLesson saveLesson, int goodsId) {
        long userId = ServiceFactory.getAccountService().getUid();
        DBScheduleLessonDao lessonDao = DaoFactory.getInstance().getDBScheduleLessonDao();
        lessonDao.detachAll();
        List<DBScheduleLesson> lessonList = lessonDao.queryBuilder()
                .where(DBScheduleLessonDao.Properties.ScheduleId.eq(saveLesson.getScheduleId()),
                        DBScheduleLessonDao.Properties.StageId.eq(saveLesson.getStageId()),
                        DBScheduleLessonDao.Properties.LessonId.eq(saveLesson.getLessonId()),
                        DBScheduleLessonDao.Properties.HqLessonId.eq(saveLesson.getHqLessonId()),
                        DBScheduleLessonDao.Properties.UserId.eq(userId),
                        DBScheduleLessonDao.Properties.RelationType.eq(saveLesson.getRelationType()),
                        DBScheduleLessonDao.Properties.RelationId.eq(saveLesson.getRelationId()))
                .whereOr(DBScheduleLessonDao.Properties.GoodsId.eq(goodsId),
                        DBScheduleLessonDao.Properties.GoodsId.isNull())
                .list();
        DBScheduleLesson lessonItem;
        if (lessonList.size() > 0) {
            lessonItem = lessonList.get(0);
            fillDBScheduleLesson(lessonItem, saveLesson);
            saveLesson.setDownloadId(lessonItem.getDownloadId());
            saveLesson.setDownloadPath(lessonItem.getDownloadPath());
            lessonDao.update(lessonItem);
        } else {
            lessonItem = new DBScheduleLesson();
            fillDBScheduleLesson(lessonItem, saveLesson);
            lessonDao.insert(lessonItem);
        }
        return lessonItem;
    }

    /**
     * Looks up rows by the full lesson key under the given scheduleId. Every matching row is
     * refreshed from saveLesson and given its downloadId. If nothing matches, a new row carrying
     * the downloadId is inserted.
     */
    public static void updateDBLessonDownloadInfo(DBScheduleLesson saveLesson, int goodsId, int scheduleId) {
        long userId = ServiceFactory.getAccountService().getUid();
        DBScheduleLessonDao lessonDao = DaoFactory.getInstance().getDBScheduleLessonDao();
        lessonDao.detachAll();
        List<DBScheduleLesson> lessonList = lessonDao.queryBuilder()
                .where(DBScheduleLessonDao.Properties.ScheduleId.eq(scheduleId),
                        DBScheduleLessonDao.Properties.StageId.eq(saveLesson.getStageId()),
                        DBScheduleLessonDao.Properties.LessonId.eq(saveLesson.getLessonId()),
                        DBScheduleLessonDao.Properties.HqLessonId.eq(saveLesson.getHqLessonId()),
                        DBScheduleLessonDao.Properties.UserId.eq(userId),
                        DBScheduleLessonDao.Properties.RelationType.eq(saveLesson.getRelationType()),
                        DBScheduleLessonDao.Properties.RelationId.eq(saveLesson.getRelationId()))
                .whereOr(DBScheduleLessonDao.Properties.GoodsId.eq(goodsId),
                        DBScheduleLessonDao.Properties.GoodsId.isNull())
                .list();
        if (lessonList.size() > 0) {
            // 更新下载信息到所有下载源此课节的备课课表里
            for (DBScheduleLesson lessonItem : lessonList) {
                // Unlike saveDBLesson, every matching row is changed here, not only the first, and
                // all of them are written in one transaction.
                fillDBScheduleLesson(lessonItem, saveLesson, scheduleId);
                // This runs after the fill, which does not touch downloadId. Only the id is set
                // here, so each row's stored downloadPath stays as it was.
                lessonItem.setDownloadId(saveLesson.getDownloadId());
            }
            lessonDao.updateInTx(lessonList);
        } else {
            // 没有课表课节
            DBScheduleLesson lessonItem = new DBScheduleLesson();
            // A new row is built from saveLesson with the given scheduleId, and the downloadId is
            // set afterwards.
            fillDBScheduleLesson(lessonItem, saveLesson, scheduleId);
            lessonItem.setDownloadId(saveLesson.getDownloadId());
            lessonDao.insert(lessonItem);
        }
    }

    /**
     * Copies fields from toSaveLesson into srcLesson, using toSaveLesson's own scheduleId.
     */
    public static void fillDBScheduleLesson(DBScheduleLesson srcLesson, DBScheduleLesson toSaveLesson) {
        fillDBScheduleLesson(srcLesson, toSaveLesson, toSaveLesson.getScheduleId());
    }

    /**
     * Copies fields from toSaveLesson into srcLesson. The target is the first argument, despite
     * its name. id, downloadId and downloadPath are not copied, so a stored row passed as
     * srcLesson keeps its key and download state.
     */
    public static void fillDBScheduleLesson(DBScheduleLesson srcLesson, DBScheduleLesson toSaveLesson, int scheduleId) {
        srcLesson.setGoodsId(toSaveLesson.getGoodsId());
        srcLesson.setLessonId(toSaveLesson.getLessonId());
        srcLesson.setHqLessonId(toSaveLesson.getHqLessonId());
        srcLesson.setThirdLessonId(toSaveLesson.getThirdLessonId());
        srcLesson.setHqProductId(toSaveLesson.getHqProductId());
        srcLesson.setRelationId(toSaveLesson.getRelationId());
        srcLesson.setRelationType(toSaveLesson.getRelationType());
        srcLesson.setFreeStudyFlag(toSaveLesson.getFreeStudyFlag());
        srcLesson.setSortNum(toSaveLesson.getSortNum());
        srcLesson.setUseType(toSaveLesson.getUseType());
        srcLesson.setStudyProgress(toSaveLesson.getStudyProgress());
        // userId always comes from the current account, not from toSaveLesson. The row is
        // therefore owned by whoever is logged in when it is saved.
        srcLesson.setUserId(ServiceFactory.getAccountService().getUid());
        // scheduleId comes from the parameter, which lets the same lesson be filed under a
        // different schedule than the one it carries.
        srcLesson.setScheduleId(scheduleId);
        srcLesson.setStageGroupId(toSaveLesson.getStageGroupId());
        srcLesson.setStageGroupName(toSaveLesson.getStageGroupName());
        srcLesson.setStageId(toSaveLesson.getStageId());
        srcLesson.setStageName(toSaveLesson.getStageName());
        srcLesson.setScheduleName(toSaveLesson.getScheduleName());
        srcLesson.setCategoryId(toSaveLesson.getCategoryId());
        srcLesson.setCategoryName(toSaveLesson.getCategoryName());

        srcLesson.setDuration(toSaveLesson.getDuration());
        srcLesson.setVideoSize(toSaveLesson.getVideoSize());
        srcLesson.setName(toSaveLesson.getName());
        srcLesson.setSdUrl(toSaveLesson.getSdUrl());
        srcLesson.setHdUrl(toSaveLesson.getHdUrl());
        srcLesson.setMdUrl(toSaveLesson.getMdUrl());
        srcLesson.setDownloadUrl(toSaveLesson.getDownloadUrl());

        srcLesson.setTeacherId(toSaveLesson.getTeacherId());
        srcLesson.setTeacherInfo(toSaveLesson.getTeacherInfo());

        srcLesson.setHomeworkProgress(toSaveLesson.getHomeworkProgress());
        srcLesson.setLessonWorkId(toSaveLesson.getLessonWorkId());
        srcLesson.setLessonWorkStatus(toSaveLesson.getLessonWorkStatus());

        srcLesson.setMaterialId(toSaveLesson.getMaterialId());
        srcLesson.setMaterialName(toSaveLesson.getMaterialName());
        srcLesson.setMaterialFormat(toSaveLesson.getMaterialFormat());
        srcLesson.setMaterialSize(toSaveLesson.getMaterialSize());
        srcLesson.setMaterialUrl(toSaveLesson.getMaterialUrl());

        srcLesson.setFinishRate(toSaveLesson.getFinishRate());

        // questionIds are copied only for homework types. For other types, srcLesson keeps
        // whatever questionIds it had.
        if (LessonType.isHomework(toSaveLesson.getRelationType())) {
            srcLesson.setQuestionIds(toSaveLesson.getQuestionIds());
        }
        // Room, channel, time and playback fields are copied only for exactly "live_lesson". A
        // null relationType skips this block and the playback block below.
        if (toSaveLesson.getRelationType() != null && toSaveLesson.getRelationType().equals("live_lesson")) {
            srcLesson.setRoomId(toSaveLesson.getRoomId());
            srcLesson.setRoomName(toSaveLesson.getRoomName());
            srcLesson.setTopChannelId(toSaveLesson.getTopChannelId());
            srcLesson.setChildChannelId(toSaveLesson.getChildChannelId());
            srcLesson.setStartTime(toSaveLesson.getStartTime());
            srcLesson.setEndTime(toSaveLesson.getEndTime());
            srcLesson.setPlaybackVideoList(toSaveLesson.getPlaybackVideoList());
        }
        // Parent ids are copied only for "live_playback" rows, linking a playback child to its
        // live lesson.
        if (toSaveLesson.getRelationType() != null && toSaveLesson.getRelationType().equals("live_playback")) {
            srcLesson.setParentLessonId(toSaveLesson.getParentLessonId());
            srcLesson.setParentHqLessonId(toSaveLesson.getParentHqLessonId());
        }
    }

    /**
     * Builds a DB row from a server ScheduleLesson. goodsId, schedule, stage group, stage and
     * category come from the parameters. For a live lesson with playback videos, it also builds
     * the DBScheduleLesson children that the save methods match and store.
     */
    public static void fillDBScheduleLesson(DBScheduleLesson saveDBLesson, ScheduleLesson saveLesson, int goodsId, int scheduleId, String scheduleName, int stageGroupId,
                                            String stageGroupName, int stageId, String stageName, int categoryId, String categoryName) {
        saveDBLesson.setGoodsId(goodsId);
        // The server lesson's id becomes the row's lessonId. The row's own id is left unset, so a
        // save method must supply it from a stored match.
        saveDBLesson.setLessonId(saveLesson.getId());
        saveDBLesson.setHqLessonId(saveLesson.getHqLessonId());
        saveDBLesson.setThirdLessonId(saveLesson.getThirdLessonId());
        saveDBLesson.setHqProductId(saveLesson.getHqProductId());
        saveDBLesson.setRelationId(saveLesson.getRelationId());
        saveDBLesson.setRelationType(saveLesson.getRelationType());
        saveDBLesson.setFreeStudyFlag(saveLesson.getFreeStudyFlag());
        saveDBLesson.setSortNum(saveLesson.getSortNum());
        saveDBLesson.setUseType(saveLesson.getUseType());
        saveDBLesson.setStudyProgress(saveLesson.getStudyProgress());
        // As in the other fill, the owner is the current account uid.
        saveDBLesson.setUserId(ServiceFactory.getAccountService().getUid());

        saveDBLesson.setStageId(stageId);
        saveDBLesson.setStageName(stageName);
        saveDBLesson.setScheduleId(scheduleId);
        saveDBLesson.setScheduleName(scheduleName);
        saveDBLesson.setStageGroupId(stageGroupId);
        saveDBLesson.setStageGroupName(stageGroupName);
        saveDBLesson.setCategoryId(categoryId);
        saveDBLesson.setCategoryName(categoryName);

        saveDBLesson.setDuration(saveLesson.getDuration());
        saveDBLesson.setVideoSize(saveLesson.getVideoSize());
        saveDBLesson.setName(saveLesson.getName());
        saveDBLesson.setSdUrl(saveLesson.getSdUrl());
        saveDBLesson.setHdUrl(saveLesson.getHdUrl());
        saveDBLesson.setMdUrl(saveLesson.getMdUrl());
        saveDBLesson.setDownloadUrl(saveLesson.getDownloadUrl());
        saveDBLesson.setTeacherId(saveLesson.getTeacherId());
        saveDBLesson.setTeacherInfo(saveLesson.getTeacherInfo());

        saveDBLesson.setLessonWorkId(saveLesson.getLessonWorkId());
        saveDBLesson.setLessonWorkStatus(saveLesson.getLessonWorkStatus());

        saveDBLesson.setMaterialId(saveLesson.getMaterialId());
        saveDBLesson.setMaterialName(saveLesson.getMaterialName());
        saveDBLesson.setMaterialFormat(saveLesson.getMaterialFormat());
        saveDBLesson.setMaterialSize(saveLesson.getMaterialSize());
        saveDBLesson.setMaterialUrl(saveLesson.getMaterialUrl());

        saveDBLesson.setFinishRate(saveLesson.getFinishRate());

        if (saveLesson.isHomework()) { // 作业
            saveDBLesson.setQuestionIds(saveLesson.getQuestionIds());
        }
        // Exam and question-count fields are copied only when the lesson is a live lesson and has
        // live detail.
        if (saveLesson.isLiveLesson() && saveLesson.getLiveDetail() != null) { // 直播课节
            saveDBLesson.setAccuracy(saveLesson.getAccuracy());
            saveDBLesson.setContentClassification(saveLesson.getContentClassification());
            saveDBLesson.setExamStartTime(saveLesson.getExamStartTime());
            saveDBLesson.setExamEndTime(saveLesson.getExamEndTime());
            saveDBLesson.setFinishCount(saveLesson.getPaperQuestionFinishCount());
            saveDBLesson.setTotalCount(saveLesson.getPaperQuestionTotalCount());
            saveDBLesson.setLimitNum(saveLesson.getLimitNum());
            saveDBLesson.setExamTimeLimitType(saveLesson.getExamTimeLimitType());

            // The room, channel, time and playback fields are additionally limited to relation
            // type exactly "live_lesson".
            if (saveLesson.getRelationType().equals("live_lesson") && saveLesson.getLiveDetail() != null) { // 直播课
                LiveDetailInfo liveInfo = saveLesson.getLiveDetail();
                saveDBLesson.setRoomId(liveInfo.getRoomId());
                saveDBLesson.setRoomName(liveInfo.getRoomName());
                saveDBLesson.setTopChannelId(liveInfo.getTopChannelId());
                saveDBLesson.setChildChannelId(liveInfo.getChildChannelId());
                saveDBLesson.setStartTime(liveInfo.getStartTime());
                saveDBLesson.setEndTime(liveInfo.getEndTime());
                // 直播回放
                if (saveLesson.hasVideoPlaybackVideo()) {
                    // Starts true and turns false on the first video whose progress is not 1. With
                    // progresses 1, 1, 0 the parent's progress is left as copied. With 1, 1 it is
                    // raised to 1.
                    boolean isStudyFinish = true;
                    List<DBScheduleLesson> playbackVideoList = new ArrayList<>();
                    for (int i = 0; i < saveLesson.getLiveDetail().getVideoInfoList().size(); i++) {
                        LiveDetailInfo.VideoInfo liveVideoInfo = saveLesson.getLiveDetail().getVideoInfoList().get(i);

                        DBScheduleLesson dbPlaybackVideoLesson = new DBScheduleLesson();
                        if (liveVideoInfo.getStudyProgress() != 1) {
                            isStudyFinish = false;
                        }
                        // Sets the child's URLs, ids, name, size, duration, type and progress from
                        // the video. The child's lessonId is set to the parent's server id.
                        fillDBPlaybackVideoParams(saveLesson.getId(), dbPlaybackVideoLesson, liveVideoInfo);

                        dbPlaybackVideoLesson.setGoodsId(goodsId);
                        // The parent ids stored here are what the playback match in the save
                        // methods compares against the live lesson's hqLessonId.
                        dbPlaybackVideoLesson.setParentHqLessonId(saveLesson.getHqLessonId());
                        dbPlaybackVideoLesson.setParentLessonId(saveLesson.getId());
                        // This runs after fillDBPlaybackVideoParams, so the parent's hqProductId
                        // replaces the video's hqCourseId that the helper had set.
                        dbPlaybackVideoLesson.setHqProductId(saveLesson.getHqProductId());
                        dbPlaybackVideoLesson.setFreeStudyFlag(saveLesson.getFreeStudyFlag());
                        dbPlaybackVideoLesson.setUserId(ServiceFactory.getAccountService().getUid());
                        dbPlaybackVideoLesson.setStageId(stageId);
                        dbPlaybackVideoLesson.setStageName(stageName);
                        dbPlaybackVideoLesson.setScheduleId(scheduleId);
                        dbPlaybackVideoLesson.setStageGroupId(stageGroupId);
                        dbPlaybackVideoLesson.setStageGroupName(stageGroupName);
                        dbPlaybackVideoLesson.setScheduleName(scheduleName);
                        dbPlaybackVideoLesson.setCategoryId(categoryId);
                        dbPlaybackVideoLesson.setCategoryName(categoryName);
                        // A child's sortNum is its index in the video list, so three videos get 0,
                        // 1 and 2.
                        dbPlaybackVideoLesson.setSortNum(i);
                        dbPlaybackVideoLesson.setTeacherId(saveLesson.getTeacherId());
                        dbPlaybackVideoLesson.setTeacherInfo(saveLesson.getTeacherInfo());

                        playbackVideoList.add(dbPlaybackVideoLesson);
                    }
                    saveDBLesson.setPlaybackVideoList(playbackVideoList);
                    // Only the stored progress is raised. The progress copied earlier is never
                    // lowered here.
                    if (isStudyFinish) {
                        saveDBLesson.setStudyProgress(1);
                    }
                }
            }
        }
    }

    /**
     * Writes the video's fields into dbPlaybackLesson and returns the same object. relationType is
     * always "live_playback", and relationId comes from the video's resourceVideoId.
     */
    public static DBScheduleLesson fillDBPlaybackVideoParams(int lessonId, DBScheduleLesson dbPlaybackLesson, LiveDetailInfo.VideoInfo liveVideo) {
        dbPlaybackLesson.setDownloadUrl(liveVideo.getDownloadUrl());
        dbPlaybackLesson.setHdUrl(liveVideo.getHdUrl());
        dbPlaybackLesson.setMdUrl(liveVideo.getMdUrl());
        dbPlaybackLesson.setSdUrl(liveVideo.getSdUrl());
        dbPlaybackLesson.setLessonId(lessonId);
        dbPlaybackLesson.setHqLessonId(liveVideo.getHqLessonId());
        dbPlaybackLesson.setName(liveVideo.getName());
        dbPlaybackLesson.setVideoSize(liveVideo.getVideoSize());
        // The cast to int drops any fractional or out-of-range part of the video's duration.
        dbPlaybackLesson.setDuration((int) liveVideo.getDuration());
        dbPlaybackLesson.setRelationType("live_playback");
        dbPlaybackLesson.setStudyProgress(liveVideo.getStudyProgress());
        dbPlaybackLesson.setHqProductId(liveVideo.getHqCourseId());

        dbPlaybackLesson.setRelationId(liveVideo.getResourceVideoId());
        dbPlaybackLesson.setFinishRate(liveVideo.getFinishRate());
        return dbPlaybackLesson;
    }

    /**
     * Returns the first row for this user that matches the full composite key, with goodsId equal
     * or null. Returns null when nothing matches.
     */
    public static DBScheduleLesson getDBScheduleLesson(int goodsId, int scheduleId, int stageId, int lessonId, int hqLessonId,
                                                       String relationType, int relationId) {
        DBScheduleLessonDao dbScheduleLessonDao = DaoFactory.getInstance().getDBScheduleLessonDao();
        dbScheduleLessonDao.detachAll();
        List<DBScheduleLesson> dbScheduleLessonList = dbScheduleLessonDao.queryBuilder().where(DBScheduleLessonDao.Properties.ScheduleId.eq(scheduleId),
                DBScheduleLessonDao.Properties.StageId.eq(stageId),
                DBScheduleLessonDao.Properties.LessonId.eq(lessonId),
                DBScheduleLessonDao.Properties.HqLessonId.eq(hqLessonId),
                DBScheduleLessonDao.Properties.UserId.eq(ServiceFactory.getAccountService().getUid()),
                DBScheduleLessonDao.Properties.RelationType.eq(relationType),
                DBScheduleLessonDao.Properties.RelationId.eq(relationId))
                .whereOr(DBScheduleLessonDao.Properties.GoodsId.eq(goodsId),
                        DBScheduleLessonDao.Properties.GoodsId.isNull())
                .list();
        if (dbScheduleLessonList != null && dbScheduleLessonList.size() > 0) {
            return dbScheduleLessonList.get(0);
        }
        return null;
    }

    /**
     * Matches only lessonId, hqLessonId, relationId, user and goodsId, without schedule, stage or
     * relation type. A lesson filed under several schedules yields whichever row the query returns
     * first.
     */
    public static DBScheduleLesson getDBScheduleLessonByLessonId(int goodsId, int lessonId, int hqLessonId, int relationId) {
        DBScheduleLessonDao dbScheduleLessonDao = DaoFactory.getInstance().getDBScheduleLessonDao();
        dbScheduleLessonDao.detachAll();
        List<DBScheduleLesson> dbScheduleLessonList = dbScheduleLessonDao.queryBuilder().where(DBScheduleLessonDao.Properties.LessonId.eq(lessonId),
                DBScheduleLessonDao.Properties.HqLessonId.eq(hqLessonId),
                DBScheduleLessonDao.Properties.UserId.eq(ServiceFactory.getAccountService().getUid()),
                DBScheduleLessonDao.Properties.RelationId.eq(relationId))
                .whereOr(DBScheduleLessonDao.Properties.GoodsId.eq(goodsId),
                        DBScheduleLessonDao.Properties.GoodsId.isNull())
                .list();
        if (dbScheduleLessonList != null && dbScheduleLessonList.size() > 0) {
            // 直播课必须与回放课分开操作
            dbScheduleLessonList.get(0).setPlaybackVideoList(null);
            return dbScheduleLessonList.get(0);
        }
        return null;
    }

    /**
     * Returns the first row for this user holding the download id, or null when none does.
     */
    public static DBScheduleLesson getDBScheduleLessonByDownloadId(long downloadId) {
        List<DBScheduleLesson> dbScheduleLessonList = getDBScheduleLessonListByDownloadId(downloadId);

        if (dbScheduleLessonList != null && dbScheduleLessonList.size() > 0) {
            return dbScheduleLessonList.get(0);
        }
        return null;
    }

    /**
     * Returns every row of this user holding the download id, across all goods and schedules, each
     * with its playback list cleared. Returns null when none match.
     */
    public static List<DBScheduleLesson> getDBScheduleLessonListByDownloadId(long downloadId) {
        DBScheduleLessonDao dbScheduleLessonDao = DaoFactory.getInstance().getDBScheduleLessonDao();
        dbScheduleLessonDao.detachAll();
        List<DBScheduleLesson> dbScheduleLessonList = dbScheduleLessonDao.queryBuilder().where(DBScheduleLessonDao.Properties.DownloadId.eq(downloadId),
                DBScheduleLessonDao.Properties.UserId.eq(ServiceFactory.getAccountService().getUid())).list();
        if (dbScheduleLessonList != null && dbScheduleLessonList.size() > 0) {
            // 直播课必须与回放课分开操作
            for (DBScheduleLesson dbLesson : dbScheduleLessonList) {
                dbLesson.setPlaybackVideoList(null);
            }
            return dbScheduleLessonList;
        }

        return null;
    }

    /**
     * Returns this user's rows whose downloadId is in the list and whose goodsId matches or is
     * null, ordered by stageId ascending. Returns null when none match.
     */
    public static List<DBScheduleLesson> getDBScheduleLessonListByDownloadIdList(int goodsId, List<Integer> downloadIdList) {
        DBScheduleLessonDao dbScheduleLessonDao = DaoFactory.getInstance().getDBScheduleLessonDao();
        dbScheduleLessonDao.detachAll();
        List<DBScheduleLesson> dbScheduleLessonList = dbScheduleLessonDao.queryBuilder().where(DBScheduleLessonDao.Properties.DownloadId.in(downloadIdList),
                DBScheduleLessonDao.Properties.UserId.eq(ServiceFactory.getAccountService().getUid()))
                .whereOr(DBScheduleLessonDao.Properties.GoodsId.eq(goodsId),
                        DBScheduleLessonDao.Properties.GoodsId.isNull())
                .orderAsc(DBScheduleLessonDao.Properties.StageId)
                .list();
        if (dbScheduleLessonList != null && dbScheduleLessonList.size() > 0) {
            // 直播课必须与回放课分开操作
            for (DBScheduleLesson dbLesson : dbScheduleLessonList) {
                dbLesson.setPlaybackVideoList(null);
            }
            return dbScheduleLessonList;
        }
        return null;
    }

    /**
     * Resets downloadId to 0 on every row of this user and schedule that holds the download id.
     * Each row is updated separately, not in one transaction. Returns the changed rows, or null
     * when none match. downloadPath is not cleared.
     */
    public static List<DBScheduleLesson> deleteDBScheduleLessonDownloadInfo(int scheduleId, long downloadId) {
        DBScheduleLessonDao dbScheduleLessonDao = DaoFactory.getInstance().getDBScheduleLessonDao();
        dbScheduleLessonDao.detachAll();
        List<DBScheduleLesson> dbScheduleLessonList = dbScheduleLessonDao.queryBuilder().where(DBScheduleLessonDao.Properties.DownloadId.eq(downloadId),
                DBScheduleLessonDao.Properties.ScheduleId.eq(scheduleId),
                DBScheduleLessonDao.Properties.UserId.eq(ServiceFactory.getAccountService().getUid())).list();
        if (dbScheduleLessonList != null && dbScheduleLessonList.size() > 0) {
            for (DBScheduleLesson dbScheduleLesson : dbScheduleLessonList) {
                // Zero is the value the save methods treat as no download, since they carry
                // download info over only when it is above zero.
                dbScheduleLesson.setDownloadId(0);
                dbScheduleLessonDao.update(dbScheduleLesson);
            }
            return dbScheduleLessonList;
        }
        return null;
    }

    /**
     * Same reset as the schedule-scoped version, but across every schedule and goods of the
     * current user.
     */
    public static List<DBScheduleLesson> deleteDBScheduleLessonDownloadInfoById(long downloadId) {
        DBScheduleLessonDao dbScheduleLessonDao = DaoFactory.getInstance().getDBScheduleLessonDao();
        dbScheduleLessonDao.detachAll();
        List<DBScheduleLesson> dbScheduleLessonList = dbScheduleLessonDao.queryBuilder().where(DBScheduleLessonDao.Properties.DownloadId.eq(downloadId),
                DBScheduleLessonDao.Properties.UserId.eq(ServiceFactory.getAccountService().getUid())).list();
        if (dbScheduleLessonList != null && dbScheduleLessonList.size() > 0) {
            for (DBScheduleLesson dbScheduleLesson : dbScheduleLessonList) {
                dbScheduleLesson.setDownloadId(0);
                dbScheduleLessonDao.update(dbScheduleLesson);
            }
            return dbScheduleLessonList;
        }
        return null;
    }

    /**
     * Selects rows whose lessonId is in the first list and whose hqLessonId is in the second. The
     * two lists are filtered independently, not as pairs, so lessonId 1 with hqLessonId 20 matches
     * even if those ids came from different entries.
     */
    public static List<DBScheduleLesson> getDBScheduleLessonListByLessonId(List<Integer> lessonIdList, List<Integer> hqLessonIdList, int goodsId, int scheduleId) {
        DBScheduleLessonDao dbScheduleLessonDao = DaoFactory.getInstance().getDBScheduleLessonDao();
        dbScheduleLessonDao.detachAll();
        List<DBScheduleLesson> dbScheduleLessonList = dbScheduleLessonDao.queryBuilder().where(DBScheduleLessonDao.Properties.LessonId.in(lessonIdList),
                DBScheduleLessonDao.Properties.HqLessonId.in(hqLessonIdList),
                DBScheduleLessonDao.Properties.ScheduleId.eq(scheduleId),
                DBScheduleLessonDao.Properties.UserId.eq(ServiceFactory.getAccountService().getUid()))
                .whereOr(DBScheduleLessonDao.Properties.GoodsId.eq(goodsId),
                        DBScheduleLessonDao.Properties.GoodsId.isNull())
                .list();
        if (dbScheduleLessonList != null && dbScheduleLessonList.size() > 0) {
            for (DBScheduleLesson lesson : dbScheduleLessonList) {
                lesson.setPlaybackVideoList(null);
            }
            return dbScheduleLessonList;
        }
        return null;
    }

    /**
     * Loads the row with the loose lookup by lesson id, sets the homework progress and upserts it
     * through saveDBLesson using the row's own scheduleId. Nothing happens when no row is found.
     */
    public static void updateHomeworkProgress(int goodsId, int lessonId, int hqLessonId, int relateId, int progress) {
        DBScheduleLesson dbScheduleLesson = CourseScheduleLessonDBDelegate.getDBScheduleLessonByLessonId(goodsId, lessonId, hqLessonId, relateId);
        if (dbScheduleLesson != null) {
            dbScheduleLesson.setHomeworkProgress(progress);
            // saveDBLesson re-queries by the row's full key, then copies homeworkProgress and the
            // other fields onto the stored row before updating it.
            CourseScheduleLessonDBDelegate.saveDBLesson(dbScheduleLesson, goodsId);
        }
    }

    /**
     * Returns the stored homework progress, or 0 when no row matches.
     */
    public static int getHomeworkProgress(int goodsId, int lessonId, int hqLessonId, int relateId) {
        DBScheduleLesson dbScheduleLesson = CourseScheduleLessonDBDelegate.getDBScheduleLessonByLessonId(goodsId, lessonId, hqLessonId, relateId);
        if (dbScheduleLesson != null) {
            return dbScheduleLesson.getHomeworkProgress();
        }
        return 0;
    }

    /**
     * Returns this user's rows for the schedule and stage, with goodsId equal or null, sorted by
     * sortNum and with playback lists cleared. Returns null when there are none, which the batch
     * save methods rely on.
     */
    public static List<DBScheduleLesson> getDBScheduleLessonListByStageId(int goodsId, int courseScheduleId, int stageId) {
        DBScheduleLessonDao dbScheduleLessonDao = DaoFactory.getInstance().getDBScheduleLessonDao();
        dbScheduleLessonDao.detachAll();
        List<DBScheduleLesson> dbScheduleLessonList = dbScheduleLessonDao.queryBuilder().where(DBScheduleLessonDao.Properties.ScheduleId.eq(courseScheduleId),
                DBScheduleLessonDao.Properties.StageId.eq(stageId),
                DBScheduleLessonDao.Properties.UserId.eq(ServiceFactory.getAccountService().getUid()))
                .whereOr(DBScheduleLessonDao.Properties.GoodsId.eq(goodsId),
                        DBScheduleLessonDao.Properties.GoodsId.isNull())
                .list();
        if (dbScheduleLessonList != null && dbScheduleLessonList.size() > 0) {
            for (DBScheduleLesson lesson : dbScheduleLessonList) {
                lesson.setPlaybackVideoList(null);
            }
            // Sorts ascending by sortNum, so sortNum 3, 1, 2 becomes 1, 2, 3. The subtraction
            // comparator assumes the values are small enough not to overflow.
            Collections.sort(dbScheduleLessonList, (lessonItem1, lessonItem2) -> lessonItem1.getSortNum() - lessonItem2.getSortNum());
            return dbScheduleLessonList;
        }
        return null;
    }

    /**
     * Keeps the first row of each (lessonId, hqLessonId, relationType) triple and preserves input
     * order. For example, lessonId 5 and hqLessonId 10 appearing under two schedules keeps only
     * the first. Null or empty input returns null.
     */
    public static List<DBScheduleLesson> getNoRepeatLessonList(List<DBScheduleLesson> repeatLessonList) {
        if (repeatLessonList != null && repeatLessonList.size() > 0) {
            List<DBScheduleLesson> noRepeatLessonList = new ArrayList<>();
            for (DBScheduleLesson lesson : repeatLessonList) {
                boolean isRepeat = false;
                for (DBScheduleLesson newLesson : noRepeatLessonList) {
                    // Compares each row against every row kept so far, so the cost grows with the
                    // square of the list size.
                    if (lesson.getLessonId() == newLesson.getLessonId()
                            && lesson.getHqLessonId() == newLesson.getHqLessonId()
                            && lesson.getRelationType().equals(newLesson.getRelationType())) {
                        isRepeat = true;
                        break;
                    }
                }
                if (!isRepeat) {
                    noRepeatLessonList.add(lesson);
                }
            }
            return noRepeatLessonList;
        }
        return null;
    }

    /**
     * Converts a stored row back into a server-style ScheduleLesson. The row's lessonId becomes
     * the id. Download info, homework progress, finish rate, goodsId and the schedule, stage group
     * and category names are not carried over.
     */
    public static ScheduleLesson getScheduleLessonByDBEntity(DBScheduleLesson dbScheduleLesson) {
        ScheduleLesson scheduleLesson = new ScheduleLesson();
        scheduleLesson.setId(dbScheduleLesson.getLessonId());
        scheduleLesson.setHqLessonId(dbScheduleLesson.getHqLessonId());
        scheduleLesson.setThirdLessonId(dbScheduleLesson.getThirdLessonId());
        scheduleLesson.setHqProductId(dbScheduleLesson.getHqProductId());
        scheduleLesson.setRelationId(dbScheduleLesson.getRelationId());
        scheduleLesson.setRelationType(dbScheduleLesson.getRelationType());
        scheduleLesson.setFreeStudyFlag(dbScheduleLesson.getFreeStudyFlag());
        scheduleLesson.setSortNum(dbScheduleLesson.getSortNum());
        scheduleLesson.setUseType(dbScheduleLesson.getUseType());
        scheduleLesson.setStudyProgress(dbScheduleLesson.getStudyProgress());

        scheduleLesson.setStageId(dbScheduleLesson.getStageId());
        scheduleLesson.setDuration(dbScheduleLesson.getDuration());
        scheduleLesson.setVideoSize(dbScheduleLesson.getVideoSize());
        scheduleLesson.setName(dbScheduleLesson.getName());
        scheduleLesson.setSdUrl(dbScheduleLesson.getSdUrl());
        scheduleLesson.setHdUrl(dbScheduleLesson.getHdUrl());
        scheduleLesson.setMdUrl(dbScheduleLesson.getMdUrl());
        scheduleLesson.setDownloadUrl(dbScheduleLesson.getDownloadUrl());
        scheduleLesson.setTeacherId(dbScheduleLesson.getTeacherId());
        scheduleLesson.setTeacherInfo(dbScheduleLesson.getTeacherInfo());

        scheduleLesson.setLessonWorkId(dbScheduleLesson.getLessonWorkId());
        scheduleLesson.setLessonWorkStatus(dbScheduleLesson.getLessonWorkStatus());

        scheduleLesson.setMaterialId(dbScheduleLesson.getMaterialId());
        scheduleLesson.setMaterialName(dbScheduleLesson.getMaterialName());
        scheduleLesson.setMaterialFormat(dbScheduleLesson.getMaterialFormat());
        scheduleLesson.setMaterialSize(dbScheduleLesson.getMaterialSize());
        scheduleLesson.setMaterialUrl(dbScheduleLesson.getMaterialUrl());

        // questionIds are restored only for homework types, matching how they were stored.
        if (LessonType.isHomework(dbScheduleLesson.getRelationType())) {
            scheduleLesson.setQuestionIds(dbScheduleLesson.getQuestionIds());
        }

        // A live lesson gets a LiveDetailInfo rebuilt from its room, channel and time fields. A
        // live lesson is given a LiveDetailInfo even when it has no playback videos.
        if (LessonType.isLiveLesson(dbScheduleLesson.getRelationType())) {
            LiveDetailInfo liveDetailInfo = new LiveDetailInfo();
            liveDetailInfo.setRoomId(dbScheduleLesson.getRoomId());
            liveDetailInfo.setRoomName(dbScheduleLesson.getRoomName());
            liveDetailInfo.setTopChannelId(dbScheduleLesson.getTopChannelId());
            liveDetailInfo.setChildChannelId(dbScheduleLesson.getChildChannelId());
            liveDetailInfo.setStartTime(dbScheduleLesson.getStartTime());
            liveDetailInfo.setEndTime(dbScheduleLesson.getEndTime());

            // Lookup methods that clear the playback list leave this branch empty, so entities
            // they return convert without video info.
            if (dbScheduleLesson.getPlaybackVideoList() != null && dbScheduleLesson.getPlaybackVideoList().size() > 0) {
                List<LiveDetailInfo.VideoInfo> videoInfoList = new ArrayList<>();
                for (int i = 0; i < dbScheduleLesson.getPlaybackVideoList().size(); i++) {
                    LiveDetailInfo.VideoInfo liveVideo = new LiveDetailInfo.VideoInfo();
                    DBScheduleLesson dbLiveVideoLesson = dbScheduleLesson.getPlaybackVideoList().get(i);
                    liveVideo = fillPlaybackVideoInfo(dbLiveVideoLesson, liveVideo);
                    videoInfoList.add(liveVideo);
                }

                liveDetailInfo.setVideoInfoList(videoInfoList);
            }
            scheduleLesson.setLiveDetail(liveDetailInfo);
        }
        return scheduleLesson;
    }

    /**
     * Reverses fillDBPlaybackVideoParams field by field: hqProductId back to hqCourseId and
     * relationId back to resourceVideoId. It fills the given VideoInfo and returns that same
     * object.
     */
    private static LiveDetailInfo.VideoInfo fillPlaybackVideoInfo(DBScheduleLesson dbLiveVideoLesson, LiveDetailInfo.VideoInfo liveVideo) {
        liveVideo.setDownloadUrl(dbLiveVideoLesson.getDownloadUrl());
        liveVideo.setHdUrl(dbLiveVideoLesson.getHdUrl());
        liveVideo.setMdUrl(dbLiveVideoLesson.getMdUrl());
        liveVideo.setSdUrl(dbLiveVideoLesson.getSdUrl());
        liveVideo.setHqLessonId(dbLiveVideoLesson.getHqLessonId());
        liveVideo.setVideoSize(dbLiveVideoLesson.getVideoSize());
        liveVideo.setName(dbLiveVideoLesson.getName());
        liveVideo.setDuration(dbLiveVideoLesson.getDuration());
        liveVideo.setHqCourseId(dbLiveVideoLesson.getHqProductId());
        liveVideo.setStudyProgress(dbLiveVideoLesson.getStudyProgress());
        liveVideo.setResourceVideoId(dbLiveVideoLesson.getRelationId());
        return liveVideo;
    }

    /**
     * Looks for the stored playback children of a live lesson by parent lesson ids, schedule,
     * stage, user and goods. Each in() is given a single value, so it acts like an equality test.
     */
    public static DBScheduleLesson getDBLiveLessonFirstPlaybackLesson(DBScheduleLesson liveLesson) {
        DBScheduleLessonDao dbScheduleLessonDao = DaoFactory.getInstance().getDBScheduleLessonDao();
        dbScheduleLessonDao.detachAll();
        List<DBScheduleLesson> dbPlaybackLessonList = dbScheduleLessonDao.queryBuilder().where(DBScheduleLessonDao.Properties.ParentLessonId.in(liveLesson.getLessonId()),
                DBScheduleLessonDao.Properties.ParentHqLessonId.in(liveLesson.getHqLessonId()),
                DBScheduleLessonDao.Properties.RelationType.in("live_playback"),
                DBScheduleLessonDao.Properties.ScheduleId.in(liveLesson.getScheduleId()),
                DBScheduleLessonDao.Properties.StageId.in(liveLesson.getStageId()),
                DBScheduleLessonDao.Properties.UserId.eq(ServiceFactory.getAccountService().getUid()))
                .whereOr(DBScheduleLessonDao.Properties.GoodsId.eq(liveLesson.getGoodsId()),
                        DBScheduleLessonDao.Properties.GoodsId.isNull())
                .orderAsc(DBScheduleLessonDao.Properties.StageId)
                .list();
        // A row is returned only when exactly one child matches. With zero children, or with two
        // or more, the method returns null.
        if (dbPlaybackLessonList != null && dbPlaybackLessonList.size() == 1) {
            return dbPlaybackLessonList.get(0);
        }
        return null;
    }
}
