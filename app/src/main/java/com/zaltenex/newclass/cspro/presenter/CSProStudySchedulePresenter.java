/*
 * Loads, saves and polls study schedules through ICSProApi and reports each outcome to a
 * CSProStudyScheduleContract.View. getStudySchedule fetches schedules and hands only the first one
 * on, with a progress dialog around the request. saveStudySchedule sends the daily settings and
 * the notice setting as JSON, then on success caches the notice setting on the device, keyed by
 * goodsId. isEffective polls the server for a schedule set until it reports the set as in effect,
 * waiting longer or shorter between retries by elapsed time. Each network request runs on the io
 * scheduler, and its callbacks run on the main thread.
 */
package com.zaltenex.newclass.cspro.presenter;

import android.content.Context;
import android.util.Log;

import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.entity.CSProStudyScheduleBean;
import com.edu24.data.server.cspro.entity.DailyStudySettingUploadBean;
import com.edu24.data.server.cspro.entity.NoticeSettingBean;
import com.edu24.data.server.cspro.response.CSProStudyScheduleEffectiveRes;
import com.edu24.data.server.cspro.response.CSProStudyScheduleRes;
import com.edu24.data.server.cspro.response.CSProStudyScheduleUploadResultRes;
import com.zaltenex.newclass.utils.SerializableManager;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlanex.android.platform.exception.HqException;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 注意：该类已经废弃
 */
@Deprecated
public class CSProStudySchedulePresenter implements CSProStudyScheduleContract.Presenter {
    /**
     * Receives every result. Most callbacks check it for null and isActive() before calling it,
     * but getCompositeSubscription() is called on it directly, so it must be non-null whenever a
     * request method is called.
     */
    private CSProStudyScheduleContract.View mView;

    /**
     * Source of all three remote calls; the presenter does no networking itself.
     */
    private ICSProApi mApi;

    /**
     * Used only for reading and writing the local notice-setting cache through
     * SerializableManager.
     */
    private Context mContext;

    private static final String TAG = "CSProStudySchedulePrese";

    /**
     * Stores the collaborators as given; nothing is checked or subscribed until a request method
     * is called.
     */
    public CSProStudySchedulePresenter(CSProStudyScheduleContract.View mView, ICSProApi mApi, Context context) {
        this.mView = mView;
        this.mApi = mApi;
        this.mContext = context;
    }


    @Override
    public void getStudySchedule(int goodsId, String authData) {
        // The subscription is held by the view's CompositeSubscription, so the view controls
        // cancellation.
        mView.getCompositeSubscription().add(mApi.getStudySchedule(goodsId, authData)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // The later subscribeOn(mainThread) decides where this runs, so the dialog is
                    // shown on the main thread. The io scheduler above still carries the request.
                    @Override
                    public void call() {
                        if (mView != null && mView.isActive()) {
                            mView.onShowProgressDialog();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProStudyScheduleRes>() {
                    // Nothing to do on completion, since the dialog is dismissed in both onNext
                    // and onError.
                    @Override
                    public void onCompleted() {

                    }

                    // A transport or parsing error is passed on as it is, after the dialog is
                    // closed.
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && mView.isActive()) {
                            mView.onDismissProgressDialog();
                            mView.onGetStudyScheduleFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CSProStudyScheduleRes csProStudyScheduleRes) {
                        if (mView != null && mView.isActive()) {
                            // The dialog is dismissed before any result is passed on.
                            mView.onDismissProgressDialog();
                            if (csProStudyScheduleRes.isSuccessful()) {
                                // Only the first schedule in the list is used. A missing or empty
                                // list is reported as a failure with the server's message.
                                if (csProStudyScheduleRes.getData() != null && csProStudyScheduleRes.getData().size() > 0) {
                                    CSProStudyScheduleBean beanResponse = csProStudyScheduleRes.getData().get(0);
                                    mView.onGetStudyScheduleSuccess(beanResponse);
                                } else {
                                    mView.onGetStudyScheduleFailure(new HqException(csProStudyScheduleRes.getMessage()));
                                }
                            } else {
                                // The server reported failure, so its message is wrapped in an
                                // HqException for the view.
                                mView.onGetStudyScheduleFailure(new HqException(csProStudyScheduleRes.getMessage()));
                            }
                        }
                    }
                }));
    }

