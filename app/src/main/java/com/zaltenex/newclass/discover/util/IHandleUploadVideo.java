/*
 * Contract for uploading a video by file path. The listener receives a Subscription it can cancel,
 * and then either a failure or an Observable that yields the result once it is subscribed.
 */
package com.zaltenex.newclass.discover.util;

import rx.Observable;
import rx.Subscription;

public interface IHandleUploadVideo {

    void handleUploadVideo(String passport, String videoFilePath, UploadListener  uploadListener);

    interface UploadListener {
        //开始创建了视频上传，如果要取消上传，就 unsubscribe
        void onCreateSubscription(Subscription subscription);
        //初始化失败
        void onFailed(Throwable throwable);
        //初始化成功并上传视频
        void onUploadSuccess(Observable<String> observable);
    }
}
