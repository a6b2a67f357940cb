/*
 * Loads one live item's detail for a screen and prepares it before display. The request and the
 * steps after it are subscribed on the IO scheduler. There the response becomes a model, a missing
 * category name is filled in from the app service, and author info is fetched by a blocking call
 * when a teacher ID is set. The introduce HTML is then rewrapped with an image-sizing style.
 * Loading is shown when the chain subscribes and hidden on completion or error, and the
 * subscriber's view callbacks are skipped once isActive() is false.
 */
package com.zaltenex.newclass.mall.liveinfo.presenter;

import android.text.TextUtils;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.response.ArticleAuthorInfoResponse;
import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailModel;
import com.edu24.data.server.liveinfo.response.GoodsLiveDetailRes;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.utils.HtmlParserUtils;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GoodsLiveDetailActPresenter extends BaseMvpPresenter<IGoodsLiveDetailActPresenter.IGoodsLiveDetailActView> implements IGoodsLiveDetailActPresenter {

    @Override
    public void getGoodsLiveDetailInfo(final int liveId) {
        // Read once and captured by the closures below, so the detail request and the author
        // lookup send the same token.
        final String token = ServiceFactory.getAccountService().getHqToken();
        // The first subscribeOn puts the request, flatMap and doOnNext on the IO scheduler. The
        // later subscribeOn(mainThread) only moves doOnSubscribe, so showLoadingView runs on the
        // main thread, and observeOn brings results back there.
        Subscription s = DataApiFactory.getInstance().getLiveInfoApi().getGoodsLiveDetailInfo(liveId, token)
                .flatMap(new Func1<GoodsLiveDetailRes, Observable<GoodsLiveDetailModel>>() {
                    @Override
                    public Observable<GoodsLiveDetailModel> call(GoodsLiveDetailRes goodsLiveDetailRes) {
                        GoodsLiveDetailModel goodsLiveDetailModel = new GoodsLiveDetailModel();
                        // A failed response or one without data still emits a model, with
                        // mGoodsLiveDetailBean left null, so the view's success callback also
                        // receives this empty case.
                        if (goodsLiveDetailRes.isSuccessful() && goodsLiveDetailRes.data != null) {
                            GoodsLiveDetailBean model = goodsLiveDetailRes.data;
                            int secondCategoryId = model.secondCategoryId;
                            // Only an empty or null name is replaced; a name sent by the server is
                            // kept.
                            if (TextUtils.isEmpty(model.secondCategoryName)) {
                                model.secondCategoryName = ServiceFactory.getAppService().getCategoryName(secondCategoryId);
                            }

                            // A teacher ID of 0 or below skips the author lookup entirely.
                            if (model.teacherId > 0) {
                                try {
                                    // Synchronous request inside the stream; its result is kept
                                    // only when the body is non-null, successful and carries data.
                                    ArticleAuthorInfoResponse articleAuthorInfoResponse = DataApiFactory.getInstance().getDiscoverjApi().getArticleAuthorInfoSynByTeacherId(token, (long) model.teacherId).execute().body();
                                    if (articleAuthorInfoResponse != null && articleAuthorInfoResponse.isSuccessful() && articleAuthorInfoResponse.data != null) {
                                        model.articleAuthor = articleAuthorInfoResponse.data;
                                    }
                                } catch (Exception e) {
                                    // Any failure of the author lookup is logged and swallowed, so
                                    // the detail is still emitted without articleAuthor instead of
                                    // ending the chain with an error.
                                    YLog.error(this, "keepon call getArticleAuthorInfoSyn failed ", e);
                                }
                            }

                            goodsLiveDetailModel.mGoodsLiveDetailBean = model;
                        }
                        // Exactly one model is emitted, after which the stream completes.
                        return Observable.just(goodsLiveDetailModel);
                    }
                })
                .doOnNext(new Action1<GoodsLiveDetailModel>() {
                    @Override
                    public void call(GoodsLiveDetailModel goodsLiveDetailBean) {
                        // Runs only when a bean exists and its introduce text is non-empty;
                        // otherwise introduce is left as received.
                        if (goodsLiveDetailBean.mGoodsLiveDetailBean != null && !TextUtils.isEmpty(goodsLiveDetailBean.mGoodsLiveDetailBean.introduce)) {
                            String js = HtmlParserUtils.parseJsHtml(goodsLiveDetailBean.mGoodsLiveDetailBean.introduce);
                            // Style block in the same escaped markup, placed before the parsed
                            // introduce; its CSS makes every image fill the width with automatic
                            // height.
                            String head = "&lt;head&gt;" + "&lt;style&gt;" + "img{width:100%;height:auto !important;}" + "&lt;/style&gt;" + "&lt;/head&gt;";
                            // The bean is changed in place, so the view receives the rewritten
                            // HTML rather than the server text.
                            goodsLiveDetailBean.mGoodsLiveDetailBean.introduce = StringUtils.parseJsToRawHtml(head + js);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getMvpView().showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsLiveDetailModel>() {
                    @Override
                    public void onCompleted() {
                        if (!isActive()) {
                            return;
                        }
                        // Runs after onNext for the single model, so loading is hidden only after
                        // the success callback has run.
                        getMvpView().hideLoadingView();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Logged before the isActive check, so errors are recorded even when the
                        // view is gone.
                        YLog.error(this, throwable);
                        if (!isActive()) {
                            return;
                        }
                        getMvpView().hideLoadingView();
                        getMvpView().onError(throwable);
                    }

                    @Override
                    public void onNext(GoodsLiveDetailModel goodsLiveDetailModel) {
                        if (!isActive()) {
                            return;
                        }
                        getMvpView().getGoodsLiveDetailSuccess(goodsLiveDetailModel);
                    }
                });
        // Added to the presenter's composite subscription, so the request is unsubscribed together
        // with the presenter's other work.
        getCompositeSubscription().add(s);
    }

}
