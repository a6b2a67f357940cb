/*
 * Loads the live-auditorium list one group page at a time, plus the banner list for the same
 * screen, and pushes each result into the view it was built with. Both requests run on an io
 * thread, deliver on the main thread, and are added to the CompositeSubscription passed in, so
 * whoever owns that container can cancel them. The offset fields are shared between calls: reset
 * puts them back to the first page, getNextLiveItemList advances them, and
 * getLiveTotalGroupItemBeans reads them. So reset must come before a refresh fetch for it to start
 * at zero.
 */
package com.zaltenex.newclass.mall.liveinfo.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.liveinfo.response.AllLiveListItemRes;
import com.edu24.data.server.response.NewBannerRes;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LiveTotalAuditoriumFrgPresenter implements ILiveTotalAuditoriumFrgPresenter {

    private ILiveTotalAuditoriumFrgView mLiveTotalAuditoriumFrgView ;
    private CompositeSubscription mCompositeSubscription;
    //起始位置
    private int startPosition = 0;
    private int page = 1;
    //请求的个数
    private int groupPageCount = 4;
    //每个大菜单项目显示3个
    private int onePageCount = 3;
    /**
     * Only keeps both references and creates nothing, so the caller owns the subscription
     * container and its lifetime.
     */
    public LiveTotalAuditoriumFrgPresenter(CompositeSubscription compositeSubscription,ILiveTotalAuditoriumFrgView liveTotalAuditoriumFrgView ){
        mCompositeSubscription = compositeSubscription;
        mLiveTotalAuditoriumFrgView = liveTotalAuditoriumFrgView;
    }

    @Override
    public void getLiveTotalGroupItemBeans(boolean show, boolean isRefresh, String intentIdString) {
        // Requests groupPageCount groups starting at startPosition, each with onePageCount items,
        // with the current account token; the offset is whatever reset or getNextLiveItemList last
        // left.
        mCompositeSubscription.add(DataApiFactory.getInstance().getLiveInfoApi()
                .getAllLive(intentIdString, startPosition, groupPageCount,onePageCount, ServiceFactory
                        .getAccountService().getHqToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (show) {
                            mLiveTotalAuditoriumFrgView.showLoadingView();
                        }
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
                        YLog.error(this,e) ;
                        mLiveTotalAuditoriumFrgView.dissLoadingView();
                        mLiveTotalAuditoriumFrgView.onGetLiveItemListError(isRefresh);
                    }

                    @Override
                    public void onNext(AllLiveListItemRes allLiveListItemRes) {
                        // Hidden before any branching, so every delivered response, successful or
                        // not, clears the loading view.
                        mLiveTotalAuditoriumFrgView.dissLoadingView();
                        if(allLiveListItemRes.isSuccessful()){
                            if(isRefresh){
                                if(allLiveListItemRes.data!=null&&allLiveListItemRes.data.size()>0){
                                    mLiveTotalAuditoriumFrgView.onRefreshTotalGroupListSuccess(allLiveListItemRes.data);
                                    // A full page holds groupPageCount (4) groups; a refresh that
                                    // returns 1 to 3 shows them and then reports no more data with
                                    // true for the refresh case.
                                    if(allLiveListItemRes.data.size()< groupPageCount){
                                        mLiveTotalAuditoriumFrgView.onNoMoreData(true);
                                    }
                                }else{
                                    mLiveTotalAuditoriumFrgView.onNoData();
                                }
                            }else{
                                // Unlike refresh, load-more passes the data on even when it is
                                // null or empty, and null or 0 to 3 groups marks the end of the
                                // list.
                                mLiveTotalAuditoriumFrgView.onGetMoreTotalGroupListSuccess(allLiveListItemRes.data);
                                if(allLiveListItemRes.data==null||allLiveListItemRes.data.size()< groupPageCount){
                                    mLiveTotalAuditoriumFrgView.onNoMoreData(false);
                                }
                            }

                        }else{
                            mLiveTotalAuditoriumFrgView.onGetLiveItemListError(isRefresh);
                        }

                    }
                }));
    }

    @Override
    public void getNextLiveItemList(String intentIdString) {
        // The offset comes from the old page before incrementing: the first call after reset gives
        // 1*4=4 and page 2, the next gives 2*4=8 and page 3.
        startPosition = page* groupPageCount;
        page++;
        getLiveTotalGroupItemBeans(false, false,intentIdString);
    }

    @Override
    public void reset() {
        // Only clears the paging counters; no request is made here.
        page = 1;
        startPosition = 0;
    }

    @Override
    public void getTotalTypeBannerLiveList() {
        // Banner list is requested with both arguments 0; errors are only logged, and an
        // unsuccessful or empty response leaves the view untouched.
        mCompositeSubscription.add(DataApiFactory.getInstance().getLiveInfoApi().getLiveBannerList(0,0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewBannerRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this,e);
                    }

                    @Override
                    public void onNext(NewBannerRes newBannerRes) {
                        if(newBannerRes.isSuccessful()&&newBannerRes.data!=null&&newBannerRes.data.size()>0){
                            mLiveTotalAuditoriumFrgView.onGetBannerListSuccess(newBannerRes.data);
                        }
                    }
                }));
    }
}
