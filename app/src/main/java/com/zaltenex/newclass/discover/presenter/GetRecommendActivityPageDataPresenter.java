/*
 * Loads recommended activity banners for one second category through the discover API, using the
 * paging state and view handling of BaseGetPageDataPresenter. It overrides getData, which sends
 * the inherited from and rowsCount with the category id and the current authorization. It passes
 * each reply's list, with the refresh flag, to handleCallBackWithDataList.
 */
package com.zaltenex.newclass.discover.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.response.NewBannerListRes;
import com.edu24.data.server.study.entity.NewBannerBean;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GetRecommendActivityPageDataPresenter<V extends IGetPageDataMvpView<NewBannerBean>> extends BaseGetPageDataPresenter<NewBannerBean, V> {

    /**
     * Fixed at construction and sent with every request.
     */
    private String  secondCategoryId;

    public GetRecommendActivityPageDataPresenter(String secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    /**
     * Shows the loading view on every request whenever a view is attached; isShowLoadingDialog is
     * not consulted.
     */
    @Override
    protected void getData(final boolean isShowLoadingDialog, final boolean refreshData) {
        getCompositeSubscription().add(DataApiFactory.getInstance().getDiscoverjApi()
                .getRecommendActivityList(secondCategoryId,
                        DiscoverUserHelper.getAuthorization(), "6",
                        from, rowsCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (getMvpView() != null) {
                            getMvpView().showLoadingView();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewBannerListRes>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Results are dropped unless isActive holds; refreshData lets the view
                        // tell a failed refresh from a failed page load.
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            getMvpView().onError(refreshData, e);
                        }
                    }

                    @Override
                    public void onNext(NewBannerListRes res) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            // The reply's list goes to the inherited handler together with
                            // refreshData.
                            handleCallBackWithDataList(res.getData(), refreshData);
                        }
                    }
                }));
    }
}
