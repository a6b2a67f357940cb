package com.lorlanex.android.platform.mvp;

/**
 * Loads a paged list for an IGetPageDataMvpView: the first page again, or the page after those held.
 */
public interface IGetPageDataPresenter<V extends MvpView> extends MvpPresenter<V> {

    void getRefreshDataList();

    void getNextPageDataList();
}
