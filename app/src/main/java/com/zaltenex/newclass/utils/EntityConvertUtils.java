/*
 * Converts between server entities, local database rows and app models. Live classes become Course
 * objects, with category names looked up in the local category table, and a miss in that table
 * resets the stored category update time. Private school tasks move between a DBDetailTask row and
 * the PrivateSchoolTask model; the row keeps the task both as a JSON string and as separate
 * columns. One direction parses the JSON and overlays the columns, and the other writes both from
 * a check-point unit task and saves the row.
 */
package com.zaltenex.newclass.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBDetailTask;
import com.edu24.data.db.entity.DBDetailTaskDao;
import com.edu24.data.server.entity.Category;
import com.edu24.data.server.entity.CheckPointPhaseUnitList;
import com.edu24.data.server.entity.Course;
import com.edu24.data.server.entity.LiveClass;
import com.edu24.data.server.entity.PrivateSchoolTask;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.storage.PrefStore;
import com.google.gson.Gson;
import com.yy.android.educommon.log.YLog;

import java.util.List;

public class EntityConvertUtils {

    private static final Gson sGson = new Gson();

    @Nullable
    public static Course liveClassToCourse(LiveClass liveClass) {
        if (liveClass == null) {
            return null;
        }
        Course course = new Course();
        try {
            course.course_id = liveClass.video;
            course.name = liveClass.cname;
            course.category_id = liveClass.category_id;
            course.category_name = getCategoryName(liveClass.category_id);
            course.first_category = liveClass.first_category;
            course.second_category = liveClass.second_category;
            course.second_category_name = getCategoryName(liveClass.second_category);
            course.sign_status = liveClass.sign_status;
            course.type = 1;
            course.is_expired = 0;
            course.start_time = liveClass.goods_start_time;
            course.end_time = liveClass.goods_end_time;
        } catch (NumberFormatException e) {
            YLog.error("", e);
            return null;
        }
        return course;
    }


    /**
     * Ids of zero or below return an empty string without touching the database or the update
     * time.
     */
    public static String getCategoryName(int id) {
        if (id <= 0) {
            return "";
        }
        Category category = DbStore.g().getCategoryStorage().getCategoryById(id);
        if (category != null) {
            return category.name;
        }
        // id不存在重置分类表数据后台更新
        PrefStore.getInstance().setCategoryUpdateTime(0L);
        return "";
    }

    /**
     * Unlike getCategoryName, there is no guard for ids of zero or below, so every id is looked
     * up. The alias wins when it is non-empty, and a category with an empty alias falls back to
     * its name.
     */
    public static String getCategoryAliasName(int id) {
        Category category = DbStore.g().getCategoryStorage().getCategoryById(id);
        if (category != null) {
            return TextUtils.isEmpty(category.alias) ? category.name : category.alias;
        }

        // id不存在重置分类表数据后台更新
        PrefStore.getInstance().setCategoryUpdateTime(0L);
        return "";
    }


    @Nullable
    public static PrivateSchoolTask toPrivateSchoolTask(DBDetailTask dbDetailTask) {
        // The row must not be null and its task id must be set, since both are dereferenced. The
        // JSON gives the base object, then the column values overwrite id, category, classes,
        // times and status, so the columns win when the two disagree.
        PrivateSchoolTask privateSchoolTask = sGson.fromJson(dbDetailTask.getDTaskJson(), PrivateSchoolTask.class);
        if (privateSchoolTask == null) {
            return null;
        }
        privateSchoolTask.categoryId = dbDetailTask.getSafeDCategoryId();
        privateSchoolTask.id = dbDetailTask.getDTaskId().intValue();
        privateSchoolTask.classes = dbDetailTask.getDClasses();
        privateSchoolTask.startTime = dbDetailTask.getDStartTime();
        privateSchoolTask.endTime = dbDetailTask.getDEndTime();
        privateSchoolTask.status = dbDetailTask.getDFinishState();
        privateSchoolTask.dbDetailTask = dbDetailTask;
        return privateSchoolTask;
    }

    public static PrivateSchoolTask fromCheckPointTaskDetail(CheckPointPhaseUnitList.PhaseUnitTask unitTask, int phaseId, int unitId) {
        DBDetailTaskDao dbDetailTaskDao = DaoFactory.getInstance().getDBDetailTaskDao();
        // Only the first row with this task id is reused, and any further matches are left
        // untouched.
        List<DBDetailTask> dbDetailTasks = dbDetailTaskDao.queryBuilder().where(DBDetailTaskDao.Properties.DTaskId.eq(unitTask.task_id)).list();
        DBDetailTask dbDetailTask = null;
        if (dbDetailTasks != null && dbDetailTasks.size() > 0) {
            // 已经存在
            dbDetailTask = dbDetailTasks.get(0);
        } else {
            dbDetailTask = new DBDetailTask();
            dbDetailTask.setDTaskId((long)unitTask.task_id);
        }
        dbDetailTask.setDClasses(unitTask.classes);
        dbDetailTask.setDStartTime(unitTask.start_time);
        dbDetailTask.setDEndTime(unitTask.end_time);
        dbDetailTask.setDFinishState(unitTask.status);
        dbDetailTask.setDPhaseId(phaseId);
        dbDetailTask.setDCaid(unitTask.second_category);
        dbDetailTask.setDCategoryId(unitTask.category_id);
        dbDetailTask.setDUnitId(unitId);

        // The model's own id is left unset here; toPrivateSchoolTask fills it from the row's task
        // id when the row is read back.
        PrivateSchoolTask teacherSchoolTask = new PrivateSchoolTask();
        teacherSchoolTask.phaseId = phaseId;
        teacherSchoolTask.secondCategory = unitTask.second_category;
        teacherSchoolTask.categoryId = unitTask.category_id;
        teacherSchoolTask.classes = unitTask.classes;
        teacherSchoolTask.status = unitTask.status;
        teacherSchoolTask.startTime = unitTask.start_time;
        teacherSchoolTask.endTime = unitTask.end_time;
        teacherSchoolTask.title = unitTask.title;
        teacherSchoolTask.type = unitTask.type;

        PrivateSchoolTask.TaskDetail taskDetail = new PrivateSchoolTask.TaskDetail();
        taskDetail.id = unitTask.task_id;
        taskDetail.pak_url = unitTask.pak_url;
        taskDetail.lessonId = unitTask.lesson_id;
        taskDetail.type = unitTask.type;
        teacherSchoolTask.mTaskDetail = taskDetail;

        // The JSON is built before dbDetailTask is attached to the model, so the row is not
        // serialised into its own JSON, and it is set on the row before insertOrReplace writes the
        // row.
        dbDetailTask.setDTaskJson(sGson.toJson(teacherSchoolTask));
        dbDetailTaskDao.insertOrReplace(dbDetailTask);

        teacherSchoolTask.dbDetailTask = dbDetailTask;
        return teacherSchoolTask;
    }

}
