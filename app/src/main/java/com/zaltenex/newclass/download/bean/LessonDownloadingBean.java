/*
 * Specializes LessonDownloadBean only to change how the download id is chosen, preferring the
 * lesson relation's id over the lesson's own.
 */
package com.zaltenex.newclass.download.bean;

import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBLessonRelation;
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean;
import com.halzhang.android.download.DownloadManager;

public class LessonDownloadingBean extends LessonDownloadBean {

    public LessonDownloadingBean(DBLesson lesson, DownloadManager downloadManager, DBLessonRelation lessonV2) {
        super(lesson, downloadManager, lessonV2);
    }

    @Override
    public long getDownloadId() {
        // A relation id of 0 or less counts as absent, so the lesson's own id is used instead;
        // when neither object is present the result is 0.
        if (mLessonRelation != null && mLessonRelation.getSafeLessonDownloadId() > 0) {
            return mLessonRelation.getSafeLessonDownloadId();
        } else if (mDBLesson != null) {
            return mDBLesson.getSafeDownloadId();
        } else {
            return 0;
        }
    }

}
