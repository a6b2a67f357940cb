package com.lorlanex.android.playercontroller;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBPlayRecord;
import com.edu24.data.db.entity.DBPlayRecordDao;

import java.util.List;

/**
 * The local play records of recorded lessons (greenDAO DBPlayRecord): where the user stopped in a lesson of a
 * course (product) of a goods, so that playing resumes there and the newest record can be offered again.
 * Positions are in milliseconds.
 */
public final class CourseVideoPlayRecordDelegate {

    private CourseVideoPlayRecordDelegate() {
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

    /** Keeps one record per user and lesson: the lesson's record is replaced by this one. */
    public static void save(int lessonId, int courseId, int categoryId, String userId, long position, String name,
                            String subjectName, String courseName, long watchTime, int watchType, int goodsId,
                            int liveProductId) {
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
        dao().insertOrReplace(record);
    }
}