    /**
     * No progress dialog is shown for the save. goodsId and noticeSettingBean are final because
     * the success path reuses them for the local cache write.
     */
    @Override
    public void saveStudySchedule(List<DailyStudySettingUploadBean> dailyStudySettingBeanList, final int goodsId, final NoticeSettingBean noticeSettingBean, String authData) {

        // Only fields marked @Expose are written into the JSON.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String noticeString = "";
        String dailyStudySettingBeanString = "";
        // A serialization error is only printed. The request still goes out, with an empty string
        // for that part.
        try {
            noticeString = gson.toJson(noticeSettingBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            dailyStudySettingBeanString = gson.toJson(dailyStudySettingBeanList);
         } catch (Exception e) {
            e.printStackTrace();
        }
        // The two JSON strings go to the server in place of the typed objects, alongside goodsId
        // and authData.
        mView.getCompositeSubscription().add(mApi.saveStudySchedule(dailyStudySettingBeanString, goodsId, noticeString, authData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProStudyScheduleUploadResultRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On error the local cache is left untouched, so it keeps whatever was last
                    // saved successfully.
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && mView.isActive()) {
                            mView.onSaveStudyScheduleFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CSProStudyScheduleUploadResultRes cspro) {
                        if (mView != null && mView.isActive()) {
                            if (cspro.isSuccessful()) {
                                // The view is told of success before the cache write, which runs
                                // asynchronously; errors in that write never reach the view.
                                mView.onSaveStudyScheduleSuccess(cspro.getData());
                                // The local copy is written only after the server accepts the
                                // save.
                                saveStudyScheduleToLocal(goodsId, noticeSettingBean);
                            } else {
                                mView.onSaveStudyScheduleFailure(new HqException(cspro.getMessage()));
                            }
                        }
                    }
        }));
    }


    /**
     * Polls the server for whether schedule set setId has taken effect. The request authenticates
     * with StudyCenterUserHelper.getAuthorization(). beginTime is compared with
     * System.currentTimeMillis(), so it must be a millisecond timestamp from that same clock.
     */
    @Override
    public void isEffective(final long beginTime, String authData, long setId, int goodId, NoticeSettingBean noticeSettingBean) {
        try {
            // A one-element array lets the anonymous retry function increment a count captured
            // from this method. Each isEffective call gets its own counter, shared across all of
            // its retries.
            final int[] retryCounter = new int[1];
            mView.getCompositeSubscription().add(mApi.isEffective(StudyCenterUserHelper.getAuthorization(), setId)
                    .map(new Func1<CSProStudyScheduleEffectiveRes, CSProStudyScheduleEffectiveRes>() {
                        @Override
                        public CSProStudyScheduleEffectiveRes call(CSProStudyScheduleEffectiveRes csProStudyScheduleEffectiveRes) {
                            if (csProStudyScheduleEffectiveRes != null && csProStudyScheduleEffectiveRes.isSuccessful()
                                    && csProStudyScheduleEffectiveRes.isEffective()) {
                                return csProStudyScheduleEffectiveRes;
                            } else {
                                 throw new RuntimeException("排课失败");
                            }
                        }
                    }).retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                        @Override
                        public Observable<?> call(Observable<? extends Throwable> observable) {

                            // Each error re-runs the whole isEffective request after the returned
                            // delay, and returning an error ends polling. The delay depends on
                            // time since beginTime. Under 20 s it is 8 s for the first two retries
                            // and 4 s after that. From 20 s it is 4 s, and from 25 s it is 2 s.
                            // Example: if the first error comes 1 s after beginTime, retries start
                            // at about 9, 17, 21, 25 and 27 s, plus response time.
                            return observable.flatMap(new Func1<Throwable, Observable<?>>() {
                                @Override
                                public Observable<?> call(Throwable throwable) {
                                    // Pre-increment, so the first error gives 1 and the delays
                                    // below are chosen from 1 upward.
                                    int retryCount = ++retryCounter[0];
                                    Log.e("TAG", "CSProStudySchedulePresenter 第" + retryCount + "次call:" + throwable);
                                    // The 11th error stops polling, so the request runs at most 11
                                    // times in all.
                                    if (retryCount > 10) {
                                        // This Throwable replaces the last real error, so onError
                                        // sees this message and not the cause of the final
                                        // failure.
                                        return Observable.error(new Throwable("排课失败"));
                                    }
                                    else if (System.currentTimeMillis() - beginTime >= 20 * 1000) {
                                        if (System.currentTimeMillis() - beginTime >= 25 * 1000) {
                                            return Observable.just(1).delay(2, TimeUnit.SECONDS);
                                        } else {
                                            return Observable.just(1).delay(4, TimeUnit.SECONDS);
                                        }
                                    }
                                    else if (retryCount <= 2) {
                                        return Observable.just(1).delay(8, TimeUnit.SECONDS);
                                    }  else {
                                        return Observable.just(1).delay(4, TimeUnit.SECONDS);
                                    }
                                }
                            });
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CSProStudyScheduleEffectiveRes>() {
                        @Override
                        public void onCompleted() {

                        }

                        // Every upstream error is routed through retryWhen, so errors reach here
                        // only when the retry function ends the poll, normally with the Throwable
                        // created once the retry limit is passed.
                        @Override
                        public void onError(Throwable e) {
                            if (mView != null && mView.isActive()) {
                                mView.onIsEffectiveFailure(e);
                            }
                        }

                        // The map above lets only successful, effective responses through, so on
                        // this path the view receives the setId that was polled.
                        @Override
                        public void onNext(CSProStudyScheduleEffectiveRes csProStudyScheduleEffectiveRes) {
                            if (csProStudyScheduleEffectiveRes.isSuccessful()
                                    && csProStudyScheduleEffectiveRes.isEffective()) {
                                mView.onIsEffectiveSuccess(setId);
                            } else {
                                mView.onIsEffectiveFailure(new HqException(csProStudyScheduleEffectiveRes.getMessage()));
                            }
                        }
                    }));
        } catch (Exception e) {
            if (mView != null && mView.isActive()) {
                mView.onIsEffectiveFailure(e);
            }
        }
    }

    /**
     * Keeps a map of notice settings per goodsId under the key cspro_study_schedule. A later save
     * for the same goodsId replaces the earlier entry.
     */
    private void saveStudyScheduleToLocal(final int goodsId, final NoticeSettingBean noticeSettingBean) {
        // Only the read of the existing map runs on io; the merge and the write happen in onNext
        // on the main thread.
        Observable.create(new Observable.OnSubscribe<HashMap<Integer, NoticeSettingBean>>() {
            @Override
            public void call(Subscriber<? super HashMap<Integer, NoticeSettingBean>> subscriber) {
                HashMap<Integer, NoticeSettingBean> localNoticeSettingBeanHashMap = null;
                try {
                    // If the read or cast fails, an empty map is used instead, and the write below
                    // then stores only this goods' entry.
                    localNoticeSettingBeanHashMap = (HashMap<Integer, NoticeSettingBean>) SerializableManager.getSharedSerializable(mContext, "cspro_study_schedule");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // No stored map yet, or a failed read, both start an empty map, so the first save
                // for any goods creates the cache.
                if (localNoticeSettingBeanHashMap == null) {
                    localNoticeSettingBeanHashMap = new HashMap<>();
                }
                subscriber.onNext(localNoticeSettingBeanHashMap);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HashMap<Integer, NoticeSettingBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors here, including an exception thrown by serialize inside onNext, are
                    // dropped; nothing is reported to the view.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HashMap<Integer, NoticeSettingBean> localNoticeSettingBeanHashMap) {
                        if (localNoticeSettingBeanHashMap != null) {
                            // goodsId is boxed to an Integer key. Putting the same goodsId again
                            // replaces its setting and keeps the entries for other goods.
                            localNoticeSettingBeanHashMap.put(goodsId, noticeSettingBean);
                            // The map is read on io, but this write runs on the main thread,
                            // inside onNext.
                            SerializableManager.serialize(mContext, "cspro_study_schedule", localNoticeSettingBeanHashMap);
                        }
                    }
                });
    }

    /**
     * No work on start; requests begin only when the view calls a request method.
     */
    @Override
    public void start() {

    }

    /**
     * Nothing is cancelled here; cancellation is left to the view's CompositeSubscription.
     */
    @Override
    public void stop() {

    }

}
