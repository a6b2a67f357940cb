/*
 * Pages through the live-auditorium groups for one intent id and reports them through the generic
 * page-data view supplied by BaseGetPageDataPresenter. getRefreshDataList resets the offset to
 * zero and getNextPageDataList advances it; both then call getData. getData issues the request and
 * routes the response to the refresh, load-more, no-data or error callbacks. page and
 * startPosition hold the paging state, and a failed load-more steps them back so the next attempt
 * asks for the same offset again. View callbacks run only while isActive reports true.
 */
package com.zaltenex.newclass.mall.liveinfo.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.liveinfo.entity.TotalAuditoriumTypeLiveList;
import com.edu24.data.server.liveinfo.response.AllLiveListItemRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.service.ServiceFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class LiveTotalAuditoriumFrgPresenterV2<V extends IGetPageDataMvpView<TotalAuditoriumTypeLiveList>>
        extends BaseGetPageDataPresenter<TotalAuditoriumTypeLiveList, V>
        implements IGetPageDataPresenter<V> {

    //起始位置
    private int startPosition = 0;
    private int page = 1;
    //请求的个数
    private int groupPageCount = 4;
    //每个大菜单项目显示3个
    private int onePageCount = 3;

    /**
     * Fixed at construction and sent with every request.
     */
    private String mIntentIdString;

    public LiveTotalAuditoriumFrgPresenterV2(String intentIdString) {
        this.mIntentIdString = intentIdString;
    }

    /**
     * The offset advances before loading: page 1 gives startPosition 4 and page 2, then 8, 12. A
     * failed load moves the offset back.
     */
    public void getNextPageDataList() {
        startPosition = page * groupPageCount;
        page++;
        getData(false, false);
    }

    public void getRefreshDataList() {
        //重置默认数据
        page = 1;
        // Resetting here makes every refresh ask for the first four groups, whatever paging
        // happened before.
        startPosition = 0;
        getData(false, true);
    }

    protected void getData(boolean isShowLoadingDialog, final boolean refreshData) {
        // The network call runs on io, the second subscribeOn puts the loading-view call from
        // doOnSubscribe on the main thread, and results arrive on the main thread.
        getCompositeSubscription()
                .add(DataApiFactory.getInstance().getLiveInfoApi()
                        .getAllLive(mIntentIdString, startPosition,
                                groupPageCount, onePageCount,
                                ServiceFactory.getAccountService().getHqToken())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                getMvpView().showLoadingView();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<AllLiveListItemRes>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (!refreshData) {
                                    // Undoes the advance made by getNextPageDataList: from page 2
                                    // and offset 4 this gives page 1 and offset (1-1)*4=0, so the
                                    // retry recomputes offset 4. A refresh needs no undo, since it
                                    // already sits at page 1. This rollback runs even when the
                                    // view is inactive.
                                    page--;
                                    startPosition = (page - 1) * groupPageCount;
                                }
                                if (isActive()) {
                                    getMvpView().hideLoadingView();
                                    getMvpView().onError(refreshData, e);
                                }
                            }

                            @Override
                            public void onNext(AllLiveListItemRes res) {
                                if (isActive()) {
                                    getMvpView().hideLoadingView();
                                    if (res.isSuccessful()) {
                                        if (refreshData) {
                                            if (res.data != null && res.data.size() > 0) {
                                                // 当返回的总数小于请求大数，表示没有更多数据
                                                boolean isNoMoreData = (res.data.size() < groupPageCount);
                                                // isNoMoreData is true when 1 to 3 groups come back;
                                                // a full 4 leaves paging open.
                                                getMvpView().onRefreshListData(res.data, isNoMoreData);
                                            } else {
                                                getMvpView().onNoData();
                                            }
                                        } else {
                                            // 当返回的总数小于请求大数，表示没有更多数据
                                            boolean isNoMoreData = (res.data == null || res.data.size() < groupPageCount);
                                            // A null list or a short list both end paging on
                                            // load-more, and null data is passed to the view as
                                            // is.
                                            getMvpView().onGetMoreListData(res.data, isNoMoreData);
                                        }
                                    } else {
                                        if (!refreshData) {
                                            // Same rollback as in onError, but here it sits inside
                                            // the isActive check, so it is skipped when the view
                                            // is inactive.
                                            page--;
                                            startPosition = (page - 1) * groupPageCount;
                                        }
                                        // The response message is wrapped in an HqException, so
                                        // the view receives the same onError shape as for a thrown
                                        // failure.
                                        getMvpView().onError(refreshData, new HqException(res.getMessage()));
                                    }
                                }

                            }
                        }));
    }

}
