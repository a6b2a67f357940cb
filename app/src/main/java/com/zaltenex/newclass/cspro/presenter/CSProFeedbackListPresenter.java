/*
 * Loads the user's CSPro feedback entries page by page, turning the inherited offset into a
 * 1-based page number for the API. The base paging presenter supplies from, rowsCount, the view
 * and handleCallBackWithDataList, which receives each page's list for refresh or append handling.
 * Loading is shown only when the caller asks for it, and both outcomes hide it.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.entity.CSProFeedbackInfo;
import com.edu24.data.server.cspro.response.CSProFeedbackInfoRes;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.service.ServiceFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CSProFeedbackListPresenter<V extends IGetPageDataMvpView<CSProFeedbackInfo>>
        extends BaseGetPageDataPresenter<CSProFeedbackInfo, V> implements IGetPageDataPresenter<V> {
    @Override
    protected void getData(final boolean isShowLoadingDialog, final boolean refreshData) {

        // The page number is 1 plus the number of whole pages the offset covers: with rowsCount
        // 10, from 0 gives page 1, from 5 gives page 1 and from 20 gives page 3. rowsCount must be
        // non-zero for the division.
        int pageNo = 1;
        if (from >= rowsCount) {
            pageNo = pageNo + from / rowsCount;
        }

        getCompositeSubscription().add(DataApiFactory.getInstance().getCSProApi()
                .getFeedbackList(ServiceFactory.getAccountService().getHqToken(), null, null, 0
                        , pageNo, rowsCount, null)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (getMvpView() != null) {
                            if (isShowLoadingDialog) {
                                getMvpView().showLoading();
                            }
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProFeedbackInfoRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // isActive() gates both view calls, so a detached view is never touched.
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onError(refreshData, e);
                        }
                    }

                    @Override
                    public void onNext(CSProFeedbackInfoRes csProFeedbackInfoRes) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // A response without data passes null on, which leaves the empty case
                            // to handleCallBackWithDataList.
                            handleCallBackWithDataList(csProFeedbackInfoRes.getData() != null ?
                                    csProFeedbackInfoRes.getData().getList() : null, refreshData);
                        }
                    }
                }));
    }
}
