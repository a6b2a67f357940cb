/*
 * Loads a user's paper answer records for a goods, category and product and pushes them to the
 * view, keeping every record received so far in a local list. Page numbers and the load-more check
 * are both derived from that list's size, so refreshListData clears it before fetching and
 * getNextPaperRecordList fetches from the current size. Each request is registered in the view's
 * subscription container, shows a progress dialog on subscribe and dismisses it on result or
 * error, and results are delivered on the Android main thread.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.entity.CSProPaperRecordListBean;
import com.edu24.data.server.cspro.response.CSProPaperRecordListRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.repo.StudyCenterRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CSProPaperRecordPresenter implements CSProPaperRecordListContract.Presenter {
    private final CSProPaperRecordListContract.View mView;
    private final ICSProApi mApi;
    private List<CSProPaperRecordListBean> dataList = new ArrayList<>();
    protected int pageNo = 0;
    protected int pageSize = 10;

    public CSProPaperRecordPresenter(CSProPaperRecordListContract.View view, ICSProApi api) {
        this.mView = view;
        this.mApi = api;
        mView.setPresenter(this);
    }

    public void start() {
    }

    public void stop() {
    }

    public int getPage() {
        // Next page number from the records held: 0 records gives 1, 10 records with pageSize 10
        // gives 2, and 15 records also gives 2.
        return dataList.size() / pageSize + 1;
    }

    @Override
    public int getPageCount() {
        return pageSize;
    }

    @Override
    public boolean checkLoadMore() {
        // True whenever the held count is a whole number of pages, including zero; with pageSize
        // 10, 20 records gives true and 13 gives false.
        return dataList.size() % pageSize == 0;
    }

    public void resetPage() {
        pageNo = 0;
        dataList.clear();
    }

    @Override
    public void refreshListData(long goodsId, long categoryId, long productId) {
        // Clearing first makes getPage return 1 for the refresh.
        resetPage();
        getPaperRecordList(getPage(), pageSize, goodsId, categoryId, productId);
    }

    @Override
    public void getNextPaperRecordList(long goodsId, long categoryId, long productId) {
        getPaperRecordList(getPage(), pageSize, goodsId, categoryId, productId);
    }

    private void getPaperRecordList(int page, int size, long goodsId, long categoryId, long productId) {
        mView.getCompositeSubscription().add(StudyCenterRepository.getInstance().getIcsProJApi()
                .getPaperAnswerSummaryList(ServiceFactory.getAccountService().getHqToken(), categoryId, productId, goodsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mView != null && mView.isActive()) {
                            mView.onShowProgressDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProPaperRecordListRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && mView.isActive()) {
                            mView.onDismissProgressDialog();
                            mView.onGetPaperRecordListFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CSProPaperRecordListRes res) {
                        if (mView != null && mView.isActive()) {
                            mView.onDismissProgressDialog();
                            CSProPaperRecordListRes.CSProPaperRecordListData d = res.getData();
                            if (d.getList() != null && d.getList().size() > 0) {
                                dataList.addAll(d.getList());
                                mView.onGetPaperRecordListSuccess(d.getList());
                                // The view is told there is no more data after every non-empty
                                // page.
                                mView.onNoMorePaperRecordData();//默认没有更多
                            } else {
                                if (mView != null) {
                                    // An empty page after at least one full page means the end of
                                    // the list; otherwise nothing was ever loaded. Either way the
                                    // failure callback still follows with the response message.
                                    if (dataList.size() >= pageSize) {
                                        mView.onNoMorePaperRecordData();
                                    } else {
                                        mView.onNoPaperRecordData();//一个都没有
                                    }
                                }
                                mView.onGetPaperRecordListFailure(new HqException(res.getMessage()));
                            }
                        }
                    }
                })
        );
    }
}
