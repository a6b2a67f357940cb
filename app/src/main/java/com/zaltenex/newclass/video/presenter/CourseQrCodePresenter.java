/*
 * Asks the study-center API for the course QR code of a second-level category, using the current
 * user's authorization header. The request runs on the IO scheduler and its results are delivered
 * on the Android main thread. The subscription is added to the caller's CompositeSubscription so
 * the caller can cancel it. A successful response passes the pic URL of the first data entry to
 * the event. A failed response or a request error passes a throwable to the failure callback.
 */
package com.zaltenex.newclass.video.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.response.CourseQrCodeRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.exception.HqException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CourseQrCodePresenter {

    public void getCourseQrCode(CompositeSubscription subscription, int secondCategory, OnGetCourseQrCodeEvent event) {
        subscription.add(DataApiFactory.getInstance().getStudyCenterApi().getCourseQrCode(StudyCenterUserHelper.getAuthorization(), secondCategory, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourseQrCodeRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                       // When event is null, both results and errors are dropped without notice.
                       if (event != null) {
                           event.onGetCourseQrCodeFailure(e);
                       }
                    }

                    @Override
                    public void onNext(CourseQrCodeRes courseQrCodeRes) {
                        if (event != null) {
                            if (courseQrCodeRes.isSuccessful()) {
                                event.onGetCourseQrCodeSuccess(courseQrCodeRes.getData().get(0).getPic());
                            } else {
                                // Turns a response that is not successful into an HqException that
                                // carries the server's message, so the caller handles it through
                                // the same callback as a request error.
                                event.onGetCourseQrCodeFailure(new HqException(courseQrCodeRes.getMessage()));
                            }
                        }
                    }
                }));
    }

    public interface OnGetCourseQrCodeEvent {
        void onGetCourseQrCodeSuccess(String url);
        void onGetCourseQrCodeFailure(Throwable throwable);
    }
}
