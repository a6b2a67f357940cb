/*
 * Drives an exam service screen. It loads the user's service items page by page through the
 * load-more base class. On demand it also fetches service categories, a goods item's services with
 * a locally built agreement row, refund and restudy status for a refresh or a click, and
 * recommended goods for a service type. Each of the four on-demand requests is added to the
 * composite subscription, does its network work on the io scheduler, and reports to the view on
 * the main thread. getObservable reads the public secondCategoryId field each time it is called,
 * so setting the field before a load switches between the filtered and unfiltered list.
 */
package com.zaltenex.newclass.studycenter.examservice.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.edu24.data.server.response.AgreementListRes;
import com.edu24.data.server.response.GoodsGroupRes;
import com.edu24.data.server.sc.entity.ExamServiceBean;
import com.edu24.data.server.sc.entity.MyExamServiceItemBean;
import com.edu24.data.server.sc.reponse.ExamServiceCenterRes;
import com.edu24.data.server.sc.reponse.ExamServiceRes;
import com.edu24.data.server.studycenter.IStudyCenterApi;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseLoadMorePresenter;
import com.lorlanex.android.platform.server.entity.Status;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Every callback checks isActive() first, so a detached view receives nothing.
 */
public class ExamServicePresenter extends BaseLoadMorePresenter<ExamServiceContract.View, ExamServiceCenterRes, MyExamServiceItemBean>implements ExamServiceContract.Presenter {

    /**
     * When above 0, paged loading is filtered by this category. At 0 or below, the unfiltered
     * request is used.
     */
    public int secondCategoryId = 0;
    /**
     * Takes no token argument; the authorization comes from StudyCenterUserHelper at call time.
     * The result goes to onGetServicesSecondCategoryList, and neither path shows or hides loading.
     */
    @Override
    public void getServicesSecondCategoryList() {
        // Added to the composite subscription like the other requests, so it shares their lifetime
        // in the presenter.
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi()
                .getServicesSecondCategoryList(StudyCenterUserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProCategoryRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ExamServicePresenter.this.isActive()) {
                            // Failure is reported as null, so the view must accept a null category
                            // list.
                            getMvpView().onGetServicesSecondCategoryList(null);
                        }
                    }

