/*
 * Pairs the course-homework screen with its presenter: the presenter loads lesson groups for a set
 * of course ids and a product id, and the view gets them as a map keyed by course id, or gets the
 * failure.
 */
package com.zaltenex.newclass.studycenter.homework.activity;

import android.util.SparseArray;

import com.edu24.data.models.LessonListModel;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

import java.util.List;

public interface HomeworkCourseListContract {
    interface View extends BaseView<Presenter> {
        void onSuccess(SparseArray<List<LessonListModel>> lessons);

        void onFailure(Throwable e);
    }

    interface Presenter extends BasePresenter {
        void getHomeworkCourseList(List<Integer> courseIds, int goodsId);
    }
}
