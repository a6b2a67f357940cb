/*
 * Mock exam of a stage: name, times, a type kept as a String, finished and unlock states as ints,
 * paper and product ids, and position ids.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class StageMoKao implements Serializable {
    public String name;
    public long start_time;
    public long end_time;
    public String type;
    public int is_finished;
    public int is_unlock;
    public int paper_id;
    public int id;
    public int topid;
    public int sid;
    public int lastLessonId;
    public int pro_id;
}
