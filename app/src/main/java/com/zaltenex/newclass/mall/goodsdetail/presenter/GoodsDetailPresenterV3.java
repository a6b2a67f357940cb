/*
 * Loads everything a goods-group detail screen needs by running five requests in parallel on IO
 * threads and zipping them into one GoodsDetailInfoModel, which is delivered to the view on the
 * main thread. The five requests are the group detail chain, comments, multi-specification child
 * goods, areas and the product schedule. Each source swaps its own errors for a fallback value so
 * the zip still completes, and the merge copies only the parts that report success. Two schedule
 * lookups can be reached from more than one branch, so AtomicBoolean guards let only the first
 * caller fetch each one. The final subscriber clears the guards through resetAtomic once the load
 * ends.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter;

import android.text.TextUtils;
import android.util.Pair;

import com.edu24.data.DataApiFactory;
import com.edu24.data.courseschedule.AdminApiFactory;
import com.edu24.data.courseschedule.response.GoodsDetailCourseScheduleRes;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.discover.response.GoodsAreaRes;
import com.edu24.data.server.entity.Category;
import com.edu24.data.server.entity.GoodsGroupDetailBean;
import com.edu24.data.server.entity.GoodsGroupMultiSpecificationBean;
import com.edu24.data.server.entity.GoodsGroupProductList;
import com.edu24.data.server.goodsdetail.response.GoodsPintuanChildGoodsRes;
import com.edu24.data.server.goodsdetail.response.GoodsPintuanGroupRes;
import com.edu24.data.server.impl.IOtherjApi;
import com.edu24.data.server.response.GoodsEvaluateListRes;
import com.edu24.data.server.response.GoodsGroupDetailRes;
import com.edu24.data.server.response.GoodsGroupMultiSpecificationBeanRes;
import com.edu24.data.server.response.GoodsGroupProductListRes;
import com.zaltenex.newclass.mall.goodsdetail.entity.GoodsDetailCourseInfoModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.GoodsDetailInfoModel;
import com.zaltenex.newclass.mall.goodsdetail.util.statTime.StatTimeUtil;
import com.zaltenex.newclass.storage.DbStore;
import com.lorlanex.android.account.AccountConfig;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

/**
 * 商品详情
 * 获取【商品信息】，【课程组多规格】,【评论】，【拼团】，【地区】，【商品排课课表】
 */
public class GoodsDetailPresenterV3 extends GoodsDetailPresenterV2 {
    /**
     * Guard for getGoodsGroupProductListResSyn: the first compareAndSet(false, true) wins the
     * fetch, and later callers get null until resetAtomic clears it at the end of a load.
     */
    protected AtomicBoolean atomicGetProductListRes = new AtomicBoolean();
    /**
     * Guard for getGoodsCourseScheduleResSyn, shared by the multi-spec branch and the detail
     * chain's map step, so that within one load only one of them calls the course schedule API.
     */
    protected AtomicBoolean atomicCourseScheduleRes = new AtomicBoolean();

    public GoodsDetailPresenterV3(IGoodsDetailView view) {
        super(view);
    }

