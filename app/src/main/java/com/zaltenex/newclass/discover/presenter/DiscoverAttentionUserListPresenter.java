/*
 * Builds the request for each page of the users followed by mUid, which BaseLoadMorePresenter
 * pages through. The offset and row count it receives are sent unchanged, with the authorization
 * read afresh for each request.
 */
package com.zaltenex.newclass.discover.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.entity.DiscoverAttentionUserBean;
import com.edu24.data.server.discover.response.DiscoverAttentionUserListRes;
import com.edu24.data.server.impl.IDiscoverjApi;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;
import com.lorlanex.android.platform.mvp.BaseLoadMorePresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;

import rx.Observable;

public class DiscoverAttentionUserListPresenter extends BaseLoadMorePresenter<IGetPageDataMvpView<DiscoverAttentionUserBean>, DiscoverAttentionUserListRes, DiscoverAttentionUserBean> {
    /**
     * Set only in the constructor, so every page request names the same user.
     */
    private long mUid;

    public DiscoverAttentionUserListPresenter(long uid) {
        mUid = uid;
    }

    @Override
    public Observable<DiscoverAttentionUserListRes> getObservable(
            boolean refreshData, int from, int rowsCount){
        IDiscoverjApi iDiscoverjApi = DataApiFactory.getInstance().getDiscoverjApi();
        return iDiscoverjApi.getAttentionUserList(DiscoverUserHelper.getAuthorization(),
                mUid,
                from,
                rowsCount);
    }
}
