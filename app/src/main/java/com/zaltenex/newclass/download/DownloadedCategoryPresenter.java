/*
 * Summarises, for one goods id, the finished lesson downloads per category: how many lessons and
 * how many bytes each category holds. getDownloadedCategory reads successful "video/edu5"
 * downloads from DownloadManager and fetches their lesson relations from the greenDAO session in
 * one query. It then folds those relations into DownloadCategory entries keyed by category id. The
 * work runs on the Rx io scheduler, and the result is delivered on the main thread to the view
 * only while the view is active.
 */
package com.zaltenex.newclass.download;

import android.util.LongSparseArray;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.edu24.data.db.entity.DBLessonRelation;
import com.edu24.data.db.entity.DBLessonRelationDao;
import com.edu24.data.db.entity.DaoSession;
import com.zaltenex.newclass.download.bean.DownloadCategory;
import com.zaltenex.newclass.utils.EntityConvertUtils;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DownloadedCategoryPresenter implements DownloadedCategoryContract.Presenter {

    private final DownloadManager mDownloadManager;
    private final DaoSession mDaoSession;
    private final DownloadedCategoryContract.View mView;

    public DownloadedCategoryPresenter(@NonNull DownloadManager downloadManager,
                                       @NonNull DaoSession daoSession,
                                       @NonNull DownloadedCategoryContract.View view) {
        mDownloadManager = downloadManager;
        mDaoSession = daoSession;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void getDownloadedCategory(final int goodId) {
        // When the download manager reports no successful downloads, the body emits nothing and
        // only completes, so neither view callback runs and the screen keeps its previous state.
        Observable.create(new Observable.OnSubscribe<SparseArray<DownloadCategory>>() {
            @Override
            public void call(Subscriber<? super SparseArray<DownloadCategory>> subscriber) {
                List<MyDownloadInfo> downloadInfos = mDownloadManager.getSuccessDownloadInfoByType("video/edu5");
                if (downloadInfos.size() > 0) {
                    // Keyed by category id, so the SparseArray keeps entries sorted by ascending
                    // id whatever the insertion order.
                    SparseArray<DownloadCategory> categorySparseArray = new SparseArray<>();

                    DBLessonRelationDao lessonRelationDao = mDaoSession.getDBLessonRelationDao();

                    // The ids go into an IN clause, and the sizes are kept by download id so each
                    // relation can add its byte count without a second query.
                    ArrayList<Integer> downloadIds = new ArrayList<>(downloadInfos.size());
                    LongSparseArray<Integer> downloadSizeMap = new LongSparseArray<>(downloadIds.size());
                    for (int i = 0; i < downloadInfos.size(); i++) {
                        downloadIds.add((int) downloadInfos.get(i).mId);
                        downloadSizeMap.put(downloadInfos.get(i).mId, downloadInfos.get(i).mTotalBytes);
                    }
                    // Only relations for finished downloads of the requested goods id come back;
                    // an empty result still leads to an empty SparseArray being emitted.
                    List<DBLessonRelation> lessonRelationList = lessonRelationDao.queryBuilder().where(DBLessonRelationDao.Properties.LessonDownloadId.in(downloadIds),
                            DBLessonRelationDao.Properties.GoodsId.eq(goodId)).orderAsc(DBLessonRelationDao.Properties.CategoryId).list();

                    DownloadCategory category = null;
                    for (DBLessonRelation relation : lessonRelationList) {
                        // A known category adds one lesson and its bytes. For example, relations
                        // with sizes 100 and 250 in category 3 give mCount 2 and mTotalSize 350.
                        if (categorySparseArray.indexOfKey(relation.getCategoryId()) > -1) {
                            category = categorySparseArray.get(relation.getCategoryId());
                            category.mCount++;
                            // Relations without a download id are counted but add no bytes.
                            if (relation.getLessonDownloadId() != null) {
                                category.mTotalSize += downloadSizeMap.get(relation.getLessonDownloadId());
                            }
                        } else {
                            category = new DownloadCategory();
                            category.mCategoryId = relation.getCategoryId();
                            // The display name is resolved once, when the category is first seen.
                            category.mCategoryName = EntityConvertUtils.getCategoryName(relation.getCategoryId());
                            category.mCount = 1;
                            if (relation.getLessonDownloadId() != null) {
                                category.mTotalSize = downloadSizeMap.get(relation.getLessonDownloadId());
                            }
                            categorySparseArray.put(relation.getCategoryId(), category);
                        }
                    }
                    subscriber.onNext(categorySparseArray);
                }

                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<SparseArray<DownloadCategory>>() {
            @Override
            public void call(SparseArray<DownloadCategory> downloadCategorySparseArray) {
                if (mView.isActive()) {
                    mView.onSuccess(downloadCategorySparseArray);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (mView.isActive()) {
                    mView.onFailure(throwable);
                }
            }
        });
    }
}