    /**
     * Used to skip both schedule fetches for training-camp courses; the detail chain's map step
     * checks the same condition on goodsDetail itself instead of this courseType argument.
     */
    public boolean isTrainingCampCourse(final int courseType) {
        return courseType == GoodsGroupDetailBean.COURSE_TYPE_TRAINING_CAMP;
    }
    /**
     * Starts one full load for groupId and reports it through mView: showLoadingView on subscribe,
     * then hideLoadingView and either onGetGoodsInfoSuccess or onGetGoodsInfoFailed. The
     * subscription is added to the view's CompositeSubscription, so it lives and ends with that
     * collection.
     */
    @Override
    public void getGoodGroupDetail(final int groupId, final boolean isupgrd,
                                   final int upgrid,final int oriGoodId,final long oriOrderId,
                                   final String preLoadContentJs,final int courseType) {
        // Captured once so that the anonymous OnSubscribe callbacks below can call it on IO
        // threads.
        final IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        // Preloading happens only for non-empty JS; the detail chain later compares this same
        // string against the server content to decide whether to rebuild the HTML.
        if(!TextUtils.isEmpty(preLoadContentJs)) {
            // 预先加载商品详情内容
            getGoodsDetailHtml(groupId, preLoadContentJs);
        }

        // Comments request; its failure is replaced by an empty response, so a broken comments
        // call never fails the whole page.
        Observable<GoodsEvaluateListRes> goodsEvaluateListResObservable =
            //点评列表
            DataApiFactory.getInstance().getDiscoverjApi().getGoodsGroupComments(ServiceFactory.getAccountService().getHqToken(),
                    groupId, 0, 6)
                    .onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsEvaluateListRes>>() {
                        @Override
                        public Observable<? extends GoodsEvaluateListRes> call(Throwable throwable) {
                            // The merge step copies comment data only when isSuccessful() is true
                            // for the response it receives.
                            return Observable.just(new GoodsEvaluateListRes());
                        }
                    })
                    .subscribeOn(Schedulers.io());

        // Emits one Pair: first is the child-goods response, second is a course schedule model
        // that stays null unless a schedule was actually looked up. The merge step uses second
        // only as a backup for the detail chain's own schedule.
        Observable<Pair<GoodsGroupMultiSpecificationBeanRes, GoodsDetailCourseInfoModel> > goodsGroupMultiSpecificationBeanResObservable =
                //课程组的所有子商品，这里还获取了课程排课的课程表
                Observable.create(new Observable.OnSubscribe<GoodsGroupMultiSpecificationBeanRes>() {
                    @Override
                    public void call(final Subscriber<? super GoodsGroupMultiSpecificationBeanRes> subscriber) {
                        // The child-goods call is synchronous, so it runs on the IO thread chosen
                        // by subscribeOn below, and an exception is passed on as onError.
                        try {
                            GoodsGroupMultiSpecificationBeanRes goodsGroupMultiSpecificationBeanRes =
                                   serverApi.getCourseChildGoods(groupId, ServiceFactory.getAccountService().getHqToken(), isupgrd, upgrid);
                            subscriber.onNext(goodsGroupMultiSpecificationBeanRes);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            // This error ends up as Pair(empty response, null) through the
                            // onErrorResumeNext below.
                            subscriber.onError(e);
                        }
                    }
                })
                    .flatMap(new Func1<GoodsGroupMultiSpecificationBeanRes, Observable<Pair<GoodsGroupMultiSpecificationBeanRes,GoodsDetailCourseInfoModel>>>() {
                        @Override
                        public Observable<Pair<GoodsGroupMultiSpecificationBeanRes, GoodsDetailCourseInfoModel>> call(final GoodsGroupMultiSpecificationBeanRes
                                                                                                                              goodsGroupMultiSpecificationBeanRes) {
                            // Stays null for training-camp courses, for an empty or missing child
                            // list, or when the schedule fetch is skipped, and the merge step
                            // checks for null.
                            GoodsDetailCourseInfoModel goodsDetailCourseInfoModel = null;
                            // Records a timing mark for when the child-goods data arrived.
                            StatTimeUtil.getInStance().endStartTime("获取课程多规格商品数据");
                            //如果是训练营的，就不用获取排课的课表
                            if(!isTrainingCampCourse(courseType)){
                                //在获取到多规格的课程组详情之后，获取到课程的推荐【商品】的排课方式，来决定是否调用 课程接口 的课程表接口
                                if(goodsGroupMultiSpecificationBeanRes != null && goodsGroupMultiSpecificationBeanRes.data != null
                                        && goodsGroupMultiSpecificationBeanRes.data.size() >0){
                                    goodsDetailCourseInfoModel = new GoodsDetailCourseInfoModel();
                                    //取列表第一个商品的排课类型
                                    goodsDetailCourseInfoModel.scheduleType = goodsGroupMultiSpecificationBeanRes.data.get(0).getScheduleType();
                                    //该商品是排课的
                                    if(goodsDetailCourseInfoModel.isCourseScheduleType()){
                                        // Returns null if the detail chain already holds the
                                        // course-schedule guard or if the call failed, in which
                                        // case courseScheduleInfo and totalCourseScheduleNum stay
                                        // unset.
                                        GoodsDetailCourseScheduleRes goodsDetailCourseScheduleRes = getGoodsCourseScheduleResSyn(groupId,"来自多规格");
                                        if(goodsDetailCourseScheduleRes != null && goodsDetailCourseScheduleRes.getData() != null){
                                            goodsDetailCourseInfoModel.courseScheduleInfo = goodsDetailCourseScheduleRes.getData().getCourseSchedule();
                                            goodsDetailCourseInfoModel.totalCourseScheduleNum = goodsDetailCourseScheduleRes.getData().getCourseScheduleNum();
                                        }
                                    }
                                }
                            }
                            // A raw Pair is used, so the merge step casts first and second back to
                            // their types.
                            return Observable.just(new Pair(goodsGroupMultiSpecificationBeanRes,goodsDetailCourseInfoModel));
                        }
                    }).onErrorResumeNext(new Func1<Throwable, Observable<? extends Pair<GoodsGroupMultiSpecificationBeanRes,GoodsDetailCourseInfoModel>>>() {
                        @Override
                        public Observable<? extends Pair<GoodsGroupMultiSpecificationBeanRes,GoodsDetailCourseInfoModel>> call(Throwable throwable) {
                            // On error the second element is null, which the merge step treats as
                            // no schedule from this branch.
                            return Observable.just(new Pair(new GoodsGroupMultiSpecificationBeanRes(),null));
                        }
                    }).subscribeOn(Schedulers.io());

