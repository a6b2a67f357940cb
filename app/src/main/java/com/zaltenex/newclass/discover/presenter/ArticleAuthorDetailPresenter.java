/*
 * Fetches one author's profile using the account's token and hands it to the UI. The request runs
 * on an io thread and reports on the main thread. A reply with data goes to onGetAuthorInfo, a
 * null reply or one without data gets a fixed fallback message, and errors are logged and
 * forwarded. Unlike the list presenters it keeps no state, and it still makes the request when the
 * UI has no CompositeSubscription, only skipping registration then.
 */
package com.zaltenex.newclass.discover.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.response.ArticleAuthorInfoResponse;
import com.zaltenex.newclass.discover.presenter.ui.IArticleAuthorDetailInfoUI;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ArticleAuthorDetailPresenter implements IArticleAuthorDetailPresenter {

    private IArticleAuthorDetailInfoUI mIArticleAuthorDetailInfoUI;

    public ArticleAuthorDetailPresenter(IArticleAuthorDetailInfoUI IArticleAuthorDetailInfoUI) {
        this.mIArticleAuthorDetailInfoUI = IArticleAuthorDetailInfoUI;
    }

    @Override
    public void getAuthorDetailInfo(long authorId) {
        // Only a missing UI stops the request; the subscription container is checked later, at
        // registration.
        if (mIArticleAuthorDetailInfoUI == null) {
            return;
        }

        Subscription subscription = DataApiFactory.getInstance().getDiscoverjApi()
                .getArticleAuthorInfo(ServiceFactory.getAccountService().getHqToken(), authorId).
                        subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArticleAuthorInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mIArticleAuthorDetailInfoUI.onError(e);
                        YLog.error("", e);
                    }

                    @Override
                    public void onNext(ArticleAuthorInfoResponse response) {
                        if (response != null && response.data != null) {
                            mIArticleAuthorDetailInfoUI.onGetAuthorInfo(response.data);
                        } else {
                            mIArticleAuthorDetailInfoUI.onGetAuthorInfoFail("暂无相关信息");
                        }
                    }
                });
        // Without a container the request still runs, but no CompositeSubscription holds it for a
        // later unsubscribe.
        if (mIArticleAuthorDetailInfoUI.getCompositeSubscription() != null) {
            mIArticleAuthorDetailInfoUI.getCompositeSubscription().add(subscription);
        }
    }
}
