/*
 * Presenter that loads four kinds of study-report data from the CSPro API and hands each result to
 * the attached StudyReportContract.View. Each public method builds one RxJava chain and adds it to
 * the composite subscription inherited from BaseMvpPresenter. The chain runs its request on the io
 * scheduler and delivers callbacks on the Android main thread. The view gets showLoading when the
 * chain is subscribed, and hideLoading before the success or failure callback. A response whose
 * isSuccessful() is false becomes an HqException carrying its message. getAlStudyReport differs:
 * it zips the report with a category lookup into one CSProStudyReportModel.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.edu24.data.server.cspro.response.CSProStudyReportModel;
import com.edu24.data.server.cspro.response.CSProStudyReportRes;
import com.edu24.data.server.cspro.response.CSProStudyReportWeekRes;
import com.edu24.data.server.cspro.response.CSProTodayStudyReportRes;
import com.zaltenex.newclass.studycenter.studyreport.presenter.StudyReportContract;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.utils.TimeUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class CSProStudyReportPresenter extends BaseMvpPresenter<StudyReportContract.View>
        implements CSProStudyReportContract.Presenter {

    @Override
    public void getTodayStudyReport(String passport, long categoryId, long productId) {
        // Fetches today's report for the given passport, category and product; on success the view
        // receives the response's getData(), not the response itself.
        getCompositeSubscription().add(DataApiFactory.getInstance().getCSProApi()
                .getTodayStudyReport(passport, categoryId, productId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This runs on the main thread: in RxJava 1, doOnSubscribe executes on the
                        // scheduler of the nearest subscribeOn below it, here mainThread, while
                        // the earlier subscribeOn(io) still puts the network call on an io thread.
                        if (null != getMvpView()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProTodayStudyReportRes>() {
                    // Nothing happens on completion; the loading indicator has already been hidden
                    // in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors thrown anywhere in the chain arrive here; when getMvpView()
                        // returns null all UI work is skipped, including hideLoading.
                        if (null != getMvpView()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetStudyReportFailed(e);
                        }
                    }

                    @Override
                    public void onNext(CSProTodayStudyReportRes studyReportRes) {
                        if (null != getMvpView()) {
                            getMvpView().hideLoading();
                            // A delivered response can still report failure, so isSuccessful()
                            // chooses between the data callback and an HqException built from
                            // getMessage().
                            if (studyReportRes.isSuccessful()) {
                                getMvpView().onGetStudyReportSuccess(studyReportRes.getData());
                            } else {
                                getMvpView().onGetStudyReportFailed(new HqException(studyReportRes.getMessage()));
                            }
                        }
                    }
                })
        );
    }

    /**
     * 获取整个课程的学习报告
     * @param passport 用户passport
     * @param categoryId 二级分类
     * @param goodsId 主课程
     */
    @Override
    public void getAlStudyReport(String passport, final long categoryId, long goodsId) {
        // The report request and the optional category request are both built from this one API
        // instance.
        ICSProApi csProApi = DataApiFactory.getInstance().getCSProApi();

        // Placeholder used when categoryId is non-zero: a default-constructed category response,
        // so the zip below always has a second source and the model always carries a category
        // object.
        Observable<CSProCategoryRes> categoryResObservable = Observable.just(new CSProCategoryRes());

        if (categoryId == 0) {
            // With categoryId 0 the user's categories for goodsId are fetched; the (int) cast
            // keeps only the low 32 bits of goodsId, and null is passed as the second-category
            // argument. Any error becomes an empty response, so the lookup alone cannot fail the
            // zip.
            categoryResObservable = csProApi.getUserCategory(passport, (int) goodsId, null)
                    .onErrorResumeNext(new Func1<Throwable, Observable<? extends CSProCategoryRes>>() {
                        @Override
                        public Observable<? extends CSProCategoryRes> call(Throwable throwable) {
                            return Observable.just(new CSProCategoryRes());
                        }
                    });
        }
        // zip combines one item from each source. Both sources resume on error with a
        // default-constructed response, so a failed request arrives in onNext as an empty response
        // rather than in onError, and the report's isSuccessful() then picks the callback.
        getCompositeSubscription().add(Observable.zip(
                csProApi.getAlStudyReport(passport, categoryId, goodsId)
                        .onErrorResumeNext(Observable.just(new CSProStudyReportRes())),
                categoryResObservable, new Func2<CSProStudyReportRes, CSProCategoryRes, CSProStudyReportModel>() {
                    @Override
                    public CSProStudyReportModel call(CSProStudyReportRes csProStudyReportRes, CSProCategoryRes csProCategoryRes) {
                        CSProStudyReportModel csProStudyReportModel = new CSProStudyReportModel();
                        csProStudyReportModel.setCsProStudyReportRes(csProStudyReportRes);
                        csProStudyReportModel.setCsProCategoryRes(csProCategoryRes);
                        // The requested categoryId, including 0, travels with the model; when it
                        // is non-zero the category part is only the empty placeholder.
                        csProStudyReportModel.setCategoryId(categoryId);
                        return csProStudyReportModel;
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (null != getMvpView()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProStudyReportModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != getMvpView()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetStudyReportFailed(e);
                        }
                    }

                    @Override
                    public void onNext(CSProStudyReportModel studyReportModel) {
                        if (null != getMvpView()) {
                            getMvpView().hideLoading();
                            CSProStudyReportRes studyReportRes = studyReportModel.getCsProStudyReportRes();
                            // Only the report's success is checked; the category part is passed on
                            // in any state, for example as an empty response after a failed
                            // lookup.
                            if (studyReportRes.isSuccessful()) {
                                // Unlike the other methods, the whole model goes to the view, not
                                // a getData() payload.
                                getMvpView().onGetStudyReportSuccess(studyReportModel);
                            } else {
                                getMvpView().onGetStudyReportFailed(new HqException(studyReportRes.getMessage()));
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void getGoodsStatistics(long goodsId) {
        // Weekly statistics for one goods item. Authorization comes from StudyCenterUserHelper
        // instead of a passport parameter. The date range is the current week's first and last
        // dates from TimeUtils, computed when the chain is built.
        getCompositeSubscription().add(DataApiFactory.getInstance().getCSProApi()
                .getGoodsStatistics(StudyCenterUserHelper.getAuthorization(), goodsId,
                        TimeUtils.getWeekOfFirstDate(), TimeUtils.getWeekOfLastDate())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (null != getMvpView()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProStudyReportWeekRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != getMvpView()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetStudyReportFailed(e);
                        }
                    }

                    @Override
                    public void onNext(CSProStudyReportWeekRes weekRes) {
                        if (null != getMvpView()) {
                            getMvpView().hideLoading();
                            if (weekRes.isSuccessful()) {
                                // The same success and failure callbacks as the report methods are
                                // used, with the week data as the argument.
                                getMvpView().onGetStudyReportSuccess(weekRes.getData());
                            } else {
                                getMvpView().onGetStudyReportFailed(new HqException(weekRes.getMessage()));
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void getUserCategory(int goodsId, int secondCategoryId) {
        // The user's categories for a goods item and second-level category, authorized through
        // StudyCenterUserHelper; here secondCategoryId is sent as given, unlike the null used in
        // getAlStudyReport.
        getCompositeSubscription().add(DataApiFactory.getInstance().getCSProApi()
                .getUserCategory(StudyCenterUserHelper.getAuthorization(), goodsId, secondCategoryId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (null != getMvpView()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProCategoryRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != getMvpView()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetStudyReportFailed(e);
                        }
                    }

                    @Override
                    public void onNext(CSProCategoryRes categoryRes) {
                        if (null != getMvpView()) {
                            getMvpView().hideLoading();
                            if (categoryRes.isSuccessful()) {
                                getMvpView().onGetUserCategorySuccess(categoryRes.getData());
                            } else {
                                // Category failures reuse onGetStudyReportFailed; this path has no
                                // separate category failure callback.
                                getMvpView().onGetStudyReportFailed(new HqException(categoryRes.getMessage()));
                            }
                        }
                    }
                })
        );
    }
}
