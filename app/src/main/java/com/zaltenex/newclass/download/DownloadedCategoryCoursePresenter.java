/*
 * Loads, for one goods id, the finished lesson downloads grouped first by category name and then
 * by course, and hands the result to the contract's view. getDownloadedCategoryCourse does all the
 * work on the Rx io scheduler. It reads successful "video/edu5" downloads from DownloadManager and
 * looks up their lesson relations in the greenDAO session. Each relation is folded into a
 * DownloadCourse that counts lessons, collects ids and sums bytes. The grouped map becomes an
 * ordered list of name and course-list pairs, delivered on the main thread, and forwarded only
 * while the view reports itself active. The superclass DeleteDownloadImpl receives the same
 * session and manager.
 */
package com.zaltenex.newclass.download;

import android.util.Log;
import android.util.LongSparseArray;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.edu24.data.db.entity.DBLessonRelation;
import com.edu24.data.db.entity.DBLessonRelationDao;
import com.edu24.data.db.entity.DaoSession;
import com.edu24.data.server.entity.Course;
import com.zaltenex.newclass.download.bean.DownloadCourse;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.utils.EntityConvertUtils;
import com.zaltenex.newclass.utils.SparseArrayUtils;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownloadedCategoryCoursePresenter extends DeleteDownloadImpl implements DownloadedCategoryCourseContract.Presenter {

    private final DownloadManager mDownloadManager;
    private final DaoSession mDaoSession;
    private final DownloadedCategoryCourseContract.View mView;

    public DownloadedCategoryCoursePresenter(@NonNull DownloadManager downloadManager,
                                             @NonNull DaoSession daoSession,
                                             @NonNull DownloadedCategoryCourseContract.View view) {

        // The superclass is handed the same DaoSession and DownloadManager objects that this
        // presenter queries, so both work against one session and one download store.
        super(daoSession, downloadManager);
        mDownloadManager = downloadManager;
        mDaoSession = daoSession;
        mView = view;
        // Registers this presenter with the view during construction, so the view must already
        // accept setPresenter calls when the presenter is built.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void getDownloadedCategoryCourse(final int goodId) {
        // The OnSubscribe body does all database and download-store work off the main thread
        // because of subscribeOn(Schedulers.io()); on a normal run it emits exactly one list,
        // possibly empty, and then completes.
        Observable.create(new Observable.OnSubscribe<List<Pair<String, List<DownloadCourse>>>>() {
            @Override
            public void call(Subscriber<? super List<Pair<String, List<DownloadCourse>>>> subscriber) {
                // Stays null when there are no successful downloads; the null check further down
                // then yields an empty list without touching the map.
                Map<String, SparseArray<DownloadCourse>> categorySparseArrayMap = null;
                List<MyDownloadInfo> downloadInfos = mDownloadManager.getSuccessDownloadInfoByType("video/edu5");
                if (downloadInfos.size() > 0) {
                    // LinkedHashMap keeps categories in first-seen order, and since relations
                    // arrive sorted by CategoryId the groups follow ascending category id. Keys
                    // are display names, so category ids that resolve to the same name share one
                    // group.
                    categorySparseArrayMap = new LinkedHashMap<>();
                    DBLessonRelationDao lessonRelationDao = mDaoSession.getDBLessonRelationDao();

                    // downloadIds feeds the SQL IN clause, and downloadSizeMap lets each relation
                    // find its file size by download id without another lookup; each mId is
                    // narrowed to int for the IN list while the size map keeps the long key.
                    ArrayList<Integer> downloadIds = new ArrayList<>(downloadInfos.size());
                    LongSparseArray<Integer> downloadSizeMap = new LongSparseArray<>(downloadIds.size());
                    for (int i = 0; i < downloadInfos.size(); i++) {
                        downloadIds.add((int) downloadInfos.get(i).mId);
                        downloadSizeMap.put(downloadInfos.get(i).mId, downloadInfos.get(i).mTotalBytes);
                    }
                    // One query fetches every relation whose download finished and whose goods id
                    // matches, ordered by category id, so relations of other goods or of
                    // unfinished downloads never enter the loop.
                    List<DBLessonRelation> lessonRelationList = lessonRelationDao.queryBuilder().where(DBLessonRelationDao.Properties.LessonDownloadId.in(downloadIds),
                            DBLessonRelationDao.Properties.GoodsId.eq(goodId)).orderAsc(DBLessonRelationDao.Properties.CategoryId).list();
                    DownloadCourse downloadCourse = null;
                    for (DBLessonRelation relation : lessonRelationList) {


                        Log.e("TAG", "DownloadedCategoryCoursePresenter call downloadInfos.size():" +
                                downloadInfos.size() + "  relation.goodsId=" + relation.getGoodsId());

                        // The category name, not the category id, is the grouping key used for the
                        // map.
                        String categoryName = EntityConvertUtils.getCategoryName(relation.getCategoryId());
                        if (categorySparseArrayMap.containsKey(categoryName)) {
                            SparseArray<DownloadCourse> courseSparseArray = categorySparseArrayMap.get(categoryName);

                            // indexOfKey returns a negative value when the course is absent, which
                            // separates adding to an existing course from creating a new one.
                            if (courseSparseArray.indexOfKey(relation.getCourseId()) > -1) {
                                downloadCourse = courseSparseArray.get(relation.getCourseId());
                                // An existing course gains this lesson. For example, two relations
                                // for course 12 with download ids 5 (100 bytes) and 7 (250 bytes)
                                // end with mCount 2, mDownloadIds [5, 7] and mTotalSize 350.
                                downloadCourse.mLessonIds.add(relation.getLessonId());
                                downloadCourse.mDownloadIds.add(relation.getLessonDownloadId());
                                downloadCourse.mCount++;
                                // The null check guards the size lookup: a relation without a
                                // download id is still counted and recorded, but it adds no bytes.
                                if (relation.getLessonDownloadId() != null) {
                                    downloadCourse.mTotalSize += downloadSizeMap.get(relation.getLessonDownloadId());
                                }
                            } else {
                                downloadCourse = new DownloadCourse();

                                // The course name comes from local course storage for the current
                                // user; when no Course is stored, name is left untouched.
                                Course course = DbStore.g().getCourseStorage().getCourseByClassId(relation.getCourseId(), StudyCenterUserHelper.getUserId());
                                downloadCourse.mGoodId = relation.getGoodsId();
                                downloadCourse.mCategoryId = relation.getCategoryId();
                                downloadCourse.mCourseId = relation.getCourseId();
                                if (course != null) {
                                    downloadCourse.name = course.name;
                                }

                                downloadCourse.mCount = 1;
                                downloadCourse.mLessonIds.add(relation.getLessonId());
                                downloadCourse.mDownloadIds.add(relation.getLessonDownloadId());
                                if (relation.getLessonDownloadId() != null) {
                                    // A new course starts its total by assignment rather than
                                    // addition, taking the size of its first download.
                                    downloadCourse.mTotalSize = downloadSizeMap.get(relation.getLessonDownloadId());
                                }
                                courseSparseArray.put(downloadCourse.mCourseId, downloadCourse);
                            }
                        } else {
                            // This is the first relation of an unseen category name, so the same
                            // course record as above is built and placed in a fresh per-course
                            // SparseArray under that name.
                            SparseArray<DownloadCourse> courseSparseArray = new SparseArray<>();
                            downloadCourse = new DownloadCourse();

                            Course course = DbStore.g().getCourseStorage().getCourseByClassId(relation.getCourseId(), StudyCenterUserHelper.getUserId());
                            downloadCourse.mGoodId = relation.getGoodsId();
                            downloadCourse.mCategoryId = relation.getCategoryId();
                            downloadCourse.mCourseId = relation.getCourseId();
                            if (course != null) {
                                downloadCourse.name = course.name;
                            }
                            downloadCourse.mCount = 1;
                            downloadCourse.mLessonIds.add(relation.getLessonId());
                            downloadCourse.mDownloadIds.add(relation.getLessonDownloadId());
                            if (relation.getLessonDownloadId() != null) {
                                downloadCourse.mTotalSize = downloadSizeMap.get(relation.getLessonDownloadId());
                            }
                            courseSparseArray.put(downloadCourse.mCourseId, downloadCourse);
                            categorySparseArrayMap.put(categoryName, courseSparseArray);
                        }
                    }
                }

                // Both branches emit a list, so the view receives an empty list rather than
                // nothing when there are no downloads or no matching relations.
                List<Pair<String, List<DownloadCourse>>> result = null;
                if (categorySparseArrayMap == null || categorySparseArrayMap.isEmpty()) {
                    result = new ArrayList<>(0);
                    subscriber.onNext(result);
                } else {
                    result = new ArrayList<>(categorySparseArrayMap.size());
                    Pair<String, List<DownloadCourse>> pair = null;
                    Set<Map.Entry<String, SparseArray<DownloadCourse>>> entries = categorySparseArrayMap.entrySet();
                    for (Map.Entry<String, SparseArray<DownloadCourse>> entry : entries) {
                        // Each category becomes a pair of its name and its courses, converted from
                        // the SparseArray by SparseArrayUtils.toList, in map iteration order.
                        pair = new Pair<>(entry.getKey(), SparseArrayUtils.toList(entry.getValue()));
                        result.add(pair);
                    }
                    subscriber.onNext(result);
                }

                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Pair<String, List<DownloadCourse>>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Both callbacks drop the result once the view is no longer active, so a finished
                // screen is not updated.
                if (mView.isActive()) {
                    mView.onGetDownloadedCategoryCourseFailure(e);
                }
            }

            @Override
            public void onNext(List<Pair<String, List<DownloadCourse>>> map) {
                if (mView.isActive()) {
                    mView.onGetDownloadedCategoryCourseSuccess(map);
                }
            }
        });
    }
}
