/*
 * Stores per-user lesson watch records through greenDAO and builds the single most recent viewing
 * entry from server and local data. saveLessonRecord updates or inserts a row matched on goods,
 * schedule, stage, lesson, resource video and the current user; the query methods return the
 * newest matching row by watch time. getLastUserVideoLogBean converts the server log with
 * getNetEffectVideoLogBean, reads the newest local play record and lesson record, and lets
 * getLocalLessonRecord choose the newer local source when it beats the server start time. The two
 * local bean builders need the goods in the local user goods table and merge in server fields only
 * when identifiers match. Every query here is scoped to StudyCenterUserHelper.getUserId(), so
 * results depend on the user current at call time.
 */
package com.zaltenex.newclass.studycenter.courseschedule.delegate;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBLessonRecord;
import com.edu24.data.db.entity.DBLessonRecordDao;
import com.edu24.data.db.entity.DBPlayRecord;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.server.entity.Course;
import com.edu24.data.server.entity.ShowLastUserGoodsVideoLogBean;
import com.edu24.data.server.sc.entity.SCLastUserGoodsVideoLog;
import com.edu24.data.server.sc.reponse.SCLastUserGoodsVideoLogRes;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.playercontroller.CourseVideoPlayRecordDelegate;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * Holds only static methods and no fields, so every call reads the database afresh.
 */
public class LessonRecordDBDelegate {