                    @Override
                    public void onNext(CSProCategoryRes goodsGroupRes) {
                        if (ExamServicePresenter.this.isActive()) {
                            // Only getData() is forwarded and the response status is not checked,
                            // so the view gets whatever data a non-successful response carries.
                            getMvpView().onGetServicesSecondCategoryList(goodsGroupRes.getData());
                        }
                    }
                }));
    }

    /**
     * Combines two requests: the service list for the goods item, then a blocking agreement list
     * call inside flatMap. The merged response reaches onGetGoodsServiceSuccess or
     * onGetServiceFailed.
     */
    @Override
    public void getGoodsServicesList(String token, long goodsId, long schoolId, int classType, final boolean isShowLoading) {
            // schoolId goes in the position where getGoodsRefundRestudyStatus passes classId, and
            // the last argument is null where that method passes secondCategoryId.
            getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi().getServiceVoLis(token, goodsId, schoolId, classType, null)
                    .flatMap(new Func1<ExamServiceRes, Observable<ExamServiceRes>>() {
                        @Override
                        public Observable<ExamServiceRes> call(ExamServiceRes examServiceRes) {
                            try {
                                // This runs inside flatMap, downstream of
                                // subscribeOn(Schedulers.io()), so the blocking execute() stays
                                // off the main thread.
                                IStudyCenterApi kjApi = DataApiFactory.getInstance()
                                        .getStudyCenterApi();
                                // Only the first page of up to 10 agreements is requested. One
                                // agreement is enough to add the row.
                                retrofit2.Response<AgreementListRes> response = kjApi.getGoodsAgreementList(
                                        token, (int) goodsId, 0, 10).execute();
                                // Retrofit returns a null body for a non-2xx HTTP status, and the
                                // check below treats that like an empty agreement list.
                                AgreementListRes agreementRes = response.body();
                                // Any exception from the agreement request is caught below, and
                                // the service response then passes on unchanged.
                                if (agreementRes != null && agreementRes.isSuccessful() && agreementRes.data != null
                                        && agreementRes.data.size() > 0) {
                                    // A null service response is replaced so the agreement row can
                                    // still be delivered.
                                    if (examServiceRes == null) {
                                        examServiceRes = new ExamServiceRes();
                                    }
                                    // Course agreement entry is placed first in the service list
                                    ExamServiceBean serviceBean = new ExamServiceBean();
                                    // Type -1 marks the locally built agreement row. The server
                                    // list never supplies it.
                                    serviceBean.setType(-1);
                                    serviceBean.setName("课程协议");
                                    // The agreement row gets the enabled service status whatever
                                    // the server returned for the other rows.
                                    serviceBean.setServiceStatusEnable();
                                    List<ExamServiceBean> list = examServiceRes.getData();
                                    if (list == null) {
                                        list = new ArrayList<>();
                                        list.add(serviceBean);
                                        examServiceRes.setData(list);
                                    } else {
                                        // For a server list [A, B] the result is [agreement, A,
                                        // B]; with no list, a new list holding only the agreement
                                        // row is set on the response.
                                        list.add(0, serviceBean);
                                    }

                                    // Code 0 is forced so that a failed service response still
                                    // counts as success when an agreement exists, and onNext shows
                                    // the agreement row.
                                    if (!examServiceRes.isSuccessful()) {
                                        Status succStatus = new Status();
                                        succStatus.code = 0;
                                        examServiceRes.mStatus = succStatus;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // just emits exactly one item, so this flatMap behaves like a map that
                            // is allowed to block on the io thread.
                            return Observable.just(examServiceRes);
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
                    .subscribe(new Subscriber<ExamServiceRes>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (isActive()) {
                                getMvpView().hideLoading();
                                // Agreement failures are caught inside flatMap, so only errors
                                // from the service list request reach this callback.
                                getMvpView().onGetServiceFailed(e);
                            }
                        }

                        @Override
                        public void onNext(ExamServiceRes examServiceRes) {
                            if (isActive()) {
                                // A non-success status becomes an HqException carrying the server
                                // message.
                                if (examServiceRes.isSuccessful()) {
                                    // When agreements exist, the first item is the local row of
                                    // type -1, so the view must handle that type alongside the
                                    // server's service types.
                                    getMvpView().onGetGoodsServiceSuccess(examServiceRes.getData());
                                } else {
                                    getMvpView().onGetServiceFailed(new HqException(examServiceRes.getMessage()));
                                }
                            }
                        }
                    }));
    }

    /**
     * Requests the goods service list again, without the agreement merge, to read refund and
     * restudy status. It serves both a background status refresh and a click on clickServiceBean,
     * which is handed back unchanged on success.
     */
    @Override
    public void getGoodsRefundRestudyStatus(int goodsId, long classId, int classType, int secondCategoryId, String token, final ExamServiceBean clickServiceBean, final boolean isOnlyRefreshStatus) {
        DataApiFactory.getInstance().getRefundReStudyApi();

        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi().getServiceVoLis(token, goodsId, classId, classType, secondCategoryId)
                .subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if(isActive()){
                            // onNext later asks the view whether its loading dialog still shows
                            // before it uses a click result.
                            getMvpView().showLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamServiceRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(isActive()){
                            getMvpView().hideLoading();
                            // isOnlyRefreshStatus travels with the error so the view can treat a
                            // refresh failure and a click failure differently.
                            getMvpView().onGetGoodsRefundRestudyStatusFailed(e,isOnlyRefreshStatus);
                        }
                    }

                    @Override
                    public void onNext(ExamServiceRes examServiceRes) {
                        if(isActive()){

                            // A result from a click is used only while the view still shows its
                            // loading dialog. Otherwise it is dropped with no callback, and
                            // loading is not hidden.
                            if(isOnlyRefreshStatus||getMvpView().isShowLoadingDialog()){
                                // Example: with isOnlyRefreshStatus true, loading is hidden and
                                // the result delivered even when no dialog shows. With false and
                                // the dialog still showing, loading is hidden and the result
                                // delivered.
                                getMvpView().hideLoading();
                            }else{
                                return;
                            }
                            // Null data counts as failure even when the status is successful.
                            if(examServiceRes.isSuccessful()&&examServiceRes.getData()!=null){
                                getMvpView().onGetGoodsRefundRestudyStatusSuccess(examServiceRes.getData(),clickServiceBean,isOnlyRefreshStatus);
                            }else{
                                // The server message becomes the error text, and
                                // isOnlyRefreshStatus is passed just as on the onError path.
                                getMvpView().onGetGoodsRefundRestudyStatusFailed(new HqException(examServiceRes.getMessage()),isOnlyRefreshStatus);
                            }
                        }
                    }
                })
        );
    }

    /**
     * Loads goods groups recommended for the given service's type and second category.
     * examServiceBean is handed back to every callback so the view can tie the result to the row
     * that asked.
     */
    @Override
    public void getRecommendListByServiceType(String token, final ExamServiceBean examServiceBean) {
        // examServiceBean must be non-null. Its type and second category id select the
        // recommendations.
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi().getRecommendListByServiceType(token, examServiceBean.getType(), examServiceBean.getSecondCategoryId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Only a null view is checked here, not isActive().
                        if (getMvpView() != null) {
                            // This doOnSubscribe sits above
                            // subscribeOn(AndroidSchedulers.mainThread()), so showLoading runs on
                            // the main thread while the request below subscribeOn(Schedulers.io())
                            // runs on io.
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsGroupRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            // Loading is hidden on this path as well as in onNext.
                            getMvpView().hideLoading();
                            getMvpView().onGetRecommendListByTypeFailed(e, examServiceBean);
                        }
                    }

                    @Override
                    public void onNext(GoodsGroupRes goodsGroupRes) {
                        if (isActive()) {
                            // Loading is hidden before branching, so both outcomes close the
                            // dialog.
                            getMvpView().hideLoading();
                            if (goodsGroupRes.isSuccessful()) {
                                getMvpView().onGetRecommendListByTypeSuccess(goodsGroupRes.data, examServiceBean);
                            } else {
                                // A non-success status is reported with the server message through
                                // the same failure callback as a thrown error.
                                getMvpView().onGetRecommendListByTypeFailed(new HqException(goodsGroupRes.getMessage()), examServiceBean);
                            }
                        }
                    }
                }));
    }

    /**
     * Called by the load-more base class for each page; from and count are passed to the request
     * unchanged.
     */
    @Override
    public Observable<ExamServiceCenterRes> getObservable(boolean pullToRefresh, int from, int count) {
        // The category overload is used only for a positive secondCategoryId.
        if(secondCategoryId>0){
            // Example: with secondCategoryId 12, from 20 and count 10, the request carries 12, 20
            // and 10.
            return DataApiFactory.getInstance().getOtherjApi().getUserServiceVoList(StudyCenterUserHelper.getAuthorization(), secondCategoryId,from, count);
        }else{
            // With secondCategoryId at 0 or below, the same page request is sent without any
            // category.
            return DataApiFactory.getInstance().getOtherjApi().getUserServiceVoList(StudyCenterUserHelper.getAuthorization(), from, count);
        }
    }
}
