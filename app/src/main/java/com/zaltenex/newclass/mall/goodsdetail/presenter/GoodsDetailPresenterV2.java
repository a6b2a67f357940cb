/*
 * Loads everything the goods detail page needs for one group and hands it to the view as a single
 * GoodsDetailInfoModel. getGoodGroupDetail runs four requests on io threads, the core detail model
 * plus comments, child goods and goods areas, and zips them; each side request falls back to an
 * empty response on failure, so only the core model decides success. The core model comes from
 * createGoodsDetailInfoModelObservable: group detail first, then HTML content and, when the goods
 * have an activity, group-buy data, then schedule data chosen by scheduleType. A loading indicator
 * is shown on subscription and hidden when the single result or error arrives on the main thread.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter;

import android.text.TextUtils;

import com.edu24.data.DataApiFactory;
import com.edu24.data.courseschedule.AdminApiFactory;
import com.edu24.data.courseschedule.response.GoodsDetailCourseScheduleRes;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.discover.response.GoodsAreaRes;
import com.edu24.data.server.entity.Category;
import com.edu24.data.server.entity.GoodsGroupDetailBean;
import com.edu24.data.server.entity.GoodsGroupProductList;
import com.edu24.data.server.goodsdetail.response.GoodsPintuanChildGoodsRes;
import com.edu24.data.server.goodsdetail.response.GoodsPintuanGroupRes;
import com.edu24.data.server.impl.IOtherjApi;
import com.edu24.data.server.response.GoodsEvaluateListRes;
import com.edu24.data.server.response.GoodsGroupDetailRes;
import com.edu24.data.server.response.GoodsGroupMultiSpecificationBeanRes;
import com.edu24.data.server.response.GoodsGroupProductListRes;
import com.zaltenex.newclass.mall.goodsdetail.entity.GoodsDetailInfoModel;
import com.zaltenex.newclass.storage.DbStore;
import com.lorlanex.android.account.AccountConfig;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

/**
 * Replaces the inherited detail loading with the zipped pipeline below; mView and
 * setContentJsCache come from GoodsDetailPresenter.
 */
public class GoodsDetailPresenterV2 extends GoodsDetailPresenter {

    public GoodsDetailPresenterV2(IGoodsDetailView view) {
        super(view);
    }

