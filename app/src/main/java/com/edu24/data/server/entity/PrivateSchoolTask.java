/*
 * Describes a scheduled task: ids, category, phase, type, status, start and end times, an attached
 * DBDetailTask, and a TaskDetail with a package url and a lesson id. classes and secondCategory
 * are boxed, so either may be null.
 */
package com.edu24.data.server.entity;

import com.edu24.data.db.entity.DBDetailTask;
import java.io.Serializable;

public class PrivateSchoolTask implements Serializable {
    public long categoryId;
    public long id;
    public Integer classes;
    public long startTime;
    public long endTime;
    public int status;
    public DBDetailTask dbDetailTask;
    public int phaseId;
    public Integer secondCategory;
    public String title;
    public int type;
    public PrivateSchoolTask.TaskDetail mTaskDetail;

    public static class TaskDetail implements Serializable {
        public long id;
        public String pak_url;
        public int lessonId;
        public int type;
    }
}
