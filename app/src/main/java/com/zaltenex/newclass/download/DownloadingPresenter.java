/*
 * Loads the current unfinished downloads without blocking the main thread and reports them to the
 * view. getDownloadBean queries DownloadManager on an io thread for downloads of the types in
 * DownloadConstantParams.DOWNLOADING_MIME_TYPES. It turns each cursor row into a DownloadingDBBean
 * holding only the download id and mime type, then delivers the list or the error on the main
 * thread. A result reaches the view only while isActive returns true, which is also what stops the
 * activity's polling.
 */
package com.zaltenex.newclass.download;

import android.database.Cursor;
import android.provider.BaseColumns;

import com.zaltenex.newclass.download.bean.DownloadConstantParams;
import com.zaltenex.newclass.download.bean.DownloadingDBBean;
import com.halzhang.android.download.DownloadManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownloadingPresenter implements DownloadingContract.Presenter {

    private final DownloadManager mDownloadManager;

    private final DownloadingContract.View mView;

    public DownloadingPresenter(DownloadManager downloadManager, DownloadingContract.View view) {
        this.mDownloadManager = downloadManager;
        this.mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getDownloadBean() {
        Observable.create(new Observable.OnSubscribe<List<DownloadingDBBean>>() {

            @Override
            public void call(Subscriber<? super List<DownloadingDBBean>> subscriber) {
                try {
                    List<DownloadingDBBean> downloadingDBBeans = new ArrayList<>(0);
                    // A null cursor skips the loop, and an empty list is delivered as a success.
                    Cursor cursor = mDownloadManager.getDownloadingListByType(DownloadConstantParams.DOWNLOADING_MIME_TYPES);
                    if (cursor != null) {
                        DownloadingDBBean downloadingDBBean = null;
                        while (cursor.moveToNext()) {
                            downloadingDBBean = new DownloadingDBBean();
                            downloadingDBBean.mDownloadId =
                                    cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID));
                            downloadingDBBean.mMimeType =
                                    cursor.getString(cursor.getColumnIndexOrThrow("mimetype"));
                            downloadingDBBeans.add(downloadingDBBean);
                        }
                        cursor.close();
                    }
                    subscriber.onNext(downloadingDBBeans);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<DownloadingDBBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Checked on the main thread at delivery time, so a view that finished
                        // while the query ran gets nothing.
                        if (mView.isActive()) {
                            mView.onGetFailure(throwable);
                        }
                    }

                    @Override
                    public void onNext(List<DownloadingDBBean> beans) {
                        if (mView.isActive()) {
                            mView.onGetSuccess(beans);
                        }
                    }
                });
    }
}
