/*
 * Fetches recommended topics for a second category and hands them to the attached view when the
 * list is not empty. The request goes through the presenter's own CompositeSubscription, runs on
 * io and reports on the main thread; errors are only logged.
 */
package com.zaltenex.newclass.discover.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.response.DiscoverTopicListRes;
import com.zaltenex.newclass.discover.presenter.ui.IDiscoverPublishTopicContract;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiscoverPublishTopicPresenter<V extends IDiscoverPublishTopicContract.View>
        extends BaseMvpPresenter<V> implements IDiscoverPublishTopicContract.Presenter<V>{

    public DiscoverPublishTopicPresenter() {
        super();
    }

    @Override
    public void getDiscoverTopicList(String passport, String secondCategory) {
        getCompositeSubscription().add(DataApiFactory.getInstance()
                .getDiscoverjApi()
                .getRecommendTopicResult(1, secondCategory, 0, 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DiscoverTopicListRes>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                YLog.error(this, "DiscoverPublishTopicPresenter onError ", e);
            }

            @Override
            public void onNext(DiscoverTopicListRes discoverTopicListRes) {
                // The response may arrive after the view has detached, so the view is touched only
                // while the presenter is still active.
                if (isActive()) {
                    // A null or empty topic list produces no callback, so the view keeps whatever
                    // it showed before.
                    if (discoverTopicListRes.getData() != null && discoverTopicListRes.getData().size() > 0) {
                        getMvpView().onGetTopicListSuccess(discoverTopicListRes.getData());
                    }
                }
            }
        }));
    }
}