        // Area list request with the same error-to-empty-response fallback as the others.
        Observable<GoodsAreaRes> goodsAreaResObservable =
                //【商品】地区数据
                Observable.create(new Observable.OnSubscribe<GoodsAreaRes>() {
                    @Override
                    public void call(final Subscriber<? super GoodsAreaRes> subscriber) {
                        try {
                            // 获取【商品】地区数据
                            GoodsAreaRes goodsAreaRes = serverApi.getGoodsAreaList(groupId, isupgrd, upgrid);
                            StatTimeUtil.getInStance().endStartTime("地区");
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

        // Product schedule request. For training-camp courses it emits a fresh empty response
        // without calling the API.
        Observable<GoodsGroupProductListRes> goodsGroupProductListResObservable =
            //商品排课的课表
               Observable.create(new Observable.OnSubscribe<GoodsGroupProductListRes>() {
                    @Override
                    public void call(final Subscriber<? super GoodsGroupProductListRes> subscriber) {
                        try {
                            // Default result used for training-camp courses; the non-training path
                            // replaces it.
                            GoodsGroupProductListRes res = new GoodsGroupProductListRes();
                            //不是训练营时才获取商品排课课表
                            if(!isTrainingCampCourse(courseType)){
                                // May be null when another caller holds atomicGetProductListRes or
                                // when the fetch threw; the merge step checks for null.
                                res = getGoodsGroupProductListResSyn(groupId, "多规格");
                            }
                            subscriber.onNext(res);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }

                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsGroupProductListRes>>() {
                    @Override
                    public Observable<? extends GoodsGroupProductListRes> call(Throwable throwable) {
                        // Fallback for exceptions that escape the synchronous call.
                        return Observable.just(new GoodsGroupProductListRes());
                    }
                }).subscribeOn(Schedulers.io());

        // zip waits until every one of the five sources has emitted once, then runs the merge on
        // the thread that delivered the last item. All five have error fallbacks, so the merge
        // normally always runs.
        mView.getCompositeSubscription().add(
                Observable.zip(
                        //商品详情信息
                        createGoodsDetailInfoModelObservable(groupId, isupgrd, upgrid,oriGoodId,oriOrderId,preLoadContentJs),
                        goodsEvaluateListResObservable,
                        goodsGroupMultiSpecificationBeanResObservable,
                        goodsAreaResObservable,
                        goodsGroupProductListResObservable,
                        (GoodsDetailInfoModel goodsDetailInfoModel, GoodsEvaluateListRes goodsEvaluateListRes,Pair goodsGroupMultiSpecificationBeanResPair,
                         GoodsAreaRes goodsAreaRes, GoodsGroupProductListRes goodsGroupProductListRes) ->{
                            // Each optional part is copied only when its response reports success,
                            // so fallback responses leave the model fields untouched.
                            if(goodsAreaRes != null && goodsAreaRes.isSuccessful()){
                                goodsDetailInfoModel.goodsAreaList = goodsAreaRes.getData();
                            }

                            if(goodsEvaluateListRes != null && goodsEvaluateListRes.isSuccessful()){
                                goodsDetailInfoModel.commentListBean = goodsEvaluateListRes.data;
                            }

                            //多规格相关数据
                            GoodsGroupMultiSpecificationBeanRes goodsGroupMultiSpecificationBeanRes = (GoodsGroupMultiSpecificationBeanRes) goodsGroupMultiSpecificationBeanResPair.first;
                            // The cast above assumes the first element is always a
                            // GoodsGroupMultiSpecificationBeanRes, which both the normal path and
                            // the error fallback provide.
                            if(goodsGroupMultiSpecificationBeanRes != null && goodsGroupMultiSpecificationBeanRes.isSuccessful()){
                                goodsDetailInfoModel.courseChildGoods = goodsGroupMultiSpecificationBeanRes.data;
                            }

                            //这里判断的是【商品的】排课的
                            if(goodsDetailInfoModel.isProductScheduleType()){
                                //商品排课的表
                                if(goodsGroupProductListRes != null && goodsGroupProductListRes.isSuccessful() ){
                                    // The product schedule is attached only when the detail's own
                                    // scheduleType says it is scheduled by product; otherwise this
                                    // response is ignored even when it succeeded.
                                    goodsDetailInfoModel.goodsScheduleList = goodsGroupProductListRes.data;
                                }
                            }else if(goodsDetailInfoModel.isCourseScheduleType()){//此时是课程的 接口的课程表
                                // May be null when the multi-spec branch failed, was a training
                                // camp, had no children, or did not fetch a schedule.
                                GoodsDetailCourseInfoModel groupCourse = (GoodsDetailCourseInfoModel)goodsGroupMultiSpecificationBeanResPair.second;
                                // The detail chain's schedule takes priority. Example: if the
                                // multi-spec branch won the course-schedule guard, the detail
                                // chain's own fetch returned null, so its schedule is empty and
                                // the multi-spec copy is used here. If the detail chain won, its
                                // schedule is kept.
                                if(groupCourse != null && groupCourse.isScheduleNoEmpty() && !goodsDetailInfoModel.isScheduleNoEmpty()){
                                    goodsDetailInfoModel.copyDataFromDetailCourseInfoModel(groupCourse);
                                    YLog.info(this, "GoodsDetailPresenterV3 getGoodGroupDetail  ”用的是多规格“");
                                }else{
                                    YLog.info(this, "GoodsDetailPresenterV3 getGoodGroupDetail  ”用的是商品的“");
                                }
                            }
                            // The same model instance created in
                            // createGoodsDetailInfoModelObservable is returned, now enriched.
                            return goodsDetailInfoModel;
                        })
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            // This doOnSubscribe runs on the main thread because of the
                            // subscribeOn(mainThread) placed after it, so the loading view is
                            // shown on the UI thread, while the zip itself is subscribed on IO.
                            @Override
                            public void call() {
                                if(mView != null) {
                                    mView.showLoadingView();
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<GoodsDetailInfoModel>() {
                            // Nothing to do here because onNext already handles both success and
                            // missing-detail cases and resets the guards.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The sources replace their errors with fallbacks, so this runs
                                // for failures they do not cover, such as an exception thrown
                                // inside the merge function.
                                YLog.error("", e);
                                if(mView != null) {
                                    mView.hideLoadingView();
                                    mView.onGetGoodsInfoFailed(groupId, e);
                                }

                                // Guards must be cleared on the error path as well, or later loads
                                // would skip both schedule fetches.
                                resetAtomic();
                            }

                            @Override
                            public void onNext(GoodsDetailInfoModel goodsDetailInfoModel) {
                                if(mView != null) {
                                    mView.hideLoadingView();
                                    // A null goodsDetail means the detail chain fell back to an
                                    // empty model or got no data, so this is reported as a failure
                                    // with a null throwable.
                                    if(goodsDetailInfoModel.goodsDetail != null) {
                                        mView.onGetGoodsInfoSuccess(groupId, goodsDetailInfoModel);
                                    }else{
                                        mView.onGetGoodsInfoFailed(groupId, null);
                                    }
                                }
                                // Clears both guards only after the result is delivered, which
                                // keeps them held for the whole load so duplicate fetches inside
                                // it are avoided.
                                resetAtomic();
                            }
                        }));
    }

    /**
     * 1、获取【商品】基础信息
     * 2、获取【商品】内容，组装成HTML
     * 3、如果是拼团商品，获取拼团信息
     * 4、不是训练营且按课程排课时，获取课程的课表
     * @param groupId
     * @param isupgrd
     * @param upgrid
     * @param oriGoodId
     * @param oriOrderId
     * @param preLoadContentJs
     * @return
     */
    protected Observable<GoodsDetailInfoModel> createGoodsDetailInfoModelObservable(final int groupId, final boolean isupgrd,
                                                                                    final int upgrid, final int oriGoodId,
                                                                                    final long oriOrderId,final String preLoadContentJs) {
        // Builds the model in three stages: fetch the detail, then zip it with its content
        // conversion and, when an activity exists, with two pintuan requests, then optionally
        // fetch the course schedule in a map step. Any error along the way becomes an empty model.
        final IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        // The detail request is already an Observable, and each response it emits is expanded by
        // the flatMap below.
        return serverApi.getGoodsGroupDetail(groupId,
                ServiceFactory.getAccountService().getHqToken(),
                upgrid, oriGoodId, oriOrderId)
                .flatMap(new Func1<GoodsGroupDetailRes, Observable<GoodsDetailInfoModel>>() {
                    @Override
                    public Observable<GoodsDetailInfoModel> call(final GoodsGroupDetailRes goodsGroupDetailRes) {
                        StatTimeUtil.getInStance().endStartTime("获取商品信息");
                        // Created once per detail response and captured by the inner zip
                        // functions, which fill it in and return the same instance.
                        final  GoodsDetailInfoModel  goodsDetailInfoModel  = new GoodsDetailInfoModel();
                        // scheduleType comes from the first content bean only; when the list is
                        // empty or null it keeps the model's default.
                        if(goodsGroupDetailRes.data.goodsGroupContentBeanList !=null && goodsGroupDetailRes.data.goodsGroupContentBeanList.size()>0){
                            GoodsGroupDetailBean.GoodsGroupContentBean goodsGroupContentBean = goodsGroupDetailRes.data.goodsGroupContentBeanList.get(0);
                            //获取【商品】的排课类型
                            goodsDetailInfoModel.scheduleType = goodsGroupContentBean.getScheduleType();
                        }
                        // With no data, the model is emitted without goodsDetail, and
                        // getGoodGroupDetail treats that as a failed load.
                        if (goodsGroupDetailRes != null && goodsGroupDetailRes.data != null) {
                            //获取【商品】的介绍信息
                            Observable<String> goodsDetailContentObservable = Observable.create(new Observable.OnSubscribe<String>() {
                                @Override
                                public void call(final Subscriber<? super String> subscriber) {
                                    try {
                                        // Remains null when preLoadContentJs equals the server
                                        // content. Example: if the caller preloaded exactly
                                        // data.content, both caching and HTML conversion are
                                        // skipped and "" is emitted.
                                        String content = null;
                                        if (!TextUtils.equals(preLoadContentJs, goodsGroupDetailRes.data.content)) {
                                            //设置商品内容，js形式
                                            setContentJsCache(groupId, goodsGroupDetailRes.data.content);
                                            //设置商品的内容，html形式
                                            content = StringUtils.getGoodsDetailHtml(goodsGroupDetailRes.data.content);
                                            // contentHtml is overwritten only with a non-empty
                                            // result, which keeps any earlier value when
                                            // conversion yields nothing.
                                            if(!TextUtils.isEmpty(content)) {
                                                goodsGroupDetailRes.data.contentHtml = content;
                                            }
                                        }
                                        // null becomes "" so that a value is always emitted.
                                        subscriber.onNext(content == null ? "" : content);
                                        subscriber.onCompleted();
                                    } catch (Exception e) {
                                        subscriber.onError(e);
                                    }
                                }

                            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                                @Override
                                public Observable<? extends String> call(Throwable throwable) {
                                    // A failed conversion emits "", so the detail still loads
                                    // without rebuilt HTML.
                                    return Observable.just("");
                                }
                            }).subscribeOn(Schedulers.io());

                            // Both stay null when there is no activity, which selects the
                            // two-source zip further down.
                            Observable<GoodsPintuanChildGoodsRes> goodsPintuanChildGoodsResObservable = null;
                            Observable<GoodsPintuanGroupRes> goodsPintuanGroupResObservable = null;
                            //有拼团活动时获取拼团信息
                            if (goodsGroupDetailRes.data.getGoodsActivity() != null) {
                                //获取【商品】拼团的子商品
                                goodsPintuanChildGoodsResObservable =
                                        Observable.create(new Observable.OnSubscribe<GoodsPintuanChildGoodsRes>() {
                                            @Override
                                            public void call(final Subscriber<? super GoodsPintuanChildGoodsRes> subscriber) {
                                                try {
                                                    // Synchronous call run on the IO thread set by
                                                    // subscribeOn below; exceptions go to onError and
                                                    // then to the empty fallback.
                                                    GoodsPintuanChildGoodsRes goodsPintuanChildGoodsRes = serverApi.getGoodsPinTuanGroupGoods(ServiceFactory.getAccountService().getHqToken(),
                                                            groupId);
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

                                goodsPintuanGroupResObservable =
                                        //获取拼团列表
                                        Observable.create(new Observable.OnSubscribe<GoodsPintuanGroupRes>() {
                                            @Override
                                            public void call(final Subscriber<? super GoodsPintuanGroupRes> subscriber) {
                                                try {
                                                    IOtherjApi otherjApi =  DataApiFactory.getInstance().getOtherjApi();
                                                    // The Retrofit-style call is executed synchronously
                                                    // and its body is taken directly, so the result may
                                                    // be null; the merge checks for null.
                                                    GoodsPintuanGroupRes goodsPintuanGroupRes =
                                                            otherjApi.getPintuanList(
                                                                    groupId, 0, 12).execute().body();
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

                            //拼团商品：合并拼团数据
                            if (goodsPintuanChildGoodsResObservable != null && goodsPintuanGroupResObservable != null) {
                                // Observable.just passes the already-loaded detail through the
                                // zip, so the merge waits for both pintuan requests and the
                                // content conversion.
                                return Observable.zip(Observable.just(goodsGroupDetailRes), goodsPintuanChildGoodsResObservable, goodsPintuanGroupResObservable, goodsDetailContentObservable,
                                        new Func4<GoodsGroupDetailRes, GoodsPintuanChildGoodsRes, GoodsPintuanGroupRes, String, GoodsDetailInfoModel>() {
                                            @Override
                                            public GoodsDetailInfoModel call(final GoodsGroupDetailRes goodsGroupDetailRes,
                                                                             GoodsPintuanChildGoodsRes goodsPintuanChildGoodsRes,
                                                                             GoodsPintuanGroupRes goodsPintuanGroupRes,
                                                                             String detailContent) {
                                                // When isSuccessful() is false, a user-facing error
                                                // tip is stored in place of the pintuan child goods.
                                                if (goodsPintuanChildGoodsRes.isSuccessful()) {
                                                    goodsDetailInfoModel.mGoodsPintuanInfo = goodsPintuanChildGoodsRes.data;
                                                } else {
                                                    goodsDetailInfoModel.pinTuanGoodsListErrorTips = "发起拼团商品加载失败，请重新进入页面或者提交意见反馈";
                                                }

                                                // The group list is optional: a null or failed
                                                // response just leaves mGoodsPintuanGroupInfo unset,
                                                // with no tip.
                                                if (goodsPintuanGroupRes != null && goodsPintuanGroupRes.isSuccessful()) {
                                                    goodsDetailInfoModel.mGoodsPintuanGroupInfo = goodsPintuanGroupRes.getData();
                                                }

                                                // goodsDetail is set last; its presence is what
                                                // getGoodGroupDetail uses to decide success.
                                                goodsDetailInfoModel.goodsDetail = goodsGroupDetailRes.data;
                                                return goodsDetailInfoModel;
                                            }
                                        }).subscribeOn(Schedulers.io());
                            }
                            //不是拼团
                            return Observable.zip(Observable.just(goodsGroupDetailRes), goodsDetailContentObservable,
                                    new Func2<GoodsGroupDetailRes, String, GoodsDetailInfoModel>() {
                                        // Without an activity only the content conversion is
                                        // awaited before goodsDetail is set.
                                        @Override
                                        public GoodsDetailInfoModel call(GoodsGroupDetailRes goodsGroupDetailRes, String detailContent) {
                                            //刚刚获取的【商品】信息
                                            goodsDetailInfoModel.goodsDetail = goodsGroupDetailRes.data;
                                            return goodsDetailInfoModel;
                                        }
                                    }).subscribeOn(Schedulers.io());
                        }
                        // Reached only when the response or its data is null; this model carries
                        // no goodsDetail.
                        return Observable.just(goodsDetailInfoModel);
                    }
                }).map((GoodsDetailInfoModel goodsDetailInfoModel) -> {
                    //如果不是训练营的
                    if(!(goodsDetailInfoModel.goodsDetail.isTrainingCampCourse())){
                        //同时获取课表
                        if(goodsDetailInfoModel.isCourseScheduleType()){
                            //课程排课的课表
                            GoodsDetailCourseScheduleRes goodsDetailCourseScheduleRes = getGoodsCourseScheduleResSyn(groupId,"来自商品信息");
                            // Runs after the detail zip: for non-training-camp goods scheduled by
                            // course, the course schedule is fetched synchronously here. The
                            // result is null if the multi-spec branch already holds
                            // atomicCourseScheduleRes or the call failed, and the merge in
                            // getGoodGroupDetail can then fill the schedule from the multi-spec
                            // copy.
                            if(goodsDetailCourseScheduleRes != null && goodsDetailCourseScheduleRes.getData() != null){
                                // These two fields are what isScheduleNoEmpty is checked against
                                // in the merge, so setting them here gives this copy priority.
                                goodsDetailInfoModel.courseScheduleInfo = goodsDetailCourseScheduleRes.getData().getCourseSchedule();
                                goodsDetailInfoModel.totalCourseScheduleNum = goodsDetailCourseScheduleRes.getData().getCourseScheduleNum();
                            }
                        }
                    }
                    return goodsDetailInfoModel;
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsDetailInfoModel>>() {
                    // Catches errors from the detail request, the inner zips and the map step
                    // alike, so this source never fails the outer zip. The empty model it returns
                    // has no goodsDetail and is reported as a failed load.
                    @Override
                    public Observable<? extends GoodsDetailInfoModel> call(Throwable throwable) {
                        YLog.error(this," createGoodsDetailInfoModelObservable onErrorResumeNext call ",throwable);
                        //出错时返回空的模型
                        return Observable.just(new GoodsDetailInfoModel());
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Called only from the final subscriber, on both success and error, so that the next load can
     * fetch both schedules again.
     */
    private void resetAtomic() {
       atomicGetProductListRes.set(false);
       atomicCourseScheduleRes.set(false);
    }

    /**
     * 同步获取商品排课的课表
     * @param groupId
     * @return
     */
    protected GoodsGroupProductListRes getGoodsGroupProductListResSyn(final int groupId,String from) {
        //同一时间只获取一次
        boolean casSet = atomicGetProductListRes.compareAndSet(false,true);
        // Stays null when the guard is already held or when the request throws before returning.
        // The guard is not released here, only through resetAtomic.
        GoodsGroupProductListRes res = null;
        if(casSet){
            try {
                // Timing mark taken just before the request starts.
                StatTimeUtil.getInStance().endStartTime("获取产品排课课表");
                //同步获取课表
                res = DataApiFactory.getInstance().getServerApi().getGoodsSchedule(groupId, ServiceFactory.getAccountService().getHqToken());
                StatTimeUtil.getInStance().endStartTime("获取产品排课的课表成功了--------- " +from);
                // Category names are filled in from local storage by categoryId; entries with no
                // stored category keep their existing name.
                if (res != null && res.data != null && res.data.size() > 0) {
                    YLog.info(this, "GoodsDetailPresenterV3 handleGetGoodsDetailCourseInfo  普通课表不为空");
                    for (int i = 0; i < res.data.size(); i++) {
                        GoodsGroupProductList productList = res.data.get(i);
                        // A local storage lookup for every entry, done on the calling thread.
                        Category category = DbStore.g().getCategoryStorage().getCategoryById(productList.categoryId);
                        if (category != null) {
                            productList.categoryName = category.name;
                        }
                    }
                }
            } catch (Exception e) {
                // If the loop throws partway through, res has already been assigned, so the
                // response is returned with only some category names filled in.
                YLog.error(this, "GoodsDetailPresenterV3 getGoodsGroupProductListResSyn ", e);
            }
        }else{
            // A second caller within the same load gets null here without any request being made.
            StatTimeUtil.getInStance().endStartTime("产品排课课表已经在获取了***，不重复获取 " + from);
        }
        // Callers must handle null, as the product schedule observable and the merge step do.
        return res;
    }

    /**
     * 获取指定课程的课表
     * @param groupId
     * @return
     */
    protected GoodsDetailCourseScheduleRes getGoodsCourseScheduleResSyn(final int groupId,String from) {
        // Stays null when the guard is already held or the request fails; the guard is released
        // only by resetAtomic.
        GoodsDetailCourseScheduleRes goodsDetailCourseScheduleRes = null;
        //同一时间只获取一次
        boolean casSet = atomicCourseScheduleRes.compareAndSet(false,true);
        // Only the first caller in a load gets true here; the multi-spec branch and the detail
        // chain's map step compete for it.
        if(casSet){
            // The request uses the group id, the organisation id from AccountConfig and the
            // current token, and is executed synchronously with its body taken directly.
            try {
                //同步获取课程课表
                goodsDetailCourseScheduleRes = AdminApiFactory.getInstance().getAdminApi().getCourseScheduleByGroupId(groupId,
                        AccountConfig.getConfig().getOrgId(),
                        ServiceFactory.getAccountService().getHqToken()).execute().body();
                // Timing mark labelled with the caller's origin, so logs show which branch
                // actually made the fetch.
                StatTimeUtil.getInStance().endStartTime("获取课程表排课的课表成功了--------- "+from);
                // The log entry is only informational; the result is returned the same way whether
                // or not data is present.
                if(goodsDetailCourseScheduleRes != null && goodsDetailCourseScheduleRes.getData() != null) {
                    YLog.info(this,"GoodsDetailPresenterV3 getGoodsCourseScheduleResSyn  课程表课表不为空");
                }
            } catch (Exception e) {
                // Exceptions are logged and swallowed, so callers see null rather than an error.
                YLog.error(this,"  createGoodsDetailInfoModelObservable getGoodsCourseScheduleResSyn ",e);
                e.printStackTrace();
            }
        } else{
            // The losing caller gets null and depends on the other branch's copy being merged in
            // getGoodGroupDetail.
            StatTimeUtil.getInStance().endStartTime("课程表课表已经在获取了***，不重复获取 "+from);
        }
        // May be null, or may carry null data; both callers check getData() before reading the
        // schedule.
        return goodsDetailCourseScheduleRes;
    }

}
