/*
 * Declares the review-paper-and-report contract by extending the submit-paper contract: the
 * presenter adds a way to fetch an answer detail together with chapter data, and the view adds
 * nothing to the submit-paper view.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.response.PaperQuestionAnswerDetailListRes;

import rx.Observable;

public interface CSProReviewPaperAndReportContract {

    interface Presenter extends CSProSubmitPaperContract {
        Observable<PaperQuestionAnswerDetailListRes> getPaperAnswerDetail(String passport, String answerId,
                                                                          Long isAddtionQuestion, Integer isGetFeedback, String questionIds,
                                                                          long categoryId, int goodsId, long chapterId);
    }

    interface View extends CSProSubmitPaperContract.View {
    }
}
