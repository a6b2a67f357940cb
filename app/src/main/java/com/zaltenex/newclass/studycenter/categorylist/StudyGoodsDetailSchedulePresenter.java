/*
 * Loads study-center data for one goods item and hands each result to the attached contract view.
 * Every request follows one pipeline: an observable from DataApiFactory, built with the
 * authorization from StudyCenterUserHelper, is subscribed on the io scheduler and observed on the
 * Android main thread. Its subscription is added to the presenter's composite subscription. Two
 * requests do extra work on the io thread before delivery. The bulletin is completed with body
 * fields from a second, blocking message-list call. The last-video log is merged into local
 * play-record storage. Handlers differ in the checks they apply before forwarding, so each onNext
 * decides what the view receives.
 */
package com.zaltenex.newclass.studycenter.categorylist;

import android.util.Log;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBLessonRecord;
import com.edu24.data.db.entity.DBPlayRecord;
import com.edu24.data.server.msgcenter.MessageGongGaoRes;
import com.edu24.data.server.msgcenter.MessageListRes;
import com.edu24.data.server.response.BooleanRes;
import com.edu24.data.server.response.IntRes;
import com.edu24.data.server.response.UserExamAreaListRes;
import com.edu24.data.server.response.UserExamAreaRes;
import com.edu24.data.server.sc.entity.SCLastUserVideoLogBean;
import com.edu24.data.server.sc.reponse.SCCourseDetailRes;
import com.edu24.data.server.sc.reponse.SCCourseUpdateRes;
import com.edu24.data.server.sc.reponse.SCLastUserVideoLogRes;
import com.edu24.data.server.sc.reponse.SCListBuyProductRes;
import com.edu24.data.server.sc.reponse.SCQuestionBankRes;
import com.edu24.data.server.sc.reponse.SCSaveGoodsCategorySortRes;
import com.edu24.data.server.sc.reponse.SCShareFreeCourseRes;
import com.edu24.data.server.sc.reponse.SCStudyReportRes;
import com.zaltenex.newclass.studycenter.courseschedule.delegate.LessonRecordDBDelegate;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.playercontroller.CourseVideoPlayRecordDelegate;
import com.lorlanex.android.service.difference.DifferenceConfig;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * getMvpView(), isActive() and getCompositeSubscription() come from BaseMvpPresenter. Every
 * request started here is registered in that composite subscription.
 */
