/*
 * MVP contract for choosing a topic when publishing. The presenter looks up topics by
 * authorization and keyword, and the view gets the resulting list.
 */
package com.zaltenex.newclass.discover.presenter.ui;

import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface IDiscoverPublishTopicContract {

    interface View extends MvpView {

        void onGetTopicListSuccess(List<DiscoverTopic> topicList);

    }

    interface Presenter<V extends View> extends MvpPresenter<V> {

        void getDiscoverTopicList(String authorization, String keyword);

    }

}