    /**
     * Builds the three fallback-protected side requests, zips them with the core model and
     * subscribes through the view's composite subscription, so cancelling that subscription
     * cancels all of them.
     */
    @Override
    public void getGoodGroupDetail(int groupId, boolean isupgrd, int upgrid, int from, long orderId, String content_js, int bustype) {
        final IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        // Observable.create wraps the blocking comment-list call so it runs only when subscribed,
        // on an io thread.
        Observable<GoodsEvaluateListRes> goodsEvaluateListResObservable = Observable.create(new Observable.OnSubscribe<GoodsEvaluateListRes>() {
            @Override
            public void call(Subscriber<? super GoodsEvaluateListRes> subscriber) {
                try {
                    GoodsEvaluateListRes goodsCommentList = serverApi.getGoodsCommentList(groupId, 0, 6);
                    subscriber.onNext(goodsCommentList);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsEvaluateListRes>>() {
            @Override
            public Observable<? extends GoodsEvaluateListRes> call(Throwable throwable) {
                // A failed fetch becomes an empty response instead of an error, so zip still
                // emits; the merge copies fields only from responses whose isSuccessful() returns
                // true.
                return Observable.just(new GoodsEvaluateListRes());
            }
        }).subscribeOn(Schedulers.io());

        Observable<GoodsGroupMultiSpecificationBeanRes> goodsGroupMultiSpecificationBeanResObservable = Observable.create(new Observable.OnSubscribe<GoodsGroupMultiSpecificationBeanRes>() {
            @Override
            public void call(Subscriber<? super GoodsGroupMultiSpecificationBeanRes> subscriber) {
                try {
                    // Child-goods request built from the login token and the isupgrd/upgrid pair
                    // passed in; it uses the same wrap-and-resume pattern.
                    GoodsGroupMultiSpecificationBeanRes goodsGroupMultiSpecificationBeanRes = serverApi.getCourseChildGoods(groupId, ServiceFactory.getAccountService().getHqToken(), isupgrd, upgrid);
                    subscriber.onNext(goodsGroupMultiSpecificationBeanRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsGroupMultiSpecificationBeanRes>>() {
            @Override
            public Observable<? extends GoodsGroupMultiSpecificationBeanRes> call(Throwable throwable) {
                return Observable.just(new GoodsGroupMultiSpecificationBeanRes());
            }
        }).subscribeOn(Schedulers.io());

        Observable<GoodsAreaRes> goodsAreaResObservable = Observable.create(new Observable.OnSubscribe<GoodsAreaRes>() {
            @Override
            public void call(Subscriber<? super GoodsAreaRes> subscriber) {
                try {
                    // Goods-area request, using the same blocking wrap and empty-response fallback
                    // as the two above.
                    GoodsAreaRes goodsAreaRes = serverApi.getGoodsAreaList(groupId,isupgrd,upgrid);
                    subscriber.onNext(goodsAreaRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsAreaRes>>() {
            @Override
            public Observable<? extends GoodsAreaRes> call(Throwable throwable) {
                return Observable.just(new GoodsAreaRes());
            }
        }).subscribeOn(Schedulers.io());

        // zip waits for one item from each of the four sources and calls the lambda once. The core
        // model is the base, and each side result is copied onto it only when non-null and
        // successful, so a failed side request just leaves its field unset.
        mView.getCompositeSubscription().add(Observable.zip(createGoodsDetailInfoModelObservable(groupId, isupgrd, upgrid, from, orderId), goodsEvaluateListResObservable, goodsGroupMultiSpecificationBeanResObservable,goodsAreaResObservable, (GoodsDetailInfoModel goodsDetailInfoModel, GoodsEvaluateListRes goodsEvaluateListRes, GoodsGroupMultiSpecificationBeanRes goodsGroupMultiSpecificationBeanRes, GoodsAreaRes goodsAreaRes) -> {
            if (goodsAreaRes != null && goodsAreaRes.isSuccessful()) {
                goodsDetailInfoModel.goodsAreaList = goodsAreaRes.getData();
            }

            if (goodsEvaluateListRes != null && goodsEvaluateListRes.isSuccessful()) {
                goodsDetailInfoModel.commentListBean = goodsEvaluateListRes.data;
            }
            if (goodsGroupMultiSpecificationBeanRes != null && goodsGroupMultiSpecificationBeanRes.isSuccessful()) {
                goodsDetailInfoModel.courseChildGoods = goodsGroupMultiSpecificationBeanRes.data;
            }
            return goodsDetailInfoModel;
        }).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                if (mView != null) {
                    mView.showLoadingView();
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GoodsDetailInfoModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Every source resumes on error, so this is reached only by failures after them,
                // such as in the merge lambda.
                YLog.error("", e);
                if (mView != null) {
                    mView.hideLoadingView();
                    mView.onGetGoodsInfoFailed(groupId, e);
                }
            }

            @Override
            public void onNext(GoodsDetailInfoModel goodsDetailInfoModel) {
                if (mView != null) {
                    mView.hideLoadingView();
                    // goodsDetail is set only when the group-detail response carried data.
                    // Otherwise, including when the core request failed and resumed with an empty
                    // model, the view gets a failure with a null error.
                    if (goodsDetailInfoModel.goodsDetail != null) {
                        mView.onGetGoodsInfoSuccess(groupId, goodsDetailInfoModel);
                    } else {
                        mView.onGetGoodsInfoFailed(groupId, null);
                    }
                }
            }
        }));
    }

    /**
     * Fetches the group detail, expands it through flatMap into a model with HTML content and
     * optional group-buy data, then uses map to add schedule data with further blocking calls.
     * onErrorResumeNext turns any failure in these steps into an empty model whose goodsDetail is
     * null.
     */
    private Observable<GoodsDetailInfoModel> createGoodsDetailInfoModelObservable(int groupId, boolean isupgrd, int upgrid, int from, long orderId) {
        final IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        return serverApi.getGoodsGroupDetail(groupId, ServiceFactory.getAccountService().getHqToken(), upgrid, from, orderId).flatMap(new Func1<GoodsGroupDetailRes, Observable<GoodsDetailInfoModel>>() {
            @Override
            public Observable<GoodsDetailInfoModel> call(GoodsGroupDetailRes goodsGroupDetailRes) {
                // One model per response, captured and filled in by the zip functions below.
                GoodsDetailInfoModel goodsDetailInfoModel = new GoodsDetailInfoModel();
                if (goodsGroupDetailRes != null && goodsGroupDetailRes.data != null
                        && goodsGroupDetailRes.data.goodsGroupContentBeanList != null && goodsGroupDetailRes.data.goodsGroupContentBeanList.size() > 0) {
                    // 取第一个内容的课程表类型
                    GoodsGroupDetailBean.GoodsGroupContentBean goodsGroupContentBean = goodsGroupDetailRes.data.goodsGroupContentBeanList.get(0);
                    goodsDetailInfoModel.scheduleType = goodsGroupContentBean.getScheduleType();
                }
                // Every step from here on needs the detail data; without it the empty model goes
                // straight out.
                if (goodsGroupDetailRes != null && goodsGroupDetailRes.data != null) {
                    // The raw content is cached before it is converted to HTML.
                    setContentJsCache(groupId, goodsGroupDetailRes.data.content);
                    // HTML conversion runs on its own io subscription. A null result becomes an
                    // empty string and an exception also resumes with an empty string; both
                    // trigger the synchronous retry in the zip functions.
                    Observable<String> detailContentObservable = Observable.create(new Observable.OnSubscribe<String>() {
                        @Override
                        public void call(Subscriber<? super String> subscriber) {
                            try {
                                String data = StringUtils.getGoodsDetailHtml(goodsGroupDetailRes.data.content);
                                subscriber.onNext(data == null ? "" : data);
                                subscriber.onCompleted();
                            } catch (Exception e) {
                                subscriber.onError(e);
                            }
                        }
                    }).onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                        @Override
                        public Observable<? extends String> call(Throwable throwable) {
                            return Observable.just("");
                        }
                    }).subscribeOn(Schedulers.io());

                    // Both stay null unless the detail carries a goods activity, and the four-way
                    // zip is used only when both were built.
                    Observable<GoodsPintuanChildGoodsRes> goodsPintuanChildGoodsResObservable = null;
                    Observable<GoodsPintuanGroupRes> goodsPintuanGroupResObservable = null;
                    if (goodsGroupDetailRes.data.getGoodsActivity() != null) {
                        goodsPintuanChildGoodsResObservable = Observable.create(new Observable.OnSubscribe<GoodsPintuanChildGoodsRes>() {
                            @Override
                            public void call(Subscriber<? super GoodsPintuanChildGoodsRes> subscriber) {
                                try {
                                    // Group-buy child goods for this group, requested with the
                                    // login token; errors resume with an empty response.
                                    GoodsPintuanChildGoodsRes goodsPintuanChildGoodsRes = serverApi.getGoodsPinTuanGroupGoods(ServiceFactory.getAccountService().getHqToken(), groupId);
                                    subscriber.onNext(goodsPintuanChildGoodsRes);
                                    subscriber.onCompleted();
                                } catch (Exception e) {
                                    subscriber.onError(e);
                                }
                            }
                        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsPintuanChildGoodsRes>>() {
                            @Override
                            public Observable<? extends GoodsPintuanChildGoodsRes> call(Throwable throwable) {
                                return Observable.just(new GoodsPintuanChildGoodsRes());
                            }
                        }).subscribeOn(Schedulers.io());

                        goodsPintuanGroupResObservable = Observable.create(new Observable.OnSubscribe<GoodsPintuanGroupRes>() {
                            @Override
                            public void call(Subscriber<? super GoodsPintuanGroupRes> subscriber) {
                                try {
                                    IOtherjApi otherjApi = DataApiFactory.getInstance().getOtherjApi();
                                    // Synchronous Retrofit call; body() is null for a non-2xx HTTP
                                    // response, which the merge checks for before calling
                                    // isSuccessful().
                                    GoodsPintuanGroupRes goodsPintuanGroupRes = otherjApi.getPintuanList(groupId, 0, 12).execute().body();
                                    subscriber.onNext(goodsPintuanGroupRes);
                                    subscriber.onCompleted();
                                } catch (Exception e) {
                                    subscriber.onError(e);
                                }
                            }
                        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsPintuanGroupRes>>() {
                            @Override
                            public Observable<? extends GoodsPintuanGroupRes> call(Throwable throwable) {
                                return Observable.just(new GoodsPintuanGroupRes());
                            }
                        }).subscribeOn(Schedulers.io());
                    }

                    if (goodsPintuanChildGoodsResObservable != null && goodsPintuanGroupResObservable != null) {
                        return Observable.zip(Observable.just(goodsGroupDetailRes), goodsPintuanChildGoodsResObservable, goodsPintuanGroupResObservable, detailContentObservable, new Func4<GoodsGroupDetailRes, GoodsPintuanChildGoodsRes, GoodsPintuanGroupRes, String, GoodsDetailInfoModel>() {
                            @Override
                            public GoodsDetailInfoModel call(GoodsGroupDetailRes goodsGroupDetailRes, GoodsPintuanChildGoodsRes goodsPintuanChildGoodsRes, GoodsPintuanGroupRes goodsPintuanGroupRes, String detailContent) {
                                // A failed child-goods response doesn't fail the page: the model
                                // gets an error tip text instead of group-buy info, while a
                                // missing group list simply leaves mGoodsPintuanGroupInfo unset.
                                if (goodsPintuanChildGoodsRes.isSuccessful()) {
                                    goodsDetailInfoModel.mGoodsPintuanInfo = goodsPintuanChildGoodsRes.data;
                                } else {
                                    goodsDetailInfoModel.pinTuanGoodsListErrorTips = "发起拼团商品加载失败，请重新进入页面或者提交意见反馈";
                                }

                                if (goodsPintuanGroupRes != null && goodsPintuanGroupRes.isSuccessful()) {
                                    goodsDetailInfoModel.mGoodsPintuanGroupInfo = goodsPintuanGroupRes.getData();
                                }

                                // An empty asynchronous result gets one more synchronous
                                // conversion attempt here on the zip thread; if that throws, the
                                // error travels to the final onErrorResumeNext and the whole model
                                // is replaced by an empty one.
                                if (TextUtils.isEmpty(detailContent)) {
                                    goodsGroupDetailRes.data.contentHtml = StringUtils.getGoodsDetailHtml(goodsGroupDetailRes.data.content);
                                } else {
                                    goodsGroupDetailRes.data.contentHtml = detailContent;
                                }
                                // goodsDetail is set last, and it is what onNext checks to decide
                                // success.
                                goodsDetailInfoModel.goodsDetail = goodsGroupDetailRes.data;
                                return goodsDetailInfoModel;
                            }
                        }).subscribeOn(Schedulers.io());
                    }

                    // Path without a goods activity: only the detail and its HTML are zipped, with
                    // the same empty-content fallback.
                    return Observable.zip(Observable.just(goodsGroupDetailRes), detailContentObservable, new Func2<GoodsGroupDetailRes, String, GoodsDetailInfoModel>() {
                        @Override
                        public GoodsDetailInfoModel call(GoodsGroupDetailRes goodsGroupDetailRes, String detailContent) {
                            if (TextUtils.isEmpty(detailContent)) {
                                goodsGroupDetailRes.data.contentHtml = StringUtils.getGoodsDetailHtml(goodsGroupDetailRes.data.content);
                            } else {
                                goodsGroupDetailRes.data.contentHtml = detailContent;
                            }
                            goodsDetailInfoModel.goodsDetail = goodsGroupDetailRes.data;
                            return goodsDetailInfoModel;
                        }
                    }).subscribeOn(Schedulers.io());
                } else {
                    // No detail data: the model is returned without goodsDetail, which ends in
                    // onGetGoodsInfoFailed.
                    return Observable.just(goodsDetailInfoModel);
                }
            }
        }).map(goodsDetailInfoModel -> {
            // Makes blocking network and database calls on whichever io thread emitted the model.
            // Errors in both branches are logged and swallowed, so the model is still returned
            // with its schedule fields unset.
            if (goodsDetailInfoModel.scheduleType == 2) {
                try {
                    // 课程表类型为 2 时从排课接口获取课程表
                    GoodsDetailCourseScheduleRes courseScheduleRes = AdminApiFactory.getInstance().getAdminApi().getCourseScheduleByGroupId(groupId, AccountConfig.getConfig().getOrgId(), ServiceFactory.getAccountService().getHqToken()).execute().body();
                    // Fields are copied only when both the body and its data are non-null; a
                    // non-2xx response gives a null body and leaves them unset.
                    if (courseScheduleRes != null && courseScheduleRes.getData() != null) {
                        goodsDetailInfoModel.courseScheduleInfo = courseScheduleRes.getData().getCourseSchedule();
                        goodsDetailInfoModel.totalCourseScheduleNum = courseScheduleRes.getData().getCourseScheduleNum();
                    }
                } catch (Exception e) {
                    YLog.error(this, "  createGoodsDetailInfoModelObservable getCourseScheduleByGroupId ",e);
                    e.printStackTrace();
                }
            } else {
                // 其他类型走商品排课接口
                try {
                // goodsScheduleList takes the response data as it is, even null; category names
                // are filled from the local store for each item whose category is found.
                GoodsGroupProductListRes goodsGroupProductListRes = serverApi.getGoodsSchedule(groupId, ServiceFactory.getAccountService().getHqToken());
                if (goodsGroupProductListRes != null) {
                    goodsDetailInfoModel.goodsScheduleList = goodsGroupProductListRes.data;
                    if (goodsDetailInfoModel.goodsScheduleList != null && goodsDetailInfoModel.goodsScheduleList.size() > 0) {
                        for (int i = 0; i < goodsDetailInfoModel.goodsScheduleList.size(); i++) {
                            GoodsGroupProductList goodsGroupProductList = goodsDetailInfoModel.goodsScheduleList.get(i);
                            Category category = DbStore.g().getCategoryStorage().getCategoryById(goodsGroupProductList.categoryId);
                            if (category != null) {
                                goodsGroupProductList.categoryName = category.name;
                            }
                        }
                    }
                }
                } catch (Exception e) {
                    YLog.error(this, "  createGoodsDetailInfoModelObservable getGoodsSchedule ", e);
                }
            }
            return goodsDetailInfoModel;
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsDetailInfoModel>>() {
            @Override
            public Observable<? extends GoodsDetailInfoModel> call(Throwable throwable) {
                // Any failure in the request, flatMap or map step ends here. The empty model has
                // no goodsDetail, so the view reports a failure with a null error instead of
                // receiving this throwable.
                YLog.error(this, " createGoodsDetailInfoModelObservable onErrorResumeNext call ",throwable);
                return Observable.just(new GoodsDetailInfoModel());
            }
        }).subscribeOn(Schedulers.io());
    }
}
