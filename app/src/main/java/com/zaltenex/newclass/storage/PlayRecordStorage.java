/*
 * Keeps playback progress in lesson_play_recorder, with one row per class and user. The save
 * methods write position, names, watch time and type, and the lookup methods read rows back
 * through LessonRowMapper, newest watchTime first. Each save first looks for an existing row with
 * the same user, class and lesson. It then either updates that row in place or inserts with
 * REPLACE. Because the table's primary key is (classId, userId), a REPLACE for a new lesson in a
 * class overwrites that user's earlier lesson row in the same class.
 */
package com.zaltenex.newclass.storage;

import android.database.Cursor;

import com.edu24.data.db.entity.DBPlayRecord;

public class PlayRecordStorage extends UniBaseStorage {

    @Override
    public void clear() {
        clear("lesson_play_recorder");
    }

    /**
     * save，goodsId 为 0
     */
    public void save(int lid, int cid, int eid, String userId,
                     long position, String lessonName, String subjectName, String courseName,
                     long watchTime, int watchType) {
        save(lid, cid, eid, userId, position, lessonName, subjectName, courseName, watchTime, watchType, 0);
    }

    public void save(int lid, int cid, int eid, String userId,
                     long position, String lessonName, String subjectName, String courseName,
                     long watchTime, int watchType,
                     int goodsId) {
        // The lookup matches user, class and lesson together, so a row for the same class but
        // another lesson is not found here, and the REPLACE branch then overwrites it.
        DBPlayRecord dbPlayRecord = getPlayRecordByLessonIdAndClassId(userId, cid, lid);
        if (dbPlayRecord != null) {
            // UPDATE keeps the stored row and rewrites every column except the three key columns
            // and liveProductId.
            update(lid, cid, eid, userId, position, lessonName, subjectName, courseName, watchTime, watchType, goodsId);
        } else {
            // The placeholders follow the column list, so cid is bound before lid to match
            // classId,lessonId.
            String sql = "REPLACE INTO lesson_play_recorder(classId,lessonId,examId,userId,position,name,subjectName,courseName,watchTime,watchType,goodsId) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            update(sql, cid, lid, eid, userId, position, lessonName, subjectName, courseName, watchTime, watchType, goodsId);
        }
    }

    //save (直播是用这个保存)
    public void saveLive(int lid, int cid, int eid, String userId,
                         long position, String lessonName, String subjectName, String courseName,
                         long watchTime, int watchType,
                         int goodsId, int liveProductId) {
        // Only the insert branch below stores liveProductId; when a row for this user, class and
        // lesson already exists, the shared update leaves its liveProductId as stored.
        DBPlayRecord dbPlayRecord = getPlayRecordByLessonIdAndClassId(userId, cid, lid);
        if (dbPlayRecord != null) {
            update(lid, cid, eid, userId, position, lessonName, subjectName, courseName, watchTime, watchType, goodsId);
        } else {
            String sql = "REPLACE INTO lesson_play_recorder(classId,lessonId,examId,userId,position,name,subjectName,courseName,watchTime,watchType,goodsId,liveProductId) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            update(sql, cid, lid, eid, userId, position, lessonName, subjectName, courseName, watchTime, watchType, goodsId, liveProductId);
        }
    }

    public void update(int lid, int cid, int eid, String userId,
                       long position, String lessonName, String subjectName, String courseName,
                       long watchTime, int watchType, int goodsId) {
        // The WHERE clause includes lessonId, so nothing changes if the user's row for this class
        // holds a different lesson; save and saveLive call this only after finding a matching row.
        String sql = "UPDATE lesson_play_recorder SET examId = ?,position = ?,name = ?,subjectName = ?,courseName = ?,watchTime = ?,watchType = ?, goodsId=? WHERE classId = ? AND lessonId = ? AND userId = ?";
        update(sql, eid, position, lessonName, subjectName, courseName, watchTime, watchType, goodsId, cid, lid, userId);
    }

