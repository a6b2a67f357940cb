/*
 * Loads and deletes a goods item's finished downloads of either videos or materials, chosen by
 * resourceType. The load queries the matching table for the goods id on an io thread and keeps
 * rows the download manager reports as successfully downloaded. It groups them by date and hands
 * the groups to the attached view on the main thread, only while isActive holds. Deletion removes
 * the row from the table picked by resourceType, then the download record and the file,
 * synchronously. Table DAOs come from DaoFactory on each call, and only the download manager is
 * held as a field.
 */
package com.zaltenex.newclass.download.activity;

import android.util.Pair;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCSProMaterial;
import com.edu24.data.db.entity.DBCSProMaterialDao;
import com.edu24.data.db.entity.DBCSProVideo;
import com.edu24.data.db.entity.DBCSProVideoDao;
import com.zaltenex.newclass.cspro.entity.CSProDownloadResource;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CSProDownloadResourcePresenter extends BaseMvpPresenter<CSProDownloadResourceContract.DownloadResourceView>
        implements CSProDownloadResourceContract.Presenter {
    private final DownloadManager mDownloadManager;

    public CSProDownloadResourcePresenter(DownloadManager downloadManager) {
        mDownloadManager = downloadManager;
    }

    @Override
    public void getCSProDownloadResource(int goodsId, int resourceType) {
        Observable.create(new Observable.OnSubscribe<List<Pair<String, List<CSProDownloadResource>>>>() {
            @Override
            public void call(Subscriber<? super List<Pair<String, List<CSProDownloadResource>>>> subscriber) {
                // One map collects either resource kind, keyed by the row's date string, so each
                // distinct date becomes one section.
                Map<String, List<CSProDownloadResource>> listMap = new HashMap<>();
                // resource type 1 is video, anything else is material
                if(resourceType == 1) {
                    List<DBCSProVideo> dbcsProVideoList = DaoFactory.getInstance().getDBCSProVideoDao().queryBuilder()
                            .where(DBCSProVideoDao.Properties.GoodsId.eq(goodsId))
                            .list();

                    for (DBCSProVideo dbcsProVideo : dbcsProVideoList) {
                        // Rows whose download id has no success info are skipped and never listed.
                        MyDownloadInfo info = mDownloadManager.getSuccessDownloadInfoById(dbcsProVideo.getDownloadId());
                        if (info == null) {
                            continue;
                        }
                        CSProDownloadResource downloadVideo = new CSProDownloadResource();
                        downloadVideo.setDbId(dbcsProVideo.getId());
                        downloadVideo.setDownloadId(info.mId);
                        downloadVideo.setFilePath(info.mFileName);
                        downloadVideo.setSize(info.mTotalBytes);
                        // transform copies the row's own fields after id, path and size have been
                        // taken from the download record.
                        CSProDownloadResource.transform(downloadVideo, dbcsProVideo);
                        List<CSProDownloadResource> downloadVideoList = listMap.get(dbcsProVideo.getDate());
                        if (downloadVideoList == null) {
                            downloadVideoList = new ArrayList<>();
                            downloadVideoList.add(downloadVideo);
                            listMap.put(dbcsProVideo.getDate(), downloadVideoList);
                        } else {
                            downloadVideoList.add(downloadVideo);
                        }
                    }
                } else {
                    // Follows the video branch over the material table, with the same goods
                    // filter, success check and date grouping. The caller must therefore remember
                    // the resourceType it loaded with in order to delete through the right table.
                    List<DBCSProMaterial> dbcsProMaterialList = DaoFactory.getInstance().getDBCSProMaterialDao().queryBuilder()
                            .where(DBCSProMaterialDao.Properties.GoodsId.eq(goodsId))
                            .list();

                    for (DBCSProMaterial dbcsProMaterial : dbcsProMaterialList) {
                        MyDownloadInfo info = mDownloadManager.getSuccessDownloadInfoById(dbcsProMaterial.getDownloadId());
                        if (info == null) {
                            continue;
                        }
                        CSProDownloadResource downloadVideo = new CSProDownloadResource();
                        downloadVideo.setDbId(dbcsProMaterial.getId());
                        downloadVideo.setDownloadId(info.mId);
                        downloadVideo.setFilePath(info.mFileName);
                        downloadVideo.setSize(info.mTotalBytes);
                        // The material overload of transform fills the item from the material row.
                        CSProDownloadResource.transform(downloadVideo, dbcsProMaterial);
                        List<CSProDownloadResource> downloadVideoList = listMap.get(dbcsProMaterial.getDate());
                        if (downloadVideoList == null) {
                            downloadVideoList = new ArrayList<>();
                            downloadVideoList.add(downloadVideo);
                            listMap.put(dbcsProMaterial.getDate(), downloadVideoList);
                        } else {
                            downloadVideoList.add(downloadVideo);
                        }
                    }
                }

                // HashMap iteration decides the section order, so groups are not sorted by date.
                // No matching rows yields an empty list rather than no emission.
                List<Pair<String, List<CSProDownloadResource>>> pairs = null;
                if(listMap.isEmpty()){
                    pairs = new ArrayList<>(0);
                } else {
                    pairs = new ArrayList<>(listMap.size());
                    Pair<String, List<CSProDownloadResource>> pair = null;
                    for(Map.Entry<String, List<CSProDownloadResource>> entry : listMap.entrySet()){
                        pair = new Pair<>(entry.getKey(), entry.getValue());
                        pairs.add(pair);
                    }
                }
                // Exactly one list is emitted, followed by completion. An exception from a query
                // or from transform goes to onError instead.
                subscriber.onNext(pairs);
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
                    // Results arrive on the main thread and are dropped while isActive returns
                    // false.
                    if(isActive()){
                        getMvpView().onGetCSProDownloadVideoFailure(e);
                    }
                }

                @Override
                public void onNext(List<Pair<String, List<CSProDownloadResource>>> pairs) {
                    if(isActive()){
                        getMvpView().onGetCSProDownloadVideoSuccess(pairs);
                    }
                }
            });
    }

    @Override
    public void deleteDownloadVideo(long downloadId, long dbId, String filePath, int resourceType) {
        // resourceType must equal the value used to load the item, because dbId is a key in the
        // table that type selects. With 1, the video row with that key is deleted; with any other
        // value, the material row is. The download record and the file are then removed on the
        // caller's thread.
        if(resourceType == 1) {
            DaoFactory.getInstance().getDBCSProVideoDao().deleteByKey(dbId);
        } else {
            DaoFactory.getInstance().getDBCSProMaterialDao().deleteByKey(dbId);
        }
        mDownloadManager.deleteDownload(downloadId);
        FileUtils.delete(filePath);
    }
}
