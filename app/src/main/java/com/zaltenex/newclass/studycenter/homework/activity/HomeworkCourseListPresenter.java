/*
 * Loads, for each course id, the lesson groups that contain questions, and hands the view one map
 * from course id to those groups. getHomeworkCourse sends one lesson-list request per course id,
 * filters each reply down to lessons that have question ids, and emits a one-entry or empty map
 * per reply. getHomeworkCourseList merges these maps into a single SparseArray as they arrive. It
 * passes the result to the view only after every request has finished, on the main thread and only
 * while the view is still active.
 */
package com.zaltenex.newclass.studycenter.homework.activity;

import android.util.SparseArray;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.models.LessonListModel;
import com.edu24.data.models.LessonListWithLogModel;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HomeworkCourseListPresenter implements HomeworkCourseListContract.Presenter {

    private final HomeworkCourseListContract.View mView;

    public HomeworkCourseListPresenter(HomeworkCourseListContract.View view) {
        mView = view;
        // Registers itself with the view at construction.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getHomeworkCourseList(List<Integer> courseIds, final int goodsId) {


        // Filled by onNext and delivered whole in onCompleted, so the view never sees a partly
        // built result.
        final SparseArray<List<LessonListModel>> sparseArray = new SparseArray<>();
        getHomeworkCourse(courseIds,goodsId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SparseArray<List<LessonListModel>>>() {
                    @Override
                    public void onCompleted() {
                        if (mView.isActive()) {
                            mView.onSuccess(sparseArray);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any single failed request ends the stream here, and the entries gathered
                        // so far are not delivered.
                        if (mView.isActive()) {
                            mView.onFailure(e);
                        }
                    }

                    @Override
                    public void onNext(SparseArray<List<LessonListModel>> listSparseArray) {
                        // Empty maps stand for courses with nothing left after filtering, and they
                        // are skipped.
                        if (listSparseArray.size() > 0) {
                            sparseArray.put(listSparseArray.keyAt(0), listSparseArray.valueAt(0));
                        }
                    }
                });
    }



    private Observable<SparseArray<List<LessonListModel>>> getHomeworkCourse(List<Integer> courseIds, final int goodsId) {
        final String token = StudyCenterUserHelper.getAuthorization();
        final long userId = StudyCenterUserHelper.getUserId();
        // flatMap merges the per-course requests, so replies may arrive in any order; the
        // SparseArray sorts them by key anyway.
        return Observable.from(courseIds).flatMap(new Func1<Integer, Observable<LessonListWithLogModel>>() {
            @Override
            public Observable<LessonListWithLogModel> call(Integer integer) {

                return DataApiFactory.getInstance().getServerApi().
                        getLessonAllList(integer, token, userId, 6, (long)goodsId);
            }
        }).flatMap(new Func1<LessonListWithLogModel, Observable<SparseArray<List<LessonListModel>>>>() {
            @Override
            public Observable<SparseArray<List<LessonListModel>>> call(LessonListWithLogModel lessonListWithLogModel) {

                // Holds at most one entry, under this reply's course id, which onNext reads back
                // with keyAt(0).
                SparseArray<List<LessonListModel>> listSparseArray = new SparseArray<>(1);
                // 过滤掉空的数据
                if (lessonListWithLogModel != null && lessonListWithLogModel.lessonListModels != null) {
                    List<LessonListModel> lessonListModels = lessonListWithLogModel.lessonListModels;
                    // 只返回有题目的课
                    List<LessonListModel> dataList = new ArrayList<>();
                    // 临时课程列表
                    List<DBLesson> tempLessonList = new ArrayList<>();
                    for (int i = 0; i < lessonListModels.size(); i++) {
                        LessonListModel lessonListModel = lessonListModels.get(i);
                        if (lessonListModel != null && lessonListModel.getLessons().size() > 0) {
                            // The temporary list is reused for each group, so it is cleared first.
                            // The group's own lessons are then replaced in place by the kept ones,
                            // and addAll copies the references before the next clear.
                            tempLessonList.clear();
                            for (int j = 0; j < lessonListModel.getLessons().size(); j++) {
                                DBLesson lesson = lessonListModel.getLessons().get(j);
                                if (lesson.questionIds != null && lesson.questionIds.size() > 0) {
                                    tempLessonList.add(lesson);
                                }
                            }
                            // 更新lesson数据
                            lessonListModel.getLessons().clear();
                            lessonListModel.getLessons().addAll(tempLessonList);
                            // 只保留有题的Lesson
                            if (tempLessonList.size() > 0) {
                                // Example: group A has lessons with question ids [1, 2] and [],
                                // and group B has one lesson with null ids. A keeps one lesson, B
                                // is dropped, and the course maps to [A].
                                dataList.add(lessonListModel);
                            }
                        }
                    }
                    if (dataList.size() > 0) {
                        listSparseArray.put(lessonListWithLogModel.courseId, dataList);
                    }
                }

                // A course with no remaining groups still yields an item, an empty map, not a
                // missing one.
                return Observable.just(listSparseArray);
            }
        });
    }
}
