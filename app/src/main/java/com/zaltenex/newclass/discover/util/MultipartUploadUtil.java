/*
 * Uploads a local video to the server in byte-range parts and hands back an Observable that yields
 * the playback URL. handleUploadVideo drives the flow: it derives a stable upload name and checks
 * a finished-upload cache. Otherwise it calls upLoadVideoInit to obtain an upload id and URL,
 * after which uploadVideo builds one part Observable per byte range through uploadMulti and
 * createVideoObservable. Those part Observables are zipped, so the complete request runs only
 * after every part has returned. Three static maps share state across calls: init results keyed by
 * upload name, finished URLs keyed by upload name, and per-part results keyed by PartUploader,
 * which createVideoObservable consults before it sends a part.
 */
package com.zaltenex.newclass.discover.util;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.upload.UploadPartInitRes;
import com.edu24.data.server.upload.UploadPartRes;
import com.edu24.data.server.upload.entity.UploadPartBean;
import com.google.gson.Gson;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.server.BaseRes;
import com.yy.android.educommon.log.YLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public class MultipartUploadUtil {
    //5m大小是最小分片
    public static final long perPartSize = 5 * 1024 * 1024;
    //允许的最大线程数量
    public  static final int MAX_THREAD = 10;

    /**
     * Set once when the class loads. getUploadFileName therefore maps the same path to the same
     * name for the rest of the process, which lets the caches below match a repeated upload. After
     * a restart, the same file gets a new name.
     */
    public  static final long TIME_STAMP = System.currentTimeMillis();

    //本地缓存初始化的信息。 key ，文件名  first ，上传分片的Id second， 播放视频的url
    private static HashMap<String, Pair<String, String>> mInitHashMap = new HashMap<>();
    //本地缓存每个分片上传的信息
    private static ConcurrentHashMap<PartUploader, UploadPartBean> mPartUploadHashMap = new ConcurrentHashMap<>();
    //本地缓存上传完成的视频。key 文件名。value，视频播放的地址
    private static HashMap<String, String> mFinishMap = new HashMap<>();

    public static String getUploadFileName(String videoFullPath) {
        String extension = MultipartUploadUtil.getFileExtensionFromUrl(videoFullPath);
        // Example: "/sdcard/v.mp4" becomes the MD5Utils hash of the path joined with TIME_STAMP,
        // followed by ".mp4". The extension is kept outside the hash.
        return MD5Utils.getMD5(videoFullPath + TIME_STAMP) + extension;
    }

    /**
     * 从文件名提取文件扩展名
     *
     * @param fullName 文件名
     * @return 返回扩展名，如果没有找到返回""
     */
    public static String getFileExtensionFromUrl(String fullName) {
        // Takes everything from the last dot onwards, dot included, so "clip.final.mp4" yields
        // ".mp4". A null, empty or dot-free name yields the empty string.
        String extName = "";
        if (!TextUtils.isEmpty(fullName) && !fullName.isEmpty()) {
            int dotPos = fullName.lastIndexOf('.');
            if (0 <= dotPos) {
                extName = fullName.substring(dotPos);
            }
        }
        return extName;
    }

    /**
     * 判断是否需要分片
     *
     * @param size 文件大小
     * @return true or false
     */
    public static boolean isNeedPart(long size) {
        // The comparison is strictly greater, so a file of exactly 5,242,880 bytes needs no parts.
        if (size > 5 * 1024 * 1024) {
            return true;
        } else {
            return false;
        }
    }

    public static void handleUploadVideo(String passport, String videoFilePath, IHandleUploadVideo.UploadListener uploadListener) {
        final String uploadFileName = getUploadFileName(videoFilePath);
        YLog.info("this", "keepon handleUploadVideo "+uploadFileName);
        // A hit means this path was fully uploaded earlier in the process under the same name, so
        // no network work is done.
        final String uploadVideoUrl = mFinishMap.get(uploadFileName);
        //文件没有上传过
        if (TextUtils.isEmpty(uploadVideoUrl)) {
            //上传初始化
            upLoadVideoInit(passport, uploadFileName, new UploadInitListener() {
                @Override
                public void onInitSuccess(String uploadId, String videoUrl) {
                    //上传视频，异步请求
                    Observable<String> videoObservable = uploadVideo(videoUrl, passport, videoFilePath, uploadFileName, uploadId);
                    // The Observable is handed over unsubscribed. No part is sent until the caller
                    // subscribes, and that subscription is then the caller's to cancel.
                    uploadListener.onUploadSuccess(videoObservable);

                }

                @Override
                public void onCreateSubscription(Subscription subscription) {
                    // Forwards the init request's subscription so the caller can cancel it. This
                    // callback is not called when the init result comes from the cache.
                    uploadListener.onCreateSubscription(subscription);
                }

                @Override
                public void onInitFailed(Throwable throwable) {
                    YLog.error(this,"keepon onInitFailed ",throwable);
                    uploadListener.onFailed(throwable);
                }
            });

        } else {

            // Replays the cached URL as a one-item Observable, so the caller handles both paths
            // the same way.
            Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    YLog.info(this,"keepon call 文件已经上传过");
                    subscriber.onNext(uploadVideoUrl);
                    subscriber.onCompleted();
                }
            });
            uploadListener.onUploadSuccess(observable);
        }
    }

    /**
     * Callbacks for upLoadVideoInit. When the network is used, they arrive on the main thread;
     * when the result is cached, onInitSuccess runs on the caller's thread.
     */
    static interface UploadInitListener {
        //视频上传初始化成功
        void onInitSuccess(String uploadId, String videoUrl);

        //开始创建了初始化，如果要取消上传，就 unsubscribe
        void onCreateSubscription(Subscription subscription);

        //初始化失败
        void onInitFailed(Throwable throwable);
    }

    public static void upLoadVideoInit(String passport, String uploadFileName, final UploadInitListener uploadInitListener) {
        //如果以前初始化过，直接用
        Pair<String, String> pair = mInitHashMap.get(uploadFileName);
        // Both values must be non-null, so a stored pair whose play URL came back null does not
        // count and a new init request is sent.
        if (pair != null && pair.first != null && pair.second != null) {
            uploadInitListener.onInitSuccess(pair.first, pair.second);
            YLog.info("this", "keepon upLoadVideoInit 已经初始化过 "+uploadFileName);
            return;
        }
        // The request runs on an io thread and its results come back on the main thread. Network
        // errors reach onInitFailed through the second subscribe argument.
        Subscription subscription = DataApiFactory.getInstance().getUploadJApi().
                multipartInit(passport, uploadFileName, 1).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(initResult -> {
                    UploadPartInitRes uploadFileRes = initResult;
                    // Success needs a successful response, a data object and a non-empty upload
                    // id. Anything else reports the response's exception and caches nothing.
                    if (uploadFileRes.isSuccessful() && uploadFileRes.getData() != null && !TextUtils.isEmpty(uploadFileRes.getData().getUploadId())) {
                        String uploadId = uploadFileRes.getData().getUploadId();
                        String playUrl = uploadFileRes.getData().getUrl();
                        // Cached before the listener is notified, so a later call for the same
                        // name skips the init request.
                        mInitHashMap.put(uploadFileName, new Pair<>(uploadId, playUrl));
                        uploadInitListener.onInitSuccess(uploadId, playUrl);
                    } else {
                        uploadInitListener.onInitFailed(uploadFileRes.getHqException());
                    }
                }, uploadInitListener::onInitFailed);
        uploadInitListener.onCreateSubscription(subscription);
    }




    private static Observable<String> uploadVideo(String videoUrl, String passport, String videoFilePath, String uploadFileName, String uploadId) {


        // Each part Observable subscribes on its own io thread, so zip starts all of them
        // concurrently and waits until every part has emitted. If any part errors, the zip errors
        // and the complete request below is never sent.
        List<Observable<UploadPartBean>> observables = uploadMulti(passport, videoFilePath, uploadFileName, uploadId);
        Observable<String> observable = Observable.zip(observables, new FuncN<String>() {
            @Override
            public String call(Object... args) {
                //观察者全部发送成功后，会调用这个方法，在这个方法后面完成
                String finishUrl = null;
                // zip passes results in the same order as the list, so the beans stay in
                // part-number order.
                List<UploadPartBean> uploadPartBeens = new ArrayList<>();
                if (args != null && args.length > 0) {
                    for (Object o : args) {
                        if (o instanceof UploadPartBean) {
                            uploadPartBeens.add((UploadPartBean) o);
                        }
                    }
                }
                Gson gson = new Gson();
                // All part results are sent as one JSON array to multipartComplete, which runs
                // synchronously on the io thread that executes this function.
                String request = gson.toJson(uploadPartBeens);
                try {
                    BaseRes stringBaseRes = DataApiFactory.getInstance().getUploadJApi().multipartComplete(passport, uploadId, uploadFileName, request).execute().body();
                    if (stringBaseRes != null) {
                        if (stringBaseRes.isSuccessful()) {
                            // The URL returned is the one from init, not anything in the complete
                            // response. Recording it lets a later handleUploadVideo for the same
                            // name return the URL without uploading.
                            finishUrl = videoUrl;
                            onUploadSuccess(uploadFileName, finishUrl);
                            //上传成功完成

                        } else {
                            //完成失败
                            YLog.error(this,"keepon call uploadVideo failed",stringBaseRes.getHqException());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When the complete call fails, throws or returns no body, finishUrl stays null
                // and the Observable emits null rather than an error.
                return finishUrl;
            }
        }).subscribeOn(Schedulers.io());
        return observable;
    }

    public static void onUploadSuccess(String uploadFileName, String finishUrl) {
        // The init entry is removed only for this name, but every cached part is cleared,
        // including parts cached for other upload names.
        mInitHashMap.remove(uploadFileName);
        mPartUploadHashMap.clear();
        mFinishMap.put(uploadFileName, finishUrl);
    }


    /**
     * 上传分片
     * @return
     */
    public static List<Observable<UploadPartBean>> uploadMulti(String passport, String filePath, String uploadFileName, String uploadId) {
        //分片上传
        long mutilPartSize;
        // Part sizing examples: a 3 MiB file gives 0 full parts plus a remainder, so 1 part. A 12
        // MiB file gives 2 full parts plus a 2 MiB remainder, so 3 parts. A 61 MiB file gives 12,
        // capped to 10 parts of 6,396,313 bytes each, and the 6 leftover bytes make an 11th part.
        // A missing or empty file has length 0 and yields an empty list.
        long totalSize;
        int mutilPartCount;
        File file = new File(filePath);
        totalSize = file.length();
        mutilPartSize = perPartSize;
        mutilPartCount = (int) (totalSize / mutilPartSize);
        //如果超过MAX_THREAD个线程了，限制为MAX_THREAD，加大分片大小
        if(mutilPartCount > MAX_THREAD) {
            YLog.info("this","keepon uploadMulti 超过8个线程了 ");
            mutilPartCount = MAX_THREAD;
            mutilPartSize = totalSize / mutilPartCount;
        }


        if (totalSize % mutilPartSize != 0) {
            mutilPartCount++;
        }

        int partNumber = 0;

        List<Observable<UploadPartBean>> observables = new ArrayList<>();

        while (partNumber < mutilPartCount) {
            long fileStartPos = partNumber * mutilPartSize;
            // Every part except the last has the computed size. The last part takes whatever
            // remains, which is shorter when the size does not divide evenly.
            long currPartSize = (partNumber + 1 == mutilPartCount) ? totalSize - fileStartPos : mutilPartSize;

            // Part numbers sent to the server start at 1, while the loop counter starts at 0.
            final PartUploader partUploader = new PartUploader(filePath, uploadFileName, fileStartPos, currPartSize, partNumber + 1, uploadId);
            final Observable<UploadPartBean> videoObservable = createVideoObservable(passport, partUploader);
            observables.add(videoObservable);

            partNumber++;

        }
        return observables;
    }

    public static Observable<UploadPartBean> createVideoObservable(String passport, PartUploader partUploader) {
        return Observable.create(new Observable.OnSubscribe<UploadPartBean>() {
            @Override
            public void call(Subscriber<? super UploadPartBean> subscriber) {
                try {
                    // A part already recorded for an equal PartUploader is reused instead of being
                    // uploaded again. The map is concurrent because parts write to it from
                    // separate io threads.
                    UploadPartBean uploadPartBean = mPartUploadHashMap.get(partUploader);
                    if(uploadPartBean == null) {
                        uploadPartBean = MultipartUploadUtil.uploadMultiPartSyn(passport, partUploader);
                        mPartUploadHashMap.put(partUploader, uploadPartBean);
                        YLog.info(this,"keepon call 分片上传成功 "+partUploader.getPartNumber());
                    } else {
                        YLog.info(this,"keepon call 从缓存获取 "+partUploader.getPartNumber());
                    }

                    subscriber.onNext(uploadPartBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Any Exception, including the response exception thrown by
                    // uploadMultiPartSyn, is rewrapped with only its message, so zip always
                    // receives an HqException.
                    subscriber.onError(new HqException("call upload api error:" + e.getMessage()));
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    public static UploadPartBean uploadMultiPartSyn(String passport, PartUploader partUploader) throws Exception{
        String filePath = partUploader.getFilePath();
        // The form carries the passport and a file field whose body streams only this part's byte
        // range. The part number, size and upload id travel as separate arguments to
        // multipartUpload.
        MultipartBody.Builder builder = new MultipartBody.Builder().addFormDataPart("passport", passport);
        if (TextUtils.isEmpty(filePath)) {
            throw new RuntimeException("imagePath can not empty or null!");
        }
        File file = new File(filePath);
        if (!file.exists()) {
            throw new RuntimeException("file not exist!");
        }
        String fileName = partUploader.getUploadFileName();
        builder.addFormDataPart("file", fileName,  create(MediaType.parse("application/octet-stream"), file, partUploader));

        // Runs synchronously on the calling thread, which createVideoObservable places on an io
        // thread.
        UploadPartRes uploadFileRes = DataApiFactory.getInstance().getUploadJApi().multipartUpload(builder.build(), fileName, passport, partUploader.getPartNumber(), partUploader.getPartSize(), partUploader.getUploadId()).execute().body();
        if (uploadFileRes == null) {
            throw new RuntimeException("upload failed");
        }
        if (uploadFileRes.isSuccessful() && uploadFileRes.getData() != null) {
            return uploadFileRes.getData();
        } else {
            // An unsuccessful response, or one without data, is thrown as the response's own
            // exception.
            throw uploadFileRes.getHqException();
        }
    }



    /**
     * Builds a request body over one byte range of the file instead of the whole file, and
     * declares a length equal to the number of bytes written.
     */
    public static RequestBody create(final MediaType contentType, final File file, final PartUploader partUploader) {
        if (file == null) throw new NullPointerException("file == null");

        return new RequestBody() {
            @Override
            public @Nullable
            MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return partUploader.getPartSize();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    // The file is reopened on every writeTo call, so the body can be written more
                    // than once, for example when the request is retried.
                    source = Okio.source(file);
                    BufferedSource bufferedSource = Okio.buffer(source);
                    long readedLength = partUploader.getStartPos();
                    if (readedLength > 0) {
                        // Moves to the part's start. For example, part 2 of a 5 MiB split skips
                        // 5,242,880 bytes.
                        bufferedSource.skip(readedLength);
                    }
                    long readLength = partUploader.getPartSize();
                    YLog.info(this, "keepon 开始读取 writeTo " + partUploader.getPartNumber());
                    // Copies exactly the part size. Okio throws EOFException if the file has fewer
                    // bytes left, for instance when it shrank after the parts were sized.
                    sink.write(bufferedSource, readLength);
                    YLog.debug(this, "keepon 读取完毕  "+partUploader.getPartNumber() );
                } finally {
                    // Closed in finally so that the file handle is released even when skip or
                    // write throws.
                    Util.closeQuietly(source);
                }
            }
        };
    }
}
