/*
 * Presenter for a study-resource screen that fetches resource lists and mastery data through an
 * ICSProApi passed in, and reports results to the view it was constructed with. The constructor
 * registers itself with the view, and every request joins the view's own composite subscription.
 * Each chain runs its request on the io scheduler, shows the progress dialog on the main thread at
 * subscription, and touches the view only while isActive() is true. For path resources, the first
 * list item may be enriched by a synchronous detail request, and an attachment entry may be
 * inserted after it.
 */
package com.zaltenex.newclass.cspro.presenter;

import android.text.TextUtils;

import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.entity.CSProResourceDetailBean;
import com.edu24.data.server.cspro.entity.CSProStudyResourceBean;
import com.edu24.data.server.cspro.response.CSProMasteryRes;
import com.edu24.data.server.cspro.response.CSProResourceDetailBatchRes;
import com.edu24.data.server.cspro.response.CSProStudyResourceRes;
import com.lorlanex.android.platform.exception.HqException;

import java.io.IOException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CSProStudyResourcePrensenter implements CSProStudyRecourceContract.Presenter {
    /**
     * View and API are fixed at construction; the view also supplies the composite subscription
     * that each request joins.
     */
    private final CSProStudyRecourceContract.View mView;
    private final ICSProApi mApi;

    public CSProStudyResourcePrensenter(CSProStudyRecourceContract.View view, ICSProApi ICSProApi) {
        mView = view;
        mApi = ICSProApi;
        // Hands this presenter to the view as soon as it is built.
        mView.setPresenter(this);
    }

    /**
     * start and stop do nothing; a request begins only when one of the get methods is called.
     */
    public void start() {

    }

    public void stop() {

    }

    @Override
    public void getStudyResourceById(String passport,
                                     long categoryId,
                                     long knowledgeId,
                                     long productId) {
        // Loads resources for one knowledge point; a thrown error and a response failing
        // isSuccessful() both end in onGetStudyResourceFailure, after the dialog is dismissed.
        mView.getCompositeSubscription().add(mApi.getStudyResource(passport, categoryId, knowledgeId, productId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // isActive() is checked as well as null, so an inactive view gets neither
                        // the dialog nor results; this runs on the main thread because
                        // doOnSubscribe takes the scheduler of the later subscribeOn.
                        if (mView != null && mView.isActive()) {
                            mView.onShowProgressDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProStudyResourceRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && mView.isActive()) {
                            mView.onDismissProgressDialog();
                            mView.onGetStudyResourceFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CSProStudyResourceRes csProStudyResourceRes) {
                        if (mView != null && mView.isActive()) {
                            mView.onDismissProgressDialog();
                            if (csProStudyResourceRes.isSuccessful()) {
                                mView.onGetStudyResourceSuccess(csProStudyResourceRes.getData());
                            } else {
                                mView.onGetStudyResourceFailure(new HqException(csProStudyResourceRes.getMessage()));
                            }
                        }
                    }
                }));
    }

    @Override
    public void getStudyPathResource(final String passport, final long categoryId, long pathId, final long productId) {
        // Same flow as getStudyResourceById, except that the response passes through
        // mapCSProStudyResourceRes before it reaches the view.
        mView.getCompositeSubscription().add(mApi.getStudyPathResource(passport, categoryId, pathId, productId)
                .map(new Func1<CSProStudyResourceRes, CSProStudyResourceRes>() {
                    @Override
                    public CSProStudyResourceRes call(CSProStudyResourceRes csProStudyResourceRes) {
                        return mapCSProStudyResourceRes(passport, categoryId, productId, csProStudyResourceRes);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mView != null && mView.isActive()) {
                            mView.onShowProgressDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProStudyResourceRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && mView.isActive()) {
                            mView.onDismissProgressDialog();
                            mView.onGetStudyResourceFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CSProStudyResourceRes csProStudyResourceRes) {
                        if (mView != null && mView.isActive()) {
                            mView.onDismissProgressDialog();
                            if (csProStudyResourceRes.isSuccessful()) {
                                mView.onGetStudyResourceSuccess(csProStudyResourceRes.getData());
                            } else {
                                mView.onGetStudyResourceFailure(new HqException(csProStudyResourceRes.getMessage()));
                            }
                        }
                    }
                }));
    }

    @Override
    public void getMasteryByPathId(String passport, long categoryId, long pathId, long productId) {
        mView.getCompositeSubscription().add(mApi.getMasteryByPathId(passport, categoryId, productId, pathId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mView != null && mView.isActive()) {
                            mView.onShowProgressDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProMasteryRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && mView.isActive()) {
                            mView.onDismissProgressDialog();
                            mView.onGetMasteryFailed(e);
                        }
                    }

                    @Override
                    public void onNext(CSProMasteryRes csProMasteryRes) {
                        if (mView != null && mView.isActive()) {
                            mView.onDismissProgressDialog();
                            // Unlike the resource calls, success here also needs non-null data; a
                            // successful response with null data is reported as a failure carrying
                            // the response's message.
                            if (csProMasteryRes.isSuccessful() && csProMasteryRes.getData() != null) {
                                mView.onGetMasterySuccess(csProMasteryRes.getData());
                            } else {
                                mView.onGetMasteryFailed(new HqException(csProMasteryRes.getMessage()));
                            }
                        }
                    }
                }));
    }

    /**
     * Returns the same response object, possibly changed in place. Null, null-data and empty
     * responses come back untouched. Otherwise only the first item is examined, and only resource
     * types 1, 2 and 8 trigger the detail lookup.
     */
    private CSProStudyResourceRes mapCSProStudyResourceRes(String passport,
                                                           long categoryId,
                                                           long productId,
                                                           CSProStudyResourceRes csProStudyResourceRes) {
        if (csProStudyResourceRes != null
                && csProStudyResourceRes.getData() != null
                && csProStudyResourceRes.getData().size() > 0) {
            CSProStudyResourceBean csProStudyResourceBean = csProStudyResourceRes.getData().get(0);
            switch (csProStudyResourceBean.getResourceType()) {
                case 1:
                case 2:
                case 8:
                    try {
                        // Blocking call via execute(); it must stay off the main thread, which
                        // holds because this method runs inside map on io. Only the first item's
                        // id is requested, with id and type sent as strings.
                        CSProResourceDetailBatchRes csProResourceDetailBatchRes = mApi.getKnowledgeResourceBatchSyn(passport, categoryId, String.valueOf(csProStudyResourceBean.getResourceId()), String.valueOf(csProStudyResourceBean.getResourceType()), productId).execute().body();
                        if (csProResourceDetailBatchRes != null
                                && csProResourceDetailBatchRes.getData() != null
                                && csProResourceDetailBatchRes.getData().size() > 0) {
                            CSProResourceDetailBean csProResourceDetailBean = csProResourceDetailBatchRes.getData().get(0);
                            // The first item takes its package URL from the first detail entry; if
                            // the detail body, its data or the list is null or empty, nothing
                            // changes.
                            csProStudyResourceBean.setPakurl(csProResourceDetailBean.getPakurl());

                            //有附带资料时，作为单独条目插入到第二位
                            if (csProResourceDetailBean.getFileResourceId() > 0 && !TextUtils.isEmpty(csProResourceDetailBean.getFileResourceUrl())) {
                                // The new entry copies stage and stage name from the first item,
                                // takes id, name, URL and size from the detail's file fields, and
                                // has its type fixed at 2.
                                CSProStudyResourceBean csProStudyResourceBean_material = new CSProStudyResourceBean();
                                csProStudyResourceBean_material.setStage(csProStudyResourceBean.getStage());
                                csProStudyResourceBean_material.setStageName(csProStudyResourceBean.getStageName());
                                csProStudyResourceBean_material.setResourceId(csProResourceDetailBean.getFileResourceId());
                                csProStudyResourceBean_material.setResourceType(2);
                                csProStudyResourceBean_material.setResourceName(csProResourceDetailBean.getFileResourceName());
                                csProStudyResourceBean_material.setPakurl(csProResourceDetailBean.getFileResourceUrl());
                                csProStudyResourceBean_material.setSize(csProResourceDetailBean.getFileResourceSize());

                                // Example: data [A, B, C], where A is type 8 and has an attachment
                                // M, becomes [A, M, B, C]; every item after index 0 shifts one
                                // place.
                                csProStudyResourceRes.getData().add(1, csProStudyResourceBean_material);
                            }
                        }
                    } catch (IOException e) {
                        // An I/O failure is only logged, and the plain list is returned without
                        // the URL or the attachment; other exceptions leave map and end in
                        // onError.
                        e.printStackTrace();
                    }
                    break;
                // Any other resource type is returned unchanged, with no extra request.
                default:
                    break;
            }

        }
        return csProStudyResourceRes;
    }

}