    public static void saveLessonRecord(DBLessonRecord lessonRecord){
        Log.i("TAG", "  saveLessonRecord " + lessonRecord);
        DBLessonRecordDao lessonRecordDao = DaoFactory.getInstance().getDBLessonRecordDao();
        // Six fields form the match key, so a record that differs in any one of them, such as
        // another resourceVideoId for the same lesson, gets its own row.
        List<DBLessonRecord> lessonRecords = lessonRecordDao.queryBuilder()
                .where(DBLessonRecordDao.Properties.GoodsId.eq(lessonRecord.getGoodsId()),
                        DBLessonRecordDao.Properties.CourseScheduleId.eq(lessonRecord.getCourseScheduleId()),
                        DBLessonRecordDao.Properties.StageId.eq(lessonRecord.getStageId()),
                        DBLessonRecordDao.Properties.HqLessonId.eq(lessonRecord.getHqLessonId()),
                        DBLessonRecordDao.Properties.ResourceVideoId.eq(lessonRecord.getResourceVideoId()),
                        DBLessonRecordDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId())).list();
        // If several rows share the key, only the first returned is updated and the rest are left
        // as they are.
        if (lessonRecords != null && lessonRecords.size() > 0){
            DBLessonRecord record = lessonRecords.get(0);
            // Copying into the loaded entity keeps its primary key, so update() rewrites that row
            // rather than adding one.
            fillLessonRecord(record, lessonRecord);
            lessonRecordDao.update(record);
        }else {
            // The argument is inserted as given, without fillLessonRecord, so its userId must
            // already be set or the user-scoped queries below will not find the row.
            lessonRecordDao.insert(lessonRecord);
        }
    }

    /**
     * Copies the source's fields onto the target, except that userId always comes from the current
     * user and not from the source.
     */
    public static void fillLessonRecord(DBLessonRecord targetLessonRecord, DBLessonRecord srcLessonRecord){
        targetLessonRecord.setCourseScheduleId(srcLessonRecord.getCourseScheduleId());
        targetLessonRecord.setGoodsId(srcLessonRecord.getGoodsId());
        targetLessonRecord.setHqLessonId(srcLessonRecord.getHqLessonId());
        targetLessonRecord.setLessonId(srcLessonRecord.getLessonId());
        targetLessonRecord.setHqProductId(srcLessonRecord.getHqProductId());
        targetLessonRecord.setLessonName(srcLessonRecord.getLessonName());
        targetLessonRecord.setUserId(StudyCenterUserHelper.getUserId());
        targetLessonRecord.setPosition(srcLessonRecord.getPosition());
        targetLessonRecord.setWatchTime(srcLessonRecord.getWatchTime());
        targetLessonRecord.setWatchType(srcLessonRecord.getWatchType());
        targetLessonRecord.setSecondCategoryId(srcLessonRecord.getSecondCategoryId());
        targetLessonRecord.setSecondCategoryName(srcLessonRecord.getSecondCategoryName());
        targetLessonRecord.setCategoryId(srcLessonRecord.getCategoryId());
        targetLessonRecord.setCategoryName(srcLessonRecord.getCategoryName());
        targetLessonRecord.setResourceVideoId(srcLessonRecord.getResourceVideoId());
        targetLessonRecord.setCourseScheduleId(srcLessonRecord.getCourseScheduleId());
        targetLessonRecord.setStageGroupId(srcLessonRecord.getStageGroupId());
        targetLessonRecord.setStageId(srcLessonRecord.getStageId());
        targetLessonRecord.setLessonType(srcLessonRecord.getLessonType());
        targetLessonRecord.setPosition(srcLessonRecord.getPosition());
        // An empty source teacher name keeps the target's existing one, so a save without teacher
        // info does not erase it.
        if(!TextUtils.isEmpty(srcLessonRecord.getTeacherName())){
            targetLessonRecord.setTeacherName(srcLessonRecord.getTeacherName());
        }
        // Only a positive length overwrites: a stored 60000 stays when the new record carries 0.
        if (srcLessonRecord.getLength() > 0){
            targetLessonRecord.setLength(srcLessonRecord.getLength());
        }
    }

    /**
     * 获取最近观看课程，包含点播：播课课程，免费视频
     */
    public static ShowLastUserGoodsVideoLogBean getLastUserVideoLogBean(SCLastUserGoodsVideoLogRes res){
        // The server bean is built only for a successful response with data; otherwise it stays
        // null and the local records decide alone.
        ShowLastUserGoodsVideoLogBean netEffectVideoLogBean = null;
        if (res != null && res.isSuccessful() && res.data != null){
            netEffectVideoLogBean = getNetEffectVideoLogBean(res.data);
        }

        ShowLastUserGoodsVideoLogBean finalVideoLogBean = null;
        //免费视频+录播
        DBPlayRecord localLastProductLastPlayRecord = CourseVideoPlayRecordDelegate.getLastGoodsPlayRecord(String.valueOf(StudyCenterUserHelper.getUserId()));

        //课程表
        DBLessonRecord lastLessonRecord = getLastLessonRecord();
        if (netEffectVideoLogBean != null){
            long lessonPlayTime = 0;
            if (localLastProductLastPlayRecord != null){
                lessonPlayTime = localLastProductLastPlayRecord.getWatchTime();
            }
            long scheduleWatchTime = 0;
            if (lastLessonRecord != null){
                scheduleWatchTime = lastLessonRecord.getWatchTime();
            }
            // The newest local watch time across both local sources is compared directly with the
            // server start time, so both must use the same time unit.
            long maxTime = Math.max(lessonPlayTime, scheduleWatchTime);

            // Example: play record watched at 500, lesson record at 300, server startTime 400.
            // maxTime 500 exceeds 400, so local data is used and getLocalLessonRecord picks the
            // play record. When maxTime equals startTime, the server bean is kept.
            if (maxTime > res.data.startTime){
                finalVideoLogBean = getLocalLessonRecord(localLastProductLastPlayRecord, lastLessonRecord, res.data);
            }else {
                finalVideoLogBean = netEffectVideoLogBean;
            }
            // A newer local record can still yield null when its goods is missing from the local
            // goods table; the server bean is then returned instead.
            if (finalVideoLogBean == null){
                finalVideoLogBean = netEffectVideoLogBean;
            }
        }else {
            // With no server bean the local pair decides. res.data is still passed when present so
            // that matching ids can borrow server fields, and the result is null when neither
            // local record exists.
            finalVideoLogBean = getLocalLessonRecord(localLastProductLastPlayRecord, lastLessonRecord,
                    res != null ? res.data : null);
        }

        return finalVideoLogBean;
    }

    public static ShowLastUserGoodsVideoLogBean getLocalLessonRecord(DBPlayRecord localLastProductLastPlayRecord,
                                                               DBLessonRecord lastLessonRecord,
                                                                     SCLastUserGoodsVideoLog res){
        // Both sources present: the newer watch time picks the builder.
        if (localLastProductLastPlayRecord != null && lastLessonRecord != null){
            long lessonPlayTime = localLastProductLastPlayRecord.getWatchTime();
            long scheduleWatchTime = lastLessonRecord.getWatchTime();
            // The comparison is strict, so on equal watch times the lesson record wins.
            if (lessonPlayTime > scheduleWatchTime){
                return getLocalEffectVideoLogBean(localLastProductLastPlayRecord, res);
            }else {
                return getLessonVideoLogBean(lastLessonRecord, res);
            }
        }else if (localLastProductLastPlayRecord != null){
            return getLocalEffectVideoLogBean(localLastProductLastPlayRecord, res);
        }else if (lastLessonRecord != null){
            return getLessonVideoLogBean(lastLessonRecord, res);
        }else {
            // Null when neither local source exists.
            return null;
        }
    }


    /**
     * Returns the most recently watched row for one exact lesson and resource video within a goods
     * and schedule, or null.
     */
    public static DBLessonRecord getPlayLessonRecord(int goodId, int courseScheduleId,
                                                     int hqLessonId, int resourceVideoId){
        DBLessonRecordDao lessonRecordDao = DaoFactory.getInstance().getDBLessonRecordDao();
        // whereOr adds its three conditions as one OR group that is ANDed with the where
        // conditions, so only rows typed video_ware or live_playback, or with no type, qualify;
        // descending watchTime puts the newest first.
        List<DBLessonRecord> lessonRecords = lessonRecordDao.queryBuilder()
                .where(DBLessonRecordDao.Properties.GoodsId.eq(goodId),
                        DBLessonRecordDao.Properties.CourseScheduleId.eq(courseScheduleId),
                        DBLessonRecordDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()),
                        DBLessonRecordDao.Properties.HqLessonId.eq(hqLessonId),
                        DBLessonRecordDao.Properties.ResourceVideoId.eq(resourceVideoId))
                .whereOr(DBLessonRecordDao.Properties.LessonType.eq("video_ware"),
                        DBLessonRecordDao.Properties.LessonType.eq("live_playback"),
                        DBLessonRecordDao.Properties.LessonType.isNull())
                .orderDesc(DBLessonRecordDao.Properties.WatchTime)
                .list();
        if (lessonRecords != null && lessonRecords.size() > 0){
            return lessonRecords.get(0);
        }
        return null;
    }

    /**
     * Same filter as getPlayLessonRecord without the lesson and resource video constraints, giving
     * the latest qualifying row across a whole goods and schedule.
     */
    public static DBLessonRecord getLastPlayLessonRecordByGoodsAndCourseSchedule(int goodId, int courseScheduleId){
        DBLessonRecordDao lessonRecordDao = DaoFactory.getInstance().getDBLessonRecordDao();
        List<DBLessonRecord> lessonRecords = lessonRecordDao.queryBuilder()
                .where(DBLessonRecordDao.Properties.GoodsId.eq(goodId),
                        DBLessonRecordDao.Properties.CourseScheduleId.eq(courseScheduleId),
                        DBLessonRecordDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()))
                .whereOr(DBLessonRecordDao.Properties.LessonType.eq("video_ware"),
                        DBLessonRecordDao.Properties.LessonType.eq("live_playback"),
                        DBLessonRecordDao.Properties.LessonType.isNull())
                .orderDesc(DBLessonRecordDao.Properties.WatchTime)
                .list();
        if (lessonRecords != null && lessonRecords.size() > 0){
            return lessonRecords.get(0);
        }
        return null;
    }

    /**
     * No lesson type filter applies here, so rows of any type count, unlike the two methods above.
     */
    public static DBLessonRecord getLastLessonRecordByGoodsAndCourseSchedule(int goodId, int courseScheduleId){
        DBLessonRecordDao lessonRecordDao = DaoFactory.getInstance().getDBLessonRecordDao();
        List<DBLessonRecord> lessonRecords = lessonRecordDao.queryBuilder()
                .where(DBLessonRecordDao.Properties.GoodsId.eq(goodId),
                        DBLessonRecordDao.Properties.CourseScheduleId.eq(courseScheduleId),
                        DBLessonRecordDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()))
                .orderDesc(DBLessonRecordDao.Properties.WatchTime)
                .list();
        if (lessonRecords != null && lessonRecords.size() > 0){
            return lessonRecords.get(0);
        }
        return null;
    }

    /**
     * Matches the same rows in the same order as getLastPlayLessonRecordByGoodsAndCourseSchedule,
     * but the type OR group is built as a WhereCondition and passed in with the other where
     * conditions.
     */
    public static DBLessonRecord getLastLessonRecord(int goodId, int courseScheduleId){
        DBLessonRecordDao lessonRecordDao = DaoFactory.getInstance().getDBLessonRecordDao();

        List<DBLessonRecord> lessonRecords = lessonRecordDao.queryBuilder()
                .where(DBLessonRecordDao.Properties.GoodsId.eq(goodId),
                        DBLessonRecordDao.Properties.CourseScheduleId.eq(courseScheduleId),
                        DBLessonRecordDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()),
                        lessonRecordDao.queryBuilder()
                                .or(DBLessonRecordDao.Properties.LessonType.eq("video_ware"),
                                        DBLessonRecordDao.Properties.LessonType.eq("live_playback"),
                                        DBLessonRecordDao.Properties.LessonType.isNull()))
                .orderDesc(DBLessonRecordDao.Properties.WatchTime)
                .list();
        if (lessonRecords != null && lessonRecords.size() > 0){
            return lessonRecords.get(0);
        }
        return null;
    }

    /**
     * 获取最后一条观看记录
     */
    public static DBLessonRecord getLastLessonRecord(){
        DBLessonRecordDao lessonRecordDao = DaoFactory.getInstance().getDBLessonRecordDao();

        // The OR condition comes from a separate builder; only the returned WhereCondition is used
        // in the real query below.
        WhereCondition lessonType = lessonRecordDao.queryBuilder()
                .or(DBLessonRecordDao.Properties.LessonType.eq("video_ware"),
                        DBLessonRecordDao.Properties.LessonType.eq("live_playback"));

        // Searches across all goods and schedules of the user and considers only video_ware and
        // live_playback rows. Unlike the two-argument overload, rows with no lesson type are
        // excluded. The newest by watchTime is returned.
        List<DBLessonRecord> lessonRecords = lessonRecordDao.queryBuilder()
                .where(DBLessonRecordDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()),
                        lessonType,
                        DBLessonRecordDao.Properties.LessonType.isNotNull())
                .orderDesc(DBLessonRecordDao.Properties.WatchTime)
                .list();
        if (lessonRecords != null && lessonRecords.size() > 0){
            return lessonRecords.get(0);
        }
        return null;
    }

    /**
     * 获取最后一条回放的表
     */
    public static DBLessonRecord getLastPlayBackRecord(){
        DBLessonRecordDao lessonRecordDao = DaoFactory.getInstance().getDBLessonRecordDao();

        // Only live_playback rows of the current user, newest watch time first.
        List<DBLessonRecord> lessonRecords = lessonRecordDao.queryBuilder()
                .where(DBLessonRecordDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()),
                        DBLessonRecordDao.Properties.LessonType.eq("live_playback"))
                .orderDesc(DBLessonRecordDao.Properties.WatchTime)
                .list();
        if (lessonRecords != null && lessonRecords.size() > 0){
            return lessonRecords.get(0);
        }
        return null;

    }

    /**
     * 处理观看记录
     */
    @Nullable
    public static ShowLastUserGoodsVideoLogBean getLocalEffectVideoLogBean(DBPlayRecord lastPlayRecord, SCLastUserGoodsVideoLog netVideoLog) {

        // lastPlayRecord must be non-null because it is read at once; getLocalLessonRecord passes
        // it only when non-null. The result is null when the record's goods is not in the local
        // user goods table.
        DBUserGoodsDao userGoodsDao = DaoFactory.getInstance().getDBUserGoodsDao();
        //获取本地的商品
        List<DBUserGoods> goodsList = userGoodsDao.queryBuilder()
                .where(DBUserGoodsDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()),
                        DBUserGoodsDao.Properties.GoodsId.eq(lastPlayRecord.getGoodsId()))
                .list();
        if (goodsList != null && goodsList.size() > 0){
            // The course lookup may return null; course id, name and categories are then left
            // unset on the bean.
            Course courseBean = DbStore.g().getCourseStorage().getCourseByClassId(lastPlayRecord.getCid(), StudyCenterUserHelper.getUserId());
            ShowLastUserGoodsVideoLogBean bean = new ShowLastUserGoodsVideoLogBean();
            //数据赋值
            bean.goodsId = lastPlayRecord.getGoodsId();
            bean.goodsName = goodsList.get(0).getGoodsName();
            if (courseBean != null){
                bean.courseId = courseBean.course_id;
                bean.courseName = courseBean.name;
            }
            bean.lessonId = lastPlayRecord.getLid();
            bean.lessonName = lastPlayRecord.getName();
            if (courseBean != null){
                bean.category = courseBean.category_id;
                bean.secondCategory = courseBean.second_category;
            }
            // Watch type 1 marks the entry as live, and only then is the live product id copied.
            bean.isCourseLive = lastPlayRecord.getWatchType() == 1;
            // Teacher fields come from the server log whenever one exists, even when it describes
            // another lesson.
            if (netVideoLog != null){
                bean.teacherImg = netVideoLog.teacherImg;
                bean.teacherId = netVideoLog.teacherId;
                bean.teacherName = netVideoLog.teacherName;
            }
            if (bean.isCourseLive){
                bean.liveProductId = lastPlayRecord.getLiveProductId();
            }


            // Server position, progress and start time are used only when course, goods and lesson
            // ids all match. Otherwise the local position is cast to int as stored, and progress
            // and start time are not set.
            if (netVideoLog != null && netVideoLog.courseId == bean.courseId
                    && netVideoLog.goodsId == bean.goodsId
                    && netVideoLog.lessonId == bean.lessonId){
                bean.videoPosition = netVideoLog.videoPosition;
                bean.progress = netVideoLog.progress;
                bean.startTime = netVideoLog.startTime;
            }else {
                bean.videoPosition = (int) lastPlayRecord.getPosition();
            }

            return bean;
        }

        return null;
    }

    /**
     * 【播课、直播】课表有效观看记录处理
     */
    @Nullable
    public static ShowLastUserGoodsVideoLogBean getLessonVideoLogBean(DBLessonRecord lastLessonRecord, SCLastUserGoodsVideoLog netVideoLog){
        //获取本地的商品
        DBUserGoodsDao userGoodsDao = DaoFactory.getInstance().getDBUserGoodsDao();

        // lastLessonRecord must be non-null. The result is null unless its goods is in the current
        // user's local goods table.
        List<DBUserGoods> goodsList = userGoodsDao.queryBuilder()
                .where(DBUserGoodsDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()),
                        DBUserGoodsDao.Properties.GoodsId.eq(lastLessonRecord.getGoodsId()))
                .list();
        if (goodsList != null && goodsList.size() > 0){

            ShowLastUserGoodsVideoLogBean bean = new ShowLastUserGoodsVideoLogBean();
            //数据赋值
            bean.goodsId = lastLessonRecord.getGoodsId();
            bean.goodsName = goodsList.get(0).getGoodsName();
            bean.lessonId = lastLessonRecord.getLessonId();
            bean.lessonName = lastLessonRecord.getLessonName();
            bean.scheduleId = lastLessonRecord.getCourseScheduleId();
            bean.stageGroupId = lastLessonRecord.getStageGroupId();
            bean.stageId = lastLessonRecord.getStageId();
            bean.resourceId = lastLessonRecord.getResourceVideoId();
            // Length is divided by 1000: a length of 90000 gives a duration of 90.
            bean.duration = lastLessonRecord.getLength() / 1000;
            bean.teacherName = lastLessonRecord.getTeacherName();

            //两端进度匹配，取最新
            if (netVideoLog != null
                    && netVideoLog.scheduleId == bean.scheduleId
                    && netVideoLog.goodsId == bean.goodsId
                    && netVideoLog.lessonId == bean.lessonId
                    && netVideoLog.stageId == bean.stageId){
                // Reached only when the server's schedule, goods, lesson and stage ids equal the
                // local ones; only in this case do teacher id and image come from the server.
                bean.teacherId = netVideoLog.teacherId;
                bean.teacherImg = netVideoLog.teacherImg;

            //取服务器数据
                bean.progress = netVideoLog.progress;
                // Each server value replaces the local one only when it is positive or non-empty.
                // The four matched ids are already equal, so the changes that can happen here are
                // to names, stage group, resource, buy order and categories.
                bean.goodsId = netVideoLog.goodsId > 0 ? netVideoLog.goodsId : bean.goodsId;
                bean.goodsName = !TextUtils.isEmpty(netVideoLog.goodsName) ? netVideoLog.goodsName : bean.goodsName;
                bean.lessonId = netVideoLog.lessonId > 0 ? netVideoLog.lessonId : bean.lessonId;
                bean.lessonName = !TextUtils.isEmpty(netVideoLog.lessonName) ? netVideoLog.lessonName : bean.lessonName;
                bean.scheduleId = netVideoLog.scheduleId > 0 ? netVideoLog.scheduleId : bean.scheduleId;
                bean.stageGroupId = netVideoLog.stageGroupId > 0 ? netVideoLog.stageGroupId : bean.stageGroupId;
                bean.stageId = netVideoLog.stageId > 0 ? netVideoLog.stageId : bean.stageId;
                bean.resourceId = netVideoLog.resourceId > 0 ? netVideoLog.resourceId : bean.resourceId;
                bean.teacherName = !TextUtils.isEmpty(netVideoLog.teacherName) ? netVideoLog.teacherName : bean.teacherName;
                bean.buyOrderId = netVideoLog.buyOrderId > 0 ? netVideoLog.buyOrderId : bean.buyOrderId ;
                bean.category = netVideoLog.categoryId > 0 ? netVideoLog.categoryId : bean.category;
                bean.secondCategory = netVideoLog.secondCategory > 0 ? netVideoLog.secondCategory : bean.secondCategory;

                // Position and start time are taken from the server without a positivity check.
                bean.videoPosition = netVideoLog.videoPosition;
                bean.startTime = netVideoLog.startTime;

            //取本地数据
            }else {
                // Local fallback: the position is divided by 1000, so 125000 gives 125, and the
                // record's watch time becomes the start time; progress is not set.
                bean.videoPosition = (int) (lastLessonRecord.getPosition() / 1000);
                bean.startTime = lastLessonRecord.getWatchTime();
            }

            return bean;
        }

        return null;
    }

    /**
     * vip、直播、面授、免费视频【服务器返回】数据处理
     */
    @Nullable
    public static ShowLastUserGoodsVideoLogBean getNetEffectVideoLogBean(SCLastUserGoodsVideoLog lastUserGoodsVideoLog) {
        // A null log gives no bean.
        if (lastUserGoodsVideoLog == null) {
            return null;
        }
        ShowLastUserGoodsVideoLogBean bean = new ShowLastUserGoodsVideoLogBean();

        bean.goodsId = lastUserGoodsVideoLog.goodsId;
        bean.goodsName = lastUserGoodsVideoLog.goodsName;
        bean.lessonId = lastUserGoodsVideoLog.lessonId;
        bean.lessonName = lastUserGoodsVideoLog.lessonName;
        bean.progress = lastUserGoodsVideoLog.progress;
        bean.teacherImg = lastUserGoodsVideoLog.teacherImg;
        bean.videoPosition = lastUserGoodsVideoLog.videoPosition;
        bean.startTime = lastUserGoodsVideoLog.startTime;
        bean.duration = lastUserGoodsVideoLog.length;
        // isCourseLive is true only for a server type of 13.
        bean.isCourseLive = lastUserGoodsVideoLog.type == 13;


        // A positive scheduleId selects the schedule fields and leaves course id, course name and
        // categories unset; an empty teacher name becomes an empty string.
        if (lastUserGoodsVideoLog.scheduleId > 0){
            //有课表数据
            bean.scheduleId = lastUserGoodsVideoLog.scheduleId;
            bean.stageGroupId = lastUserGoodsVideoLog.stageGroupId;
            bean.stageId = lastUserGoodsVideoLog.stageId;
            bean.resourceId = lastUserGoodsVideoLog.resourceId;
            bean.teacherName = TextUtils.isEmpty(lastUserGoodsVideoLog.teacherName) ? "" : lastUserGoodsVideoLog.teacherName;
        }else {
            bean.courseId = lastUserGoodsVideoLog.courseId;
            // Otherwise the course is looked up locally by the server course id for the current
            // user.
            Course course = DbStore.g().getCourseStorage().getCourseByClassId(lastUserGoodsVideoLog.courseId, StudyCenterUserHelper.getUserId());
            if (course != null){
                bean.courseName = course.name;
                bean.category = course.category_id;
                bean.secondCategory = course.second_category;
                // A non-empty server teacher name wins; otherwise the local course's teacher name
                // is used.
                bean.teacherName = TextUtils.isEmpty(lastUserGoodsVideoLog.teacherName) ? course.teacher_name : lastUserGoodsVideoLog.teacherName;
            }else {
                // Without a local course, the lesson name fills courseName and the category fields
                // stay unset.
                bean.teacherName = lastUserGoodsVideoLog.teacherName;
                bean.courseName = lastUserGoodsVideoLog.lessonName;
            }
        }

        return bean;
    }
}
