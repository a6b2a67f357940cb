/*
 * Presenter for a recorded-course detail screen. Each public method starts one RxJava 1 chain:
 * most call a remote API from DataApiFactory, and two work on local data (the greenDAO-style
 * learn-state tables and a JSON list in PrefStore). The work runs on the io scheduler and the
 * result comes back on the Android main thread, where it goes to the MVP view only while
 * isActive() reports the view as attached. Every subscription is added to the presenter's
 * composite subscription, so all of them share its lifetime. The methods share no mutable state
 * and none relies on another having run first; the one with real logic is saveSynVideoLearnState,
 * which keeps a per-lesson watched-time total and derives a learn state from it.
 */
package com.zaltenex.newclass.studycenter.coursedetail.presenter;

import android.text.TextUtils;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBLessonRelation;
import com.edu24.data.db.entity.DBLessonRelationDao;
import com.edu24.data.db.entity.DBSynVideoLearnState;
import com.edu24.data.db.entity.DBSynVideoLearnStateDao;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.cspro.response.CSProParagraphListRes;
import com.edu24.data.server.entity.EvaluateBean;
import com.edu24.data.server.faq.entity.FaqServiceSecondCategoryBean;
import com.edu24.data.server.response.BooleanRes;
import com.edu24.data.server.response.CourseQrCodeRes;
import com.edu24.data.server.response.EvaluateListRes;
import com.edu24.data.server.response.NewBannerListRes;
import com.edu24.data.server.sc.reponse.SCBaseResponseRes;
import com.edu24.data.server.sc.reponse.SCShareFreeCourseRes;
import com.edu24.data.server.study.entity.NewBannerBean;
import com.edu24.data.server.studycenter.response.SCBulletDetailsRes;
import com.edu24.data.server.studycenter.response.SCMockTestRes;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.difference.DifferenceConfig;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Generic over the view type so that subclasses can bind a narrower view interface while reusing
 * every request here; each callback reaches the view through getMvpView(), typed as V.
 */
