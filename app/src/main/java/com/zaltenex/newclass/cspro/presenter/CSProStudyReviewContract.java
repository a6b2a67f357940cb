/*
 * Contract pairing a study-review presenter, whose view type is bound to StudyReviewMvpView, with
 * view callbacks for review info and review questions.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProReviewQuestionInfo;
import com.edu24.data.server.cspro.entity.CSProStudyReviewInfo;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface CSProStudyReviewContract {

    interface IStudyReviewPresenter<V extends StudyReviewMvpView> extends MvpPresenter<V> {

        void getStudyReviewInfo(String passport, long resourceId, int resourceType, long productId);

        void getReviewQuestion(String passport, long categoryId, long path, boolean isMore);
    }

    interface StudyReviewMvpView extends MvpView {
        void onGetStudyReviewInfo(CSProStudyReviewInfo reviewInfo);
        void onGetStudyReviewFailed(String msg);

        /**
         * Both question callbacks carry isMore with the result or error, whereas a review-info
         * failure carries only a message string.
         */
        void onGetReviewQuestionSuccess(CSProReviewQuestionInfo reviewQuestionInfo, boolean isMore);
        void onGetReviewQuestionFailure(Throwable throwable, boolean isMore);
    }
}
