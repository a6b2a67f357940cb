/*
 * Supplies pages of live items for a fixed second-level category to a generic paged-list view. The
 * base class drives paging and calls getData. This class builds the request from the inherited
 * from and rowsCount values and routes the result to handleCallBackWithDataList, or errors to the
 * view's onError with the refresh flag.
 */
package com.zaltenex.newclass.mall.liveinfo.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.edu24.data.server.liveinfo.response.CategoryLiveListItemRes;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.service.ServiceFactory;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class LiveCommonCategoryFrgPresenterV2<V extends IGetPageDataMvpView<GoodsLiveDetailBean>>
        extends BaseGetPageDataPresenter<GoodsLiveDetailBean, V>
        implements IGetPageDataPresenter<V> {

    /**
     * Set once in the constructor and sent with every page request.
     */
    private int mSecondCategoryId;

    public LiveCommonCategoryFrgPresenterV2(int categoryId) {
        this.mSecondCategoryId = categoryId;
    }

    @Override
    protected void getData(final boolean isShowLoadingDialog, final boolean refreshData) {
        Subscription subscription = DataApiFactory.getInstance().getOtherjApi().getLiveBySecondCategory(ServiceFactory.getAccountService().getHqToken(), mSecondCategoryId, from, rowsCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Shown for every request, on the main thread because of the outer
                        // subscribeOn.
                        getMvpView().showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CategoryLiveListItemRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Once the presenter is inactive, results are dropped without touching the
                        // view.
                        if (!isActive()) {
                            return;
                        }
                        getMvpView().hideLoadingView();
                        getMvpView().onError(refreshData, e);
                    }

                    @Override
                    public void onNext(CategoryLiveListItemRes res) {
                        if (!isActive()) {
                            return;
                        }
                        getMvpView().hideLoadingView();
                        List<GoodsLiveDetailBean> data = null;
                        // Only res.data decides the list: its list when present, otherwise null,
                        // handed on with refreshData either way.
                        if (res.data != null) {
                            data = res.data.list;
                        }
                        handleCallBackWithDataList(data, refreshData);
                    }
                });

        // Held in the base presenter's composite subscription.
        getCompositeSubscription().add(subscription);
    }
}
