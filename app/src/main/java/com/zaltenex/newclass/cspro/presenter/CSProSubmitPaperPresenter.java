/*
 * Submits a paper's answers and then fetches the resulting answer detail for the view.
 * submitAlPaper wraps the Observable from getSubmitPaperObservable with threading, the loading
 * indicator and view callbacks. That Observable posts the answers, holds the reply for three
 * seconds, then makes a blocking second request for the detail of the new user answer id. It emits
 * one item: the detail, or null if the submit reply had no data or the detail request threw.
 */
package com.zaltenex.newclass.cspro.presenter;

import android.util.Log;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.response.CSProPaperSubmitResultRes;
import com.edu24.data.server.response.PaperQuestionAnswerDetailListRes;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.utils.ArrayUtils;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds no API field; the client is fetched from DataApiFactory each time a submit Observable is
 * built.
 */
public class CSProSubmitPaperPresenter extends BaseMvpPresenter<CSProSubmitPaperContract.View>
        implements CSProSubmitPaperContract.Presenter {


    @Override
    public void submitAlPaper(String token, int categoryId, int paperId, int paperType, long startTime,
                              long endTime, String jsonAnswerList, long chapterId, Integer needFeedback,
                              Integer source, Long productId, Integer goodsId, ArrayList<Long> ids,
                              Long pathId, int pathSource, String planDate, Integer usetime) {
        // The subscribeOn(mainThread) below doOnSubscribe makes subscription, and so showLoading,
        // happen on the main thread. The earlier subscribeOn(io) still moves the submit request
        // itself onto io.
        getCompositeSubscription().add(
                getSubmitPaperObservable(token, categoryId, paperId, paperType, startTime,
                        endTime, jsonAnswerList, chapterId, needFeedback,
                        source, productId, goodsId, ids,
                        pathId, pathSource, planDate, usetime)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                if (isActive()) {
                                    getMvpView().showLoading();
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<PaperQuestionAnswerDetailListRes>() {
                            @Override
                            public void onCompleted() {
                                // The loading indicator is cleared on completion, which follows
                                // onNext, so the view gets the result before the indicator goes
                                // away.
                                if (isActive()) {
                                    Log.e("TAG", "CSProSubmitPaperPresenter onCompleted1:");
                                    getMvpView().hideLoading();
                                }
                                Log.e("TAG", "CSProSubmitPaperPresenter onCompleted:");
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (isActive()) {
                                    getMvpView().hideLoading();
                                    getMvpView().onSubmitCSProPaperFailed(e);
                                }
                                Log.e("TAG", "CSProSubmitPaperPresenter onError:");
                            }

                            @Override
                            public void onNext(PaperQuestionAnswerDetailListRes res) {
                                // res can be null when the submit reply lacked data or the detail
                                // request failed; it is passed to the view unchanged.
                                if (isActive()) {
                                    getMvpView().onSubmitCSProPaperSuccess(res);
                                }
                            }
                        })
        );
    }

    /**
     * Being protected, this method can be overridden by a subclass while submitAlPaper's threading
     * and callbacks stay as they are.
     */
    protected Observable<PaperQuestionAnswerDetailListRes> getSubmitPaperObservable(String token, int categoryId, int paperId, int paperType, long startTime,
                                                                                   long endTime, String jsonAnswerList, long chapterId, Integer needFeedback,
                                                                                   Integer source, Long productId, Integer goodsId, ArrayList<Long> ids,
                                                                                   Long pathId, int pathSource, String planDate, Integer usetime) {
        ICSProApi mApi = DataApiFactory.getInstance().getCSProApi();
        return mApi.submitAlPaper(token, 1,
                categoryId, paperId, paperType, startTime, endTime, jsonAnswerList, 0, source,
                productId, goodsId, null, pathId, pathSource, planDate, usetime)
                .map(new Func1<CSProPaperSubmitResultRes, CSProPaperSubmitResultRes>() {
                    @Override
                    public CSProPaperSubmitResultRes call(CSProPaperSubmitResultRes csProPaperSubmitResultRes) {
                        // Only logs when the submit reply arrived and passes it on unchanged. The
                        // delay that follows holds it for three seconds before the detail request.
                        YLog.error("question", "submit paper success time = " + System.currentTimeMillis());
                        return csProPaperSubmitResultRes;
                    }
                })
                .delay(3, TimeUnit.SECONDS)
                .flatMap(new Func1<CSProPaperSubmitResultRes, Observable<PaperQuestionAnswerDetailListRes>>() {
                    @Override
                    public Observable<PaperQuestionAnswerDetailListRes> call(CSProPaperSubmitResultRes res) {
                        // Stays null unless the submit reply and its data both exist and the
                        // detail request returns a body.
                        PaperQuestionAnswerDetailListRes result = null;
                        if (res != null && res.data != null) {
                            // userAnswerId is a String. Long.valueOf runs outside the try block,
                            // so a non-numeric id throws NumberFormatException and ends the chain
                            // in onError; "123" gives 123L.
                            long user_answer_id = Long.valueOf(res.data.userAnswerId);
                            try {
                                YLog.error("question", "start get answer detail time = " + System.currentTimeMillis());
                                // The ids are joined into one string with "," as the separator for
                                // the detail request.
                                String qidsString = ArrayUtils.toStringWithSplit(",", ids);
                                // The detail request executes synchronously inside flatMap, on the
                                // thread that delivers the delayed item, so it never blocks the
                                // main thread. Any exception it throws is caught and leaves result
                                // null.
                                result = mApi.getPaperAnswerDetailSyn(token,
                                        res.data.userAnswerId, productId, 0, qidsString).execute().body();
                                if (result != null) {
                                    // Tags the detail reply with the submitted answer's id, in
                                    // both numeric and string form.
                                    result.userAnswerId = user_answer_id;
                                    result.userAnswerIdStr = res.data.userAnswerId;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        // RxJava 1 allows Observable.just(null), so a failed lookup still delivers
                        // a null item and completes the chain.
                        return Observable.just(result);
                    }
                });
    }
}
