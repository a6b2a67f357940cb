/*
 * Stores a playback position and duration for each lesson in video_record, keyed by lessonId
 * alone, so records are shared across users. save overwrites the lesson's row with REPLACE, delete
 * removes it, and getVideoRecordByLessonId maps it back through VideoRecordRowMapper.
 */
package com.zaltenex.newclass.storage;

import android.database.Cursor;

import com.edu24.data.server.entity.VideoRecord;

@Deprecated
public class VideoRecordStorage extends UniBaseStorage {
    @Override
    public void clear() {
        clear("video_record");
    }

    /**
     * 获取VideoRecord
     *
     * @param lessonId lessonId
     * @return VideoRecord
     */
    public VideoRecord getVideoRecordByLessonId(int lessonId) {
        String sql = "select * from video_record where lessonId = ? ";
        return queryForObject(sql, new VideoRecordRowMapper(), lessonId);
    }

    public void save(int lessonId, long position, long duration) {
        // REPLACE on the lessonId primary key turns a repeated save into an overwrite; for
        // example, saving lesson 3 at 120 and then at 300 leaves one row holding 300.
        String sql = "REPLACE INTO video_record (lessonId,position,duration) VALUES (?,?,?)";
        update(sql, lessonId, position, duration);
    }

    //删除
    public void delete(int lessonId) {
        String sql = "delete from video_record where lessonId = ? ";
        delete(sql, lessonId);
    }

    public static class VideoRecordRowMapper implements RowMapper<VideoRecord> {

        @Override
        public VideoRecord mapRow(Cursor rs) throws Exception {
            VideoRecord videoRecord = new VideoRecord();
            videoRecord.setLessonId(rs.getInt(rs.getColumnIndex("lessonId")));
            videoRecord.setPosition(rs.getInt(rs.getColumnIndex("position")));
            videoRecord.setDuration(rs.getInt(rs.getColumnIndex("duration")));
            return videoRecord;
        }
    }

}
