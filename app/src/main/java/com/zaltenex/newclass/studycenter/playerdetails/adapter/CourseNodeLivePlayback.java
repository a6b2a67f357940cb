/*
 * A course tree node for one playback lesson that wraps a DBLesson and exposes its ids, returning
 * 0 when no lesson is set.
 */
package com.zaltenex.newclass.studycenter.playerdetails.adapter;

import com.edu24.data.db.entity.DBLesson;

public class CourseNodeLivePlayback extends BaseCourseNode{

    public boolean isLastChild() {
        return isLastChild;
    }

    public void setLastChild(boolean lastChild) {
        isLastChild = lastChild;
    }

    private DBLesson mLesson;
    /**
     * Kept separate from the inherited isLast flag; each one is set on its own.
     */
    private boolean isLastChild;

    public CourseNodeLivePlayback(DBLesson lesson) {
        mLesson = lesson;
    }

    public DBLesson getLesson() {
        return mLesson;
    }

    public void setmLesson(DBLesson mLesson) {
        this.mLesson = mLesson;
    }

    /**
     * 获取playback lessonid
     */
    public long getSafePlaybackLessonid() {
        // A null lesson yields 0 instead of throwing, and the resource id getter below follows the
        // same rule.
        if(mLesson != null) {
            return mLesson.getSafeLesson_id();
        }
        else {
            return 0;
        }
    }

    /**
     * 获取playback resourceid
     */
    public long getSafePlaybackResourceid() {
        if(mLesson != null) {
            return mLesson.getResource_id();
        }
        else {
            return 0;
        }
    }
}
