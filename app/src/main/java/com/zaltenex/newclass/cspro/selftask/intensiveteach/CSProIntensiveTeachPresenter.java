/*
 * Loads chapter and knowledge data for the intensive-teaching screen and fills in each knowledge
 * item's downloaded-material path from local storage. Each request is added to the base
 * presenter's composite subscription, does its network and lookup work upstream, and delivers
 * results to the view on the main thread. An item is matched to a local file by looking up its
 * fileResourceId in the DBCSProMaterial table and asking the DownloadManager for a successful
 * download with that row's download id. refreshDownloadedState repeats the same lookup for one
 * chapter of already-loaded items and writes the results into the caller's objects.
 */
package com.zaltenex.newclass.cspro.selftask.intensiveteach;

import android.content.Context;
import android.text.TextUtils;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCSProMaterial;
import com.edu24.data.db.entity.DBCSProMaterialDao;
import com.edu24.data.server.cspro.response.CSProKnowledgeListRes;
import com.edu24.data.server.cspro.response.CSProStudyLogChapterRes;
import com.edu24.data.server.cspro.response.CSProStudyLogRes;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class CSProIntensiveTeachPresenter extends BaseMvpPresenter<CSProIntensiveTeachConstract.View> implements CSProIntensiveTeachConstract.Presenter {
    /**
     * Used only to obtain the DownloadManager instance during path lookups.
     */
    private Context mContext;

    public CSProIntensiveTeachPresenter(Context context) {
        mContext = context;
    }


    @Override
    public void getChapterSection(String passport, long secondCategoryId, long productId) {
        // The first subscribeOn puts the network call on the io scheduler. The later
        // subscribeOn(mainThread) makes the doOnSubscribe action, and so showLoading, run on the
        // main thread.
        getCompositeSubscription().add(DataApiFactory.getInstance().getCSProApi().getSelfPathIntensiveTeachingChapter(passport, secondCategoryId, productId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // Every call to the view in this presenter's request callbacks is skipped when
                    // isActive is false.
                    if (isActive()) {
                        getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProStudyLogChapterRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "getChapterSection failed", e);
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetChapterFailed(e);
                        }
                    }

                    @Override
                    public void onNext(CSProStudyLogChapterRes csProStudyLogChapterRes) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // A response that arrives but is not successful still counts as a
                            // failure. Its message is wrapped in an HqException, so the view
                            // handles one failure callback for both error paths.
                            if (csProStudyLogChapterRes.isSuccessful()) {
                                getMvpView().onGetChapterSuccess(csProStudyLogChapterRes.getData());
                            } else {
                                getMvpView().onGetChapterFailed(new HqException(csProStudyLogChapterRes.getMessage()));
                            }
                        }
                    }
                }));
    }


    @Override
    public void getKnowledge(String passport, long secondCategoryId, long chapter0ssectionId, int allWeKnow, long productId) {
        // Uses the same threading as getChapterSection, but the flatMap sits upstream of
        // observeOn, so the database and DownloadManager lookups finish before results switch to
        // the main thread.
        getCompositeSubscription().add(DataApiFactory.getInstance().getCSProApi().getSelfPathIntensiveTeachingBySectionId(passport, secondCategoryId, chapter0ssectionId, allWeKnow, productId)
                .flatMap(new Func1<CSProKnowledgeListRes, Observable<CSProKnowledgeListRes>>() {
                    @Override
                    public Observable<CSProKnowledgeListRes> call(CSProKnowledgeListRes csProKnowledgeListRes) {
                        // Unsuccessful responses and null data skip the lookups and pass through
                        // unchanged; onNext then reports them as failures.
                        if (csProKnowledgeListRes.isSuccessful() && csProKnowledgeListRes.getData() != null) {
                            List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> data = csProKnowledgeListRes.getData();
                            for (CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean datum : data) {
                                int fileResourceId = datum.getFileResourceId();
                                // Items with a fileResourceId of 0 or less are skipped and get no
                                // lookup.
                                if (fileResourceId > 0) {
                                    List<DBCSProMaterial> dbcsProMaterialList = DaoFactory.getInstance().getDBCSProMaterialDao().queryBuilder()
                                            .where(DBCSProMaterialDao.Properties.ResourceId.eq(fileResourceId), new WhereCondition[0]).list();
                                    if (dbcsProMaterialList != null && dbcsProMaterialList.size() > 0) {
                                        // Only the first matching material row is used when
                                        // several rows share the resource id.
                                        DBCSProMaterial dbcsProMaterial = dbcsProMaterialList.get(0);
                                        MyDownloadInfo myDownloadInfo = DownloadManager.getInstance(mContext).getSuccessDownloadInfoById(dbcsProMaterial.getDownloadId());
                                        // The path is set only when a successful download exists
                                        // for that row's id. Unlike refreshDownloadedState, this
                                        // overwrites any path the item already had.
                                        if (myDownloadInfo != null) {
                                            datum.setMaterialDownloadFilePath(myDownloadInfo.mFileName);
                                        }
                                    }

                                }
                            }
                            return Observable.just(csProKnowledgeListRes);
                        }
                        return Observable.just(csProKnowledgeListRes);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (isActive()) {
                        getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProKnowledgeListRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "getKnowledge failed", e);
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetKnowledgeFailed(e);
                        }
                    }

                    @Override
                    public void onNext(CSProKnowledgeListRes csProKnowledgeListRes) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            if (csProKnowledgeListRes.isSuccessful()) {
                                // The section id sent back is the one that was requested, not a
                                // value taken from the response.
                                getMvpView().onGetKnowledgeSuccess(csProKnowledgeListRes.getData(), chapter0ssectionId);
                            } else {
                                getMvpView().onGetKnowledgeFailed(new HqException(csProKnowledgeListRes.getMessage()));
                            }
                        }
                    }
                }));
    }

    @Override
    public void refreshDownloadedState(List<CSProStudyLogChapterRes.ChapterBean> chapterBeanList, long shouldUpdateChapterId) {
        // Walks the caller's chapter list on the io scheduler and writes paths into those same
        // beans. The emitted Boolean carries no data, so the view reads the updates from its own
        // list.
        getCompositeSubscription().add(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                for (CSProStudyLogChapterRes.ChapterBean chapterBean : chapterBeanList) {
                    // Only the chapter whose id equals shouldUpdateChapterId is scanned; if no
                    // chapter matches, nothing changes and true is still emitted.
                    if (chapterBean.getId() == shouldUpdateChapterId) {
                        List<CSProStudyLogChapterRes.ChapterBean.SectionBean> list = chapterBean.getList();
                        if (list != null) {
                            for (CSProStudyLogChapterRes.ChapterBean.SectionBean sectionBean : list) {
                                // Null section lists and null knowledge lists are skipped at each
                                // level, with no error.
                                List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> knowledgeListBeans = sectionBean.getKnowledgeListBeans();
                                if (knowledgeListBeans != null) {
                                    for (CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean knowledgeListBean : knowledgeListBeans) {
                                        int fileResourceId = knowledgeListBean.getFileResourceId();
                                        if (fileResourceId > 0) {
                                            List<DBCSProMaterial> dbcsProMaterialList = DaoFactory.getInstance().getDBCSProMaterialDao().queryBuilder()
                                                    .where(DBCSProMaterialDao.Properties.ResourceId.eq(fileResourceId), new WhereCondition[0]).list();
                                            if (dbcsProMaterialList != null && dbcsProMaterialList.size() > 0) {
                                                DBCSProMaterial dbcsProMaterial = dbcsProMaterialList.get(0);
                                                MyDownloadInfo myDownloadInfo = DownloadManager.getInstance(mContext).getSuccessDownloadInfoById(dbcsProMaterial.getDownloadId());
                                                // Only items with a null or empty path are filled,
                                                // so an existing path is kept and repeated calls do
                                                // not overwrite it.
                                                if (myDownloadInfo != null && TextUtils.isEmpty(knowledgeListBean.getMaterialDownloadFilePath())) {
                                                    knowledgeListBean.setMaterialDownloadFilePath(myDownloadInfo.mFileName);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Emits true once and then completes after the loop, whether or not any path was
                // found.
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other two requests, this checks the view itself for null and
                        // for isActive rather than calling the presenter's isActive.
                        if (getMvpView() != null && getMvpView().isActive()) {
                            getMvpView().onRefreshDownloadedState(true);
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (getMvpView() != null && getMvpView().isActive()) {
                            getMvpView().onRefreshDownloadedState(aBoolean);
                        }
                    }
                }));

    }
}
