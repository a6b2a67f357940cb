/*
 * Video play log entry. Its writeJson, required by IJsonable, passes the whole object to a new
 * Gson instance, so each public field becomes a JSON key with the same name.
 */
package com.edu24.data.server.entity;

import com.google.gson.Gson;
import com.lorlanex.android.platform.server.base.IJsonable;
import java.io.Serializable;
import java.util.List;

public class VideoDPLog implements Serializable, IJsonable {
    public int lessonId;
    public long resourceId;
    public long position;
    public int type;
    public int video_src;
    public int tutorType;
    public long startTime;
    public int goods_id;
    public long startPosition;
    public int product_id;
    public float speed;
    public int length;
    public int play_length;
    public int course_id;
    public int status;
    public List<Object> classes;
    public int logBusinessType;
    public long groupId;

    @Override
    public String writeJson() {
        // By default Gson leaves out null fields, so a null classes list is missing from the
        // output rather than written as null.
        return new Gson().toJson(this);
    }
}
