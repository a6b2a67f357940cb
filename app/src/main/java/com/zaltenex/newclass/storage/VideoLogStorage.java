/*
 * Caches one VideoLog per (second_category, userId) in video_log as a Gson JSON string. save
 * serializes the log and REPLACE overwrites that pair's row, and getVedioLogBySecondCategory reads
 * the json column back through VideoLogRowMapper.
 */
package com.zaltenex.newclass.storage;

import android.database.Cursor;

import com.edu24.data.server.entity.VideoLog;
import com.google.gson.Gson;

public class VideoLogStorage extends UniBaseStorage {
    @Override
    public void clear() {
        clear("video_log");
    }
    public VideoLog getVedioLogBySecondCategory(int second_category, long uid) {
        String strSql = "SELECT json FROM video_log WHERE second_category = ? AND userId = ?";
        return queryForObject(strSql, new VideoLogRowMapper(), second_category, uid);

    }

    public void save(VideoLog videoLog,int second_category, long uid) {
        Gson gson = new Gson();
        // A null log is ignored, leaving any stored row in place.
        if (videoLog != null) {
            update("REPLACE INTO video_log (second_category,userId,json) VALUES (?,?,?)",
                    second_category, uid, gson.toJson(videoLog));
        }
    }
    public static class VideoLogRowMapper implements RowMapper<VideoLog> {

        @Override
        public VideoLog mapRow(Cursor rs) throws Exception {
            Gson gson = new Gson();
            // The query selects only the json column, so this mapper reads nothing else.
            return gson.fromJson(rs.getString(rs.getColumnIndex("json")), VideoLog.class);
        }
    }
}
