/*
 * Loads a paged list of fix-review items for one category, goods and product through the shared
 * load-more presenter base. getObservable turns the base class's item offset and count into a
 * 1-based page request, and getObserver hides loading and routes the response either to the base
 * list handler or to the view's error callback, tagged with whether it was a refresh.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.entity.CSProReviewListItemBean;
import com.edu24.data.server.cspro.response.CSProReviewListRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseLoadMorePresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class CSProReviewListPresenter extends BaseLoadMorePresenter<IGetPageDataMvpView<CSProReviewListItemBean>, CSProReviewListRes, CSProReviewListItemBean> {

    private int mCategoryId;
    private int mGoodsId;
    private long mProductId;

    public CSProReviewListPresenter(int categoryId, int goodsId, long productId) {
        mCategoryId = categoryId;
        mGoodsId = goodsId;
        mProductId = productId;
    }

    @Override
    public Subscriber getObserver(final boolean refreshData, int num) {
        Subscriber<CSProReviewListRes> subscriber = new Subscriber<CSProReviewListRes>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                    getMvpView().onError(refreshData, e);
                }
            }

            @Override
            public void onNext(CSProReviewListRes res) {
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                    // A response that arrived but is not marked successful becomes an HqException
                    // carrying the server status code and message.
                    if (res.isSuccessful()) {
                        List<CSProReviewListItemBean> list = res.getData().getList();
                        handleCallBackWithDataList(list, refreshData);
                    } else {
                        getMvpView().onError(refreshData, new HqException(res.getStatusCode(), res.getMessage()));
                    }
                }
            }
        };
        return subscriber;
    }

    @Override
    public Observable<CSProReviewListRes> getObservable(boolean refreshData, int offset, int num) {
        // num serves as both page size and divisor: offset 0 or 5 with num 10 stays on page 1,
        // while offset 20 gives page 3. A num of zero with a non-negative offset throws
        // ArithmeticException.
        int pageNo = 1;
        // 先都用num作为pageSize
        if (offset >= num) {
            pageNo += (offset/num);
        }
        ICSProApi csProApi = DataApiFactory.getInstance().getCSProApi();
        return csProApi.getUserFixReview(StudyCenterUserHelper.getAuthorization(), mCategoryId, mGoodsId, mProductId, pageNo, num);
    }
}
