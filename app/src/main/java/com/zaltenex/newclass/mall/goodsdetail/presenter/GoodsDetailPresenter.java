/*
 * Loads the data for a goods detail page and runs the page's actions, reporting results to
 * IGoodsDetailView on the main thread. getGoodGroupDetail starts from the group detail request.
 * Inside its flatMap on an io thread it makes blocking calls for schedules, comments, child goods,
 * areas and pintuan data, and packs them into one GoodsDetailInfoModel. refreshGoodsDetail repeats
 * a smaller part of that chain. The order, cart, coupon, related-goods, distribution and
 * pre-listen methods each send one request and map its response to a view callback.
 * getGoodsDetailHtml converts page js to HTML and stores the js in the static cache that
 * getCacheContentJs reads back by group id.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.edu24.data.DataApiFactory;
import com.edu24.data.courseschedule.AdminApiFactory;
import com.edu24.data.courseschedule.response.GoodsDetailCourseScheduleRes;
import com.edu24.data.courseschedule.response.PreListenScheduleLessonListRes;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.coupon.CouponDetailRes;
import com.edu24.data.server.discover.response.GoodsAreaRes;
import com.edu24.data.server.entity.Category;
import com.edu24.data.server.entity.GoodsGroupDetailBean;
import com.edu24.data.server.entity.GoodsGroupProductList;
import com.edu24.data.server.goodsdetail.entity.LiveReferParams;
import com.edu24.data.server.goodsdetail.response.GoodsDetailDistributionRollRes;
import com.edu24.data.server.goodsdetail.response.GoodsDetailFreeLessonVideoRes;
import com.edu24.data.server.goodsdetail.response.GoodsPintuanChildGoodsRes;
import com.edu24.data.server.goodsdetail.response.GoodsPintuanGroupRes;
import com.edu24.data.server.goodsdetail.response.GoodsRelativeRes;
import com.edu24.data.server.impl.IOtherjApi;
import com.edu24.data.server.response.FreeGoodsOrderBeanRes;
import com.edu24.data.server.response.GoodsEvaluateListRes;
import com.edu24.data.server.response.GoodsGroupDetailRes;
import com.edu24.data.server.response.GoodsGroupMultiSpecificationBeanRes;
import com.edu24.data.server.response.GoodsGroupProductListRes;
import com.zaltenex.newclass.mall.goodsdetail.entity.GoodsDetailInfoModel;
import com.zaltenex.newclass.order.data.repository.OrderApiFactory;
import com.zaltenex.newclass.storage.DbStore;
import com.lorlanex.android.account.AccountConfig;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Presenter for the goods detail page. Every request is added to the view's CompositeSubscription,
 * so unsubscribing it cancels pending work. The js cache is static and shared by all instances for
 * as long as the class stays loaded.
 */
public class GoodsDetailPresenter implements IGoodsDetailPresenter {

    /**
     * Every request method reads this view's CompositeSubscription right away, so it must be
     * non-null whenever one of them is called.
     */
    protected IGoodsDetailView mView;

    /**
     * Only stores the view; no request starts until one of the methods below is called.
     */
    public GoodsDetailPresenter(IGoodsDetailView view) {
        mView = view;
    }

    /*
        缓存页面js： 因为页面js解析比较耗时，这里按 groupId 做内存缓存，提升效率
     */
    private static SparseArray<String> mCacheContentJsMap = new SparseArray<>();
    /**是否启用js缓存*/
    private static boolean mEnableCacheContentJs = true;

    /**
     * Returns "" when caching is disabled but null when nothing is cached for the id, so a miss
     * can be either value; TextUtils.isEmpty covers both.
     */
    public String getCacheContentJs(int groupId) {
        if( !mEnableCacheContentJs ) {
            return "";
        }
        // SparseArray.get returns null for an id that was never put, which is the null miss the
        // comment above describes.
        return mCacheContentJsMap.get(groupId);
    }
    /**
     * Null or empty js is never stored, so a later lookup for that id still misses.
     */
    protected void setContentJsCache(int groupId, String contentJs) {
        // SparseArray.put replaces any js already stored for the same id, so the latest non-empty
        // js for a group wins.
        if( mEnableCacheContentJs && !TextUtils.isEmpty(contentJs) ) {
            // 缓存js
            mCacheContentJsMap.put(groupId, contentJs);
        }
    }

