/*
 * Extends the submit-paper presenter so that each answer-detail result also carries a chapter
 * review report. Both the submit path and the detail lookup build two observables, the answer
 * detail and the chapter report, and zip them into the detail response. A failing report request
 * is turned into a null emission, so it never fails the combined result; only a failure of the
 * detail request does, and the report is attached only when it and its data are present.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.response.CSProReviewReportByChapterRes;
import com.edu24.data.server.response.PaperQuestionAnswerDetailListRes;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class CSProReviewPaperAndReportPresenter extends CSProSubmitPaperPresenter implements CSProReviewPaperAndReportContract.Presenter {

    /**
     * 获取提交试卷结果数据的network实现
     */
    @Override
    protected Observable<PaperQuestionAnswerDetailListRes> getSubmitPaperObservable(String passport, int goodsId,
                                                                                    int paperId, int isFirstAnswer, long userEndTime, long userStartTime,
                                                                                    String paperInfo, long isAddtionQuestion, Integer isGetFeedback,
                                                                                    Integer questionIds, Long answerId, Integer classstyle, ArrayList<Long> isCorrector,
                                                                                    Long classType, int pathId, String taskSendDate, Integer judgeTimingTimeout) {
        // The base class builds the actual submit request; this override only decorates its
        // result.
        Observable<PaperQuestionAnswerDetailListRes> submitPaperObservable = super.getSubmitPaperObservable(passport,
                goodsId, paperId, isFirstAnswer, userEndTime, userStartTime, paperInfo, isAddtionQuestion,
                isGetFeedback, questionIds, answerId, classstyle, isCorrector, classType, pathId, taskSendDate,
                judgeTimingTimeout);
        ICSProApi icsProApi = DataApiFactory.getInstance().getCSProApi();
        // The report is looked up by goods, class style, answer id and the additional-question
        // flag here, unlike the category and chapter lookup in getPaperAnswerDetail.
        Observable<CSProReviewReportByChapterRes> getReviewReportByChapterObservable = icsProApi.getReviewReportByChapter(
                passport,goodsId, classstyle, answerId, isAddtionQuestion).onErrorResumeNext(new Func1<Throwable, Observable<? extends CSProReviewReportByChapterRes>>() {
            @Override
            public Observable<? extends CSProReviewReportByChapterRes> call(Throwable throwable) {
                // RxJava 1 accepts a null item, and emitting one keeps zip waiting on a value
                // instead of terminating with the report error.
                return Observable.just(null);
            }
        });


        return Observable.zip(submitPaperObservable, getReviewReportByChapterObservable, new Func2<PaperQuestionAnswerDetailListRes, CSProReviewReportByChapterRes, PaperQuestionAnswerDetailListRes>() {
            @Override
            public PaperQuestionAnswerDetailListRes call(PaperQuestionAnswerDetailListRes detailListRes, CSProReviewReportByChapterRes reportByChapterRes) {
                // The detail response is returned unchanged when the report is missing, so callers
                // get the plain submit result in that case.
                if (detailListRes != null && reportByChapterRes != null && reportByChapterRes.getData() != null) {
                    detailListRes.setReportByChapterBean(reportByChapterRes.getData());
                }
                return detailListRes;
            }
        });

    }

    /**
     * 获取考试批阅详情
     */
    @Override
    public Observable<PaperQuestionAnswerDetailListRes> getPaperAnswerDetail(String passport, String answerId,
                                                                             Long isAddtionQuestion, Integer isGetFeedback, String questionIds,
                                                                             long categoryId, int goodsId, long chapterId) {
        ICSProApi icsProApi = DataApiFactory.getInstance().getCSProApi();
        // Fetches the stored answer detail directly instead of submitting, filtered by answer id,
        // feedback flag and question ids.
        Observable<PaperQuestionAnswerDetailListRes> submitPaperObservable = icsProApi.getPaperAnswerDetail(
                passport, answerId, isAddtionQuestion, isGetFeedback, questionIds);
        // This report overload is keyed by category, goods, the additional-question flag and
        // chapter id.
        Observable<CSProReviewReportByChapterRes> getReviewReportByChapterObservable = icsProApi.getReviewReportByChapter(
                passport, categoryId, goodsId, isAddtionQuestion, chapterId).onErrorResumeNext(new Func1<Throwable, Observable<? extends CSProReviewReportByChapterRes>>() {
            @Override
            public Observable<? extends CSProReviewReportByChapterRes> call(Throwable throwable) {
                return Observable.just(null);
            }
        });
        // Combined the same way as the submit path: one item from each side forms one detail
        // response, with the report set when available.
        return Observable.zip(submitPaperObservable, getReviewReportByChapterObservable, new Func2<PaperQuestionAnswerDetailListRes, CSProReviewReportByChapterRes, PaperQuestionAnswerDetailListRes>() {
            @Override
            public PaperQuestionAnswerDetailListRes call(PaperQuestionAnswerDetailListRes detailListRes, CSProReviewReportByChapterRes reportByChapterRes) {
                if (detailListRes != null && reportByChapterRes != null && reportByChapterRes.getData() != null) {
                    detailListRes.setReportByChapterBean(reportByChapterRes.getData());
                }
                return detailListRes;
            }
        });
    }
}
