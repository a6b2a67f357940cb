/*
 * Loads the lessons recommended for one live lesson and category and feeds them to a paged list
 * view. getData subscribes to the request and shows loading when the subscription starts. On the
 * main thread it then passes results to handleCallBackWithDataList and errors to the view, each
 * only while isActive() holds. handleCallBackWithDataList keeps dataList in step with the last
 * page and picks the matching view callback.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.edu24.data.server.liveinfo.response.MySubscribeListRes;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.service.ServiceFactory;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class LiveRecommendListPresenter<V extends IGetPageDataMvpView<GoodsLiveDetailBean>>
    extends BaseGetPageDataPresenter<GoodsLiveDetailBean, V>
    implements IGetPageDataPresenter<V> {
    private long liveSubscribeLessonId;
    private int secondCategoryId;

    /**
     * Both ids stay fixed for the presenter's life and are sent with every request.
     */
    public LiveRecommendListPresenter(long liveSubscribeLessonId, int secondCategoryId) {
        this.liveSubscribeLessonId = liveSubscribeLessonId;
        this.secondCategoryId = secondCategoryId;
    }

    protected void getData(boolean isShowLoadingDialog, boolean isRefreshData) {
        // The subscription is held in the presenter's composite subscription.
        getCompositeSubscription().add(
                DataApiFactory.getInstance()
                        .getOtherjApi()
                        .getRecommendLessonByLiveId(
                                ServiceFactory.getAccountService().getHqToken(),
                                liveSubscribeLessonId,
                                secondCategoryId)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            // In RxJava 1, doOnSubscribe runs on the scheduler of the next
                            // subscribeOn below it, so the loading view is shown on the main
                            // thread while the request itself runs on io.
                            @Override
                            public void call() {
                                if (getMvpView() != null) {
                                    getMvpView().showLoadingView();
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<MySubscribeListRes>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On error the loading view is hidden, and the throwable is passed
                                // to the view together with the refresh flag.
                                if (isActive()) {
                                    getMvpView().hideLoadingView();
                                    getMvpView().onError(isRefreshData, e);
                                }
                            }

                            @Override
                            public void onNext(MySubscribeListRes data) {
                                if (isActive()) {
                                    getMvpView().hideLoadingView();
                                    List<GoodsLiveDetailBean> datas = data.getData() != null ? data.getData() : null;
                                    handleCallBackWithDataList(datas, isRefreshData);
                                }
                            }
                        })
        );
    }

  @Override
  public void handleCallBackWithDataList(List<GoodsLiveDetailBean> dataListFromResult, boolean isRefreshData) {
    // An empty or null page ends paging when data already exists and this is not a refresh;
    // otherwise it shows the empty state.
    if (dataListFromResult == null || dataListFromResult.size() <= 0) {
      // Example: a load-more that returns nothing while 10 rows are held calls onNoMoreData; an
      // empty refresh clears the rows first and so calls onNoData.
      if (isRefreshData) {
        dataList.clear();
      }
      if (getMvpView() != null) {
        if (dataList.size() > 0) {
          getMvpView().onNoMoreData();
        } else {
          getMvpView().onNoData();
        }
      }
    } else {
      // A non-empty page replaces dataList instead of appending to it, and more data is always
      // reported, so paging ends only when a later page comes back empty.
      dataList.clear();
      dataList.addAll(dataListFromResult);
      if (getMvpView() != null) {
        boolean onHaveMoreData = true;
        if (isRefreshData) {
          getMvpView().onRefreshListData(dataListFromResult, onHaveMoreData);
        } else {
          getMvpView().onGetMoreListData(dataListFromResult, onHaveMoreData);
        }
      }
    }
  }
}