    /**
     * Builds the full page model from one chain. The detail request is an Observable, and every
     * other call is made synchronously inside its flatMap. The view sees showLoadingView first,
     * then hideLoadingView with either onGetGoodsInfoSuccess or onGetGoodsInfoFailed.
     */
    @Override
    public void getGoodGroupDetail(int goodsGroupId, boolean isUpGrade, int upGradeId,
                                   int originalGoodsId, long originalOrderId, String noUseArgsContentJs,
                                   int courseType) {
        // Fetched once and captured by the anonymous Func1, so the detail request and all
        // follow-up calls in the flatMap use the same API instance.
        final IServerApi mServerApi = DataApiFactory.getInstance().getServerApi();
        // This detail response drives the rest: its first content bean picks the schedule branch,
        // and its activity decides whether pintuan data is fetched.
        Observable<GoodsDetailInfoModel> observable = mServerApi.getGoodsGroupDetail(goodsGroupId,
                        ServiceFactory.getAccountService().getHqToken(), upGradeId, originalGoodsId, originalOrderId)
                .flatMap(new Func1<GoodsGroupDetailRes, Observable<GoodsDetailInfoModel>>() {
                    @Override
                    public Observable<GoodsDetailInfoModel> call(GoodsGroupDetailRes goodsGroupDetailRes) {
                        // Each step's duration is logged; time is reset after every step, so each
                        // figure covers only the step just before it.
                        Log.i("55555555", System.currentTimeMillis() + " getGoodGroupDetail end--- ");
                        // Baseline for the first timing log below; it is reset after each logged
                        // step.
                        long time = System.currentTimeMillis();

                        // Starts with every field unset; each later step fills only the fields
                        // whose request returned something, so the view must expect any of them to
                        // be null.
                        GoodsDetailInfoModel goodsDetailInfoModel = new GoodsDetailInfoModel();

                        // 查询是否为班课
                        int scheduleType = 1;
                        // Only the first content bean decides scheduleType.
                        if (goodsGroupDetailRes.data.goodsGroupContentBeanList != null && goodsGroupDetailRes.data.goodsGroupContentBeanList.size() > 0) {
                            // For example, a content list whose first bean has schedule type 2
                            // takes the course-schedule branch even if later beans have type 1.
                            GoodsGroupDetailBean.GoodsGroupContentBean goodsGroupContentBean = goodsGroupDetailRes.data.goodsGroupContentBeanList.get(0);
                            scheduleType = goodsGroupContentBean.getScheduleType();
                        }
                        // Stored on the model so the view can tell whether goodsScheduleList or
                        // the courseSchedule fields were meant to be filled.
                        goodsDetailInfoModel.scheduleType = scheduleType;
                        // Only scheduleType 2 takes the course-schedule branch. Any other value,
                        // including the default 1 used when the content list is empty, loads the
                        // product schedule list.
                        if( scheduleType != 2 ) {
                            // A blocking call on the io thread with no try/catch, so an exception
                            // here ends the chain in onError rather than leaving the schedule list
                            // empty.
                            GoodsGroupProductListRes goodsGroupProductListRes = mServerApi.getGoodsSchedule(goodsGroupId,
                                    ServiceFactory.getAccountService().getHqToken());
                            if (goodsGroupProductListRes != null) {
                                // data may be null, and the size check below keeps the loop from
                                // running in that case.
                                goodsDetailInfoModel.goodsScheduleList = goodsGroupProductListRes.data;

                                if (goodsDetailInfoModel.goodsScheduleList != null && goodsDetailInfoModel.goodsScheduleList.size() > 0) {
                                    // The beans are changed in place, so the list already on the
                                    // model carries the updated category names without being set
                                    // again.
                                    for (int index = 0; index < goodsDetailInfoModel.goodsScheduleList.size(); index++) {
                                        GoodsGroupProductList bean = goodsDetailInfoModel.goodsScheduleList.get(index);
                                        // Category names come from the local database, one lookup
                                        // per schedule item. Items whose category is not stored
                                        // keep the categoryName they arrived with.
                                        Category category = DbStore.g().getCategoryStorage().getCategoryById(bean.categoryId);
                                        if (category != null) {
                                            bean.categoryName = category.name;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Exceptions from this request are logged and swallowed.
                            // courseScheduleInfo and totalCourseScheduleNum then stay unset rather
                            // than failing the page.
                            GoodsDetailCourseScheduleRes courseSchedule = null;
                            // 班课课程， 添加课程信息到 goodsDetailInfoModel 中
                            try {
                                // execute() runs the call synchronously on this io thread; a null
                                // body or null data is handled by the check below.
                                courseSchedule = AdminApiFactory.getInstance().getAdminApi().getCourseScheduleByGroupId(goodsGroupId,
                                        AccountConfig.getConfig().getOrgId(),
                                        ServiceFactory.getAccountService().getHqToken()).execute().body();

                                // Both the body and its data must be present; otherwise
                                // courseScheduleInfo stays null and totalCourseScheduleNum keeps
                                // its default.
                                if( courseSchedule != null && courseSchedule.getData() != null ) {
                                    goodsDetailInfoModel.courseScheduleInfo = courseSchedule.getData().getCourseSchedule();
                                    goodsDetailInfoModel.totalCourseScheduleNum = courseSchedule.getData().getCourseScheduleNum();
                                }
                            } catch (Exception e) {
                                YLog.error(this, "  call ", e);
                                e.printStackTrace();
                            }
                        }

                        // Logs the time spent on whichever schedule branch ran, then resets the
                        // baseline.
                        Log.i("55555555", System.currentTimeMillis() + " getGoodsSchedule --- " + (System.currentTimeMillis() - time));
                        time = System.currentTimeMillis();

                        // The comment list, child goods and area list are requested one after
                        // another without try/catch. If any of them throws, the whole chain ends
                        // in onError and the view gets onGetGoodsInfoFailed instead of a partial
                        // page.
                        GoodsEvaluateListRes goodsEvaluateListRes = mServerApi.getGoodsCommentList(goodsGroupId, 0, 6);

                        Log.i("55555555", System.currentTimeMillis() + " getGoodsCommentList --- " + (System.currentTimeMillis() - time));
                        time = System.currentTimeMillis();

                        // Passes the same upgrade flag and id as the area request below, so both
                        // lists reflect the upgrade case the page was opened with.
                        GoodsGroupMultiSpecificationBeanRes courseChildGoodsRes =
                                mServerApi.getCourseChildGoods(goodsGroupId,
                                        ServiceFactory.getAccountService().getHqToken(), isUpGrade, upGradeId);


                        Log.i("55555555", System.currentTimeMillis() + " getCourseChildGoods --- " + (System.currentTimeMillis() - time));
                        time = System.currentTimeMillis();

                        // Blocking call; a null result leaves goodsAreaList unset through the
                        // check below.
                        GoodsAreaRes goodsAreaRes = mServerApi.getGoodsAreaList(goodsGroupId, isUpGrade, upGradeId);

                        Log.i("55555555", System.currentTimeMillis() + " getGoodsAreaList --- " + (System.currentTimeMillis() - time));
                        time = System.currentTimeMillis();

                        // Only a non-null response is read; getData may still return null, and
                        // that null is stored as is.
                        if (goodsAreaRes != null) {
                            goodsDetailInfoModel.goodsAreaList = goodsAreaRes.getData();
                        }
                        // Pintuan data is fetched only when the detail carries an activity;
                        // otherwise both pintuan fields stay unset.
                        if (goodsGroupDetailRes != null && goodsGroupDetailRes.data != null
                                && goodsGroupDetailRes.data.getGoodsActivity() != null) {
                            // 获取拼团商品信息
                            GoodsPintuanChildGoodsRes res = null;
                            // Pintuan failures are caught so the page still loads. Only a failure
                            // of this first call leaves an error tip for the view; a failure of
                            // the group list below is only logged.
                            try {
                                // If this returns null without throwing, neither the error tip nor
                                // mGoodsPintuanInfo is set, so the view cannot tell that case from
                                // no pintuan goods.
                                res = mServerApi.getGoodsPinTuanGroupGoods(
                                        ServiceFactory.getAccountService().getHqToken(), goodsGroupId);
                            } catch (Exception e) {
                                YLog.error("", e);
                                // This text is the only signal the view gets that the pintuan
                                // goods failed to load; the field stays null on success.
                                goodsDetailInfoModel.pinTuanGoodsListErrorTips = "发起拼团商品加载失败，请重新进入页面或者提交意见反馈";
                            }
                            if (res != null) {
                                goodsDetailInfoModel.mGoodsPintuanInfo = res.data;
                            }

                            GoodsPintuanGroupRes pinTuanRes = null;
                            try {
                                // The group list comes from a different API than the pintuan goods
                                // above, and it is executed synchronously on this io thread.
                                IOtherjApi OtherjApi = DataApiFactory.getInstance().getOtherjApi();
                                pinTuanRes = OtherjApi.getPintuanList(goodsGroupId, 0, 12).execute().body();
                            } catch (Exception e) {
                                YLog.error("", e);
                            }
                            // A null body after a successful execute also leaves
                            // mGoodsPintuanGroupInfo unset.
                            if (pinTuanRes != null) {
                                goodsDetailInfoModel.mGoodsPintuanGroupInfo = pinTuanRes.getData();
                            }
                        }

                        if (goodsGroupDetailRes != null) {
                            // The HTML is built here, on the io thread, and only when content is
                            // non-empty. Otherwise contentHtml keeps whatever the response
                            // carried.
                            if (!TextUtils.isEmpty(goodsGroupDetailRes.data.content)) {
                                // Uses the same StringUtils conversion as getGoodsDetailHtml, so
                                // the HTML shown from this path and from a separate js conversion
                                // come from one routine.
                                goodsGroupDetailRes.data.contentHtml = StringUtils.getGoodsDetailHtml(goodsGroupDetailRes.data.content);
                            }
                            // Set even when data is null; onNext then sees goodsDetail as null and
                            // reports a failure.
                            goodsDetailInfoModel.goodsDetail = goodsGroupDetailRes.data;
                        }
                        if (goodsEvaluateListRes != null) {
                            goodsDetailInfoModel.commentListBean = goodsEvaluateListRes.data;
                        }
                        if (courseChildGoodsRes != null) {
                            goodsDetailInfoModel.courseChildGoods = courseChildGoodsRes.data;
                        }

                        Log.i("55555555", System.currentTimeMillis() + " end --- " + (System.currentTimeMillis() - time));
                        time = System.currentTimeMillis();

                        // Emits exactly one model, so the subscriber gets one onNext followed by
                        // onCompleted.
                        return Observable.just(goodsDetailInfoModel);
                    }
                });

        // Of the two subscribeOn calls, the one nearer the source (io) decides where the requests
        // and the flatMap body run. The later mainThread one only decides where doOnSubscribe
        // runs, so showLoadingView is called on the main thread. Dropping either one moves view or
        // network work onto the wrong thread.
        mView.getCompositeSubscription().add(observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The view is checked here and in every callback below, so a request that
                        // finishes after the view is cleared makes no calls on it.
                        if (mView != null) {
                            mView.showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsDetailInfoModel>() {
                    // Nothing is needed here because onNext already hid the loading view and
                    // delivered the result.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden and failure reported only while a view is attached;
                        // the error is logged either way.
                        YLog.error("", e);
                        // Hides the loading view before reporting the failure, so the view's
                        // failure handler sees a page without the loading state.
                        if (mView != null) {
                            mView.hideLoadingView();
                            mView.onGetGoodsInfoFailed(goodsGroupId, e);
                        }
                    }

                    @Override
                    public void onNext(GoodsDetailInfoModel model) {
                        // Runs on the main thread through observeOn, so the view can update its
                        // widgets here directly.
                        if (mView != null) {
                            mView.hideLoadingView();
                            // A response without goodsDetail counts as a failure and is reported
                            // with a null throwable, so onGetGoodsInfoFailed has to accept null.
                            if (model.goodsDetail != null) {
                                // The model reaches the view with contentHtml already built, so
                                // the view does not need to call getGoodsDetailHtml for the detail
                                // content.
                                mView.onGetGoodsInfoSuccess(goodsGroupId, model);
                            } else {
                                mView.onGetGoodsInfoFailed(goodsGroupId, null);
                            }
                        }
                    }
                }));

    }

    /**
     * Without referParams all four refer fields are sent as null. The loading dialog is dismissed
     * in onCompleted or onError, not in onNext.
     */
    @Override
    public void createFreeOrder(String goodsId, int groupId, LiveReferParams referParams) {
        // The fixed terminal string is sent with every free order. The four refer values are read
        // from referParams one by one, in the order courselesson id, courselesson name, class id,
        // class name, which must match the request's parameter order.
        mView.getCompositeSubscription().add(
                OrderApiFactory.getInstance().getIOrderApi().createFreeGoodsOrder(
                        ServiceFactory.getAccountService().getHqToken(),
                        groupId, goodsId, "terminal_app_android",
                        referParams != null ? referParams.getReferCourselessonID() : null,
                        referParams != null ? referParams.getReferCourselessonName() : null,
                        referParams != null ? referParams.getReferclassID() : null,
                        referParams != null ? referParams.getReferclassName() : null)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // Runs on the main thread because of the later mainThread
                                // subscribeOn, so the dialog is shown before the io request
                                // starts.
                                mView.showLoadingDialog();
                            }
                        }).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<FreeGoodsOrderBeanRes>() {
                            @Override
                            public void onCompleted() {
                                // onCompleted follows onNext after a normal response, so the
                                // dialog closes after the success or failure callback has already
                                // run.
                                mView.dismissLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The dialog is closed here as well because onCompleted is never
                                // called after onError.
                                mView.dismissLoadingDialog();
                                // On error the view gets createFreeGoodsFailure(null), so it has
                                // to accept a null response as well as an unsuccessful one.
                                mView.createFreeGoodsFailure(null);
                                YLog.error(this, e);
                            }

                            @Override
                            public void onNext(FreeGoodsOrderBeanRes res) {
                                // A response that arrives but is not successful is passed whole,
                                // so the view can read its status; only a successful one passes
                                // just the data.
                                if (res.isSuccessful()) {
                                    mView.createFreeGoodsSuccess(res.data);
                                } else {
                                    mView.createFreeGoodsFailure(res);
                                }
                            }
                        }));
    }

    /**
     * The activity pair and the upgrade pair are both sent as null here. The three cart methods
     * share one positional request and differ only in which of these slots they fill, so argument
     * order matters.
     */
    @Override
    public void addToCart(String token, String addToCartInfo, int productGroupId, LiveReferParams referParams) {
        // The two nulls after productGroupId fill the activity slots and the next two fill the
        // upgrade slots; the refer values follow in the same order as in createFreeOrder.
        mView.getCompositeSubscription().add(
                OrderApiFactory.getInstance().getIOrderApi().addToCart(
                        token, addToCartInfo, productGroupId, null, null,
                        null, null,
                        referParams != null ? referParams.getReferCourselessonID() : null,
                        referParams != null ? referParams.getReferCourselessonName() : null,
                        referParams != null ? referParams.getReferclassID() : null,
                        referParams != null ? referParams.getReferclassName() : null)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // Shown on the main thread before the cart request runs on io, so
                                // the dialog is visible for the whole request.
                                mView.showLoadingDialog();
                            }
                        }).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseRes>() {
                            @Override
                            public void onCompleted() {
                                mView.dismissLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.dismissLoadingDialog();
                                // Transport errors reach the view as they are, while business
                                // errors arrive below wrapped in HqException, so the same callback
                                // receives both kinds.
                                mView.onAddToCartFailure(e);
                            }

                            @Override
                            public void onNext(BaseRes baseRes) {
                                // An unsuccessful response is turned into an HqException carrying
                                // the server message, so the view sees one failure callback for
                                // both transport and business errors.
                                if (baseRes.isSuccessful()) {
                                    // Hands back the cart info string that was sent, so the view
                                    // knows which item was added without keeping its own copy.
                                    mView.onAddToCartSuccess(addToCartInfo);
                                } else {
                                    mView.onAddToCartFailure(new HqException(baseRes.getMessage()));
                                }
                            }
                        }));
    }

    /**
     * Same request with the upgrade id and upgrade order id in the upgrade slots and no activity
     * ids.
     */
    @Override
    public void addToCartByUpgrade(String token, int productGroupId, String addToCartInfo,
                                   long upgradeId, long upgradeOrderId, LiveReferParams referParams) {
        // The long upgrade ids go in the slots the plain addToCart leaves null, after the two null
        // activity slots.
        mView.getCompositeSubscription().add(
                OrderApiFactory.getInstance().getIOrderApi().addToCart(
                        token, addToCartInfo, productGroupId, null, null,
                        upgradeId, upgradeOrderId,
                        referParams != null ? referParams.getReferCourselessonID() : null,
                        referParams != null ? referParams.getReferCourselessonName() : null,
                        referParams != null ? referParams.getReferclassID() : null,
                        referParams != null ? referParams.getReferclassName() : null)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // Shown on the main thread before the request starts, as in the
                                // other cart methods.
                                mView.showLoadingDialog();
                            }
                        }).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseRes>() {
                            @Override
                            public void onCompleted() {
                                mView.dismissLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.dismissLoadingDialog();
                                // Same failure path as the plain addToCart, so the view cannot
                                // tell from the callback which cart method failed.
                                mView.onAddToCartFailure(e);
                            }

                            @Override
                            public void onNext(BaseRes baseRes) {
                                if (baseRes.isSuccessful()) {
                                    // The upgrade ids are not echoed back; the view gets only the
                                    // cart info, as in the plain addToCart.
                                    mView.onAddToCartSuccess(addToCartInfo);
                                } else {
                                    mView.onAddToCartFailure(new HqException(baseRes.getMessage()));
                                }
                            }
                        }));
    }

    /**
     * Fills the activity slots and leaves the upgrade slots null. On success, activityId and
     * groupActivityId are handed back to the view with the cart info.
     */
    @Override
    public void addToCart(String token, String addToCartInfo, int groupId, int activityId,
                          long groupActivityId, LiveReferParams referParams) {
        // activityId and groupActivityId fill the two slots right after groupId, and the upgrade
        // slots that follow are null.
        mView.getCompositeSubscription().add(
                OrderApiFactory.getInstance().getIOrderApi().addToCart(
                        token, addToCartInfo, groupId, activityId,
                        groupActivityId,
                        null, null,
                        referParams != null ? referParams.getReferCourselessonID() : null,
                        referParams != null ? referParams.getReferCourselessonName() : null,
                        referParams != null ? referParams.getReferclassID() : null,
                        referParams != null ? referParams.getReferclassName() : null)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> mView.showLoadingDialog())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseRes>() {
                            @Override
                            public void onCompleted() {
                                mView.dismissLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.dismissLoadingDialog();
                                mView.onAddToCartFailure(e);
                            }

                            @Override
                            public void onNext(BaseRes baseRes) {
                                if (baseRes.isSuccessful()) {
                                    // Uses the three-argument success callback, so activity
                                    // add-to-cart results reach a different view overload than
                                    // plain and upgrade results.
                                    mView.onAddToCartSuccess(addToCartInfo, activityId, groupActivityId);
                                } else {
                                    mView.onAddToCartFailure(new HqException(baseRes.getMessage()));
                                }
                            }
                        }));
    }

    /**
     * 刷新商品详情数据
     */
    @Override
    public void refreshGoodsDetail(int groupId, boolean isUpGrade, int upGradeId, int originalGoodsId, long originalOrderId) {
        // A shorter reload of the detail: only the detail, child goods and pintuan data are
        // fetched. Schedules, comments, areas and contentHtml are not rebuilt, so the view must
        // keep those from the first load.
        final IServerApi mServerApi = DataApiFactory.getInstance().getServerApi();
        Observable<GoodsDetailInfoModel> observable = mServerApi.getGoodsGroupDetail(groupId,
                        ServiceFactory.getAccountService().getHqToken(), upGradeId, originalGoodsId, originalOrderId)
                .flatMap(new Func1<GoodsGroupDetailRes, Observable<GoodsDetailInfoModel>>() {
                    @Override
                    public Observable<GoodsDetailInfoModel> call(GoodsGroupDetailRes goodsGroupDetailRes) {
                        GoodsDetailInfoModel goodsDetailInfoModel = new GoodsDetailInfoModel();
                        // Requested before the pintuan calls and without try/catch, so an
                        // exception here ends the refresh in onError.
                        GoodsGroupMultiSpecificationBeanRes courseChildGoodsRes =
                                mServerApi.getCourseChildGoods(groupId,
                                        ServiceFactory.getAccountService().getHqToken(), isUpGrade, upGradeId);

                        if (goodsGroupDetailRes != null && goodsGroupDetailRes.data != null
                                && goodsGroupDetailRes.data.getGoodsActivity() != null) {
                            // 获取拼团商品信息
                            GoodsPintuanChildGoodsRes res = null;
                            try {
                                res = mServerApi.getGoodsPinTuanGroupGoods(
                                        ServiceFactory.getAccountService().getHqToken(), groupId);
                            } catch (Exception e) {
                                YLog.error("", e);
                                // The same tip text as in getGoodGroupDetail, set only when the
                                // pintuan goods call throws.
                                goodsDetailInfoModel.pinTuanGoodsListErrorTips = "发起拼团商品加载失败，请重新进入页面或者提交意见反馈";
                            }
                            if (res != null) {
                                goodsDetailInfoModel.mGoodsPintuanInfo = res.data;
                            }

                            GoodsPintuanGroupRes pinTuanRes = null;
                            try {
                                IOtherjApi OtherjApi = DataApiFactory.getInstance().getOtherjApi();
                                pinTuanRes = OtherjApi.getPintuanList(groupId, 0, 12).execute().body();
                            } catch (Exception e) {
                                YLog.error("", e);
                            }
                            if (pinTuanRes != null) {
                                goodsDetailInfoModel.mGoodsPintuanGroupInfo = pinTuanRes.getData();
                            }
                        }

                        if (goodsGroupDetailRes != null) {
                            // contentHtml is not built on this path, so the detail keeps whatever
                            // html field the response carried.
                            goodsDetailInfoModel.goodsDetail = goodsGroupDetailRes.data;
                        }

                        if (courseChildGoodsRes != null) {
                            goodsDetailInfoModel.courseChildGoods = courseChildGoodsRes.data;
                        }
                        return Observable.just(goodsDetailInfoModel);
                    }
                });

        // The empty doOnSubscribe shows nothing, so a refresh runs without showLoadingView, while
        // the callbacks below still call hideLoadingView.
        mView.getCompositeSubscription().add(observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsDetailInfoModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged before the view check, so the error is recorded even after the
                        // view is cleared.
                        YLog.error("", e);
                        if (mView != null) {
                            mView.hideLoadingView();
                            mView.onRefreshGoodsDetailFailed(e);
                        }
                    }

                    @Override
                    public void onNext(GoodsDetailInfoModel model) {
                        if (mView != null) {
                            // Runs on the main thread, and the model replaces data in the view
                            // only after the success check below.
                            mView.hideLoadingView();
                            // Success needs both a model and its goodsDetail; otherwise the view
                            // gets onRefreshGoodsDetailFailed with null.
                            if (model != null && model.goodsDetail != null) {
                                mView.onRefreshGoodsDetailSuccess(model);
                            } else {
                                mView.onRefreshGoodsDetailFailed(null);
                            }
                        }
                    }
                }));
    }

    /**
     * 获取商品详情的相关商品
     */
    @Override
    public void getGoodsRelative(int groupId, boolean isUpgrade, int upgradeId) {
        // The blocking call is wrapped in Observable.create so any exception it throws goes to
        // onError instead of escaping; it runs on the io thread.
        final IServerApi mServerApi = DataApiFactory.getInstance().getServerApi();
        // The OnSubscribe body runs on the io thread chosen by the first subscribeOn below, so the
        // blocking getGoodsRelative call never runs on the main thread.
        Observable<GoodsRelativeRes> observable = Observable.create(new Observable.OnSubscribe<GoodsRelativeRes>() {
            @Override
            public void call(Subscriber<? super GoodsRelativeRes> subscriber) {
                try{
                    // The token is read when the subscription starts, not when this method is
                    // called.
                    GoodsRelativeRes goodsRelativeRes = mServerApi.getGoodsRelative(ServiceFactory.getAccountService().getHqToken(),
                            groupId, isUpgrade,
                            upgradeId);
                    subscriber.onNext(goodsRelativeRes);
                    // Completes right after the single item, so the subscriber sees exactly one
                    // onNext or one onError.
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
        // No loading view or dialog is shown for related goods; the result only fills the view
        // through the callbacks below.
        mView.getCompositeSubscription().add(observable
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsRelativeRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetGoodsRelativeInfoFailed(groupId, e);
                    }

                    @Override
                    public void onNext(GoodsRelativeRes res) {
                        // Assumes a non-null response, since create only emits what
                        // getGoodsRelative returned.
                        if (res.isSuccessful()) {
                            mView.onGetGoodsRelativeInfo(groupId, res.data);
                        } else {
                            // For an unsuccessful response, the status message becomes the
                            // exception text.
                            mView.onGetGoodsRelativeInfoFailed(groupId, new Exception(res.mStatus.msg));
                        }
                    }
                }));
    }

    /**
     * A failed request, an unsuccessful response and a response without data all call
     * onGetGreatSaleCouponSuccess with null. The view therefore reads null as no coupon and never
     * receives an error.
     */
    @Override
    public void getGreatSaleCoupon(String token, String goodsIds) {
        // The token and goods ids come from the caller unchanged, unlike the detail methods, which
        // read the token from the account service.
        IOtherjApi api = DataApiFactory.getInstance().getOtherjApi();
        mView.getCompositeSubscription().add(api.getGreatSaleCoupon(token, goodsIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CouponDetailRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is reported as a success with null, so the view hides or clears
                        // the coupon instead of showing a failure.
                        mView.onGetGreatSaleCouponSuccess(null);
                    }

                    @Override
                    public void onNext(CouponDetailRes couponDetailRes) {
                        // Both conditions are needed: a successful response with no data also
                        // counts as no coupon.
                        if (couponDetailRes.isSuccessful() && couponDetailRes.getData() != null) {
                            mView.onGetGreatSaleCouponSuccess(couponDetailRes.getData());
                        } else {
                            mView.onGetGreatSaleCouponSuccess(null);
                        }
                    }
                }));
    }

    @Override
    public void receiveCoupon(String token, long couponId) {
        // Uses the server API, while getGreatSaleCoupon uses the other API, so coupons are fetched
        // and received through different services.
        IServerApi api = DataApiFactory.getInstance().getServerApi();
        // The id is narrowed to int before the request, so ids above Integer.MAX_VALUE wrap; for
        // example 2147483648L is sent as -2147483648.
        mView.getCompositeSubscription().add(api.pullSurpriseCoupon((int)couponId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors go to the view unchanged; business errors below are
                        // wrapped in HqException with the server message.
                        mView.onCouponReceiveFailure(e);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        if (baseRes.isSuccessful()) {
                            // No coupon data is returned on success; the view must refresh or mark
                            // the coupon itself.
                            mView.onCouponReceiveSuccess();
                        } else {
                            mView.onCouponReceiveFailure(new HqException(baseRes.getMessage()));
                        }
                    }
                }));
    }

    /**
     * The goods group id and a fixed count of 50 are passed with the caller's token, and the
     * result reaches the view only through the success callback below.
     */
    @Override
    public void getDistributionRollDataList(String token, int goodsGroupId) {
        // Errors are ignored, and the view is called only for a successful, non-empty list; in
        // every other case it hears nothing.
        mView.getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi().getDistributionRollDataList(token, goodsGroupId, 50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsDetailDistributionRollRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GoodsDetailDistributionRollRes detailDistributionRollRes) {
                        // The null check on the response covers a null emitted by the API before
                        // its methods are called.
                        if (detailDistributionRollRes != null
                                && detailDistributionRollRes.isSuccessful()
                                && detailDistributionRollRes.getData() != null
                                && detailDistributionRollRes.getData().size() > 0) {
                            mView.onGetDistributionRollDataListSuccess(detailDistributionRollRes.getData());
                        }
                    }
                }));
    }

    /**
     * Conversion errors are turned into "" by onErrorResumeNext, and a null result becomes "" as
     * well, so the view normally gets an empty string; null reaches it only from the subscriber's
     * onError. The js is cached as soon as this is set up, before conversion finishes and whatever
     * its result.
     */
    @Override
    public void getGoodsDetailHtml(int groupId, String contentJs) {
        // The subscription is added before the cache is written at the end, and the conversion
        // itself runs later on an io thread.
        mView.getCompositeSubscription().add(
                Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        try {
                            String html = StringUtils.getGoodsDetailHtml(contentJs);
                            // Maps a null conversion result to an empty string, so onNext never
                            // passes null to the view.
                            subscriber.onNext(html == null ? "" : html);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        // Any exception from the conversion becomes an empty string, so the view
                        // gets onGetGoodsDetailHtmlSuccess with "" instead of a failure callback.
                        return Observable.just("");
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.onGetGoodsDetailHtmlSuccess(groupId, null);
                            }

                            @Override
                            public void onNext(String s) {
                                // Passes the group id back with the HTML, so the view can ignore a
                                // result for a group it no longer shows.
                                mView.onGetGoodsDetailHtmlSuccess(groupId, s);
                            }
                        }));

        // 缓存js
        setContentJsCache(groupId, contentJs);
    }

    /**
     * isProductCourse picks the product free-lesson endpoint or the schedule pre-listen endpoint.
     * In both, a response without data is reported through onFreeVideoListFailed with the
     * response's own exception.
     */
    @Override
    public void getPreListenLessonVideoList(int goodsGroupId, boolean isProductCourse) {
        // true calls the free-lesson video endpoint of the other API; false calls the admin
        // pre-listen study lesson list. Each success goes to its own view callback.
        if( isProductCourse ) {
            mView.getCompositeSubscription().add(
                    DataApiFactory.getInstance()
                            .getOtherjApi()
                            .getFreeLessonVideoList(goodsGroupId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<GoodsDetailFreeLessonVideoRes>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Transport errors for both endpoints use the same failure
                                    // callback, so the view cannot tell from it which endpoint
                                    // failed.
                                    mView.onFreeVideoListFailed(e);
                                }

                                @Override
                                public void onNext(@NonNull GoodsDetailFreeLessonVideoRes res) {
                                    // Only the data is checked, not whether the response was
                                    // successful, so a response with data counts as success
                                    // whatever its status.
                                    if( res.getData() != null ) {
                                        mView.onGetProductPreListenVideoListSuccess(goodsGroupId,
                                                res.getData());
                                    } else {
                                        mView.onFreeVideoListFailed(res.getHqException());
                                    }
                                }
                            }));
        } else {
            // The schedule path goes to the admin API with only the goods group id; no token is
            // sent.
            mView.getCompositeSubscription().add(AdminApiFactory.getInstance().getAdminApi().getPreListenStudyLessonList(goodsGroupId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<PreListenScheduleLessonListRes>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.onFreeVideoListFailed(e);
                        }

                        @Override
                        public void onNext(@NonNull PreListenScheduleLessonListRes res) {
                            // As in the product branch, a non-null data list is treated as
                            // success, even when it is empty.
                            if( res.getData() != null ) {
                                mView.onGetSchedulePreListenVideoListSuccess(goodsGroupId,
                                        res.getData());
                            } else {
                                mView.onFreeVideoListFailed(res.getHqException());
                            }
                        }
                    }));
        }
    }


}
