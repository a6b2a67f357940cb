/*
 * Decides whether the lesson-evaluation prompt shows during playback. Callers supply the lesson
 * ids that qualify and the current lesson id, and each of these setters recomputes whether the
 * current lesson is a target. Setting the lesson also reads this user's database record for
 * whether the prompt was closed. isShow needs a target lesson, no closed flag, and a play position
 * at or past the threshold from setNinetyPercentSecond.
 */
package com.zaltenex.newclass.studycenter.coursedetail.bean;

import com.edu24.data.db.entity.DBEvaluateShowPos;
import com.edu24.data.db.entity.DBEvaluateShowPosDao;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;

import java.util.HashSet;
import java.util.List;

public class CheckCanCommentHelper {

    /**
     * -1 until set, so any non-negative position passes the threshold check in isShow.
     */
    private long mNinetyPercentSecond = -1;
    private boolean mIsShowEvaluateTargetLesson = false;
    private HashSet<Integer> mShowEvaluteLessonIdSet = new HashSet<>();
    private int mCurPlayLessonId;
    private boolean mEvaluteFinished = false;
    //当前课程是否关闭显示评论
    private boolean mCurLessonClosed = false;
    private DBEvaluateShowPosDao mDbEvaluateShowPosDao;

    public boolean isEvaluteFinished() {
        return mEvaluteFinished;
    }

    public void setEvaluteFinished(boolean evaluteFinished) {
        mEvaluteFinished = evaluteFinished;
    }

    public void setNinetyPercentSecond(long position) {
        mNinetyPercentSecond = position;
    }

    public long getNinetyPercentSecond() {
        return mNinetyPercentSecond;
    }


    /**
     * Call before switching lessons: checkIsShowed only overwrites the closed flag when a record
     * exists, so the previous lesson's flag would otherwise carry over.
     */
    public void reset () {
        mNinetyPercentSecond = -1;
        mEvaluteFinished = false;
        mCurLessonClosed = false;
    }

    public boolean isCurLessonClosed() {
        return mCurLessonClosed;
    }

    public boolean isShowEvaluateTargetLesson() {
        return mIsShowEvaluateTargetLesson;
    }

    public void setShowEvaluateTargetLesson(boolean showEvaluateTargetLesson) {
        mIsShowEvaluateTargetLesson = showEvaluateTargetLesson;
    }

    public void setShowEvaluteLessonIdSet(HashSet<Integer> showEvaluteLessonIdSet) {
        mShowEvaluteLessonIdSet.clear();
        // Copies into the owned set, so later edits to the caller's set have no effect.
        mShowEvaluteLessonIdSet.addAll(showEvaluteLessonIdSet);
        checkIsTargetLesson();
    }

    private void checkIsTargetLesson() {
        if (mShowEvaluteLessonIdSet.contains(mCurPlayLessonId)) {
            mIsShowEvaluateTargetLesson = true;
        } else {
            mIsShowEvaluateTargetLesson = false;
        }
    }

    public void setCurPlayLessonId(int hqLessonId) {
        mCurPlayLessonId = hqLessonId;

        checkIsShowed(hqLessonId);
        checkIsTargetLesson();
    }

    public CheckCanCommentHelper (DBEvaluateShowPosDao dBEvaluateShowPosDao) {
        mDbEvaluateShowPosDao = dBEvaluateShowPosDao;
    }

    private void checkIsShowed(int hqLessonId) {
        List<DBEvaluateShowPos> list = mDbEvaluateShowPosDao.queryBuilder().where(DBEvaluateShowPosDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()),
                DBEvaluateShowPosDao.Properties.LessonId.eq(hqLessonId)).list();

        if (list != null && list.size() > 0) {
            mCurLessonClosed = list.get(0).getIsClosed();
        }
    }

    public boolean isShow(long curPosition) {
        // Example: threshold 540 on an open target lesson gives false at 530 and true at 540.
        return mIsShowEvaluateTargetLesson && !mCurLessonClosed && curPosition >= mNinetyPercentSecond;
    }

    public void setCurLessonShowed(boolean isShowed) {
        this.mCurLessonClosed = isShowed;
    }
}
