/*
 * Builds the request for each page of a topic list that BaseLoadMorePresenter pages through, set
 * to 20 rows per page through setCustomOnePageCount. The constructor flag picks between the list
 * of all topics and the topics followed by the user mUid; either way the authorization is read
 * afresh for each request.
 */
package com.zaltenex.newclass.discover.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.edu24.data.server.discover.response.DiscoverAttentionTopicListRes;
import com.edu24.data.server.impl.IDiscoverjApi;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;
import com.lorlanex.android.platform.mvp.BaseLoadMorePresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;

import rx.Observable;

public class DiscoverAttentionTopicListPresenter extends BaseLoadMorePresenter<IGetPageDataMvpView<DiscoverTopic>, DiscoverAttentionTopicListRes, DiscoverTopic> {
    private long mUid;
    private boolean mIsAll;

    public DiscoverAttentionTopicListPresenter(long uid, boolean isAll) {
        setCustomOnePageCount(20);
        mUid = uid;
        mIsAll = isAll;
    }

    @Override
    public Observable<DiscoverAttentionTopicListRes> getObservable(
            boolean refreshData, int from, int rowsCount){
        IDiscoverjApi iDiscoverjApi = DataApiFactory.getInstance().getDiscoverjApi();
        // When mIsAll is set, mUid is not sent; from and rowsCount pass unchanged to either
        // endpoint.
        if (mIsAll) {
            return iDiscoverjApi.getAllTopicList(DiscoverUserHelper.getAuthorization(),
                    from,
                    rowsCount);
        } else {
            return iDiscoverjApi.getAttentionTopicList(DiscoverUserHelper.getAuthorization(),
                    mUid,
                    from,
                    rowsCount);
        }
    }
}
