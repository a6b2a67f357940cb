package com.lorlanex.android.playercontroller;

import android.content.Context;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBPlayRecord;
import com.edu24.data.db.entity.DBPlayRecordDao;

import java.util.List;

/**
 * The local play records of recorded lessons (greenDAO DBPlayRecord): where the user stopped in a lesson of a
 * course (product) of a goods, so that playing resumes there and the newest record can be offered again.
 * Positions are in milliseconds. An instance keeps the record of the lesson its getter gives (a cast
 * play item): stopping within the last 5 s saves position 0, so the lesson starts over next time.
 */
public class CourseVideoPlayRecordDelegate extends BaseVideoPlayRecordDelegate {

    private static final long SAVE_FINISH_POSITION_DISTANCE = 5000L;

    private VideoPlayRecordParamGetter mVideoPlayRecordParamGetter;

    public CourseVideoPlayRecordDelegate(Context context, VideoPlayRecordParamGetter videoPlayRecordParamGetter) {
        super(context);
        mVideoPlayRecordParamGetter = videoPlayRecordParamGetter;
    }

    public VideoPlayRecordParamGetter getVideoPlayRecordParamGetter() {
        return mVideoPlayRecordParamGetter;
    }

    public void setVideoPlayRecordParamGetter(VideoPlayRecordParamGetter videoPlayRecordParamGetter) {
        mVideoPlayRecordParamGetter = videoPlayRecordParamGetter;
    }

    @Override
    public void saveCurrentVideoPlayProgress() {
        VideoPlayRecordParamGetter getter = mVideoPlayRecordParamGetter;
        if (getter == null || getter.getLessonId() <= 0) {
            return;
        }
        long position = getter.getVideoDuration() - getter.getVideoCurrentPosition() < SAVE_FINISH_POSITION_DISTANCE
                ? 0 : getter.getVideoCurrentPosition();
        String userId = String.valueOf(com.zaltenex.newclass.utils.StudyCenterUserHelper.getUserId());
        DBPlayRecord record = getPlayRecordByLessonId(userId, getter.getLessonId());
        save(getter.getLessonId(), getter.getCourseId(), record != null && record.getEid() != null ? record.getEid() : 0,
                userId, position, record != null ? record.getName() : null,
                record != null ? record.getSubjectName() : null, record != null ? record.getCourseName() : null,
                System.currentTimeMillis(), 0, getter.getGoodsId());
    }

    @Override
    public long getCurrentVideoStartPlayPosition() {
        VideoPlayRecordParamGetter getter = mVideoPlayRecordParamGetter;
        if (getter == null) {
            return 0;
        }
        DBPlayRecord record = getPlayRecordByLessonId(
                String.valueOf(com.zaltenex.newclass.utils.StudyCenterUserHelper.getUserId()), getter.getLessonId());
        return record != null ? record.getPosition() : 0;
    }

    /** The lesson, course (product) and goods of the video whose position is kept. */
    public interface VideoPlayRecordParamGetter extends BaseVideoPlayRecordParamGetter {
        int getLessonId();

        int getCourseId();

        int getGoodsId();
    }

    private static DBPlayRecordDao dao() {
        return DaoFactory.getInstance().getDaoSession().getDBPlayRecordDao();
    }

    private static DBPlayRecord first(List<DBPlayRecord> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** The user's newest record of any lesson. */
    public static DBPlayRecord getLastGoodsPlayRecord(String userId) {
        return first(dao().queryBuilder().where(DBPlayRecordDao.Properties.UserId.eq(userId))
                .orderDesc(DBPlayRecordDao.Properties.WatchTime).limit(1).list());
    }

    /** The user's newest record in the course (product) of the goods. */
    public static DBPlayRecord getRecordByCourseIdWithGoodsId(int courseId, int goodsId, long userId) {
        return first(dao().queryBuilder().where(DBPlayRecordDao.Properties.UserId.eq(String.valueOf(userId)),
                        DBPlayRecordDao.Properties.Cid.eq(courseId), DBPlayRecordDao.Properties.GoodsId.eq(goodsId))
                .orderDesc(DBPlayRecordDao.Properties.WatchTime).limit(1).list());
    }

    /** The user's record of the lesson. */
    public static DBPlayRecord getPlayRecordByLessonId(String userId, int lessonId) {
        return first(dao().queryBuilder().where(DBPlayRecordDao.Properties.UserId.eq(userId),
                DBPlayRecordDao.Properties.Lid.eq(lessonId)).limit(1).list());
    }

    public static void save(int lessonId, int courseId, int categoryId, String userId, long position, String name,
                            String subjectName, String courseName, long watchTime, int watchType, int goodsId) {
        save(lessonId, courseId, categoryId, userId, position, name, subjectName, courseName, watchTime, watchType,
                goodsId, 0);
    }

    public static void save(int lessonId, int courseId, int categoryId, String userId, long position, String name,
                            String subjectName, String courseName, long watchTime, int watchType, int goodsId,
                            int liveProductId) {
        save(lessonId, courseId, categoryId, userId, position, name, subjectName, courseName, watchTime, watchType,
                goodsId, liveProductId, 0);
    }

    /** Keeps one record per user and lesson: the lesson's record is replaced by this one (with the video resource played). */
    public static void save(int lessonId, int courseId, int categoryId, String userId, long position, String name,
                            String subjectName, String courseName, long watchTime, int watchType, int goodsId,
                            int liveProductId, long resourceId) {
        DBPlayRecord record = getPlayRecordByLessonId(userId, lessonId);
        if (record == null) {
            record = new DBPlayRecord();
        }
        record.setLid(lessonId);
        record.setCid(courseId);
        record.setEid(categoryId);
        record.setUserId(userId);
        record.setPosition(position);
        record.setName(name);
        record.setSubjectName(subjectName);
        record.setCourseName(courseName);
        record.setWatchTime(watchTime);
        record.setWatchType(watchType);
        record.setGoodsId(goodsId);
        record.setLiveProductId(liveProductId);
        record.setResourceId(resourceId);
        dao().insertOrReplace(record);
    }
}
