/*
 * Supplies the paging base class with a coupon-list request for one second-level category and a
 * subscriber that turns each response into list data or a view error. getObservable builds the
 * request for a page, and getObserver hands its result to the view, tagged with whether it was a
 * refresh.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.coupon.CouponListRes;
import com.edu24.data.server.coupon.entity.CouponDetail;
import com.edu24.data.server.impl.IOtherjApi;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseLoadMorePresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.service.ServiceFactory;

import rx.Observable;
import rx.Subscriber;

public class CouponListPresenter extends BaseLoadMorePresenter<IGetPageDataMvpView<CouponDetail>, CouponListRes, CouponDetail> {

    /**
     * Category filter sent with every page request; it is set only in the constructor, so it stays
     * fixed for this presenter.
     */
    private int mSecondCategoryId;
    public CouponListPresenter(int secondCategoryId){
        mSecondCategoryId = secondCategoryId;
    }

    public Subscriber getObserver(final boolean refreshData, int rowsCount) {
        return new Subscriber<CouponListRes>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    getMvpView().hideLoadingView();
                    getMvpView().onError(refreshData, e);
                }
            }

            @Override
            public void onNext(CouponListRes res) {
                if (getMvpView() != null) {
                    getMvpView().hideLoadingView();
                    // A response that arrives but is unsuccessful is reported as an HqException
                    // carrying the server's status code and message, so the view handles both
                    // failure kinds through one onError path.
                    if (res.isSuccessful()) {
                        handleCallBackWithDataList(res.getData(), refreshData);
                    } else {
                        getMvpView().onError(refreshData, new HqException(res.getStatusCode(),
                                res.getMessage()));
                    }
                }
            }
        };
    }

    public Observable<CouponListRes> getObservable(boolean refresh, int startPage, int readCount) {
        // Converts an item offset into a 1-based page number: startPage 20 with readCount 10 gives
        // 1 + 20/10 = 3, while any offset below readCount stays on page 1. readCount is the
        // divisor, so it has to be non-zero.
        int pageNo = 1;
        if (startPage >= readCount) {
            pageNo = pageNo + (startPage / readCount);
        }
        IOtherjApi otherjApi = DataApiFactory.getInstance().getOtherjApi();
        return otherjApi.getCouponDetailListBySecondCategory(
                ServiceFactory.getAccountService().getHqToken(), mSecondCategoryId, pageNo, readCount);
    }
}