    public DBPlayRecord getRecordByCourseIdAndUserId(int courseId, long uid) {
        // Matches on user and class only, so it returns the class's row whatever lesson it holds;
        // for example, course 5 and uid 9 find the row last saved for class 5.
        String sql = "SELECT * from lesson_play_recorder where userId = ? and classId = ? order by watchTime desc";
        return queryForObject(sql, new LessonRowMapper(), uid, courseId);
    }

    public DBPlayRecord getRecordByCourseIdWithGoodsId(int courseId, int goodsId, long uid) {
        String sql = "SELECT * from lesson_play_recorder where userId = ? and classId = ? and goodsId =? order by watchTime desc";
        return queryForObject(sql, new LessonRowMapper(), uid, courseId, goodsId);
    }

    /**
     * watchType is matched as given, unlike getRecordByUserId, which fixes it at 0.
     */
    public DBPlayRecord getRecordByExamIdAndUserId(String uid, int examId, int watchType) {
        String sql = "SELECT * from lesson_play_recorder where userId = ? and examId = ? and watchType = ? order by watchTime desc";
        return queryForObject(sql, new LessonRowMapper(), uid, examId, watchType);
    }


    /**
     * getRecordByUserId  返回一条
     */
    public DBPlayRecord getRecordByUserId(String uid) {
        String sql = "SELECT * from lesson_play_recorder where userId = ? and watchType = ? order by watchTime desc";
        // Filters to watchType 0 and orders by watchTime descending, so the most recently watched
        // type-0 row across all the user's classes comes first.
        return queryForObject(sql, new LessonRowMapper(), uid, 0);
    }

    public DBPlayRecord getPlayRecordByLessonId(String userId, int lessonId) {
        String sql = "SELECT * from lesson_play_recorder where userId = ? and lessonId = ? order by watchTime desc";
        DBPlayRecord dbPlayRecord = queryForObject(sql, new LessonRowMapper(), userId, lessonId);
        return dbPlayRecord;
    }

    public DBPlayRecord getPlayRecordByLessonIdAndClassId(String userId, int classId, int lessonId) {
        String sql = "SELECT * from lesson_play_recorder where userId = ? and classId = ? and lessonId = ? order by watchTime desc";
        DBPlayRecord dbPlayRecord = queryForObject(sql, new LessonRowMapper(), userId, classId, lessonId);
        return dbPlayRecord;
    }

    public DBPlayRecord getLastGoodsPlayRecord(String userId) {
        // No filter beyond the user, so the first row is the latest watched of any class, watch
        // type or goods.
        String sql = "SELECT * from lesson_play_recorder where userId = ? order by watchTime desc";
        return queryForObject(sql, new LessonRowMapper(), userId);
    }

    /**
     * Looks up each column by name, so it works only with the SELECT * queries on this table,
     * which return every column it reads.
     */
    public static class LessonRowMapper implements RowMapper<DBPlayRecord> {
        @Override
        public DBPlayRecord mapRow(Cursor cursor) throws Exception {
            DBPlayRecord dbPlayRecord = new DBPlayRecord();
            dbPlayRecord.setLid(cursor.getInt(cursor.getColumnIndex("lessonId")));
            dbPlayRecord.setCid(cursor.getInt(cursor.getColumnIndex("classId")));
            dbPlayRecord.setEid(cursor.getInt(cursor.getColumnIndex("examId")));
            dbPlayRecord.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
            dbPlayRecord.setPosition(cursor.getInt(cursor.getColumnIndex("position")));
            dbPlayRecord.setName(cursor.getString(cursor.getColumnIndex("name")));
            dbPlayRecord.setCourseName(cursor.getString(cursor.getColumnIndex("courseName")));
            dbPlayRecord.setSubjectName(cursor.getString(cursor.getColumnIndex("subjectName")));
            dbPlayRecord.setWatchTime(cursor.getLong(cursor.getColumnIndex("watchTime")));
            dbPlayRecord.setWatchType(cursor.getInt(cursor.getColumnIndex("watchType")));
            dbPlayRecord.setGoodsId(cursor.getInt(cursor.getColumnIndex("goodsId")));
            dbPlayRecord.setLiveProductId(cursor.getInt(cursor.getColumnIndex("liveProductId")));
            return dbPlayRecord;
        }
    }
}
