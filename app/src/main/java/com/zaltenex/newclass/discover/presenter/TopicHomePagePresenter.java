/*
 * Adds loading of a topic's details to the topic follow presenter, so one object serves a topic
 * home page. The same UI object is kept twice, by the parent as ITopicFollowUI and here as
 * ITopicHomePageUI, so follow results and detail results reach the same screen. The detail request
 * shows no loading dialog and reports only success data or an error.
 */
package com.zaltenex.newclass.discover.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.response.TopicDetailRes;
import com.zaltenex.newclass.discover.presenter.ui.ITopicHomePageUI;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;
import com.lorlanex.android.platform.exception.HqException;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class TopicHomePagePresenter extends TopicFollowActionPresenter implements ITopicHomePagePresenter {

    private ITopicHomePageUI mITopicHomePageUI;

    public TopicHomePagePresenter(ITopicHomePageUI ITopicHomePageUI) {
        super(ITopicHomePageUI);
        this.mITopicHomePageUI = ITopicHomePageUI;
    }

    @Override
    public void getTopicDetailInfo(long topicId) {
        // With no UI or subscription holder, no request is sent and no callback fires.
        if (null == mITopicHomePageUI || null == mITopicHomePageUI.getCompositeSubscription()) {
            return;
        }
        mITopicHomePageUI.getCompositeSubscription().add(DataApiFactory.getInstance().getDiscoverjApi()
                .getTopicDetailInfo(DiscoverUserHelper.getAuthorization(), topicId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TopicDetailRes>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the error is logged only when a UI is attached, unlike the follow
                        // presenter, which logs it in every case.
                        if (mITopicHomePageUI != null) {
                            mITopicHomePageUI.onGetTopicInfoError(e);
                            YLog.error("", e);
                        }
                    }

                    @Override
                    public void onNext(TopicDetailRes response) {
                        if (null != mITopicHomePageUI) {
                            // A reply that is not successful becomes an HqException carrying its
                            // message, reported through the same error callback as a network
                            // failure.
                            if (response.isSuccessful()) {
                                mITopicHomePageUI.onGetTopicInfoSuccess(response.getData());
                            } else {
                                mITopicHomePageUI.onGetTopicInfoError(new HqException(response.getMessage()));
                            }
                        }
                    }
                }));
    }
}
