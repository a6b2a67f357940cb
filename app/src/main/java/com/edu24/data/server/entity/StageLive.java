/*
 * Describes a live of a stage: ids and names, start and end times, lesson ids, status, finish rate
 * and question and homework flags, plus a stored reminder key and a method that builds one.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class StageLive implements Serializable {
    public int id;
    public String name;
    public long start_time;
    public long end_time;
    public int[] lesson_id;
    public int has_comment;
    public int lastLessonId;
    public int topid;
    public int sid;
    public int liveLessonId;
    public String liveLessonName;
    public int status;
    public int finish_rate;
    public String cname;
    public boolean hasQuestion;
    public boolean hasHomeworkRecord;
    public boolean hasDoHomework;
    public String localLiveRemindKey;

    public int getLiveLessonId() {
        return liveLessonId;
    }

    public String getLiveLessonName() {
        return liveLessonName;
    }

    public int getFinish_rate() {
        return finish_rate;
    }

    public boolean isHasQuestion() {
        return hasQuestion;
    }

    public boolean isHasHomeworkRecord() {
        return hasHomeworkRecord;
    }

    public boolean isHasDoHomework() {
        return hasDoHomework;
    }

    public String getLocalLiveRemindKey() {
        return localLiveRemindKey;
    }

    /** Key under which the local calendar reminder for this live and user is recorded. */
    public String getLocalLiveRemindKey(long uid) {
        // Built only from uid and this live's id, so two lives with the same id share a key for
        // one user; for example, uid 42 and id 7 give live_remind_42_7. The no-argument getter
        // returns the stored field instead and never calls this method.
        return "live_remind_" + uid + "_" + id;
    }
}