public class StudyGoodsDetailSchedulePresenter extends BaseMvpPresenter<StudyGoodsDetailScheduleContract.View>
        implements StudyGoodsDetailScheduleContract.Presenter {

    /**
     * Values for the from argument of getLastUserVideoLogByGoodsId. 0 merges the network log into
     * course-video play records. 1 merges it into schedule lesson records. Any other value writes
     * nothing locally, but the response is still delivered.
     */
    public static int TYPE_FORM_PRODUCT = 0;
    public static int TYPE_FORM_SCHEDULE = 1;

    @Override
    public void getUserBulletin(int goodsId) {
        // The flatMap sits before subscribeOn(io) with no observeOn ahead of it, so it runs on the
        // io thread. That is what lets the synchronous getMessageListRes call inside it block
        // safely off the main thread.
        Subscription subscription = DataApiFactory.getInstance().getMsgCenterApi().getUserBulletin(StudyCenterUserHelper.getUserId(), StudyCenterUserHelper.getAuthorization(), goodsId)
                .flatMap(new Func1<MessageGongGaoRes, Observable<MessageGongGaoRes>>() {
                    @Override
                    public Observable<MessageGongGaoRes> call(MessageGongGaoRes msgRes) {
                        //公告的正文类型和是否有正文需从消息列表中补全
                        if (msgRes != null && msgRes.isSuccessful() && msgRes.data != null
                                && msgRes.data.bodyType == 0) {
                            // The second lookup happens only for a successful response whose
                            // bulletin still has bodyType 0. Other bulletins pass through
                            // untouched.
                            MessageListRes messageListRes = null;
                            // A failing lookup is only printed, so the bulletin is still emitted
                            // with its original fields instead of turning the stream into an
                            // error.
                            try {
                                messageListRes = DataApiFactory.getInstance().getMsgCenterApi().
                                        getMessageListRes(msgRes.data.id, StudyCenterUserHelper.getUserId(), StudyCenterUserHelper.getAuthorization());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Only the first message of the list is copied. An empty or failed
                            // list leaves bodyType at 0 and haveBody as it was.
                            if (messageListRes != null && messageListRes.isSuccessful() &&
                                    messageListRes.data != null && messageListRes.data.size() > 0) {
                                msgRes.data.bodyType = messageListRes.data.get(0).bodyType;
                                msgRes.data.haveBody = messageListRes.data.get(0).haveBody;
                            }
                        }
                        // Emits the possibly patched response as a single item, followed by
                        // completion.
                        return Observable.just(msgRes);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageGongGaoRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged only; the view gets no callback.
                        Log.e("TAG", "StudyGoodsDetailPresenter onError:" + e.getMessage());
                    }

                    @Override
                    public void onNext(MessageGongGaoRes messageGongGaoRes) {
                        // The view is called only while the presenter reports it active and the
                        // response carries data.
                        if (isActive() && messageGongGaoRes.isSuccessful() && messageGongGaoRes.data != null) {
                            getMvpView().onGetUserBulletinSuccess(messageGongGaoRes.data);
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    @Override
    public void getCourseDetail(int goodsId, long orderId) {
        // Network errors are only logged, and an unsuccessful response is dropped, so in both
        // cases the view hears nothing.
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi().getCourseDetail(StudyCenterUserHelper.getAuthorization(), goodsId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SCCourseDetailRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(SCCourseDetailRes res) {
                        if (res.isSuccessful()) {
                            getMvpView().onGetCourseDetailSuccess(res.getData());
                        }
                    }
                }));
    }

    @Override
    public void getLastUserVideoLogByGoodsId(final int goodsId, final int from) {
        // The map is placed before subscribeOn(io), so the local database reads and writes below
        // run on the io thread and never on the main thread.
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi().getLastUserVideoLogByGoodsId(StudyCenterUserHelper.getAuthorization(), goodsId)
                .map(new Func1<SCLastUserVideoLogRes, SCLastUserVideoLogRes>() {
                    @Override
                    public SCLastUserVideoLogRes call(SCLastUserVideoLogRes res) {
                        // Null data skips the merge, but the response still flows on to onNext.
                        SCLastUserVideoLogBean data = res.getData();
                        if (data != null) {
                            YLog.info(this, "the net data time = " + data.start_time);
                            //授课的
                            if (from == TYPE_FORM_PRODUCT) {
                                // The local course-video record is looked up by course, goods and
                                // current user.
                                final DBPlayRecord mPlayRecord = CourseVideoPlayRecordDelegate.getRecordByCourseIdWithGoodsId(data.course_id, data.goods_id, StudyCenterUserHelper.getUserId());
                                if (mPlayRecord != null) {
                                    YLog.info(this, "the product local time = " + mPlayRecord.getWatchTime());
                                }
                                // Both times are divided by 1000 as whole numbers, so they are
                                // compared at one-second precision and a tie favours the network.
                                // Example: local 1700 and network 1999 give 1 <= 1, so the network
                                // record is saved.
                                if (mPlayRecord == null || mPlayRecord.getWatchTime() / 1000 <= data.start_time / 1000) {
                                    //本地没有记录或网络上的记录更新时，保存网络记录 -- 记录的位置单位是秒
                                    YLog.info(this, "save product net play record lessonId = " + data.lesson_id + "--video_position = " + data.video_position + " -- resource_id = " + data.resource_id);
                                    // video_position is multiplied by 1000 before saving, so 90 is
                                    // stored as 90000. data.start_time is passed along as the
                                    // record's time.
                                    CourseVideoPlayRecordDelegate.save((int) data.lesson_id, data.course_id, data.second_category, String.valueOf(StudyCenterUserHelper.getUserId()), data.video_position * 1000, data.lesson_name, data.second_category_name, data.product_name, data.start_time, 0, data.goods_id, data.resource_id);
                                }
                            }
                            //方案课
                            if (from == TYPE_FORM_SCHEDULE) {
                                // The schedule record is keyed by goods and schedule id rather
                                // than by course.
                                DBLessonRecord dbLessonRecord = LessonRecordDBDelegate.getLastLessonRecordByGoodsAndCourseSchedule(data.goods_id, data.scheduleId);
                                if (dbLessonRecord != null) {
                                    YLog.info(this, "the schedule local time = " + dbLessonRecord.getWatchTime());
                                }
                                // Uses the same second-precision rule as the product branch, with
                                // ties going to the network.
                                if (dbLessonRecord == null || dbLessonRecord.getWatchTime() / 1000 <= data.start_time / 1000) {
                                    //本地没有记录或网络上的记录更新时，保存网络记录 -- 记录的位置单位是秒
                                    YLog.info(this, "save schedule net play record lessonId = " + data.lesson_id + "--video_position = " + data.video_position);
                                    // A fresh record is built from the network data instead of
                                    // updating the one just read; saveLessonRecord decides how it
                                    // is stored.
                                    dbLessonRecord = new DBLessonRecord();
                                    dbLessonRecord.setCourseScheduleId(data.scheduleId);
                                    dbLessonRecord.setStageGroupId(data.stageGroupId);
                                    dbLessonRecord.setStageId(data.stageId);
                                    dbLessonRecord.setGoodsId(data.goods_id);

                                    dbLessonRecord.setHqLessonId((int) data.lesson_id);
                                    // lesson_id is narrowed to int and used as both the hq lesson
                                    // id and the lesson id.
                                    dbLessonRecord.setLessonId((int) data.lesson_id);
                                    dbLessonRecord.setLessonName(data.lesson_name);

                                    dbLessonRecord.setResourceVideoId(data.resource_id);

                                    dbLessonRecord.setHqProductId(data.product_id);

                                    dbLessonRecord.setUserId(StudyCenterUserHelper.getUserId());
                                    // The position is converted the same way as in the product
                                    // branch, for example 90 becomes 90000.
                                    dbLessonRecord.setPosition(data.video_position * 1000);
                                    // The watch time is the device's current time, not the network
                                    // start_time that the product branch stores.
                                    dbLessonRecord.setWatchTime(System.currentTimeMillis());
                                    dbLessonRecord.setWatchType(0);


                                    dbLessonRecord.setSecondCategoryId(data.second_category);
                                    dbLessonRecord.setCategoryId(data.category_id);
                                    dbLessonRecord.setCategoryName(data.category_name);

                                    LessonRecordDBDelegate.saveLessonRecord(dbLessonRecord);
                                }
                            }

                        }
                        // The same response object is passed on whether or not anything was saved.
                        return res;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SCLastUserVideoLogRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(SCLastUserVideoLogRes res) {
                        // Only successful responses reach the view. Its getData() may be null,
                        // because the merge above already allowed for that case.
                        if (res.isSuccessful()) {
                            getMvpView().onLastUserVideoLogByGoodsId(res.getData());
                        }
                    }
                }));
    }

    @Override
    public void getListGoodsCategorySort(int goodsId, int productType, long orderId) {
        // The first subscribeOn(io) governs the network call. The later subscribeOn(mainThread)
        // only affects the doOnSubscribe above it, so showLoading runs on the main thread just
        // before the request starts.
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi()
                .getListUserGoodsPlanTotalCategorySort(StudyCenterUserHelper.getAuthorization(), productType, goodsId, orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SCListBuyProductRes>() {
                    @Override
                    public void onCompleted() {
                        // Loading is hidden when the stream completes or fails.
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onNext(SCListBuyProductRes res) {
                        // The list is forwarded without an isSuccessful() check, so the view
                        // receives whatever getData() returns.
                        getMvpView().onListGoodsCategorySortSuccess(res.getData());
                    }
                }));
    }

    @Override
    public void saveGoodsCategorySort(String list, Integer goodsId, Long orderId) {
        // The new order arrives as the caller's string and is sent unchanged; no parsing or
        // validation happens here.
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi().
                saveGoodsCategorySort(StudyCenterUserHelper.getAuthorization(), list, goodsId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SCSaveGoodsCategorySortRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(SCSaveGoodsCategorySortRes res) {
                        if (res.isSuccessful()) {
                            // Forwards the boolean payload only when the response reports success;
                            // errors are just logged.
                            getMvpView().onSaveGoodsCategorySortSuccess(res.getData());
                        }
                    }
                }));
    }

    @Override
    public void getStudyReportByGoodsId(int goodsId) {
        // Failures are logged and unsuccessful reports dropped, so the view sees only successful
        // data.
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi()
                .getStudyReportByGoodsId(StudyCenterUserHelper.getAuthorization(), goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SCStudyReportRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(SCStudyReportRes scStudyReportRes) {
                        if (scStudyReportRes.isSuccessful()) {
                            getMvpView().onGetStudyReportSuccess(scStudyReportRes.getData());
                        }
                    }
                }));
    }

    @Override
    public void getUserGoodsLastClickUpdateProductInfo(int goodsID, int orderType, int orderId, final boolean isHaveUpdate) {
        // The API takes orderType before goodsID, unlike this method's parameter order. Loading is
        // shown and hidden with the same subscribeOn arrangement as getListGoodsCategorySort.
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi().getUserGoodsLastClickUpdateProductInfo(StudyCenterUserHelper.getAuthorization(), orderType, goodsID, orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SCCourseUpdateRes>() {
                               @Override
                               public void onCompleted() {
                                   getMvpView().hideLoading();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   getMvpView().hideLoading();
                               }

                               @Override
                               public void onNext(SCCourseUpdateRes scCourseUpdateRes) {
                                   // The whole response is forwarded without a success check,
                                   // together with the isHaveUpdate flag captured from the caller.
                                   getMvpView().onGetUserGoodsLastClickUpdateProductInfo(scCourseUpdateRes, isHaveUpdate);
                               }
                           }
                ));
    }

    @Override
    public void getUserBuyProdListByGoodsIdAndProdType(int goodsId, int productType) {
        // Only the service call is parameterised here; productType and the goods id come from the
        // caller.
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi().getUserBuyProdListByGoodsIdAndProdType(
                StudyCenterUserHelper.getAuthorization(), goodsId, 8, productType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SCQuestionBankRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onNext(SCQuestionBankRes scQuestionBankRes) {
                        // The view receives the full response object rather than just its data,
                        // and only when it reports success.
                        if (scQuestionBankRes.isSuccessful()) {
                            getMvpView().onGetUserBuyProdListByGoodsIdAndProdTypeSuccess(scQuestionBankRes);
                        }
                    }
                }));
    }

    @Override
    public void getShareFreeCourse(int goodsId) {
        // When the difference config hides this feature, no request starts and no callback fires,
        // so the view must not wait for an answer.
        if (DifferenceConfig.studentCenterDifferentService.isHideShareFreeCourse())
            return;

        // This call goes through the Kj retrofit API instead of the study-center API used by most
        // other methods.
        Subscription subscription = DataApiFactory.getInstance().getRetrofitKjApi().
                getShareFreeCourse(StudyCenterUserHelper.getAuthorization(), goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SCShareFreeCourseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported as false, so an active view always gets an answer
                        // once a request has started.
                        if (isActive()) {
                            getMvpView().onGetShareFreesCourseSuccess(false);
                        }
                    }

                    @Override
                    public void onNext(SCShareFreeCourseRes scShareFreeCourseRes) {
                        if (isActive()) {
                            // True is reported only when the response succeeded, carries data and
                            // that data says gifting is allowed. Every other case is reported as
                            // false.
                            if (scShareFreeCourseRes.isSuccessful() && scShareFreeCourseRes.getData() != null && scShareFreeCourseRes.getData().isCan_gift()) {
                                getMvpView().onGetShareFreesCourseSuccess(true);
                            } else {
                                getMvpView().onGetShareFreesCourseSuccess(false);
                            }
                        }

                    }
                });
        getCompositeSubscription().add(subscription);
    }

    @Override
    public void getLessonUpdateCount(int goodsId) {
        Subscription subscription = DataApiFactory.getInstance().getStudyCenterApi().getLessonUpdateCount(StudyCenterUserHelper.getAuthorization(), goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IntRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onNext(IntRes res) {
                        if (res.isSuccessful()) {
                            // Forwards the integer payload only for successful responses.
                            getMvpView().onGetLessonUpdateCount(res.data);
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    @Override
    public void getExamAreaList(int secondCategoryId) {
        // Exam-area requests use the Otherj API and are keyed by the second category id.
        Subscription subscription = DataApiFactory.getInstance().getOtherjApi().getExamAreaList(StudyCenterUserHelper.getAuthorization(), secondCategoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserExamAreaListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(UserExamAreaListRes res) {
                        // The list is forwarded whenever it is non-null; isSuccessful() is not
                        // consulted.
                        if (res.getData() != null) {
                            getMvpView().onGetExamAreaList(res.getData());
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    @Override
    public void getUserExamAreaByUid(int secondCategoryId) {
        // Looks up the area this user has stored for the given second category.
        Subscription subscription = DataApiFactory.getInstance().getOtherjApi().getUserExamAreaByUid(StudyCenterUserHelper.getAuthorization(), secondCategoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserExamAreaRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(UserExamAreaRes res) {
                        // As with the list, only a non-null payload is required before notifying
                        // the view.
                        if (res.getData() != null) {
                            getMvpView().onGetUserExamAreaByUid(res.getData());
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    @Override
    public void saveUserExamArea(String areaId, int secondCategoryId) {
        // The area id is sent as a String together with the same second category id used by the
        // two lookups above.
        Subscription subscription = DataApiFactory.getInstance().getOtherjApi().saveUserExamArea(StudyCenterUserHelper.getAuthorization(), areaId, secondCategoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(BooleanRes res) {
                        // res.data is forwarded as the save result without an isSuccessful()
                        // check; transport errors are only logged.
                        getMvpView().onSaveUserExamArea(res.data);
                    }
                });
        // Registered like every other request, so this subscription is tracked with the rest.
        getCompositeSubscription().add(subscription);
    }
}
