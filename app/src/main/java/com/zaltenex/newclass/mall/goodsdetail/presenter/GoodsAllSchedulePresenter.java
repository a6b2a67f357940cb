/*
 * Loads every schedule of a goods group, fills each schedule item's category name from the local
 * category store, and reports the list to the view. A loading dialog is shown when the stream is
 * subscribed and dismissed on completion or error. The subscription is added to the view's
 * composite subscription, so the view can cancel it together with its other work.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.entity.Category;
import com.edu24.data.server.entity.GoodsGroupProductList;
import com.edu24.data.server.goodsdetail.entity.GoodsSchedules;
import com.edu24.data.server.goodsdetail.response.GoodsAllScheduleRes;
import com.zaltenex.newclass.storage.DbStore;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GoodsAllSchedulePresenter {
    /**
     * Callback target for all results; every use below is guarded by a null check.
     */
    private IGoodsAllScheduleView mView;

    public GoodsAllSchedulePresenter(IGoodsAllScheduleView view){
        mView = view;
    }

    public void getAllSchedule(int groupId){
        final IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        mView.getCompositeSubscription().add(
                serverApi.getAllScheduleSortByGoods(groupId).flatMap(new Func1<GoodsAllScheduleRes, Observable<GoodsAllScheduleRes>>() {
                    @Override
                    public Observable<GoodsAllScheduleRes> call(GoodsAllScheduleRes goodsAllScheduleRes) {
                        // Enrichment is skipped for a null response, null data or an empty list;
                        // in every case the same response object is passed on, modified in place
                        // when items were enriched.
                        if (goodsAllScheduleRes != null && goodsAllScheduleRes.data != null
                                && goodsAllScheduleRes.data.size() > 0) {
                            for (int i = 0; i < goodsAllScheduleRes.data.size(); i++) {
                                GoodsSchedules goodsSchedules = goodsAllScheduleRes.data.get(i);
                                if (goodsSchedules.getScheduleInfo() != null && goodsSchedules.getScheduleInfo().size()>0){
                                    for (GoodsGroupProductList item : goodsSchedules.getScheduleInfo()) {
                                        // Lookup by categoryId in the local database; an item
                                        // whose category isn't stored keeps its categoryName
                                        // unchanged. This happens inside the stream, before
                                        // results are moved to the main thread.
                                        Category category = DbStore.g().getCategoryStorage().getCategoryById(item.categoryId);
                                        if (category != null) {
                                            item.categoryName = category.name;
                                        }
                                    }
                                }
                            }
                        }
                        return Observable.just(goodsAllScheduleRes);
                    }
                }).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mView != null) {
                            mView.showLoadingDialog();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GoodsAllScheduleRes>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("", e);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                            // The failure callback receives null rather than the throwable, which
                            // is only logged above.
                            mView.onGetScheduleFailed(null);
                        }
                    }

                    @Override
                    public void onNext(GoodsAllScheduleRes goodsAllScheduleRes) {
                        // A response without data still goes to the success callback, with null as
                        // the list, so the view sees no separate failure for it.
                        if (goodsAllScheduleRes != null && goodsAllScheduleRes.data != null){
                            if (mView != null) {
                                mView.onGetScheduleSuccess(goodsAllScheduleRes.data);
                            }
                        }else {
                            if (mView != null) {
                                mView.onGetScheduleSuccess(null);
                            }
                        }

                    }
                })
        );
    }
}
