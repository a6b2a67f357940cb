/*
 * A leaf node for a lesson's homework row. It wraps the lesson and carries the row's display
 * index, category fields, click listener and an adapter-last flag. getChildNode returns null, so
 * the node has no children to expand. getLessonNodeList creates it after each lesson that has
 * homework, and the homework provider binds it.
 */
package com.zaltenex.newclass.studycenter.courseschedule.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.db.entity.DBScheduleLesson;

import java.util.List;

public class CourseScheduleNodeHomework extends BaseExpandNode {

    private DBScheduleLesson mLesson;
    private int index;
    private int categoryId;
    private String categoryName;
    /**
     * The field is public and also has a getter. The provider reads it through the getter and
     * attaches no click listener while it is null.
     */
    public View.OnClickListener homeworkClickListener;

    /**
     * getLessonNodeList sets this when the row follows the stage's final lesson, making it the
     * last row of that list.
     */
    private boolean isAdapterLast; //adapter中是否最后的 item

    public DBScheduleLesson getLesson() {
        return mLesson;
    }

    public CourseScheduleNodeHomework(DBScheduleLesson lesson) {
        mLesson = lesson;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setLesson(DBScheduleLesson lesson) {
        mLesson = lesson;
    }

    /**
     * Gives an empty title instead of null when no lesson is set.
     */
    public String getTitle() {
        return mLesson != null ? mLesson.getName() : "";
    }

    @Override
    @Nullable
    public List<BaseNode> getChildNode() {
        return null;
    }

    public View.OnClickListener getHomeworkClickListener() {
        return homeworkClickListener;
    }

    public void setHomeworkClickListener(View.OnClickListener homeworkClickListener) {
        this.homeworkClickListener = homeworkClickListener;
    }

    public boolean isAdapterLast() {
        return isAdapterLast;
    }

    public void setAdapterLast(boolean listLast) {
        isAdapterLast = listLast;
    }
}
