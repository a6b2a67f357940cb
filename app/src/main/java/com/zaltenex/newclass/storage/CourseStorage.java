/*
 * Keeps each user's courses in the courses table, one row per courseId and userId pair, with every
 * field in its own column. Reads rebuild Course objects through CourseRowMapper. The list save
 * looks up each course first and either updates its row in place or inserts it with save(Course,
 * long), all within one write transaction. The single insert fills category_name and
 * second_category_name from CategoryStorage at write time.
 */
package com.zaltenex.newclass.storage;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.edu24.data.server.entity.Course;

import java.util.List;

public class CourseStorage extends UniBaseStorage {

    @Override
    public void clear() {
        clear("courses");
    }

    public List<Course> getAll(long uid) {
        String strSql = "SELECT * From courses WHERE userId = ? ";
        CourseRowMapper rowMapper = new CourseRowMapper();
        Object[] arrParams = new Object[1];
        arrParams[0] = uid;
        List<Course> listResult = query(strSql, rowMapper, arrParams);
        return listResult;
    }

    public List<Course> getEffectCourse(String courseIds, long uid) {
        // The current time in milliseconds is concatenated into the SQL as a number, so only
        // courses whose end_time is at or after this moment qualify.
        String systemTime = System.currentTimeMillis() + "";
        // 逗号分隔的课程id逐个作为参数绑定
        String[] ids = courseIds != null ? courseIds.split(",") : new String[0];
        // An empty string splits to one empty id, giving one placeholder bound to "". Null gives
        // no placeholders, and the clause becomes IN (), which SQLite treats as matching nothing.
        StringBuilder placeholders = new StringBuilder();
        // Slot 0 holds the uid for the first ?, so the ids start at index 1 to follow placeholder
        // order.
        Object[] arrParams = new Object[ids.length + 1];
        arrParams[0] = uid;
        // For example "12, 34" splits to "12" and " 34"; trimming gives parameters uid, "12", "34"
        // and placeholders "?,?".
        for (int i = 0; i < ids.length; i++) {
            if (i > 0) {
                placeholders.append(',');
            }
            placeholders.append('?');
            arrParams[i + 1] = ids[i].trim();
        }
        String strSql = "SELECT * From courses WHERE userId = ? AND end_time>=" + systemTime + " AND is_expired=0 " +
                "AND course_type = 0 AND courseId IN (" + placeholders + ")";
        CourseRowMapper rowMapper = new CourseRowMapper();
        List<Course> listResult = query(strSql, rowMapper, arrParams);
        return listResult;
    }

    public Course getCourseByClassId(int classId, long uid) {
        String strSql = "SELECT * From courses WHERE courseId = ? AND userId = ?";
        CourseRowMapper rowMapper = new CourseRowMapper();
        Object[] arrParams = new Object[2];
        arrParams[0] = classId;
        arrParams[1] = uid;
        // Null if the user has no row for this course.
        Course objectResult = queryForObject(strSql, rowMapper, arrParams);
        return objectResult;
    }

    public void save(List<Course> course, long uid) {
        if (course != null && course.size() > 0) {
            beginWriteTransaction();
            try {
                for (Course c : course) {
                    if (c != null) {
                        // Chooses between update and insert by first looking up the row for this
                        // course and user.
                        Course tempCourse = getCourseByClassId(c.course_id, uid);
                        if (tempCourse != null) {
                            // 更新
                            String strSql = "UPDATE courses SET name = ?,first_category = ?,second_category = ?,category_id = ?," +
                                    "class_type = ?,start_time = ?,end_time = ?, is_expired=?, sign_status=?, course_type=?," +
                                    " resource=?, show_priority=?,teacher_name=? WHERE courseId = ? AND userId = ?";
                            // This path writes course_type from c.type, as the insert path does. category_name and
                            // second_category_name keep their stored values here.
                            Object[] arrParams = new Object[15];
                            arrParams[0] = c.name;
                            arrParams[1] = c.first_category;
                            arrParams[2] = c.second_category;
                            arrParams[3] = c.category_id;
                            arrParams[4] = c.class_type;
                            arrParams[5] = String.valueOf(c.start_time);
                            arrParams[6] = String.valueOf(c.end_time);
                            arrParams[7] = c.is_expired;
                            arrParams[8] = c.sign_status;
                            arrParams[9] = c.type;
                            arrParams[10] = c.resource;
                            arrParams[11] = c.show_priority;
                            arrParams[12] = c.teacher_name;
                            arrParams[13] = c.course_id;
                            arrParams[14] = uid;
                            // update logs and swallows its own exceptions, so a failing row never
                            // reaches the catch below and the other rows still commit.
                            update(strSql, arrParams);
                        } else {
                            // 保存
                            save(c, uid);
                        }
                    }
                }
                // Marked only when the loop completes. An exception thrown outside update, such as
                // in the lookup, skips this and rolls back every row of the call.
                setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                endWriteTransaction();
            }
        }
    }