public class BaseCourseRecordDetailPresenter<V extends BaseRecordContract.IBaseRecordDetailView> extends
        BaseMvpPresenter<V> implements BaseRecordContract.IBaseCourseRecordDetailPresenter<V> {

    protected final IServerApi mServerApi;

    public BaseCourseRecordDetailPresenter(IServerApi serverApi) {
        mServerApi = serverApi;
    }

    /**
     * Loads evaluations for one object and reports at most one of them, together with objId and
     * objType, so the view can tell which object the answer belongs to.
     */
    @Override
    public void getOwnEvaluate(int objId, int objType) {
        String authorization = ServiceFactory.getAccountService().getHqToken();
        // The source request runs on io because, in RxJava 1, the subscribeOn nearest the source
        // decides the subscription thread. observeOn then moves every callback to the main thread,
        // so the view is touched only there.
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi()
                .getEvaluateList(objId, objType, 1, 0, 5, authorization)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EvaluateListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are logged before the active check, so they are recorded even after
                    // the view has detached.
                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        if (isActive()) {
                            getMvpView().onGetOwnEvaluateFailure(e);
                        }
                    }

                    @Override
                    public void onNext(EvaluateListRes res) {
                        // A null response is dropped without any callback. An empty or missing
                        // data list is reported as a success with a null evaluation, so the view
                        // must treat null as "nothing submitted yet" rather than as an error.
                        if (res != null && isActive()) {
                            if (res.data != null && res.data.size() > 0) {
                                getMvpView().onGetOwnEvaluateSuccess(res.data.get(0), objId, objType);
                            } else {
                                getMvpView().onGetOwnEvaluateSuccess(null, objId, objType);
                            }
                        }
                    }
                }));
    }

    /**
     * Adds currentLearnTime to the stored watch total for one goodsId/productId/lessonId row,
     * creating the row if needed, and recomputes its learn state (-1, 0 or 1). State 1 is set when
     * the total is above 60 percent of the lesson length, or above 20 percent once the last frame
     * has been reached. Otherwise the state is -1 when no time has accumulated and the last frame
     * is unseen, and 0 in the remaining cases. Any change is copied to the matching
     * lesson-relation row. Runs entirely on io; only a log line reports the outcome.
     */
    @Override
    public void saveSynVideoLearnState(final int lessonId, final int productId, final int goodsId,
                                       final long currentLearnTime, final boolean isSeeFinish,
                                       final long length) {
        getCompositeSubscription().add(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Rows are matched on all three ids; if several match, only the first is read and
                // updated.
                List<DBSynVideoLearnState> dbSynVideoLearnStates = DaoFactory.getInstance().getDBSynVideoLearnStateDao().queryBuilder()
                        .where(DBSynVideoLearnStateDao.Properties.GoodsId.eq(goodsId),
                                DBSynVideoLearnStateDao.Properties.ProductId.eq(productId),
                                DBSynVideoLearnStateDao.Properties.LessonId.eq(lessonId)).list();

                if (dbSynVideoLearnStates != null && dbSynVideoLearnStates.size() > 0) {
                    DBSynVideoLearnState dbSynVideoLearnState = dbSynVideoLearnStates.get(0);
                    int learnState = dbSynVideoLearnState.getLessonLearnState();
                    long totalLearnTime = dbSynVideoLearnState.getTotalLearnTime();
                    long lessonLength = dbSynVideoLearnState.getLessonLength();

                    // The new total is stored before the percentage is computed, so the current
                    // session counts toward the threshold.
                    dbSynVideoLearnState.setTotalLearnTime(totalLearnTime + currentLearnTime);

                    // The last-frame flag only ever moves from 0 to 1 here. Once the end has been
                    // seen, later calls with isSeeFinish false keep it at 1, and the 20 percent
                    // rule stays in force.
                    if (dbSynVideoLearnState.getSafeLessonLastFrameState() == 0 && isSeeFinish) {
                        dbSynVideoLearnState.setLessonLastFrameState(1);
                    }

                    // A length already stored is never overwritten; a positive incoming length is
                    // used only to fill in an unknown one, and lessonLength is updated too so the
                    // check below sees it.
                    if (lessonLength <= 0 && length > 0) {
                        lessonLength = length;
                        dbSynVideoLearnState.setLessonLength(length);
                    }

                    // Rows already in state 1 are skipped, so a lesson marked learned is never
                    // downgraded. When the length is still unknown the state is left as it was,
                    // which avoids dividing by zero.
                    if (lessonLength > 0 && learnState < 1) {
                        // Multiplying by 100 in long arithmetic before dividing keeps precision;
                        // the result is truncated. Example: length 600, stored total 250, current
                        // 110 gives 360 * 100 / 600 = 60, which is not above 60. If the last frame
                        // is seen, 60 > 20 gives state 1; if not, state 0.
                        int thresholdPercent = (int) ((dbSynVideoLearnState.getTotalLearnTime() * 100) / lessonLength);
                        if (thresholdPercent > 60) {
                            dbSynVideoLearnState.setLessonLearnState(1);
                        } else {
                            // Below 60 percent the last-frame flag decides the rule: without it,
                            // progress never reaches 1 and only separates "not started" (-1) from
                            // "in progress" (0).
                            if (dbSynVideoLearnState.getSafeLessonLastFrameState() == 0) {
                                if (dbSynVideoLearnState.getTotalLearnTime() <= 0) {
                                    dbSynVideoLearnState.setLessonLearnState(-1);
                                } else {
                                    dbSynVideoLearnState.setLessonLearnState(0);
                                }
                            } else {
                                if (thresholdPercent > 20) {
                                    dbSynVideoLearnState.setLessonLearnState(1);
                                } else {
                                    dbSynVideoLearnState.setLessonLearnState(0);
                                }
                            }
                        }
                    }

                    // The row is saved even when the state is unchanged, because the total, the
                    // length or the last-frame flag may have changed.
                    DaoFactory.getInstance().getDBSynVideoLearnStateDao().update(dbSynVideoLearnState);

                    // The relation table is written only when the state actually changed, which
                    // saves a query on the common path. Its CourseId column is matched against
                    // productId.
                    if (learnState != dbSynVideoLearnState.getLessonLearnState()) {
                        List<DBLessonRelation> dbLessonRelations = DaoFactory.getInstance().getDBLessonRelationDao().queryBuilder()
                                .where(DBLessonRelationDao.Properties.GoodsId.eq(goodsId),
                                        DBLessonRelationDao.Properties.CourseId.eq(productId),
                                        DBLessonRelationDao.Properties.LessonId.eq(lessonId)).list();
                        if (dbLessonRelations != null && dbLessonRelations.size() > 0) {
                            DBLessonRelation dbLessonRelation = dbLessonRelations.get(0);
                            dbLessonRelation.setLessonLearnState(dbSynVideoLearnState.getLessonLearnState());
                            DaoFactory.getInstance().getDBLessonRelationDao().update(dbLessonRelation);
                        }
                    }

                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } else {
                    // New row: the incoming time is both the first session and the total, and the
                    // incoming length is stored as it is, even when it is zero or negative.
                    DBSynVideoLearnState dbSynVideoLearnState = new DBSynVideoLearnState();
                    dbSynVideoLearnState.setGoodsId(goodsId);
                    dbSynVideoLearnState.setProductId(productId);
                    dbSynVideoLearnState.setLessonId(lessonId);
                    dbSynVideoLearnState.setLessonLength(length);
                    dbSynVideoLearnState.setTotalLearnTime(currentLearnTime);

                    // A freshly built row reads as 0 here, so the flag ends up equal to
                    // isSeeFinish.
                    if (dbSynVideoLearnState.getSafeLessonLastFrameState() == 0 && isSeeFinish) {
                        dbSynVideoLearnState.setLessonLastFrameState(1);
                    }

                    // Same thresholds as the existing-row branch, worked on the incoming length.
                    // Example: length 1000, time 150, last frame seen gives 15 percent, not above
                    // 20, so state 0.
                    if (length > 0) {
                        int thresholdPercent = (int) ((dbSynVideoLearnState.getTotalLearnTime() * 100) / length);
                        if (thresholdPercent > 60) {
                            dbSynVideoLearnState.setLessonLearnState(1);
                        } else {
                            if (dbSynVideoLearnState.getSafeLessonLastFrameState() == 0) {
                                if (dbSynVideoLearnState.getTotalLearnTime() <= 0) {
                                    dbSynVideoLearnState.setLessonLearnState(-1);
                                } else {
                                    dbSynVideoLearnState.setLessonLearnState(0);
                                }
                            } else {
                                if (thresholdPercent > 20) {
                                    dbSynVideoLearnState.setLessonLearnState(1);
                                } else {
                                    dbSynVideoLearnState.setLessonLearnState(0);
                                }
                            }
                        }
                    } else {
                        // With no usable length, a new row starts at state 0 rather than -1, even
                        // when no time was watched.
                        dbSynVideoLearnState.setLessonLearnState(0);
                    }

                    DaoFactory.getInstance().getDBSynVideoLearnStateDao().insert(dbSynVideoLearnState);

                    // For a new row the relation is always synced, since there is no previous
                    // state to compare against.
                    List<DBLessonRelation> dbLessonRelations = DaoFactory.getInstance().getDBLessonRelationDao().queryBuilder()
                            .where(DBLessonRelationDao.Properties.GoodsId.eq(goodsId),
                                    DBLessonRelationDao.Properties.CourseId.eq(productId),
                                    DBLessonRelationDao.Properties.LessonId.eq(lessonId)).list();
                    if (dbLessonRelations != null && dbLessonRelations.size() > 0) {
                        DBLessonRelation dbLessonRelation = dbLessonRelations.get(0);
                        dbLessonRelation.setLessonLearnState(dbSynVideoLearnState.getLessonLearnState());
                        DaoFactory.getInstance().getDBLessonRelationDao().update(dbLessonRelation);
                    }
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                YLog.error(this, "save lesson syn state failure " + e);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    YLog.info(this, "save lesson syn state success ");
                } else {
                    YLog.info(this, "save lesson syn state failure ");
                }
            }
        }));
    }

    /**
     * Answers whether questions may be asked for a second category, using a cached JSON list of
     * categories stored in PrefStore. No network call is made.
     */
    @Override
    @Deprecated
    public void getCourseCanAsk(int secondCategory) {
        getCompositeSubscription().add(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean canAsk = false;
                String faqGroupJson = PrefStore.getInstance().getFaqGroupSecondCategoryList();
                // A missing or empty cache leaves canAsk false, so the view is still told "cannot
                // ask" rather than getting no answer.
                if (!TextUtils.isEmpty(faqGroupJson)) {
                    Gson gson = new Gson();
                    // Gson builds an ArrayList for a List type token, so assigning the result to
                    // ArrayList works. Malformed JSON throws here and ends up in onError, where it
                    // is only logged and the view receives nothing.
                    ArrayList<FaqServiceSecondCategoryBean> list = gson.fromJson(faqGroupJson,
                            new TypeToken<List<FaqServiceSecondCategoryBean>>() {
                            }.getType());
                    if (null != list && list.size() > 0) {
                        // Stops at the first entry whose id equals secondCategory; duplicate ids
                        // make no difference.
                        for (FaqServiceSecondCategoryBean secondCategoryBean : list) {
                            if (secondCategory == secondCategoryBean.id) {
                                canAsk = true;
                                break;
                            }
                        }
                    }
                }
                subscriber.onNext(canAsk);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(Boolean can) {
                        if (isActive()) {
                            getMvpView().setCourseCanAsk(can);
                        }
                    }
                }));
    }

    /**
     * Fetches the course QR code for a goods id and passes the pic of the first returned entry to
     * the view.
     */
    @Override
    public void getCourseQrCode(int goodsId) {
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi()
                .getCourseQrCode(StudyCenterUserHelper.getAuthorization(), goodsId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourseQrCodeRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onGetCourseQrCodeFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CourseQrCodeRes res) {
                        if (isActive()) {
                            if (res.isSuccessful()) {
                                getMvpView().onGetCourseQrCodeSuccess(res.getData().get(0).getPic());
                            } else {
                                // An unsuccessful response becomes an HqException carrying the
                                // server message, so transport errors and server-side failures
                                // reach the same failure callback.
                                getMvpView().onGetCourseQrCodeFailure(new HqException(res.getMessage()));
                            }
                        }
                    }
                }));
    }

    /**
     * Asks whether a free course can be shared for this goods and reports it as a single boolean.
     */
    @Override
    public void getShareFreeCourse(final int goodsId) {
        // 是否不显示分享免费课
        if (DifferenceConfig.studentCenterDifferentService.isHideShareFreeCourse()) {
            // When the config hides the feature, no request is made and the view gets no callback,
            // so it must default to the hidden state on its own.
            return;
        }
        getCompositeSubscription().add(DataApiFactory.getInstance().getRetrofitKjApi()
                .getShareFreeCourse(StudyCenterUserHelper.getAuthorization(), goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SCShareFreeCourseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are reported through the success callback with false, so the view
                    // only ever sees "can share" or "cannot share".
                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onGetShareFreesCourseSuccess(false);
                        }
                    }

                    @Override
                    public void onNext(SCShareFreeCourseRes scShareFreeCourseRes) {
                        if (isActive()) {
                            // True only if the response succeeded, carries data, and that data
                            // allows gifting; every other combination shows as false.
                            getMvpView().onGetShareFreesCourseSuccess(scShareFreeCourseRes.isSuccessful() && scShareFreeCourseRes.getData() != null && scShareFreeCourseRes.getData().isCan_gift());
                        }
                    }
                }));
    }

    /**
     * Loads e-papers for a course and goods pair and hands over the whole response only when it is
     * successful and non-empty.
     */
    @Override
    public void getEPaperList(int courseId, int bigGoodsId, int smallGoodsId) {
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi()
                .getUserCenterEPaperByLiveOrVideoProductIds(StudyCenterUserHelper.getAuthorization(), courseId, bigGoodsId, smallGoodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SCMockTestRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are swallowed, and an empty or unsuccessful result also produces no
                    // callback, so the view stays as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SCMockTestRes scMockTestRes) {
                        if (scMockTestRes.isSuccessful()) {
                            if (scMockTestRes.getData() != null && scMockTestRes.getData().size() > 0 && isActive()) {
                                getMvpView().onGetEpaperList(scMockTestRes);
                            }
                        }

                    }
                }));
    }

    /**
     * Asks the server whether to show the NPS popup at currentTime. onFirstOpen is not sent to the
     * server; it is echoed back so the view knows which trigger the answer belongs to.
     */
    @Override
    public void judgeUserNpsPopup(long currentTime, int bigGoodsId, int smallGoodsId, boolean onFirstOpen) {
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi()
                .judgeUserNpsPopup(StudyCenterUserHelper.getAuthorization(), currentTime, bigGoodsId, smallGoodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SCBaseResponseRes<Boolean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error is reported as "do not show".
                        if (isActive()) {
                            getMvpView().onGetNpsPopup(false, onFirstOpen);
                        }
                    }

                    @Override
                    public void onNext(SCBaseResponseRes<Boolean> booleanRes) {
                        if (isActive()) {
                            // The data field is forwarded as it is; the view receives it even when
                            // the response is not marked successful.
                            getMvpView().onGetNpsPopup(booleanRes.data, onFirstOpen);
                        }
                    }
                }));
    }

    /**
     * The API takes smallGoodsId before type, so the arguments are passed in a different order
     * from this method's parameters: bigGoodsId, smallGoodsId, type, locationId, integer.
     */
    @Override
    public void saveUserNpsEvaluate(int bigGoodsId, int type, int smallGoodsId, int locationId, int integer) {
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi()
                .saveUserNpsEvaluate(StudyCenterUserHelper.getAuthorization(), bigGoodsId, smallGoodsId, type, locationId, integer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SCBaseResponseRes<Boolean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is reported as an unsaved evaluation; otherwise the
                        // server's data value is passed through.
                        if (isActive()) {
                            getMvpView().onSaveNpsEvaluate(false);
                        }
                    }

                    @Override
                    public void onNext(SCBaseResponseRes<Boolean> booleanRes) {
                        if (isActive()) {
                            getMvpView().onSaveNpsEvaluate(booleanRes.data);
                        }
                    }
                }));
    }

    /**
     * Asks whether bullet chat is supported for a category. An error and an unsuccessful response
     * both come out as false.
     */
    @Override
    public void getIsSupportBulletChat(int categoryId) {
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi()
                .getIsSupportBulletChat(StudyCenterUserHelper.getAuthorization(), categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onGetSupportBulletChat(false);
                        }
                    }

                    @Override
                    public void onNext(BooleanRes booleanRes) {
                        if (isActive()) {
                            if (booleanRes.isSuccessful()) {
                                getMvpView().onGetSupportBulletChat(booleanRes.data);
                            } else {
                                getMvpView().onGetSupportBulletChat(false);
                            }
                        }
                    }
                }));
    }

    /**
     * Loads the patch advertisement for a category and course and shows the first banner.
     */
    @Override
    public void getMultipleBanner(int categoryId, int courseId) {
        // 是否不展示多列广告
        if (DifferenceConfig.studentCenterDifferentService.isHidePathAdvertisement()) {
            // As with the share check, a hidden config returns with no callback.
            return;
        }
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi()
                .getPatchAd(StudyCenterUserHelper.getAuthorization(), categoryId, courseId, "11", 0, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewBannerListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            // The second argument tells a request error (false) apart from a reply
                            // that carried no banner (true), so the view can handle the two cases
                            // differently.
                            getMvpView().onGetMultipleBannerFailure(e, false);
                        }
                    }

                    @Override
                    public void onNext(NewBannerListRes res) {
                        if (isActive()) {
                            if (res.getData() != null && res.getData().size() > 0) {
                                getMvpView().onGetMultipleBannerSuccess(res.getData().get(0));
                            } else {
                                getMvpView().onGetMultipleBannerFailure(new HqException(res.getMessage()), true);
                            }
                        }
                    }
                }));
    }

    /**
     * Posts one bullet chat message for the current play position along with its course context.
     * The response holds the saved details, or a failure that the view can show.
     */
    @Override
    public void saveBulletChat(String text, int playTime, int bigGoodsId, int type, Integer categoryId,
                               Integer subjectId, Integer productId, Integer secondCategory, Integer orderId,
                               Integer resourceId,
                               Integer scheduleId, Integer stageId, Integer teacherId) {
        // playTime is divided by 1000 with integer division, so the fraction is dropped: 12345
        // becomes 12. The last two API arguments are always null here.
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi()
                .saveBulletChat(StudyCenterUserHelper.getAuthorization(),
                        text, bigGoodsId, type, playTime / 1000, categoryId, subjectId, productId,
                        secondCategory, orderId, resourceId, scheduleId, stageId, teacherId, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SCBaseResponseRes<SCBulletDetailsRes>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onGetSaveBulletChatFailure(e);
                        }
                    }

                    @Override
                    public void onNext(SCBaseResponseRes<SCBulletDetailsRes> scSaveBulletResSCBaseResponseRes) {
                        if (isActive()) {
                            if (scSaveBulletResSCBaseResponseRes.isSuccessful()) {
                                getMvpView().onGetSaveBulletChat(scSaveBulletResSCBaseResponseRes.data);
                            } else {
                                // A reply from the server that is not successful is wrapped in an
                                // HqException with its message, matching the error path above.
                                getMvpView().onGetSaveBulletChatFailure(new HqException(scSaveBulletResSCBaseResponseRes.getMessage()));
                            }
                        }
                    }
                }));
    }

    /**
     * Reports feedback on a banner. Each boolean is sent as 1 or 0, and the outcome is only
     * logged; no view callback exists for it.
     */
    @Override
    public void uploadBannerFeedback(long courseId, long pageId, boolean isNewDisinterest,
                                     boolean isDispay) {
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi()
                .uploadBannarFeedback(StudyCenterUserHelper.getAuthorization(), courseId, pageId, isNewDisinterest ? 1 : 0, isDispay ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SCBaseResponseRes<Integer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        YLog.error(this, "uploadBannarFeedback " + throwable);
                    }

                    @Override
                    public void onNext(SCBaseResponseRes<Integer> scBaseResponseRes) {
                        YLog.info(this, "uploadBannarFeedback : " + scBaseResponseRes.isSuccessful());
                    }
                }));
    }

    /**
     * Loads the paragraph list for a resource and passes it on only when the response is
     * successful. Errors and failed responses are ignored without a callback.
     */
    @Override
    public void getResourceParagraphs(int categoryId, int productId, long resourceId) {
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi()
                .getResourceParagraphsObservable(StudyCenterUserHelper.getAuthorization(), categoryId, productId, resourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CSProParagraphListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CSProParagraphListRes res) {
                        if (isActive()) {
                            if (res.isSuccessful()) {
                                // resourceId is passed back so the view can match the paragraphs to
                                // the resource they were requested for if the resource has changed
                                // since.
                                getMvpView().onGetResourceParagraphs(resourceId, res.getData());
                            }
                        }
                    }
                }));
    }
}
