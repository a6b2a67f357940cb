/*
 * Each of the three requests runs on the io scheduler and delivers on the main thread, and each
 * subscription is added to the view's composite subscription. The constructor registers this
 * presenter on the view. Every callback checks isActive before reaching the view. The progress
 * dialog is shown on subscribe only for the study path and the review paper, and it is dismissed
 * before the isActive check, so it never stays up on an inactive view.
 */
package com.zaltenex.newclass.cspro.activity;

import android.util.Pair;

import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.response.CSProStudyPathRes;
import com.edu24.data.server.cspro.response.CSProStudyStatusRes;
import com.edu24.data.server.response.BooleanRes;
import com.edu24.data.server.response.PaperContentRes;
import com.zaltenex.newclass.cspro.model.CSProTodayStudyPathModel;
import com.zaltenex.newclass.cspro.model.CSProTodayStudyPathSectionModel;
import com.lorlanex.android.platform.exception.HqException;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of 今日任务 (CSProTodayStudyActivity): today's study path grouped by stage, chapter and section with
 * today's progress, whether a study report exists yet, and the chapter-review paper a review task opens.
 */
public class CSProTodayStudyActivityPresenter implements CSProTodayStudyActivityContract.Presenter {

    private final ICSProApi mApi;
    private final CSProTodayStudyActivityContract.View mView;

    public CSProTodayStudyActivityPresenter(ICSProApi api, CSProTodayStudyActivityContract.View view) {
        mApi = api;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    /** The path and the progress of the day come together; the path's sections become the list's headers. */
    @Override
    public void getTodayStudyPathMode(String authorization, int categoryId, long productId, String date) {
        // zip emits only after both requests respond, and an error in either one fails the whole
        // call; a failed path response is turned into an error by the throw in the combiner.
        mView.getCompositeSubscription().add(Observable.zip(
                mApi.getTodayStudyPath(authorization, categoryId, productId, date),
                mApi.getTodayStudyStatus(authorization, categoryId, productId, date),
                (pathRes, statusRes) -> {
                    if (!pathRes.isSuccessful()) {
                        throw new HqException(pathRes.getMessage());
                    }
                    CSProTodayStudyPathModel model = new CSProTodayStudyPathModel();
                    List<Pair<CSProTodayStudyPathSectionModel, List<CSProStudyPathRes.StudyPathBean>>> pairs = new ArrayList<>();
                    if (pathRes.data != null) {
                        for (CSProStudyPathRes.StudyPathSection section : pathRes.data) {
                            // Sections whose path list is null or empty are skipped: sections A
                            // with three items, B empty and C null give one pair. When data is
                            // null the pair list stays empty.
                            if (section.pathList == null || section.pathList.isEmpty()) {
                                continue;
                            }
                            pairs.add(new Pair<>(new CSProTodayStudyPathSectionModel(section.stageName,
                                    section.chapterName, section.sectionName), section.pathList));
                        }
                    }
                    model.setPairList(pairs);
                    // A failed status response is not an error; the model just has no study
                    // status.
                    if (statusRes.isSuccessful()) {
                        model.setStudyStatusBean(statusRes.data);
                    }
                    return model;
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(mView::onShowProgressDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProTodayStudyPathModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onDismissProgressDialog();
                        if (mView.isActive()) {
                            mView.onGetTodayStudyPathModeFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CSProTodayStudyPathModel model) {
                        mView.onDismissProgressDialog();
                        if (mView.isActive()) {
                            mView.onGetTodayStudyPathModeSuccess(model);
                        }
                    }
                }));
    }

    @Override
    public void isHaveStudyReport(String authorization, int categoryId, long productId) {
        // No dialog here; a non-successful response becomes an HqException that carries the server
        // message.
        mView.getCompositeSubscription().add(mApi.isHaveStudyReport(authorization, categoryId, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            mView.onGetIsHaveStudyReportFailure(e);
                        }
                    }

                    @Override
                    public void onNext(BooleanRes res) {
                        if (!mView.isActive()) {
                            return;
                        }
                        if (res.isSuccessful()) {
                            mView.onGetIsHaveStudyReportSuccess(res.data);
                        } else {
                            mView.onGetIsHaveStudyReportFailure(new HqException(res.getMessage()));
                        }
                    }
                }));
    }

    /**
     * The screen passes (categoryId, productId, paperId): the chapter-review paper of a review task. It opens only
     * once the chapter summary is complete; otherwise the view gets an HqException with the server's message.
     */
    @Override
    public void getChapterReviewPaper(String authorization, int categoryId, long productId, long paperId) {
        mView.getCompositeSubscription().add(mApi.getChapterReviewPaper(authorization, categoryId, productId, paperId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(mView::onShowProgressDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PaperContentRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onDismissProgressDialog();
                        if (mView.isActive()) {
                            mView.onGetChapterReViewPaperFailure(e);
                        }
                    }

                    @Override
                    public void onNext(PaperContentRes res) {
                        mView.onDismissProgressDialog();
                        if (!mView.isActive()) {
                            return;
                        }
                        // Every listed condition must hold: a complete summary whose paper id is 0
                        // still fails. The view gets the id from the response, not the paperId
                        // that was passed in.
                        if (res != null && res.data != null && res.data.paper_info != null
                                && res.data.paper_info.isCSProChapterSummaryComplete() && res.data.paper_info.id > 0) {
                            mView.onGetChapterReviewPaperSuccess(categoryId, productId, res.data.paper_info.id);
                        } else {
                            // A null response gives an HqException with a null message.
                            mView.onGetChapterReViewPaperFailure(new HqException(res == null ? null : res.getMessage()));
                        }
                    }
                }));
    }
}