    public void save(@NonNull Course course, long uid) {
        String sql = "REPLACE INTO courses (courseId,userId,name,first_category,second_category,category_id,class_type," +
                "category_name,second_category_name,start_time,end_time,is_expired,sign_status," +
                "course_type,resource,show_priority,teacher_name) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        Object[] arrParams = new Object[17];
        // Positions must follow the column list above: 17 values for 17 columns.
        arrParams[0] = course.course_id;
        arrParams[1] = uid;
        arrParams[2] = course.name;
        arrParams[3] = course.first_category;
        arrParams[4] = course.second_category;
        arrParams[5] = course.category_id;
        arrParams[6] = course.class_type;
        // Category names are copied in at save time. getCategoryName gives null when the id is not
        // in qa_categories, so null is stored.
        arrParams[7] = DbStore.g().getCategoryStorage().getCategoryName(course.category_id);
        arrParams[8] = DbStore.g().getCategoryStorage().getCategoryName(course.second_category);
        // Times are written as decimal strings and read back with getLong in CourseRowMapper.
        arrParams[9] = String.valueOf(course.start_time);
        arrParams[10] = String.valueOf(course.end_time);
        arrParams[11] = course.is_expired;
        arrParams[12] = course.sign_status;
        arrParams[13] = course.type;
        arrParams[14] = course.resource;
        arrParams[15] = course.show_priority;
        arrParams[16] = course.teacher_name;
        // A failure is logged by update, not thrown.
        update(sql, arrParams);
    }

    public static class CourseRowMapper implements RowMapper<Course> {
        @Override
        public Course mapRow(Cursor cursor) throws Exception {
            // Every column read here must be in the result, which the SELECT * queries in this
            // class provide. The course_type column fills the type field.
            Course course = new Course();
            course.course_id = cursor.getInt(cursor.getColumnIndex("courseId"));
            course.name = cursor.getString(cursor.getColumnIndex("name"));
            course.first_category = cursor.getInt(cursor.getColumnIndex("first_category"));
            course.second_category = cursor.getInt(cursor.getColumnIndex("second_category"));
            course.category_id = cursor.getInt(cursor.getColumnIndex("category_id"));
            course.class_type = cursor.getInt(cursor.getColumnIndex("class_type"));
            course.category_name = cursor.getString(cursor.getColumnIndex("category_name"));
            course.second_category_name = cursor.getString(cursor.getColumnIndex("second_category_name"));
            course.start_time = cursor.getLong(cursor.getColumnIndex("start_time"));
            course.end_time = cursor.getLong(cursor.getColumnIndex("end_time"));
            course.is_expired = cursor.getInt(cursor.getColumnIndex("is_expired"));
            course.sign_status = cursor.getInt(cursor.getColumnIndex("sign_status"));
            course.type = cursor.getInt(cursor.getColumnIndex("course_type"));
            course.resource = cursor.getInt(cursor.getColumnIndex("resource"));
            course.show_priority = cursor.getDouble(cursor.getColumnIndex("show_priority"));
            course.teacher_name = cursor.getString(cursor.getColumnIndex("teacher_name"));
            return course;
        }
    }
}
