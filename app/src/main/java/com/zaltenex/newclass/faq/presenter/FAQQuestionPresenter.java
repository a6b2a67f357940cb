/*
 * Sends the FAQ question actions (liking an answer, collecting a question, accepting a reply,
 * filing a complaint) and loads one question's detail. Each is an RxJava request added to a
 * CompositeSubscription that the caller owns. The network call runs on an IO thread, and its
 * result comes back on the Android main thread as calls on one of two optional listeners:
 * OnGetDataEventListener for the detail load and OnEventListener for everything else. While a
 * listener is unset, its results are dropped. Accept, complaint and detail requests open a loading
 * dialog when subscribed and close it when done; like and collect show none.
 */
package com.zaltenex.newclass.faq.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo;
import com.edu24.data.server.faq.response.FAQQuestionDetailInfoRes;
import com.edu24.data.server.response.BooleanRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FAQQuestionPresenter {

    /**
     * Receives the outcome of the like, collect, accept and complaint requests. It may be null,
     * and every callback is guarded, so results are then ignored.
     */
    private OnEventListener mOnEventListener;
    //获取问题详情的回调
    private OnGetDataEventListener mOnGetDataEventListener;

    public FAQQuestionPresenter(Context context) {
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        mOnEventListener = onEventListener;
    }

    //问答点赞接口
    public void submitFAQLike(CompositeSubscription compositeSubscription, final int type, final long answerId) {
        // The subscription joins the caller's CompositeSubscription, so unsubscribing that
        // composite cancels the request and suppresses every callback below. An already
        // unsubscribed composite unsubscribes the new request at once.
        compositeSubscription.add(DataApiFactory.getInstance().getFAQQuestionJApi()
                .submitFAQLike(type, answerId, StudyCenterUserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures raised by the request go straight to the listener, without the
                    // message rewriting that onNext applies.
                    @Override
                    public void onError(Throwable e) {
                        if (mOnEventListener != null) {
                            mOnEventListener.onError(e);
                        }

                    }

                    @Override
                    public void onNext(BooleanRes baseRes) {
                        if (baseRes.isSuccessful()) {


                            if (mOnEventListener != null) {
                                mOnEventListener.onLikeSuccess(type, answerId);
                            }
                        } else {
                            // A failure is reported only when the response carries a status and a
                            // listener is set. For type 1 and -1 the server text is replaced by a
                            // fixed like or cancel-like message; for any other type it is kept,
                            // and a generic retry text fills in only when it is empty. For
                            // example, type 0 with an empty msg reports the generic text. The
                            // change is written into the response object itself.
                            if (baseRes.mStatus != null && mOnEventListener != null) {
                                if (type == 1) {
                                    baseRes.mStatus.msg = "点赞失败，请重试";
                                } else if (type == -1) {
                                    baseRes.mStatus.msg = "取消点赞失败，请重试";
                                } else {
                                    if (TextUtils.isEmpty(baseRes.mStatus.msg)) {
                                        baseRes.mStatus.msg = "请求失败，请重试";
                                    }
                                }

                                mOnEventListener.onLikeFailed(baseRes.mStatus.msg);
                            }
                        }
                    }
                }));
    }

    //学习中心收藏接口
    public void submitFAQCollect(CompositeSubscription compositeSubscription, final int type, final long questionId, int isAl) {
        compositeSubscription.add(DataApiFactory.getInstance().getFAQQuestionJApi()
                .submitFAQCollect(type, questionId, StudyCenterUserHelper.getAuthorization(), isAl)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mOnEventListener != null) {
                            mOnEventListener.onError(e);
                        }

                    }

                    @Override
                    public void onNext(BooleanRes baseRes) {
                        if (baseRes.isSuccessful()) {


                            if (mOnEventListener != null) {
                                mOnEventListener.onCollectSuccess(type,questionId);
                            }
                        } else {
                            // Same message rule as for likes: type 1 and -1 get fixed collect
                            // texts, and other types keep the server text unless it is empty.
                            if (baseRes.mStatus != null && mOnEventListener != null) {
                                if (type == 1) {
                                    baseRes.mStatus.msg = "收藏失败，请重试";
                                } else if (type == -1) {
                                    baseRes.mStatus.msg = "取消收藏失败，请重试";
                                } else {
                                    if (TextUtils.isEmpty(baseRes.mStatus.msg)) {
                                        baseRes.mStatus.msg = "请求失败，请重试";
                                    }
                                }

                                mOnEventListener.onCollectFailed(baseRes.mStatus.msg);
                            }
                        }
                    }
                }));
    }

    //提交采纳回复的接口
    public void submitAcceptReply(CompositeSubscription compositeSubscription, long answerId, final long questionId) {
        compositeSubscription.add(DataApiFactory.getInstance().getFAQQuestionJApi()
                .submitAcceptReply(answerId, questionId, StudyCenterUserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread because of the subscribeOn(mainThread) below, so
                        // the listener may touch views here.
                        if (mOnEventListener != null) {
                            mOnEventListener.showLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanRes>() {
                    @Override
                    public void onCompleted() {
                        if (mOnEventListener != null) {
                            mOnEventListener.dismissLoadingDialog();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed before onError, so the listener handles the
                        // error with no dialog open; onCompleted is not called after an error.
                        if (mOnEventListener != null) {
                            mOnEventListener.dismissLoadingDialog();
                        }
                        if (mOnEventListener != null) {
                            mOnEventListener.onError(e);
                        }

                    }

                    @Override
                    public void onNext(BooleanRes baseRes) {
                        if (baseRes.isSuccessful()) {

                            if (mOnEventListener != null) {
                                mOnEventListener.onAcceptQuestionSuccess();
                            }
                        } else {
                            // The server message is passed on unchanged and may be null.
                            if (baseRes.mStatus != null && mOnEventListener != null) {
                                mOnEventListener.onAcceptQuestionFailed(baseRes.mStatus.msg);
                            }
                        }
                    }
                }));
    }

    //获取问题详情信息
    public void getQuestionDetailInfo(CompositeSubscription compositeSubscription, String searchWord, int secondCategoryId
            , long suitId, long questionId) {
        compositeSubscription.add(DataApiFactory.getInstance().getFAQQuestionJApi()
                .getFAQQuestionDetailInfo(searchWord, secondCategoryId, suitId, questionId,null)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mOnGetDataEventListener != null) {
                            mOnGetDataEventListener.showLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FAQQuestionDetailInfoRes>() {
                    // The dialog is closed in onNext and onError rather than here.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mOnGetDataEventListener != null) {
                            mOnGetDataEventListener.dismissLoadingDialog();
                        }
                        if (mOnGetDataEventListener != null) {
                            mOnGetDataEventListener.onError(e);
                        }

                    }

                    @Override
                    public void onNext(FAQQuestionDetailInfoRes faqQuestionDetailInfoRes) {
                        // Closed before the result is inspected, so each outcome below, including
                        // a null response, leaves no dialog open.
                        if (mOnGetDataEventListener != null) {
                            mOnGetDataEventListener.dismissLoadingDialog();
                        }
                        // A response with data counts as success whatever its status. Without
                        // data, the failure callback fires only if both the response and its
                        // status are non-null, so a null response reaches neither callback.
                        if (faqQuestionDetailInfoRes != null && faqQuestionDetailInfoRes.data != null) {

                            if (mOnGetDataEventListener != null) {
                                mOnGetDataEventListener.onGetQuestionDetail(faqQuestionDetailInfoRes.data);
                            }
                        } else {
                            if (faqQuestionDetailInfoRes != null && faqQuestionDetailInfoRes.mStatus != null
                                    && mOnGetDataEventListener != null) {
                                mOnGetDataEventListener.OnGetQuestionDetailFailed(faqQuestionDetailInfoRes.mStatus.msg);
                            }
                        }
                    }
                }));
    }

    //投诉问题接口
    public void complaintQueston(CompositeSubscription compositeSubscription, String appealReason, long questionId) {
        compositeSubscription.add(DataApiFactory.getInstance().getFAQQuestionJApi()
                .complaintQuestion(appealReason, questionId, StudyCenterUserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mOnEventListener != null) {
                            mOnEventListener.showLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanRes>() {
                    @Override
                    public void onCompleted() {
                        if (mOnEventListener != null) {
                            mOnEventListener.dismissLoadingDialog();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mOnEventListener != null) {
                            mOnEventListener.dismissLoadingDialog();
                        }
                        if (mOnEventListener != null) {
                            mOnEventListener.onError(e);
                        }

                    }

                    @Override
                    public void onNext(BooleanRes faqComplaintRes) {
                        // Success is decided by isSuccessfulOnly here, whereas the other requests
                        // use isSuccessful.
                        if (faqComplaintRes.isSuccessfulOnly()) {
                            if (mOnEventListener !=null){
                                mOnEventListener.onComplaintSuccess();
                            }
                        } else {
                            if (faqComplaintRes.mStatus != null && mOnEventListener != null) {
                                mOnEventListener.onComplaintFailed(faqComplaintRes.mStatus.msg);
                            }
                        }
                    }
                }));
    }

    /**
     * getQuestionDetailInfo reports only to this listener and never to mOnEventListener, so it
     * must be set for detail results to arrive.
     */
    public void setOnGetDataEventListener(OnGetDataEventListener onGetDataEventListener) {
        mOnGetDataEventListener = onGetDataEventListener;
    }

    /**
     * Callbacks of getQuestionDetailInfo, all delivered on the main thread. onGetQuestionDetail
     * always receives a non-null detail.
     */
    public interface OnGetDataEventListener {

        void showLoadingDialog();

        void dismissLoadingDialog();

        void onGetQuestionDetail(FAQQuestionDetailInfo detail);

        void OnGetQuestionDetailFailed(String errorInfo);

        void onError(Throwable e);
    }

    /**
     * Callbacks for the four action requests, delivered on the main thread. Only submitAcceptReply
     * and complaintQueston call the dialog methods, while onError receives request failures from
     * all four.
     */
    public interface OnEventListener {

        void showLoadingDialog();

        void dismissLoadingDialog();

        void onLikeSuccess(int type, long answerId);

        void onLikeFailed(String errorInfo);

        void onCollectSuccess(int type, long questionId);

        void onCollectFailed(String errorInfo);

        void onAcceptQuestionSuccess();

        void onAcceptQuestionFailed(String errorInfo);

        void onComplaintSuccess();

        void onComplaintFailed(String errorInfo);

        void onError(Throwable e);
    }
}
