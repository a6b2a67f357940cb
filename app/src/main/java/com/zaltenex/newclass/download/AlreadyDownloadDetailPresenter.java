/*
 * Loads the current user's downloaded lessons from the greenDAO session off the main thread,
 * splits them by lesson type into up to two groups, and hands the result to the view on the main
 * thread. The constructor registers the presenter with its view. The DAO session and download
 * manager are also passed to DeleteDownloadImpl for deletion. Results and errors are dropped while
 * the view reports that it is inactive.
 */
package com.zaltenex.newclass.download;

import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBLessonDao;
import com.edu24.data.db.entity.DaoSession;
import com.edu24.data.models.LessonListModel;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AlreadyDownloadDetailPresenter extends DeleteDownloadImpl implements AlreadyDownloadDetailContract.Presenter {

    private final AlreadyDownloadDetailContract.View mView;
    private final DaoSession mDaoSession;
    private final DownloadManager mDownloadManager;

    public AlreadyDownloadDetailPresenter(AlreadyDownloadDetailContract.View view, DaoSession daoSession, DownloadManager downloadManager) {
        super(daoSession, downloadManager);
        this.mView = view;
        this.mDaoSession = daoSession;
        this.mDownloadManager = downloadManager;
        // The view receives its presenter here, so callers need no separate setPresenter() call.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getDownloadedLessons(final List<Integer> lessonList, final int goodId, final int chapterId, final int packageId) {
        Observable.create(new Observable.OnSubscribe<List<LessonListModel>>() {
            @Override
            public void call(Subscriber<? super List<LessonListModel>> subscriber) {
                // Reads only the rows for the signed-in user whose lesson id appears in
                // lessonList; this runs on the io scheduler.
                List<DBLesson> model = mDaoSession.getDBLessonDao().queryBuilder()
                        .where(DBLessonDao.Properties.Lesson_id.in(lessonList), DBLessonDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()))
                        .list();
                // With no rows an empty list is emitted, so onSuccess() is still called.
                if(model.size() > 0) {
                    List<DBLesson> oldList = new ArrayList<>(0);
                    List<DBLesson> newList = new ArrayList<>(0);
                    for(DBLesson dbLesson : model) {
                        // Type 1 lessons go to newList and every other type goes to oldList. Each
                        // row is converted with getRelationDBLesson using the passed package,
                        // chapter and goods ids.
                        if(dbLesson.getLessonType() == 1) {
                            newList.add(dbLesson.getRelationDBLesson(packageId, chapterId, goodId));
                        } else {
                            oldList.add(dbLesson.getRelationDBLesson(packageId, chapterId, goodId));
                        }
                    }
                    // At most two groups exist, type 1 first and type 0 second, and an empty group
                    // is left out. For rows of types 1, 0 and 1 the result is [LessonListModel(1,
                    // two lessons), LessonListModel(0, one lesson)].
                    int len = 2;
                    List<LessonListModel> modelList = new ArrayList<>(len);
                    if(newList.size() > 0) {
                        modelList.add(new LessonListModel(1, newList));
                    }
                    if(oldList.size() > 0) {
                        modelList.add(new LessonListModel(0, oldList));
                    }
                    subscriber.onNext(modelList);
                } else {
                    subscriber.onNext(new ArrayList<LessonListModel>(0));
                }
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<LessonListModel>>() {
                    @Override
                    public void call(List<LessonListModel> lessonListModels) {
                        // The isActive() check keeps a view that has gone inactive from receiving
                        // results; errors below get the same check.
                        if(mView.isActive()) {
                            mView.onSuccess(lessonListModels);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if(mView.isActive()) {
                            mView.onFailure(throwable);
                        }
                    }
                });
    }

}
