/*
 * Pages through an author's comments. dataList holds every comment received, its size is the next
 * offset, and a refresh clears it and refetches as many rows as it held. getCommentData shows a
 * loading dialog when the request is subscribed and dismisses it when a reply or error arrives. It
 * checks the reply's success flag and turns a failed status into an HqException carrying the
 * server's code and message. Results go to the UI as first data, more data, no more, no data or
 * error, and the subscription joins the UI's CompositeSubscription.
 */
package com.zaltenex.newclass.discover.presenter;

import com.edu24.data.server.discover.DiscoverDataApiFactory;
import com.edu24.data.server.discover.entity.AuthorComment;
import com.edu24.data.server.discover.response.AuthorCommentListResponse;
import com.zaltenex.newclass.discover.presenter.ui.IArticleAuthorCommentsUI;
import com.lorlanex.android.platform.exception.HqException;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ArticleAuthorCommentsPresenter implements IArticleAuthorCommentsPresenter {

    private IArticleAuthorCommentsUI mIArticleAuthorCommentsUI;

    public ArticleAuthorCommentsPresenter(IArticleAuthorCommentsUI iArticleAuthorCommentsUI) {
        this.mIArticleAuthorCommentsUI = iArticleAuthorCommentsUI;
    }

    protected List<AuthorComment> dataList = new ArrayList<>();
    protected int from = 0;
    protected int rowsCount = ONE_PAGE_COUNT;

    public static final int ONE_PAGE_COUNT = 10;

    @Override
    public void getNextCommentList(long authorId) {
        from = dataList.size();
        rowsCount = ONE_PAGE_COUNT;
        boolean showLoadingDialog = dataList.size() == 0;
        getCommentData(showLoadingDialog, false, authorId);
    }

    @Override
    public void getRefreshCommentList(long authorId) {
        // This must run before the clear. dataList still holds the loaded rows, so a refresh
        // reloads that many rows, at least one page, starting from 0.
        rowsCount = Math.max(ONE_PAGE_COUNT, dataList.size());
        dataList.clear();
        from = dataList.size();
        getCommentData(false, true, authorId);
    }

    /**
     * Reads from and rowsCount, which the two public methods set just before calling. A direct
     * call therefore reuses whatever values they last held.
     */
    protected void getCommentData(boolean showLoadingDialog, final boolean refresh, long teacherId) {
        if (mIArticleAuthorCommentsUI == null || mIArticleAuthorCommentsUI.getCompositeSubscription() == null) {
            return;
        }

        Subscription subscription = DiscoverDataApiFactory.getInstance().getDiscoverApi()
                .getAuthorCommentList(teacherId, from, rowsCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The later subscribeOn(mainThread) decides where this subscribe-time
                        // action runs, so the dialog opens on the main thread. The io scheduler
                        // above moves only the request itself.
                        mIArticleAuthorCommentsUI.showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AuthorCommentListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed first in both onError and onNext, so the dialog
                        // opened at subscribe time closes whether the request fails or answers.
                        mIArticleAuthorCommentsUI.dismissLoadingDialog();
                        YLog.error("", e);
                        mIArticleAuthorCommentsUI.onError(e);
                    }

                    @Override
                    public void onNext(AuthorCommentListResponse res) {
                        mIArticleAuthorCommentsUI.dismissLoadingDialog();
                        // A reply can arrive yet carry a failure status. That case is reported
                        // through onError like a network failure, and dataList is left untouched.
                        if (res.isSuccessful()) {
                            if (res.data != null && res.data.list != null && res.data.list.size() > 0) {
                                dataList.addAll(res.data.list);
                                if (refresh) {
                                    mIArticleAuthorCommentsUI.onGetFirstListData(res.data.list);
                                } else {
                                    mIArticleAuthorCommentsUI.onGetMoreListData(res.data.list);
                                }

                                // Fewer than 10 comments in a page, say 4, means the server has
                                // run out.
                                if (res.data.list.size() < ONE_PAGE_COUNT) {
                                    mIArticleAuthorCommentsUI.onNoMoreListData();
                                }
                            } else {
                                // An empty successful page with 10 or more comments already held
                                // means the list is finished. With fewer, including 0 right after
                                // a refresh, the author has no comments to show.
                                if (dataList.size() >= ONE_PAGE_COUNT) {
                                    mIArticleAuthorCommentsUI.onNoMoreListData();
                                } else {
                                    mIArticleAuthorCommentsUI.onNoListData();
                                }

                            }
                        } else {
                            mIArticleAuthorCommentsUI.onError(new HqException(res.getStatusCode(), res.getMessage()));
                        }
                    }
                });

        mIArticleAuthorCommentsUI.getCompositeSubscription().add(subscription);
    }
}
