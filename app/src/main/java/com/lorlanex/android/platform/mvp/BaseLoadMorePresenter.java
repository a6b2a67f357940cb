/*
 * A paged list whose responses are read by reflection rather than through a shared type. getData
 * sends the request for the current from and rowsCount, and the default observer hides the loading
 * view. It then routes the response through isSuccessful, getMessage and getData into the paging
 * logic of the parent class. Every callback first checks that the view is still active, and the
 * request's subscription joins the presenter's, so detaching cancels it.
 */
package com.lorlanex.android.platform.mvp;

import com.lorlanex.android.platform.exception.HqException;

import java.lang.reflect.Method;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pages of M from responses T: subclasses give the request for a page (getObservable); the
 * default observer hands the response's data list (its getData()) to handleCallBackWithDataList,
 * and an unsuccessful response (isSuccessful() false) to onError as an HqException.
 */
public abstract class BaseLoadMorePresenter<V extends IGetPageDataMvpView<M>, T, M> extends BaseGetPageDataPresenter<M, V> {

    public abstract Observable<T> getObservable(boolean refreshData, int from, int rowsCount);

    /**
     * Same as getRefreshDataList, but the caller chooses whether the loading view shows.
     */
    public void getRefreshList(boolean showLoading) {
        from = 0;
        rowsCount = onePageCount;
        getData(showLoading, true);
    }

    public void getNextPageList(boolean showLoading) {
        from = dataList.size();
        rowsCount = onePageCount;
        getData(showLoading, false);
    }

    @Override
    protected void getData(final boolean isShowLoadingDialog, boolean isRefreshData) {
        // The subscribeOn nearest the source wins, so the request runs on io. The doOnSubscribe
        // sits under the later main-thread subscribeOn, so showLoadingView runs on the main
        // thread.
        getCompositeSubscription().add(getObservable(isRefreshData, from, rowsCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (isShowLoadingDialog && isActive()) {
                        getMvpView().showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver(isRefreshData, rowsCount)));
    }

    public Subscriber getObserver(final boolean refreshData, int rowsCount) {
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (isActive()) {
                    getMvpView().hideLoadingView();
                    getMvpView().onError(refreshData, e);
                }
            }

            @Override
            public void onNext(T res) {
                if (!isActive()) {
                    return;
                }
                getMvpView().hideLoadingView();
                try {
                    Object successful = call(res, "isSuccessful");
                    // Only an explicit false fails. A response without isSuccessful, or one
                    // returning true or null, goes on as a page.
                    if (Boolean.FALSE.equals(successful)) {
                        Object message = call(res, "getMessage");
                        getMvpView().onError(refreshData, new HqException(message != null ? message.toString() : null));
                        return;
                    }
                    // A response without getData yields a null list, which
                    // handleCallBackWithDataList treats as an empty page: no data, or no more
                    // data.
                    @SuppressWarnings("unchecked")
                    List<M> list = (List<M>) call(res, "getData");
                    handleCallBackWithDataList(list, refreshData);
                } catch (ReflectiveOperationException | ClassCastException e) {
                    getMvpView().onError(refreshData, e);
                }
            }
        };
    }

    /** The response's own method, or null when it has none. */
    private static Object call(Object res, String name) throws ReflectiveOperationException {
        // A null response gives null for every method, so it reads as an empty page.
        if (res == null) {
            return null;
        }
        Method method;
        try {
            method = res.getClass().getMethod(name);
        } catch (NoSuchMethodException e) {
            return null;
        }
        return method.invoke(res);
    }
}
