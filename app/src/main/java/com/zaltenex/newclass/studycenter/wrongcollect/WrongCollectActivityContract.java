/*
 * Splits the summary screen in two. The presenter loads wrong lessons for a set of course ids, and
 * the view receives either the lesson groups keyed by course id or the failure.
 */
package com.zaltenex.newclass.studycenter.wrongcollect;

import android.util.SparseArray;

import com.zaltenex.newclass.studycenter.homework.bean.ErrorLessonList;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

import java.util.List;

/**
 * 错题汇总页面契约
 */

public interface WrongCollectActivityContract {
    interface View extends BaseView<Presenter> {
        void onGetSuccess(SparseArray<List<ErrorLessonList>> sparseArray);

        void onGetFailure(Throwable throwable);
    }

    interface Presenter extends BasePresenter {
        void getErrorLessons(List<Integer> courseIds);
    }
}
