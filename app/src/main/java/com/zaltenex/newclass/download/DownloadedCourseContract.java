/*
 * Pairs the downloaded-course screen with its presenter: the presenter takes a goods id and a
 * category id, and the view receives either the courses keyed by course id or the failure.
 */
package com.zaltenex.newclass.download;

import android.util.SparseArray;

import com.zaltenex.newclass.download.bean.DownloadCourse;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

/**
 * 已下载目录界面
 */
public interface DownloadedCourseContract {
    interface Presenter extends BasePresenter {
        void getDownloadedCourse(int goodId, int categoryId);
    }

    interface View extends BaseView<Presenter> {
        void onSuccess(SparseArray<DownloadCourse> downloadCourseSparseArray);

        void onFailure(Throwable throwable);
    }
}
