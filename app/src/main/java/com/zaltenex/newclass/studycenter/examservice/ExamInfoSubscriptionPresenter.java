/*
 * Issues the four server calls behind the subscription screen and reports each outcome to the
 * view. Every request subscribes on the io scheduler, delivers on the Android main thread and is
 * added to the composite subscription handed in by the view. getUserSubscribeExamList is the entry
 * point: it looks for a subscription whose second_category matches and otherwise chains into
 * getAreaData. Errors from the area and list requests go to onError, while errors from the
 * subscribe and cancel requests only call dismissLoading.
 */
package com.zaltenex.newclass.studycenter.examservice;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.entity.SubscribeExamInfo;
import com.edu24.data.server.response.ExamSubscriptionInfoRes;
import com.edu24.data.server.response.SubmitSubscribeExamRes;
import com.edu24.data.server.response.SubscribeExamInfoRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.server.BaseRes;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ExamInfoSubscriptionPresenter implements IExamInfoSubscriptionPresenter {

    IView mView;
    CompositeSubscription mCompositeSubscription;

    /**
     * The view receives all callbacks, and the composite subscription collects every request these
     * methods start.
     */
    public ExamInfoSubscriptionPresenter(IView view, CompositeSubscription compositeSubscription) {
        this.mView = view;
        this.mCompositeSubscription = compositeSubscription;
    }

    @Override
    public void getAreaData(long second_categoryId) {
        final IServerApi iServerApi=DataApiFactory.getInstance().getServerApi();
        mCompositeSubscription.add(iServerApi.getExamSubscriptionInfo(second_categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamSubscriptionInfoRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(ExamSubscriptionInfoRes examSubscriptionInfoRes) {
                        if (examSubscriptionInfoRes != null && examSubscriptionInfoRes.data != null) {
                            mView.onGetAreaData(examSubscriptionInfoRes.data);
                        }
                    }
                }));
    }

    @Override
    public void subscribeExam(long second_categoryId, int areaId) {
        final IServerApi iServerApi=DataApiFactory.getInstance().getServerApi();
        mCompositeSubscription.add(iServerApi.subscribeExam(StudyCenterUserHelper.getAuthorization(),StudyCenterUserHelper.getUserId(),second_categoryId,areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubmitSubscribeExamRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                    }

                    @Override
                    public void onNext(SubmitSubscribeExamRes submitSubscribeExamRes) {
                        if(submitSubscribeExamRes!=null&&submitSubscribeExamRes.isSuccessful()) {
                            mView.onSubscribeSuccess(submitSubscribeExamRes.data.id);
                        }else{
                            mView.onSubscribeFailed();
                        }
                    }
                }));
    }

    /**
     * 获取订阅考试信息列表
     */
    @Override
    public void getUserSubscribeExamList(final long second_categoryId) {
        final IServerApi iServerApi=DataApiFactory.getInstance().getServerApi();
        mCompositeSubscription.add(iServerApi.getUserSubscribeExamInfo(StudyCenterUserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubscribeExamInfoRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(SubscribeExamInfoRes subscribeExamInfoRes) {
                        // Picks the first entry whose second_category equals the requested id. For
                        // entries with categories 5 and 9 and a request for 9, the second entry
                        // goes to userHaveSubscribeExam. With a null response, null data, an empty
                        // list or no match, it starts getAreaData for the same category as a
                        // second request.
                        SubscribeExamInfo subscribeExamInfoSel = null;
                        if(subscribeExamInfoRes!=null&&subscribeExamInfoRes.data!=null){
                            for (SubscribeExamInfo subscribeExamInfo:subscribeExamInfoRes.data){
                                if(subscribeExamInfo.second_category==second_categoryId){
                                    subscribeExamInfoSel = subscribeExamInfo;
                                    break;
                                }
                            }
                        }
                        if(subscribeExamInfoSel!=null){
                            mView.userHaveSubscribeExam(subscribeExamInfoSel);
                        }else{
                            getAreaData(second_categoryId);
                        }
                    }
                }));
    }

    /**
     * 取消订阅
     */
    @Override
    public void cancelSubscribeExam(int subscriptionId) {
        final IServerApi iServerApi=DataApiFactory.getInstance().getServerApi();
        // Cancels by subscription id, not by category. Success leads the view to reload areas, an
        // unsuccessful or null response leads to onCancelSubscriptionFailed, and a transport error
        // only to dismissLoading.
        mCompositeSubscription.add(iServerApi.cancelSubscribeExam(StudyCenterUserHelper.getAuthorization(),subscriptionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                    }

                    @Override
                    public void onNext(BaseRes subscribeExamInfoRes) {
                        if(subscribeExamInfoRes!=null&&subscribeExamInfoRes.isSuccessful()){
                            mView.onCancelSubscriptionSuccess();
                        }else{
                            mView.onCancelSubscriptionFailed();
                        }
                    }
                }));
    }
}
