/*
 * Loads the exam channel page. getExamChannelData starts six requests together: header banners,
 * live courses, list banners, featured course groups, the first page of more courses, and wechat
 * binding info. It zips their results into one ExamChannelDataModel and hands it to the view on
 * the main thread. Every request falls back to an empty result on error, so a single failure does
 * not fail the whole page. dataList holds every more-courses row loaded so far and drives paging:
 * from and rowsCount set the offset and size of each goods request, and getNextPageFAQList appends
 * later pages through getCourseListData.
 */
package com.zaltenex.newclass.mall.examchannel.presenter;

import android.text.TextUtils;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.entity.CourseGroup;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.liveinfo.response.CategoryLiveListItemRes;
import com.edu24.data.server.response.CourseGroupRes;
import com.edu24.data.server.response.GoodsGroupRes;
import com.edu24.data.server.response.NewBannerListRes;
import com.edu24.data.server.response.NewBannerRes;
import com.edu24.data.server.wechatsale.response.BindWechatSaleRes;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelDataModel;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ExamChannelPresenter extends BaseMvpPresenter<ExamChannelContract.IExamChannelMvpView>
        implements ExamChannelContract.IExamChannelPresenter<ExamChannelContract.IExamChannelMvpView> {

    /**
     * Written only in the onNext callbacks, which run on the main thread. Its size is the offset
     * for the next page, and it decides between onNoData and onNoMoreData when a page comes back
     * empty.
     */
    protected List<GoodsGroupListBean> dataList = new ArrayList<>();
    /**
     * Offset sent to the goods request. resetPage sets it to 0, and getNextPageFAQList sets it to
     * dataList.size() before each later page.
     */
    protected int from = 0;
    protected int rowsCount = ONE_PAGE_COUNT;
    /**
     * Size of every page request. A page shorter than this ends paging.
     */
    public static final int ONE_PAGE_COUNT = 12;//每页12条

    /**
     * One-based page number worked out from the rows loaded so far, using integer division: 0 rows
     * gives 1, 12 rows gives 2, 13 rows also gives 2.
     */
    public int getPage() {
        return (dataList.size() / ONE_PAGE_COUNT) + 1;  // 页码从1开始
    }

    @Override
    public void getNextPageFAQList(int secondCategoryId) {
        // The offset is the number of rows already loaded, so with 24 rows the request starts at
        // row 24. A second call made before the previous page arrives sends the same offset,
        // because dataList grows only in onNext.
        from = dataList.size();
        rowsCount = ONE_PAGE_COUNT;
        boolean isShowLoadingDialog = dataList.size() == 0;
        getCourseListData(secondCategoryId);
    }

    /**
     * 重置分页数据
     */
    public void resetPage() {
        this.from = 0;
        this.dataList.clear();
        this.rowsCount = ONE_PAGE_COUNT;
    }

    @Override
    public void getExamChannelData(int secondCategoryId, String wechatSaleModule) {
        // Resets paging first, so the goods request built below uses from = 0 and rowsCount = 12.
        // Its arguments are evaluated right away, when getGoodsGroupData is called.
        resetPage();
        IServerApi mServerApi = DataApiFactory.getInstance().getServerApi();
        // 头部 Banner
        Observable<NewBannerRes> bannerResObservable = mServerApi.getChannelBanners(secondCategoryId)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends NewBannerRes>>() {
                    @Override
                    public Observable<? extends NewBannerRes> call(Throwable throwable) {
                        YLog.error(this, "get goods banner error!", throwable);
                        // A failed request becomes an empty response instead of an error. This
                        // lets zip still emit and the rest of the page show; the live, list
                        // banner, featured and wechat requests below use the same fallback.
                        return Observable.just(new NewBannerRes());
                    }
                });

        // 直播课
        Observable<CategoryLiveListItemRes> homeLiveListResObservable = DataApiFactory.getInstance().getLiveInfoApi()
                .getLiveBySecondCategory(secondCategoryId, 0, 6, ServiceFactory.getAccountService().getHqToken())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends CategoryLiveListItemRes>>() {
                    @Override
                    public Observable<? extends CategoryLiveListItemRes> call(Throwable throwable) {
                        YLog.error(this, "get home live list error!", throwable);
                        return Observable.just(new CategoryLiveListItemRes());
                    }
                });

        // 列表 Banner
        Observable<NewBannerListRes> listBannerResObservable = DataApiFactory.getInstance().getOtherjApi()
                .getNewBannerList(String.valueOf(secondCategoryId),
                        ServiceFactory.getAccountService().getHqToken(), 4, 0, 3)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends NewBannerListRes>>() {
                    @Override
                    public Observable<? extends NewBannerListRes> call(Throwable throwable) {
                        YLog.error(this, "get goods banner error!", throwable);
                        return Observable.just(new NewBannerListRes());
                    }
                });

        //绑定微信
        Observable<BindWechatSaleRes> bindWechatSaleResObservable = DataApiFactory.getInstance().getOtherjApi()
                .bindCourseAssist(TextUtils.isEmpty(ServiceFactory.getAccountService().getHqToken()) ? null : ServiceFactory.getAccountService().getHqToken(), secondCategoryId, wechatSaleModule)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BindWechatSaleRes>>() {
                    @Override
                    public Observable<? extends BindWechatSaleRes> call(Throwable throwable) {
                        YLog.error(this, "get app home wechatsale error!", throwable);
                        return Observable.just(new BindWechatSaleRes());
                    }
                });

        // 精品课
        Observable<List<CourseGroup>> highQualityCourseListResObservable = mServerApi.getCourseGroupData(secondCategoryId, "pdycard", 10)
                .flatMap(new Func1<CourseGroupRes, Observable<List<CourseGroup>>>() {
                    @Override
                    public Observable<List<CourseGroup>> call(CourseGroupRes res) {
                        // Fills in each class's second category name from the app service before
                        // the data reaches the view. A null response emits null, which leaves
                        // mCourseGroupList null in the zip step.
                        if (res != null) {
                            if (res.getData() != null && res.getData().size() > 0) {
                                for (CourseGroup courseGroup : res.getData()) {
                                    if (courseGroup.getClassInfo() != null && courseGroup.getClassInfo().size() > 0) {
                                        for (GoodsGroupListBean bean : courseGroup.getClassInfo()) {
                                            bean.setSecondCategoryName(
                                                    ServiceFactory.getAppService().getCategoryName(
                                                            bean.getSecondCategory()));
                                        }
                                    }
                                }
                            }
                            return Observable.just(res.getData());
                        } else {
                            return Observable.just(null);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<CourseGroup>>>() {
                    @Override
                    public Observable<? extends List<CourseGroup>> call(Throwable throwable) {
                        YLog.error(this, "获取精品课程失败!", throwable);
                        // On error this source gives an empty list rather than null, so
                        // mCourseGroupList is then empty instead of missing.
                        return Observable.just(new ArrayList<CourseGroup>());
                    }
                });

        // 更多好课
        Observable<List<GoodsGroupListBean>> listResObservable = mServerApi.getGoodsGroupData(
                ServiceFactory.getAccountService().getHqToken(),
                0,
                secondCategoryId,
                null,
                1,
                from, // 分页
                rowsCount // 分页
        ).flatMap(res -> {
            // Same category-name fill as for the featured courses. This is always the first page
            // of more courses, because resetPage has just run.
            if (res != null) {
                if (res.data != null && res.data.size() > 0) {
                    for (GoodsGroupListBean bean : res.data) {
                        bean.setSecondCategoryName(ServiceFactory.getAppService().getCategoryName(bean.getSecondCategory()));
                    }
                    ArrayList<GoodsGroupListBean> list = new ArrayList<GoodsGroupListBean>();
                    list.addAll(res.data);
                    // The first page is recorded in dataList on the main thread, in onNext below,
                    // so the next page's offset starts after it.
                }
                // Emits the response's own list, which may be null or empty. Null leaves
                // moreGoodCourseList unset.
                return Observable.just(res.data);
            } else {
                return Observable.just(null);
            }

        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends List<GoodsGroupListBean>>>() {
            @Override
            public Observable<? extends List<GoodsGroupListBean>> call(Throwable throwable) {
                YLog.error(this, "获取更多好课失败!", throwable);
                // On error the first page is an empty list, so onNext leaves dataList empty and a
                // later getNextPageFAQList starts again from offset 0.
                return Observable.just(new ArrayList<GoodsGroupListBean>());
            }
        });

        // zip waits for exactly one item from each of the six sources and combines them in the
        // order listed. Because every source recovers from its own errors, request failures never
        // reach onError below.
        getCompositeSubscription().add(Observable.zip(bannerResObservable, homeLiveListResObservable, listBannerResObservable, highQualityCourseListResObservable, listResObservable, bindWechatSaleResObservable,
                (bannerRes, homeLiveListRes, listBannerRes, courseGroupList, goodsGroupListBeans, bindWechatSale) -> {
                    ExamChannelDataModel examChannelDataModel = new ExamChannelDataModel();
                    if (bannerRes != null) {
                        examChannelDataModel.headerBannerList = bannerRes.data;
                    }
                    if (homeLiveListRes != null
                            && homeLiveListRes.data != null) {
                        // Live courses sit one level down, in data.list, so both the response and
                        // its data must be non-null.
                        examChannelDataModel.liveCourseList = homeLiveListRes.data.list;
                    }
                    if (listBannerRes != null) {
                        examChannelDataModel.listBannerList = listBannerRes.getData();
                    }
                    if (courseGroupList != null) {
                        examChannelDataModel.mCourseGroupList = courseGroupList;
                    }
                    if (goodsGroupListBeans != null) {
                        examChannelDataModel.moreGoodCourseList = goodsGroupListBeans;
                    }
                    if(bindWechatSale != null && bindWechatSale.getData() != null){
                        examChannelDataModel.mBindWechatSaleBean = bindWechatSale.getData();
                    }
                    return examChannelDataModel;
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread. The subscribeOn(mainThread) after this
                        // doOnSubscribe moves the subscribe call there, while the earlier
                        // subscribeOn(io) makes the six requests start on the io scheduler.
                        if(getMvpView() != null){
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamChannelDataModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the loading shown in doOnSubscribe before reporting the error, so
                        // the view is not left loading.
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(ExamChannelDataModel res) {
                        // Clearing first means a reload that starts while rows are already shown
                        // keeps only the new first page. After a full first page the next offset
                        // becomes 12.
                        dataList.clear();
                        if (res != null && res.moreGoodCourseList != null) {
                            dataList.addAll(res.moreGoodCourseList);
                        }
                        // View calls are skipped when getMvpView() returns null, but dataList is
                        // still updated above so paging stays consistent.
                        if(getMvpView() != null){
                            getMvpView().hideLoading();
                            if (res != null) {
                                getMvpView().onGetExamChannelDataSuccess(res);
                            } else {
                                getMvpView().onGetExamChannelDataFailed();
                            }
                        }
                    }
                }));
    }

    /**
     * 获取更多课程数据
     *
     * @param secondCategoryId 二级分类
     */
    private void getCourseListData(int secondCategoryId) {
        // Requests the page at the current from and rowsCount, which getNextPageFAQList has just
        // set. Unlike the first load there is no error fallback, so a failed request goes to
        // onError without touching dataList.
        IServerApi mServerApi = DataApiFactory.getInstance().getServerApi();
        getCompositeSubscription().add(
                mServerApi.getGoodsGroupData(
                        ServiceFactory.getAccountService().getHqToken(),
                        0,
                        secondCategoryId,
                        null,
                        1,
                        from, // 分页
                        rowsCount // 分页
                ).flatMap(res -> {
                    if (res != null) {
                        if (res.data != null && res.data.size() > 0) {
                            for (GoodsGroupListBean bean : res.data) {
                                bean.setSecondCategoryName(ServiceFactory.getAppService().getCategoryName(bean.getSecondCategory()));
                            }
                            ArrayList<GoodsGroupListBean> list = new ArrayList<GoodsGroupListBean>();
                            list.addAll(res.data);
                        }
                        return Observable.just(res.data);
                    } else {
                        return Observable.just(null);
                    }

                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<GoodsGroupListBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(List<GoodsGroupListBean> list) {
                        // Like the first page, later pages are added to dataList here, on the
                        // main thread. A page shorter than 12 is shown and then followed by
                        // onNoMoreData.
                        if (list != null && list.size() > 0) {
                            // dataList grows even when the view is gone, so the next offset still
                            // matches the rows fetched.
                            dataList.addAll(list);
                            if (getMvpView() != null) {
                                getMvpView().onGetMoreCourseListData(list);
                                if (list.size() < ONE_PAGE_COUNT) {
                                    getMvpView().onNoMoreData();
                                }
                            }
                        } else {
                            // A full 12-row page does not end paging, so when the total is a
                            // multiple of 12 the end is found by one more request that comes back
                            // empty. With 24 rows, the third request returns nothing, dataList
                            // holds 24, and onNoMoreData fires.
                            if (getMvpView() != null) {
                                // 如果此时有数据，就展示“无更多数据”，否则展示“无数据”
                                if (dataList.size() > 0) {
                                    getMvpView().onNoMoreData();
                                } else {
                                    getMvpView().onNoData();
                                }
                            }
                        }
                    }
                }));
    }
}
