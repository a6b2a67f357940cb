/*
 * Builds the wrong-homework summary. One request fetches the user's homework errors, keyed by
 * lesson id. Then each course id is expanded to its lesson list, and each lesson group is cut down
 * to the lessons that have errors. getError builds this chain and emits one single-entry
 * SparseArray per course. getErrorLessons runs the chain on the io scheduler, merges the non-empty
 * entries in onNext and hands the whole array to the view when the chain completes.
 */
package com.zaltenex.newclass.studycenter.wrongcollect;

import android.util.SparseArray;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.models.LessonListModel;
import com.edu24.data.models.LessonListWithLogModel;
import com.edu24.data.server.entity.HomeworkError;
import com.edu24.data.server.response.HomeworkErrorRes;
import com.zaltenex.newclass.studycenter.homework.bean.ErrorLesson;
import com.zaltenex.newclass.studycenter.homework.bean.ErrorLessonList;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 错题汇总页面Presenter
 */

public class WrongCollectPresenter implements WrongCollectActivityContract.Presenter {
    private final WrongCollectActivityContract.View mView;
    /**
     * The running load. stop() unsubscribes it, and each getErrorLessons call replaces it.
     */
    private Subscription mSubscription;

    public WrongCollectPresenter(WrongCollectActivityContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    /**
     * Empty because there is nothing to start.
     */
    public void start() {

    }

    public void stop() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getErrorLessons(List<Integer> courseIds) {
        // Filled by onNext and delivered whole in onCompleted. A new array is made on each call,
        // so separate loads do not mix.
        final SparseArray<List<ErrorLessonList>> sparseArray = new SparseArray<>();
        mSubscription = getError(courseIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SparseArray<List<ErrorLessonList>>>() {
                    @Override
                    public void onCompleted() {
                        // Results reach the view only when the whole chain completes, and they are
                        // dropped if the view is finishing.
                        if (mView.isActive())
                            mView.onGetSuccess(sparseArray);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, nothing gathered so far is delivered; the view gets only the
                        // throwable.
                        if (mView.isActive())
                            mView.onGetFailure(e);
                    }

                    @Override
                    public void onNext(SparseArray<List<ErrorLessonList>> sa) {
                        int size = sa.size();
                        for (int i = 0; i < size; i++) {
                            int key = sa.keyAt(i);
                            List<ErrorLessonList> errorLessonLists = sa.get(key);
                            // A course whose lesson groups were all filtered out arrives with an
                            // empty list and is skipped here. A null lesson model arrives as an
                            // empty array and adds nothing.
                            if (errorLessonLists.size() > 0) {
                                sparseArray.put(key, errorLessonLists);
                            }
                        }
                    }
                });
    }


    private Observable<SparseArray<List<ErrorLessonList>>> getError(List<Integer> courseIds) {
        // Read once here and captured by every per-course request below.
        final String token = StudyCenterUserHelper.getAuthorization();
        final long userId = StudyCenterUserHelper.getUserId();

        // Makes one lesson-list request per course id. flatMap merges their results as they
        // arrive, so emissions need not follow the order of courseIds.
        final Observable<LessonListWithLogModel> lessonListWithLogModelObservable = Observable.from(courseIds).
                flatMap(new Func1<Integer, Observable<LessonListWithLogModel>>() {
                    @Override
                    public Observable<LessonListWithLogModel> call(Integer integer) {
                        return DataApiFactory.getInstance().getServerApi()
                                .getLessonAllList(integer, token, userId, 6, null);
                    }
                });
        // Each lesson-list emission is paired with the homework-error response once it arrives.
        // Each pair becomes a one-entry array for that course.
        final Func2<HomeworkErrorRes, LessonListWithLogModel, SparseArray<List<ErrorLessonList>>> combiner =
                new Func2<HomeworkErrorRes, LessonListWithLogModel, SparseArray<List<ErrorLessonList>>>() {
                    @Override
                    public SparseArray<List<ErrorLessonList>> call(HomeworkErrorRes homeworkErrorRes, LessonListWithLogModel lessonListWithLogModel) {
                        // Maps a lesson id, written as a decimal string, to that lesson's error
                        // records. A lesson counts as wrong only if its key is present; for
                        // example, lesson id 1024 is looked up as "1024".
                        Map<String, List<HomeworkError>> errorHomeworks = homeworkErrorRes.data;
                        List<ErrorLessonList> mLessonListModels = new ArrayList<>();
                        // Capacity 1, since each call describes a single course.
                        SparseArray<List<ErrorLessonList>> sparseArray = new SparseArray<>(1);
                        if (lessonListWithLogModel != null) {
                            List<LessonListModel> lessonListModels = lessonListWithLogModel.lessonListModels;

                            if (lessonListModels.size() > 0) {
                                for (int j = 0; j < lessonListModels.size(); j++) {
                                    LessonListModel bean = lessonListModels.get(j);
                                    ErrorLessonList errorLessonList = new ErrorLessonList();
                                    errorLessonList.mType = bean.getType();
                                    List<ErrorLesson> errorLessons = new ArrayList<>();
                                    for (DBLesson lesson : bean.getLessons()) {
                                        if (errorHomeworks.get("" + lesson.getLesson_id()) != null) {
                                            ErrorLesson errorLesson = new ErrorLesson();
                                            errorLesson.lessonInfo = lesson;
                                            errorLesson.errorHomeworkList = errorHomeworks.get("" + lesson.getLesson_id());
                                            errorLessons.add(errorLesson);
                                        }
                                    }
                                    errorLessonList.mLessons = errorLessons;
                                    // Groups with no wrong lesson are dropped. For example, a
                                    // course whose groups hold 2, 0 and 1 wrong lessons keeps two
                                    // groups.
                                    if (errorLessons.size() > 0) {
                                        mLessonListModels.add(errorLessonList);
                                    }
                                }
                            }

                            // Stored even when the list is empty; onNext filters those out.
                            sparseArray.put(lessonListWithLogModel.courseId, mLessonListModels);
                        }
                        return sparseArray;
                    }
                };
        // The error request comes first, and the per-course chain starts only from its response,
        // so every course is matched against the same error map.
        Observable zipObservable = DataApiFactory.getInstance().getServerApi().getHomeworkError(token, null)
                .flatMap(new Func1<HomeworkErrorRes, Observable<SparseArray<List<ErrorLessonList>>>>() {
                    @Override
                    public Observable<SparseArray<List<ErrorLessonList>>> call(final HomeworkErrorRes homeworkErrorRes) {
                        return lessonListWithLogModelObservable.map(new Func1<LessonListWithLogModel, SparseArray<List<ErrorLessonList>>>() {
                            @Override
                            public SparseArray<List<ErrorLessonList>> call(LessonListWithLogModel lessonListWithLogModel) {
                                // Calls combiner with the error response captured by the outer
                                // flatMap.
                                return combiner.call(homeworkErrorRes, lessonListWithLogModel);
                            }
                        });
                    }
                });
        return zipObservable;
    }
}
