/*
 * Loads and deletes a goods item's downloaded videos for the download list screen.
 * getCSProDownloadVideo reads the video rows for the goods id on an io thread and keeps those the
 * download manager reports as successfully downloaded. It groups them by date and delivers the
 * groups to the view on the main thread, but only while the view is active. deleteDownloadVideo
 * removes a row, its download record and its file synchronously on the caller's thread.
 */
package com.zaltenex.newclass.download.activity;

import android.util.Pair;

import com.edu24.data.db.entity.DBCSProVideo;
import com.edu24.data.db.entity.DBCSProVideoDao;
import com.zaltenex.newclass.cspro.entity.CSProDownloadResource;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.yy.android.educommon.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CSProDownloadActivityPresenter implements CSProDownloadActivityContract.Presenter {
    private final DBCSProVideoDao mDao;
    private final DownloadManager mDownloadManager;
    private final CSProDownloadActivityContract.View mView;
    public CSProDownloadActivityPresenter(DBCSProVideoDao dao, DownloadManager downloadManager, CSProDownloadActivityContract.View view){
        mDao = dao;
        mDownloadManager = downloadManager;
        mView = view;
        // Registers itself with the view while still being constructed, so the view must not call
        // back into the presenter from setPresenter.
        mView.setPresenter(this);
    }
    @Override
    public void getCSProDownloadVideo(int goodsId) {
        Observable.create(new Observable.OnSubscribe<List<Pair<String, List<CSProDownloadResource>>>>() {
            @Override
            public void call(Subscriber<? super List<Pair<String, List<CSProDownloadResource>>>> subscriber) {
                // Runs on an io scheduler thread because of the subscribeOn below, filtered by the
                // captured goods id.
                List<DBCSProVideo> dbcsProVideoList = mDao.queryBuilder()
                    .where(DBCSProVideoDao.Properties.GoodsId.eq(goodsId))
                    .list();

                Map<String, List<CSProDownloadResource>> listMap = new HashMap<>();
                for(DBCSProVideo dbcsProVideo : dbcsProVideoList) {
                    // A row whose download id has no success info from the download manager is
                    // skipped, so it never appears in the list.
                    MyDownloadInfo info = mDownloadManager.getSuccessDownloadInfoById(dbcsProVideo.getDownloadId());
                    if(info == null){
                        continue;
                    }
                    CSProDownloadResource downloadVideo = new CSProDownloadResource();
                    downloadVideo.setDbId(dbcsProVideo.getId());
                    // Id, path and size come from the download record, and transform then fills
                    // the remaining fields from the table row.
                    downloadVideo.setDownloadId(info.mId);
                    downloadVideo.setFilePath(info.mFileName);
                    downloadVideo.setSize(info.mTotalBytes);
                    CSProDownloadResource.transform(downloadVideo, dbcsProVideo);
                    // Rows are grouped by their date string, and a date seen for the first time
                    // gets a new list.
                    List<CSProDownloadResource> downloadVideoList = listMap.get(dbcsProVideo.getDate());
                    if(downloadVideoList == null){
                        downloadVideoList = new ArrayList<>();
                        downloadVideoList.add(downloadVideo);
                        listMap.put(dbcsProVideo.getDate(), downloadVideoList);
                    } else {
                        downloadVideoList.add(downloadVideo);
                    }
                }

                // The groups come from a HashMap, so their order in the list is not sorted by date
                // and can vary. An empty map still emits an empty list so the view can show its
                // empty state.
                List<Pair<String, List<CSProDownloadResource>>> pairs = null;
                if(listMap.isEmpty()){
                    pairs = new ArrayList<>(0);
                    subscriber.onNext(pairs);
                } else {
                    pairs = new ArrayList<>(listMap.size());
                    Pair<String, List<CSProDownloadResource>> pair = null;
                    for(Map.Entry<String, List<CSProDownloadResource>> entry : listMap.entrySet()){
                        pair = new Pair<String, List<CSProDownloadResource>>(entry.getKey(), entry.getValue());
                        pairs.add(pair);
                    }
                    subscriber.onNext(pairs);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<List<Pair<String, List<CSProDownloadResource>>>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // An exception thrown while querying arrives here. Both this callback and
                    // onNext are dropped once the view reports inactive.
                    if(mView.isActive()){
                        mView.onGetCSProDownloadVideoFailure(e);
                    }
                }

                @Override
                public void onNext(List<Pair<String, List<CSProDownloadResource>>> pairs) {
                    if(mView.isActive()){
                        mView.onGetCSProDownloadVideoSuccess(pairs);
                    }
                }
            });
    }

    @Override
    public void deleteDownloadVideo(long downloadId, long dbId, String filePath) {
        // Runs on the caller's thread with no scheduler: it deletes the table row first, then the
        // download record, then the file at filePath.
        mDao.deleteByKey(dbId);
        mDownloadManager.deleteDownload(downloadId);
        FileUtils.delete(filePath);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
