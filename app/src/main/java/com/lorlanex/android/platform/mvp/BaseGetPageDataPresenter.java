package com.lorlanex.android.platform.mvp;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of T: from is the offset of the page asked for and rowsCount its size; dataList holds the
 * items received so far. Subclasses send the request in getData and pass the page to
 * handleCallBackWithDataList.
 */
public abstract class BaseGetPageDataPresenter<T, V extends IGetPageDataMvpView<T>> extends BaseMvpPresenter<V>
        implements IGetPageDataPresenter<V> {

    public static final int ONE_PAGE_COUNT = 12;

    protected List<T> dataList = new ArrayList<>();
    protected int from = 0;
    protected int rowsCount = ONE_PAGE_COUNT;
    protected int onePageCount = ONE_PAGE_COUNT;

    public void setCustomOnePageCount(int count) {
        onePageCount = count;
        rowsCount = count;
    }

    /** The first page again; the items held are dropped when it arrives. */
    @Override
    public void getRefreshDataList() {
        from = 0;
        rowsCount = onePageCount;
        getData(true, true);
    }

    /** The page after the items held. */
    @Override
    public void getNextPageDataList() {
        from = dataList.size();
        rowsCount = onePageCount;
        getData(false, false);
    }

    protected abstract void getData(boolean isShowLoadingDialog, boolean isRefreshData);

    /**
     * An empty page means no data (nothing held) or no more data; a page shorter than asked for
     * is the last one.
     */
    public void handleCallBackWithDataList(List<T> dataListFromResult, boolean isRefreshData) {
        V view = getMvpView();
        if (isRefreshData) {
            dataList.clear();
        }
        if (dataListFromResult == null || dataListFromResult.isEmpty()) {
            if (view != null) {
                if (dataList.size() > 0) {
                    view.onNoMoreData();
                } else {
                    view.onNoData();
                }
            }
            return;
        }
        dataList.addAll(dataListFromResult);
        boolean haveMoreData = dataListFromResult.size() >= rowsCount;
        if (view != null) {
            if (isRefreshData) {
                view.onRefreshListData(dataListFromResult, haveMoreData);
            } else {
                view.onGetMoreListData(dataListFromResult, haveMoreData);
            }
        }
    }
}
