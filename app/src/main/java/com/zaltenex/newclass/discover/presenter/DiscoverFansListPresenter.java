/*
 * Loads the fans of the user whose id is passed in, page by page, with BaseLoadMorePresenter
 * driving the paging and this class supplying only the request for each window of rows. Follow and
 * unfollow calls are forwarded to an AuthorFollowActionPresenter built from the given UI.
 */
package com.zaltenex.newclass.discover.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.entity.DiscoverFansBean;
import com.edu24.data.server.discover.response.DiscoverFansListRes;
import com.zaltenex.newclass.discover.presenter.ui.IAuthorFollowUI;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;
import com.lorlanex.android.platform.mvp.BaseLoadMorePresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;

import rx.Observable;

public class DiscoverFansListPresenter  extends BaseLoadMorePresenter<IGetPageDataMvpView<DiscoverFansBean>, DiscoverFansListRes, DiscoverFansBean> implements IAuthorFollowActionPresenter {

    /**
     * Holds the follow actions; both interface methods pass straight through to it.
     */
    IAuthorFollowActionPresenter mFollowActionPresenter;
    private long mUid;

    public DiscoverFansListPresenter(long uid, IAuthorFollowUI followUI) {
        mUid = uid;
        mFollowActionPresenter = new AuthorFollowActionPresenter(followUI);
    }

    @Override
    public Observable<DiscoverFansListRes> getObservable(boolean refreshData, int from, int rowsCount) {
        // The uid is fixed at construction, so one presenter always pages the same user's fans.
        return DataApiFactory.getInstance().getDiscoverjApi().getFansList(DiscoverUserHelper.getAuthorization(), mUid, from, rowsCount);
    }

    @Override
    public void followAuthor(String passport, long uid) {
        mFollowActionPresenter.followAuthor(passport, uid);
    }

    @Override
    public void unFollowAuthor(String passport, long uid) {
        mFollowActionPresenter.unFollowAuthor(passport, uid);
    }
}
