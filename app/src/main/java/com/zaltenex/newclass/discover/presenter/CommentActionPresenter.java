/*
 * Sends comment actions: posting a reply under a parent comment and liking or unliking a comment.
 * Each request runs on the io scheduler, reports on the main thread through ICommentActionUI and
 * is added to that view's CompositeSubscription. The class is also the base of
 * CommentsDetailPresenter, which adds paging of a comment's replies.
 */
package com.zaltenex.newclass.discover.presenter;

import com.edu24.data.server.discover.DiscoverDataApiFactory;
import com.edu24.data.server.discover.response.AddCommentRes;
import com.zaltenex.newclass.discover.presenter.ui.ICommentActionUI;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * @description : 评论相关操作
 */

public class CommentActionPresenter implements ICommentActionPresenter {
    /**
     * Receives every result; its isActive state decides whether a reply to addComment is still
     * delivered.
     */
    private ICommentActionUI mICommentActionUI;

    public CommentActionPresenter(ICommentActionUI iCommentActionUI) {
        this.mICommentActionUI = iCommentActionUI;
    }

    @Override
    public void addComment(String token, final long parentCommentId, final String commentContent) {
        if (mICommentActionUI == null || mICommentActionUI.getCompositeSubscription() == null) {
            return;
        }
        // The token comes from the caller here, whereas handleCommentLikeState reads it from the
        // account service.
        mICommentActionUI.getCompositeSubscription().add(DiscoverDataApiFactory.getInstance().getDiscoverApi().addComment(token, parentCommentId, commentContent)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddCommentRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("", e);
                        // Errors are reported without the isActive check that onNext applies.
                        mICommentActionUI.onAddCommentFail(e);
                    }

                    @Override
                    public void onNext(AddCommentRes res) {
                        // Replies arriving after the view stops being active are dropped, with no
                        // success or failure callback.
                        if (mICommentActionUI != null && mICommentActionUI.isActive()) {
                            if(res.isSuccessful()) {
                                // Falls back to id 0 when the reply has no data, so success is
                                // still reported.
                                long commentId = 0;
                                AddCommentRes.DataBean data = res.getData();
                                if (data != null) {
                                    commentId = data.getCommentId();
                                }

                                // Parent id and text are echoed from the arguments, not read from
                                // the reply.
                                mICommentActionUI.onAddCommentSuccess(parentCommentId, commentId, commentContent);
                            } else {
                                mICommentActionUI.onAddCommentFail(new HqException(res.getMessage()));
                            }
                        }
                    }
                }));
    }

    @Override
    public void handleCommentLikeState(boolean isToLike, long commentId, final int handlePosition) {
        // Picks the like or unlike endpoint; both return a BaseRes and share the handling below.
        Observable<BaseRes> observable = null;
        if (isToLike) {
            observable = DiscoverDataApiFactory.getInstance().getDiscoverApi().likeArticleComment(ServiceFactory.getAccountService().getHqToken(), commentId);
        } else {
            observable = DiscoverDataApiFactory.getInstance().getDiscoverApi().unLikeArticleComment(ServiceFactory.getAccountService().getHqToken(), commentId);
        }

        final boolean finalIsToLike = isToLike;
        // With no view the request chain is built but never subscribed.
        if (mICommentActionUI != null) {
            mICommentActionUI.getCompositeSubscription().add(observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseRes>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            YLog.error(this, e);
                            mICommentActionUI.onHandleCommentLikeStateFailed(finalIsToLike, handlePosition, e);
                        }

                        @Override
                        public void onNext(BaseRes baseRes) {
                            if (baseRes.isSuccessful()) {
                                // The action and row position are handed back so the view can
                                // match the result to the row it came from.
                                mICommentActionUI.onHandleCommentLikeStateSuccess(finalIsToLike, handlePosition);
                            } else {
                                mICommentActionUI.onHandleCommentLikeStateFailed(finalIsToLike, handlePosition, new HqException(baseRes.getMessage()));
                            }
                        }
                    }));
        }
    }
}
