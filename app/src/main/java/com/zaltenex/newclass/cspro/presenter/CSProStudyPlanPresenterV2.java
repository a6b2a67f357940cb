/*
 * Loads study-plan data for a view: the plan list, one day's plan detail, today's study figures, a
 * chapter review paper and the most recent live lesson of a class. Each load is one RxJava call
 * that does its network work on the io scheduler and reports on the main thread. Every callback
 * checks isActive() first, so nothing reaches a detached view. The detail load does the most work:
 * it copies summary fields onto each entry, looks up local material records and the download
 * manager to attach a finished file path, and decides whether to show the punch-card guide. The
 * list, detail, today-data and recent-lesson requests are added to the composite subscription from
 * BaseMvpPresenter.
 */
package com.zaltenex.newclass.cspro.presenter;

import android.content.Context;
import android.util.Pair;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCSProMaterial;
import com.edu24.data.db.entity.DBCSProMaterialDao;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.entity.CSProResourceLiveInfo;
import com.edu24.data.server.cspro.response.CSProRecentLessonRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;
import com.edu24.data.server.cspro.response.CSProTodayStudyDataRes;
import com.edu24.data.server.response.PaperContentRes;
import com.edu24.data.server.sc.reponse.SCBaseResponseRes;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.zaltenex.newclass.utils.CollectionUtils;
import com.zaltenex.newclass.utils.StudyCenterPreUtils;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CSProStudyPlanPresenterV2 extends BaseMvpPresenter<CSProStudyPlanContractV2.View>
        implements CSProStudyPlanContractV2.Presenter {

    /**
     * Supplies the plan list, plan detail, today data and chapter review paper requests; the
     * recent-lesson request goes through DataApiFactory instead.
     */
    private final ICSProApi mApi;
    /**
     * Read on the io thread inside getStudyPlanDetail, both for the punch-card preference check
     * and for the DownloadManager lookup.
     */
    private Context mContext;

    public CSProStudyPlanPresenterV2(Context context, ICSProApi api) {
        this.mApi = api;
        this.mContext = context;
    }

    public void checkNeedPunchCardGuide() {

    }

    /**
     * Requests plan entries between fromDate and toDate and shows the progress bar while the
     * request is pending.
     */
    @Override
    public void getStudyPlan(String authorization, long categoryId, final String fromDate, String toDate, long productId) {
        // The subscribeOn nearest the source decides where the request runs (io). The later
        // subscribeOn(mainThread) only decides where the doOnSubscribe placed between them runs,
        // so the progress bar is shown on the main thread. Placing doOnSubscribe above the io
        // subscribeOn would run it on an io thread instead.
        getCompositeSubscription()
                .add(mApi.getStudyPlanListV3(authorization, categoryId, fromDate, toDate, productId)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                if (isActive()) {
                                    getMvpView().onShowLoadingProgressBar();
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CSProStudyPlanRes>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The progress bar is hidden before the failure is reported, so it
                                // never stays visible after an error.
                                if (isActive()) {
                                    getMvpView().onHideLoadingProgressBar();
                                    getMvpView().onGetStudyPlanListFailure(e);
                                }
                            }

                            @Override
                            public void onNext(CSProStudyPlanRes csProStudyPlanRes) {
                                if (isActive()) {
                                    getMvpView().onHideLoadingProgressBar();
                                    // A response that is not successful is wrapped in an
                                    // HqException carrying the server message. The view then gets
                                    // the same failure callback for server refusals as for
                                    // transport errors.
                                    if (csProStudyPlanRes.isSuccessful()) {
                                        getMvpView().onGetStudyPlanListSuccess(csProStudyPlanRes.getData());
                                    } else {
                                        getMvpView().onGetStudyPlanListFailure(new HqException(csProStudyPlanRes.getMessage()));
                                    }
                                }
                            }
                        })
                );
    }

    /**
     * Only date goes to the server; stage is never sent. Both are passed back in the success and
     * failure callbacks so the view can match the answer to its request.
     */
    @Override
    public void getStudyPlanDetail(String passport, long categoryId, final String date, final int stage, long productId) {
        // The map step sits above the io subscribeOn, so it runs on the io thread. That keeps its
        // database queries and DownloadManager lookups off the main thread.
        getCompositeSubscription().add(mApi
                        .getStudyPlanDetailV5(passport, categoryId, date, productId)
                        .map(new Func1<SCBaseResponseRes<CSProStudyPlanDetailRes>, Pair<CSProStudyPlanDetailRes, Boolean>>() {
                            @Override
                            public Pair<CSProStudyPlanDetailRes, Boolean> call(SCBaseResponseRes<CSProStudyPlanDetailRes> csProStudyPlanDetailResSCBaseResponseRes) {
                                // The data may be null. In that case the loop is skipped, null
                                // travels in the pair, and onNext hands the view a null list
                                // rather than a failure.
                                CSProStudyPlanDetailRes data = csProStudyPlanDetailResSCBaseResponseRes.getData();
                                // The guide is a candidate only while the preference tag
                                // displayed_punch_card_guide is unset. The tag is only read here,
                                // never written.
                                boolean isNeedShowPunchCardGuide = !StudyCenterPreUtils.INSTANCE.checkTag(mContext, "displayed_punch_card_guide");
                                // Set by the first entry that reports a punch-card task; once
                                // true, hasPunchCardTask() is not called for the remaining
                                // entries.
                                boolean hasPunchCardTask = false;
                                if (data != null && data.getData() != null && data.getData().size() > 0) {
                                    for (CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail : data.getData()) {
                                        MyDownloadInfo materialDownload = null;
                                        // Summary fields that the response carries once are copied
                                        // onto every entry, so each entry holds them on its own.
                                        studyPlanDetail.setIsRemediationAllPlanComplete(data.getIsRemediationAllPlanComplete());
                                        studyPlanDetail.setIsShowRemediationPlan(data.getIsShowRemediationPlan());
                                        studyPlanDetail.setLastCompleteStudyPathName(data.getLastCompleteStudyPathName());
                                        studyPlanDetail.setNotCompleteStudyPathCount(data.getNotCompleteStudyPathCount());
                                        studyPlanDetail.setChapterCompleteStudyPathNames(data.getChapterCompleteStudyPathNames());
                                        studyPlanDetail.setRemediationPlanRectifyWords(data.getRemediationPlanRectifyWords());
                                        studyPlanDetail.setLastRemediationId(data.getLastRemediationId());
                                        // 查找已下载完成的资料文件
                                        List<DBCSProMaterial> dbCSProMaterials;
                                        // Type 2 entries match materials by the ResourceId column.
                                        // Every other entry matches by BelongResourceId against
                                        // its own resource id.
                                        if (studyPlanDetail.getResourceType() == 2) { // 资源 type 是 2 的时候
                                            dbCSProMaterials = DaoFactory.getInstance()
                                                    .getDBCSProMaterialDao()
                                                    .queryBuilder()
                                                    .where(DBCSProMaterialDao.Properties.ResourceId.eq(studyPlanDetail.getResourceId()))
                                                    .list();
                                        } else {
                                            dbCSProMaterials = DaoFactory.getInstance()
                                                    .getDBCSProMaterialDao()
                                                    .queryBuilder()
                                                    .where(DBCSProMaterialDao.Properties.BelongResourceId.eq(studyPlanDetail.getResourceId()))
                                                    .list();
                                        }
                                        // The first material whose download id the DownloadManager
                                        // recognises is used, and later matches are ignored. With
                                        // no match, materialDownload stays null and no file path
                                        // is set.
                                        if (dbCSProMaterials != null && !dbCSProMaterials.isEmpty()) {
                                            for (DBCSProMaterial dbcsProMaterial : dbCSProMaterials) {
                                                materialDownload = DownloadManager.getInstance(mContext).getDownloadInfoById(dbcsProMaterial.getDownloadId());
                                                if (materialDownload != null) {
                                                    break;
                                                }
                                            }
                                            if (materialDownload != null) {
                                                // AbsDownloadBean.getState combines the raw status
                                                // and control values. Only a result of 5 records
                                                // mFileName as the entry's material path; any other
                                                // state leaves the path unset.
                                                int status = AbsDownloadBean.getState(materialDownload.mStatus, materialDownload.mControl);
                                                if (status == 5) {
                                                    studyPlanDetail.setMaterialDownloadFilePath(materialDownload.mFileName);
                                                }
                                            }
                                        }
                                        if (isNeedShowPunchCardGuide && !hasPunchCardTask) {
                                            // 还没找到任务
                                            hasPunchCardTask = studyPlanDetail.hasPunchCardTask();
                                        }
                                    }
                                }
                                // The flag ends true only when the tag was unset and some entry
                                // had a punch-card task. For example, an unset tag with no task
                                // gives false, and a set tag gives false whatever the entries
                                // hold.
                                if (isNeedShowPunchCardGuide && hasPunchCardTask) {
                                    isNeedShowPunchCardGuide = true;
                                } else {
                                    isNeedShowPunchCardGuide = false;
                                }
                                // The pair carries the possibly null data together with the final
                                // guide flag to the main-thread subscriber.
                                return new Pair<>(data, isNeedShowPunchCardGuide);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                if (isActive()) {
                                    getMvpView().onShowLoadingProgressBar();
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Pair<CSProStudyPlanDetailRes, Boolean>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (isActive()) {
                                    getMvpView().onHideLoadingProgressBar();
                                    // date and stage are echoed back so the view knows which
                                    // request failed.
                                    getMvpView().onGetStudyPlanDetailFailure(e, date, stage);
                                }
                            }

                            @Override
                            public void onNext(Pair<CSProStudyPlanDetailRes, Boolean> pair) {
                                if (isActive()) {
                                    CSProStudyPlanDetailRes csProStudyPlanDetailRes = pair.first;
                                    getMvpView().onHideLoadingProgressBar();
                                    // pair.second is the guide flag computed in the map step; a
                                    // null response body becomes a null list here.
                                    getMvpView().onGetStudyPlanDetailSuccess(csProStudyPlanDetailRes != null ? csProStudyPlanDetailRes.getData() : null, date, stage, pair.second);
                                }
                            }
                        }));

    }

    /**
     * Loads the study figures for currentDate without a progress bar, since its doOnSubscribe does
     * nothing.
     */
    @Override
    public void getTodayStudyData(String authorization, final String currentDate, long categoryId, long productId) {
        getCompositeSubscription()
                .add(mApi.getTodayStudyData(authorization, currentDate, categoryId, productId)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CSProTodayStudyDataRes>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (isActive()) {
                                    // currentDate is echoed back in both callbacks so the view can
                                    // tell which day's request finished.
                                    getMvpView().onGetTodayStudyDataFailure(e, currentDate);
                                }
                            }

                            @Override
                            public void onNext(CSProTodayStudyDataRes res) {
                                if (isActive()) {
                                    // res.getData() is handed on as is, without an isSuccessful()
                                    // check.
                                    getMvpView().onGetTodayStudyData(res.getData(), currentDate);
                                }
                            }
                        })
                );
    }

    /**
     * Only pk, categoryId, productId and paperId are sent. detail and date are kept in the closure
     * and handed back on success so the view can continue with the entry that asked.
     */
    @Override
    public void getChapterReviewPaper(final String pk, final int categoryId, final long productId, final long paperId, final CSProStudyPlanDetailRes.StudyPlanDetail detail, final String date) {
        mApi.getChapterReviewPaper(pk,
                        categoryId,
                        productId,
                        paperId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The generic showLoading and hideLoading pair is used here, not the plan
                        // progress bar.
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PaperContentRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetChapterReViewPaperFailure(e);
                        }
                    }

                    @Override
                    public void onNext(PaperContentRes paperContentRes) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // Success requires paper info that isCSProChapterSummaryComplete()
                            // approves and an id above 0. Missing paper info, an incomplete
                            // summary or an id of 0 or less all go to the failure callback with
                            // the response message.
                            if (paperContentRes != null && paperContentRes.data != null && paperContentRes.data.paper_info != null &&
                                    paperContentRes.data.paper_info.isCSProChapterSummaryComplete() &&
                                    paperContentRes.data.paper_info.id > 0) {
                                // The paper id from the response is passed on, not the paperId
                                // argument.
                                getMvpView().onGetChapterReviewPaperSuccess(categoryId,
                                        productId,
                                        paperContentRes.data.paper_info.id,
                                        detail,
                                        date);
                            } else {
                                getMvpView().onGetChapterReViewPaperFailure(new HqException(paperContentRes.getMessage()));
                            }
                        }
                    }
                });
    }

    /**
     * Builds the class id string from the live info's class id. On success, the id of the first
     * returned lesson is written into that same CSProResourceLiveInfo object, which is then handed
     * to the view.
     */
    @Override
    public void getRecentLessonClassByClassIds(final CSProResourceLiveInfo csProResourceLiveInfo) {
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi().getRecentLessonClassByClassIds(csProResourceLiveInfo.getLiveClsId() + "")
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
                .subscribe(new Subscriber<CSProRecentLessonRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // An error is reported the same way as an empty result: the view
                            // receives null.
                            getMvpView().onGetRecentLessonClassByClassIds(null);
                        }
                    }

                    @Override
                    public void onNext(CSProRecentLessonRes recentLessonRes) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            if (recentLessonRes.isSuccessful() && !CollectionUtils.isEmpty(recentLessonRes.getData())) {
                                // Only the first lesson in the list is used, and its id is
                                // narrowed to int for setLiveLessonId.
                                csProResourceLiveInfo.setLiveLessonId((int) recentLessonRes.getData().get(0).id);
                                getMvpView().onGetRecentLessonClassByClassIds(csProResourceLiveInfo);
                            } else {
                                getMvpView().onGetRecentLessonClassByClassIds(null);
                            }
                        }
                    }
                })
        );
    }
}
