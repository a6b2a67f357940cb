package com.lorlanex.android.platform.mvp;

import java.util.List;

/**
 * A paged list view: it gets the first page (refresh) or a further page, with whether more may
 * follow, or learns that there is no data, no more data, or an error.
 */
public interface IGetPageDataMvpView<T> extends MvpView {

    void onRefreshListData(List<T> list, boolean haveMoreData);

    void onGetMoreListData(List<T> list, boolean haveMoreData);

    void onNoData();

    void onNoMoreData();

    void onError(boolean isRefresh, Throwable e);
}
