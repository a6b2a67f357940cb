/*
 * Uploads a video in a single request. The Observable handed to the listener starts the upload on
 * the io scheduler only when it is subscribed.
 */
package com.zaltenex.newclass.discover.util;

import android.text.TextUtils;

import com.edu24.data.ApiUtils;
import com.lorlanex.android.platform.exception.HqException;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SingleUploadVideo implements IHandleUploadVideo {

    @Override
    public void handleUploadVideo(String passport, String videoPath, final UploadListener uploadListener) {
        // The listener gets the Observable before any upload happens. Each subscription uploads
        // the file again.
        uploadListener.onUploadSuccess(createVideoObservable(videoPath).subscribeOn(Schedulers.io()));
    }

    volatile boolean uploadFail = false;

    private Observable<String> createVideoObservable(final String path) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String videoUrl = null;
                try {
                    videoUrl = ApiUtils.uploadFileSyn(DiscoverUserHelper.getAuthorization(), path);
                    // A null or empty URL counts as a failure and sends a plain Throwable with no
                    // message.
                    if (TextUtils.isEmpty(videoUrl)) {
                        uploadFail = true;
                        subscriber.onError(new Throwable());
                    } else {
                        subscriber.onNext(videoUrl);
                        subscriber.onCompleted();
                    }
                } catch (IOException e) {
                    // I/O failures are wrapped in an HqException that carries the original
                    // message.
                    uploadFail = true;
                    subscriber.onError(new HqException("call upload api error:" + e.getMessage()));
                }
            }
        });
    }

}
