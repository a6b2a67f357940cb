/*
 * Loads the downloaded courses of one goods id within one category, keyed by course id, for
 * DownloadedCourseContract.View. getDownloadedCourse reads successful "video/edu5" downloads from
 * DownloadManager on the Rx io scheduler and queries the lesson relations of each download
 * separately. It folds those relations into DownloadCourse records that collect lesson ids and a
 * lesson count. The result is delivered on the main thread and passed to the view only while the
 * view is active.
 */
package com.zaltenex.newclass.download;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.edu24.data.db.entity.DBLessonRelation;
import com.edu24.data.db.entity.DBLessonRelationDao;
import com.edu24.data.db.entity.DaoSession;
import com.edu24.data.server.entity.Course;
import com.zaltenex.newclass.download.bean.DownloadCourse;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DownloadedCoursePresenter implements DownloadedCourseContract.Presenter {

    private final DownloadManager mDownloadManager;
    private final DaoSession mDaoSession;
    private final DownloadedCourseContract.View mView;

    public DownloadedCoursePresenter(@NonNull DownloadManager downloadManager,
                                     @NonNull DaoSession daoSession,
                                     @NonNull DownloadedCourseContract.View view) {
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
    public void getDownloadedCourse(final int goodId, final int categoryId) {
        Observable.create(new Observable.OnSubscribe<SparseArray<DownloadCourse>>() {
            @Override
            public void call(Subscriber<? super SparseArray<DownloadCourse>> subscriber) {
                List<MyDownloadInfo> downloadInfos = mDownloadManager.getSuccessDownloadInfoByType("video/edu5");
                // With no successful downloads nothing is emitted and only onCompleted fires, so
                // the view gets neither callback.
                if (downloadInfos.size() > 0) {
                    SparseArray<DownloadCourse> courseSparseArray = new SparseArray<>();
                    DBLessonRelationDao lessonRelationDao = mDaoSession.getDBLessonRelationDao();

                    // One query runs per finished download, each filtered by its own download id
                    // plus the goods and category, so N downloads mean N queries.
                    for (int i = 0; i < downloadInfos.size(); i++) {
                        List<DBLessonRelation> lessonRelationList = lessonRelationDao.queryBuilder().where(DBLessonRelationDao.Properties.LessonDownloadId.eq(downloadInfos.get(i).mId),
                                DBLessonRelationDao.Properties.GoodsId.eq(goodId),
                                DBLessonRelationDao.Properties.CategoryId.eq(categoryId)).list();
                        DownloadCourse downloadCourse = null;
                        for (DBLessonRelation relation : lessonRelationList) {
                            // An existing course gains this lesson. For example, downloads 5 and 7
                            // both pointing at course 12 leave one entry with mCount 2 and both
                            // lesson ids in mLessonIds.
                            if (courseSparseArray.indexOfKey(relation.getCourseId()) > -1) {
                                downloadCourse = courseSparseArray.get(relation.getCourseId());
                                downloadCourse.mLessonIds.add(relation.getLessonId());
                                downloadCourse.mCount++;
                            } else {
                                downloadCourse = new DownloadCourse();

                                // Name and type come from local course storage for the current
                                // user and are left untouched when no Course is stored.
                                Course course = DbStore.g().getCourseStorage().getCourseByClassId(relation.getCourseId(), StudyCenterUserHelper.getUserId());
                                downloadCourse.mGoodId = relation.getGoodsId();
                                downloadCourse.mCategoryId = relation.getCategoryId();
                                downloadCourse.mCourseId = relation.getCourseId();
                                if (course != null) {
                                    downloadCourse.name = course.name;
                                    downloadCourse.type = course.type;
                                }
                                downloadCourse.mCount = 1;
                                downloadCourse.mLessonIds.add(relation.getLessonId());
                                // Keyed by course id, so the view sees courses in ascending id
                                // order.
                                courseSparseArray.put(relation.getCourseId(), downloadCourse);
                            }
                        }

                    }
                    // Emitted even when every query came back empty, in which case the view
                    // receives an empty SparseArray.
                    subscriber.onNext(courseSparseArray);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<SparseArray<DownloadCourse>>() {
            @Override
            public void call(SparseArray<DownloadCourse> downloadCourseSparseArray) {
                if (mView.isActive()) {
                    mView.onSuccess(downloadCourseSparseArray);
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
