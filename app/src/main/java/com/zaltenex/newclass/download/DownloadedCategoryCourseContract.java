/*
 * Defines the contract between the downloaded-course screen and its presenter. The presenter loads
 * by goods id, takes its delete operation from IDeleteDownload, and reports either (category
 * title, courses) pairs or a failure.
 */
package com.zaltenex.newclass.download;

import android.util.Pair;

import com.zaltenex.newclass.download.bean.DownloadCourse;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

import java.util.List;

public interface DownloadedCategoryCourseContract {
    interface View extends BaseView<Presenter> {
        void onGetDownloadedCategoryCourseSuccess(List<Pair<String, List<DownloadCourse>>> pairs);

        void onGetDownloadedCategoryCourseFailure(Throwable throwable);
    }

    interface Presenter extends BasePresenter, IDeleteDownload {
        void getDownloadedCategoryCourse(int goodsId);
    }
}
