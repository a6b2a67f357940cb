/*
 * Sends two statistics requests to the discover API, one counting a share of a single post and one
 * counting exposures of a batch of posts. Both run on the IO scheduler, and each subscription
 * joins the presenter's composite subscription. Results go to LogSubscriber, and nothing in this
 * class calls the view.
 */
package com.zaltenex.newclass.discover.presenter;

import android.text.TextUtils;

import com.edu24.data.server.discover.DiscoverDataApiFactory;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.server.BaseRes;
import com.yy.android.educommon.log.YLog;
import com.zaltenex.newclass.discover.presenter.ui.IArticleStatMvpView;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/** Counts a post's shares and a feed's exposures on the server; the page is told nothing back. */
public class ArticleStatPresenter extends BaseMvpPresenter<IArticleStatMvpView> implements IArticleStatPresenter<IArticleStatMvpView> {

    @Override
    public void statArticleShare(long articleId, String passport) {
        // No observeOn is needed, because the subscriber never touches the UI. The API method
        // takes the passport first and the article id second.
        getCompositeSubscription().add(DiscoverDataApiFactory.getInstance().getDiscoverApi()
                .statArticleShare(passport, articleId)
                .subscribeOn(Schedulers.io())
                .subscribe(new LogSubscriber()));
    }

    @Override
    public void statArticleExposure(Long[] articleIds, String source, int duration) {
        // A null or empty id array sends no request at all.
        if (articleIds == null || articleIds.length == 0) {
            return;
        }
        // The ids are joined with commas, so {12, 34} is sent as "12,34".
        getCompositeSubscription().add(DiscoverDataApiFactory.getInstance().getDiscoverApi()
                .statArticleExposure(TextUtils.join(",", articleIds), source, duration)
                .subscribeOn(Schedulers.io())
                .subscribe(new LogSubscriber()));
    }

    /**
     * Completion and responses are ignored, and only a failure is logged.
     */
    private static class LogSubscriber extends Subscriber<BaseRes> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            YLog.error(this, e);
        }

        @Override
        public void onNext(BaseRes res) {
        }
    }
}
