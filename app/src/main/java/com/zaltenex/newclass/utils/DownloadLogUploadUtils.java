/*
 * Keeps a locally stored list of downloaded lesson ids and sends them to the server in one batch.
 * Callers go through the single shared instance and add one or several ids, and each save triggers
 * an upload of everything stored so far. The stored list is cleared only when the server reports
 * success, and it is written back when the request fails, so those ids go out again with the next
 * save.
 */
package com.zaltenex.newclass.utils;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.entity.VideoDPLog;
import com.edu24.data.server.response.VideoLogBatchUploadRes;
import com.zaltenex.newclass.storage.PrefStore;
import com.google.gson.Gson;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DownloadLogUploadUtils {
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and the
     * JVM's class initialisation makes that creation happen once.
     */
    private static class DownloadLogUploadHolder {
        private static DownloadLogUploadUtils mDownloadLogUploadUtils = new DownloadLogUploadUtils();
    }

    private DownloadLogUploadUtils() {

    }

    public static DownloadLogUploadUtils getInstance() {
        return DownloadLogUploadHolder.mDownloadLogUploadUtils;
    }

    /**
     * Saving before uploading means the new id goes out together with any ids left over from
     * earlier failed uploads.
     */
    public void saveAndUpDownloadLogs(int lessonId) {
        PrefStore.getInstance().saveDownloadLog(lessonId);
        uploadDownloadLessonIds();
    }

    public void saveAndUpDownloadLogs(List<Integer> lessonIds) {
        PrefStore.getInstance().saveDownloadLog(lessonIds);
        uploadDownloadLessonIds();
    }

    private void uploadDownloadLessonIds() {
        YLog.info(this, "uploadDownloadLog called");
        final String[] lessonIds = PrefStore.getInstance().getDownloadLog();
        if (lessonIds == null || lessonIds.length <= 0) {
            return;
        }

        YLog.info(this, "download log size: %d", lessonIds.length);
        ArrayList<VideoDPLog> videoDPLogs = new ArrayList<>(lessonIds.length);
        VideoDPLog videoDPLog = null;
        // Each entry is parsed as an integer and sent with type 2, and entries that fail to parse
        // are skipped. For example, stored ids "12", "x" and "7" give two logs, for lessons 12 and
        // 7.
        for (int i = 0; i < lessonIds.length; i++) {
            videoDPLog = new VideoDPLog();
            try {
                videoDPLog.lessonId = Integer.valueOf(lessonIds[i]);
            } catch (NumberFormatException e) {
                continue;
            }

            videoDPLog.type = 2;
            videoDPLogs.add(videoDPLog);
        }

        if (!videoDPLogs.isEmpty()) {
            Gson gson = new Gson();
            // The request runs on the io scheduler, and the callbacks below change the stored list
            // only after the server answers.
            DataApiFactory.getInstance().getStudyCenterApi().batchUploadVideoLog(
                    StudyCenterUserHelper.getAuthorization(),
                    gson.toJson(videoDPLogs)
            ).subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<VideoLogBatchUploadRes>() {
                        @Override
                        public void onCompleted() {
                            if (mCompositeSubscription != null) {
                                mCompositeSubscription.clear();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            YLog.error(this, e);
                            if (mCompositeSubscription != null) {
                                mCompositeSubscription.clear();
                            }
                            // Writes back the snapshot that was read before the request, so the
                            // ids are kept for the next upload.
                            PrefStore.getInstance().saveDownloadLog(lessonIds);
                        }

                        @Override
                        public void onNext(VideoLogBatchUploadRes videoLogBatchUploadRes) {
                            if (videoLogBatchUploadRes != null && videoLogBatchUploadRes.isSuccessful()) {
                                PrefStore.getInstance().clearDownloadLog();
                            }

                            // For status code 50001, the response data is saved back into the
                            // store instead of being dropped.
                            if (videoLogBatchUploadRes != null && videoLogBatchUploadRes.mStatus.code == 50001) {
                                PrefStore.getInstance().saveDownloadLog(videoLogBatchUploadRes.data);
                            }
                        }
                    });
        }
    }
}
