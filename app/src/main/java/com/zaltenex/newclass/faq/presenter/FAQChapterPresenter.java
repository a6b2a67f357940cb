/*
 * Fetches the chapter list for a product and the knowledge-point list for a chapter, and reports
 * each outcome through its own listener interface. Both requests follow one pattern: the call runs
 * on an IO thread, the loading dialog is shown on the main thread at subscription, and results
 * arrive on the main thread. Each request's subscription is added to the CompositeSubscription the
 * caller passes in. Listeners are set through setters and may be left null. Every callback checks
 * for null first, so a request made with no listener still runs but reports nothing. The chapter
 * and knowledge requests are independent and can be in flight together.
 */
package com.zaltenex.newclass.faq.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.faq.entity.FAQChapter;
import com.edu24.data.server.faq.entity.FAQKnowledge;
import com.edu24.data.server.faq.response.FAQChaperListRes;
import com.edu24.data.server.faq.response.FAQKnowledgeListRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FAQChapterPresenter  {

    /**
     * Receives only chapter-list events; knowledge-list events go to the separate listener below.
     */
    private FAQChapterPresenter.OnGetChapterDataEventListener mOnGetDataEventListener;
    private FAQChapterPresenter.OnGetKnowledgeDataEventListener mOnGetKnowledgeDataEventListener;


    /**
     * Requests the chapters for product_id. The caller owns the subscription container, so
     * unsubscribing it cancels this request.
     */
    public void getChapterList(CompositeSubscription mCompositeSubscription, int product_id) {
        // The second subscribeOn makes doOnSubscribe run on the main thread, while the request
        // itself stays on the IO thread chosen by the first.
        mCompositeSubscription.add(DataApiFactory.getInstance().getFAQQuestionJApi()
                .getChapterList(StudyCenterUserHelper.getAuthorization(), product_id)
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mOnGetDataEventListener != null) {
                            mOnGetDataEventListener.showLoadingDialog();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FAQChaperListRes>() {
                    @Override
                    public void onCompleted() {
                        if (mOnGetDataEventListener != null) {
                            mOnGetDataEventListener.dismissLoadingDialog();
                        }
                    }

                    // The dialog is closed before the error is passed on, so the listener sees the
                    // failure with no dialog showing.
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
                    public void onNext(FAQChaperListRes res) {
                        // A response is usable only when isSuccessful() holds; otherwise the
                        // server's status message is passed to onGetChapterListFailed.
                        if (res != null && res.isSuccessful()) {
                            // A null or empty chapter list is reported as onNoChapter rather than
                            // as a failure.
                            if (res.data != null && res.data.size() != 0) {
                                if (mOnGetDataEventListener != null) {
                                    mOnGetDataEventListener.onGetChapterList(res.data);
                                }
                            } else {
                                if (mOnGetDataEventListener != null) {
                                    mOnGetDataEventListener.onNoChapter();
                                }
                            }
                        } else {
                            if (mOnGetDataEventListener != null) {
                                mOnGetDataEventListener.onGetChapterListFailed(res.mStatus.msg);
                            }
                        }
                    }
                }));
    }


    /**
     * Follows the same flow as getChapterList, but fetches the knowledge points of chapter_id and
     * reports them to the knowledge listener.
     */
    public void getKnowledgeList(CompositeSubscription mCompositeSubscription, int chapter_id) {
        mCompositeSubscription.add(DataApiFactory.getInstance().getFAQQuestionJApi()
                .getKnowleageList(StudyCenterUserHelper.getAuthorization(), chapter_id)
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mOnGetKnowledgeDataEventListener != null) {
                            mOnGetKnowledgeDataEventListener.showLoadingDialog();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FAQKnowledgeListRes>() {
                    @Override
                    public void onCompleted() {
                        if (mOnGetKnowledgeDataEventListener != null) {
                            mOnGetKnowledgeDataEventListener.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mOnGetKnowledgeDataEventListener != null) {
                            mOnGetKnowledgeDataEventListener.dismissLoadingDialog();
                        }
                        if (mOnGetKnowledgeDataEventListener != null) {
                            mOnGetKnowledgeDataEventListener.onError(e);
                        }
                    }

                    @Override
                    public void onNext(FAQKnowledgeListRes res) {
                        if (res != null && res.isSuccessful()) {
                            // Only a null list counts as no knowledge. An empty list is still
                            // handed to onGetKnowledgeList, unlike the chapter request, which also
                            // checks size.
                            if (res.data != null) {
                                if (mOnGetKnowledgeDataEventListener != null) {
                                    mOnGetKnowledgeDataEventListener.onGetKnowledgeList(res.data);
                                }
                            } else {
                                if (mOnGetKnowledgeDataEventListener != null) {
                                    mOnGetKnowledgeDataEventListener.onNoKnowledge();
                                }
                            }
                        } else {
                            if (mOnGetKnowledgeDataEventListener != null) {
                                mOnGetKnowledgeDataEventListener.onGetKnowledgeListFailed(res.mStatus.msg);
                            }
                        }
                    }
                }));
    }


    /**
     * Can be called before or after a request starts. Callbacks read the field when they fire, so
     * a listener set later still receives pending results.
     */
    public void setOnGetChapterDataEventListener(FAQChapterPresenter.OnGetChapterDataEventListener onGetDataEventListener) {
        this.mOnGetDataEventListener = onGetDataEventListener;
    }

    public void setOnGetKnowledgeDataEventListener(FAQChapterPresenter.OnGetKnowledgeDataEventListener onGetKnowledgeDataEventListener) {
        this.mOnGetKnowledgeDataEventListener = onGetKnowledgeDataEventListener;
    }

    /**
     * Callbacks for getChapterList, all delivered on the main thread. After showLoadingDialog,
     * dismissLoadingDialog is called from onCompleted, or just before onError.
     */
    public interface OnGetChapterDataEventListener {
        void showLoadingDialog();
        void dismissLoadingDialog();
        void onGetChapterList(List<FAQChapter> faqChapterList);
        void onGetChapterListFailed(String errorMsg);
        void onNoChapter();
        void onError(Throwable error);
    }

    /**
     * Callbacks for getKnowledgeList, following the same ordering as the chapter listener;
     * onNoKnowledge fires only for a null list.
     */
    public interface OnGetKnowledgeDataEventListener {
        void showLoadingDialog();
        void dismissLoadingDialog();
        void onGetKnowledgeList(List<FAQKnowledge> faqKnowledgeList);
        void onGetKnowledgeListFailed(String errorMsg);
        void onError(Throwable error);
        void onNoKnowledge();
    }
}
