/*
 * Loads one page of material groups for a goods item, optionally narrowed to a category, for a
 * paged list view. getData overrides the hook of the paging base presenter and reads the inherited
 * from offset and rowsCount page size. Loading show and hide, errors and the data list, each
 * tagged with the refresh flag, reach the view on the main thread and only while isActive() holds.
 * Results go through the base's handleCallBackWithDataList.
 */
package com.zaltenex.newclass.material.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.material.entity.MaterialGroupBean;
import com.edu24.data.server.material.response.MaterialGroupBeanListRes;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.service.ServiceFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GoodsMaterialListPresenter<V extends IGetPageDataMvpView<MaterialGroupBean>>
        extends BaseGetPageDataPresenter<MaterialGroupBean, V> implements IGetPageDataPresenter<V> {
    private int goodsId;
    /**
     * The -1 default is always overwritten by the constructor. Any value of 0 or below is sent to
     * the API as null; e.g. new GoodsMaterialListPresenter(12, 0) queries goods 12 with no
     * category.
     */
    private int categoryId = -1;

    public GoodsMaterialListPresenter(int goodsId, int categoryId) {
        this.goodsId = goodsId;
        this.categoryId = categoryId;
    }

    /**
     * refreshData is final so the anonymous subscriber can hand it back with either the error or
     * the data.
     */
    @Override
    protected void getData(boolean isShowLoadingDialog, final boolean refreshData) {
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi()
                .getGoodsMaterialGroupList(ServiceFactory.getAccountService().getHqToken(), goodsId,
                        categoryId > 0 ? categoryId : null, from, rowsCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Because of the later subscribeOn(mainThread), this runs on the main
                        // thread just before the request starts on the io thread.
                        if (isActive()) {
                            getMvpView().showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MaterialGroupBeanListRes>() {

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
                    public void onNext(MaterialGroupBeanListRes materialGroupBeanListRes) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            handleCallBackWithDataList(materialGroupBeanListRes.data, refreshData);
                        }
                    }
                }));
    }
}
