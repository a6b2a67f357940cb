/*
 * Loads a paper's questions in two chained steps and reports the outcome to a listener on the main
 * thread. First the paper content for the start paper is fetched. The question IDs from its groups
 * are then sent in one blocking request for the homework list, which is tagged with the ID list
 * and paper info and written to the local database. The subscription is added to the caller's
 * CompositeSubscription. The listener hears onLoadData when loading starts, then a data callback
 * or onError.
 */
package com.zaltenex.newclass.cspro.presenter;

import android.text.TextUtils;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.PaperContent;
import com.edu24.data.server.response.HomeworkListRes;
import com.edu24.data.server.response.PaperContentRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.utils.ArrayUtils;
import com.yy.android.educommon.log.YLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CSProConsolidationExercisePresenter {
    /**
     * month and startPaperId select the paper content, while recordId and endPaperId only affect
     * the homework request. The listener may be null, in which case no callback is made.
     */
    public void getQuestionDataFromPaperId(CompositeSubscription compositeSubscription, final int month, String recordId, long startPaperId, long endPaperId, final OnEventListener listener) {

        DataApiFactory.getInstance().getServerApi();
        compositeSubscription.add(DataApiFactory.getInstance().getCSProApi().getPaperContent(
                month, StudyCenterUserHelper.getAuthorization(), recordId, startPaperId)
                .subscribeOn(Schedulers.newThread())
                .flatMap(new Func1<PaperContentRes, Observable<HomeworkListRes>>() {
                    @Override
                    public Observable<HomeworkListRes> call(PaperContentRes paperContentRes) {
                        // This runs on the new thread chosen by the first subscribeOn, which is
                        // why the homework request below can block with execute().
                        if (paperContentRes != null && paperContentRes.data != null && paperContentRes.data.question_list != null) {
                            ArrayList<Long> ids = new ArrayList<>();
                            List<PaperContent.QuestionList.QuestionGroup> groupList = paperContentRes.data.question_list.group_list;
                            if (groupList != null) {
                                // IDs from all groups are concatenated in group order, and groups
                                // with null or empty ID lists add nothing. Example: groups holding
                                // [1, 2] and [3] yield ids [1, 2, 3].
                                for (int i = 0; i < groupList.size(); i++) {
                                    PaperContent.QuestionList.QuestionGroup group = groupList.get(i);
                                    if (group.question_id_list != null && group.question_id_list.size() > 0) {
                                        ids.addAll(group.question_id_list);
                                    }
                                }
                            }
                            HomeworkListRes res = null;
                            if (ids.size() > 0) {
                                String idsStr = ArrayUtils.toStringWithSplit(",", ids);
                                try {
                                    Long startId = null;
                                    Long paperIdLong = null;
                                    // startId is sent only when recordId parses to a positive
                                    // number, and endPaperId only alongside it and only when
                                    // positive; otherwise both go as null. Example: recordId "57"
                                    // with endPaperId 0 sends 57 and null, and recordId "abc"
                                    // makes toLong return 0, so both are null.
                                    if (!TextUtils.isEmpty(recordId) && NumberUtils.toLong(recordId) > 0) {
                                        startId = NumberUtils.toLong(recordId);

                                        if (endPaperId > 0) {
                                            paperIdLong = endPaperId;
                                        }
                                    }

                                    res = DataApiFactory.getInstance().getCSProApi().getHomeworkListByIdsSyn(
                                            StudyCenterUserHelper.getAuthorization(), idsStr, startId, paperIdLong)
                                            .execute().body();
                                    // The question ID order and the paper's type, answer time and
                                    // video are copied onto the response, so the listener receives
                                    // them together.
                                    res.ids = ids;
                                    res.paperType = paperContentRes.data.paper_info.type;
                                    res.answerTime = paperContentRes.data.paper_info.answer_time;
                                    res.paperVideo = paperContentRes.data.paper_info.video;
                                    long productId = paperContentRes.data.paper_info.product_id;
                                    long goodsId = paperContentRes.data.paper_info.goods_id;

                                    // Each returned homework is stored for the current user before
                                    // the result is emitted.
                                    for (Homework homework : res.data) {
                                        DataApiFactory.getInstance().getDBApi().insertOrReplaceHomework(homework, StudyCenterUserHelper.getUserId(), 0);
                                    }
                                } catch (IOException e) {
                                    // An I/O failure of the homework request is only logged.
                                    YLog.error("", e);
                                }
                            } else {
                                // With no question IDs, an empty response object is emitted
                                // instead of an error.
                                res = new HomeworkListRes();
                            }

                            return Observable.just(res);
                        } else {
                            // A reply that lacks data or question_list fails the chain, which ends
                            // in the listener's onError.
                            return Observable.error(new Throwable());
                        }
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This runs on the main thread because of the subscribeOn(mainThread)
                        // placed after this doOnSubscribe.
                        if (listener != null) {
                            listener.onLoadData();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeworkListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        if (listener != null) {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onNext(HomeworkListRes homeworkListRes) {
                        if (listener != null) {
                            // A response with no homework items is reported through
                            // onGetDataFailed with a fixed message rather than as a success.
                            if (homeworkListRes.data != null && homeworkListRes.data.size() > 0) {
                                listener.onGetDataSuccess(homeworkListRes);
                            } else {
                                listener.onGetDataFailed("没有配置相关题目");
                            }
                        }
                    }
                }));

    }

    /**
     * All four methods are called on the main thread, and onLoadData is called when the request is
     * subscribed.
     */
    public interface OnEventListener {
        void onLoadData();

        void onGetDataSuccess(HomeworkListRes homeworkRes);

        void onGetDataFailed(String msg);

        void onError();
    }

}
