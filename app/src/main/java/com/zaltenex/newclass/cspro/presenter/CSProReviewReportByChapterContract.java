/*
 * Declares the call that fetches a chapter's review report and the view callbacks for its result.
 * Both callbacks take the chapter id of the request, so a reply can be matched to the chapter it
 * was asked for.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProReviewReportByChapterBean;
import com.lorlanex.android.platform.mvp.MvpView;

public interface CSProReviewReportByChapterContract {

    interface Presenter {
        void getReviewReportByChapter(String passport,
                                       long productCategoryId,
                                       int examMainId,
                                       long paperId,
                                       long productChapterId
        );
    }

    interface View extends MvpView {

        void onGetReviewReportByChapterSuccess(CSProReviewReportByChapterBean data, long productChapterId);

        void onGetReviewReportByChapterFailed(Throwable e, long productChapterId);

    }
}
