/*
 * Decides whether the current user may ask a question and reports the outcome through two optional
 * listeners rather than return values. getPermission and getPermissionByCategory fetch a category
 * list, by goods id or by second category id. They run the request on an io thread, deliver on the
 * main thread and grant permission only when categoryId is in that list; errors count as no
 * permission. getPermissionReturnCategoryList only fetches the goods list for the category
 * listener. getCourseCanAsk checks a cached JSON list of second categories instead. Each request
 * joins the caller's CompositeSubscription, so unsubscribing it drops pending callbacks.
 */
package com.zaltenex.newclass.faq.presenter;

import android.text.TextUtils;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.faq.entity.FAQCategory;
import com.edu24.data.server.faq.entity.FaqServiceSecondCategoryBean;
import com.edu24.data.server.faq.response.FAQCategoryListRes;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AnswerPermissionPresenter {
    /**
     * Receives loading and permission outcomes. Each use is null-checked, so any callback firing
     * while this is null is simply dropped.
     */
    private OnEventListener mOnEventListener;
    /**
     * Receives the fetched category list, or null when none was obtained, plus the loading dialog
     * calls in getPermissionReturnCategoryList.
     */
    private OnCategoryListListener mOnCategoryListListener;

    /**
     * Grants permission only if categoryId is among the user's categories for goodsId, and any
     * non-null response is handed to the category listener first. Example: categories 3 and 7 with
     * categoryId 7 give onGetPermission, while 9 or an empty list give onNoPermission.
     */
    public void getPermission(CompositeSubscription compositeSubscription, final int goodsId, final int categoryId) {
        // Because a later subscribeOn(mainThread) sits below doOnSubscribe, the loading dialog
        // opens on the main thread, while the earlier subscribeOn(io) still runs the request on an
        // io thread.
        compositeSubscription.add(DataApiFactory.getInstance().getFAQQuestionJApi()
                .getUserGoodsCategories(StudyCenterUserHelper.getAuthorization(), goodsId, String.valueOf(StudyCenterUserHelper.getUserId()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mOnEventListener != null) {
                            mOnEventListener.showLoadingDialog();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FAQCategoryListRes>() {

                    @Override
                    public void onCompleted() {
                        // onCompleted does not follow an error, so onError dismisses the dialog on
                        // its own.
                        if (mOnEventListener != null) {
                            mOnEventListener.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("", e);
                        if (mOnEventListener != null) {
                            mOnEventListener.dismissLoadingDialog();
                        }

                        // A failed request counts as no permission, and the category listener is
                        // not told.
                        if (mOnEventListener != null) {
                            mOnEventListener.onNoPermission();
                        }
                    }

                    @Override
                    public void onNext(FAQCategoryListRes faqCategoryListRes) {
                        if (faqCategoryListRes != null && faqCategoryListRes.data != null) {
                            if (mOnCategoryListListener != null) {
                                mOnCategoryListListener.onGetCategoryList(faqCategoryListRes);
                            }

                            for (FAQCategory faqCategory : faqCategoryListRes.data) {
                                if (categoryId == faqCategory.id) {
                                    if (mOnEventListener != null) {
                                        mOnEventListener.onGetPermission();
                                    }
                                    // Returning only leaves onNext; onCompleted still follows and
                                    // dismisses the dialog.
                                    return;
                                }
                            }
                            if (mOnEventListener != null) {
                                mOnEventListener.onNoPermission();
                            }
                        } else {
                            // A null body or null data gives no permission and a null list for the
                            // category listener.
                            if (mOnEventListener != null) {
                                mOnEventListener.onNoPermission();
                            }

                            if (mOnCategoryListListener != null) {
                                mOnCategoryListListener.onGetCategoryList(null);
                            }
                        }
                    }
                }));
    }

    /**
     * Only fetches the goods category list for mOnCategoryListListener, which also gets the dialog
     * calls; mOnEventListener is not used. It receives null on error or when the response or its
     * data is null.
     */
    public void getPermissionReturnCategoryList(CompositeSubscription compositeSubscription, final int goodsId) {
        compositeSubscription.add(DataApiFactory.getInstance().getFAQQuestionJApi()
                .getUserGoodsCategories(StudyCenterUserHelper.getAuthorization(), goodsId, String.valueOf(StudyCenterUserHelper.getUserId()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mOnCategoryListListener != null) {
                            mOnCategoryListListener.showLoadingDialog();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FAQCategoryListRes>() {

                    @Override
                    public void onCompleted() {
                        if (mOnCategoryListListener != null) {
                            mOnCategoryListListener.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("", e);

                        if (mOnCategoryListListener != null) {
                            mOnCategoryListListener.dismissLoadingDialog();
                            mOnCategoryListListener.onGetCategoryList(null);
                        }
                    }

                    @Override
                    public void onNext(FAQCategoryListRes faqCategoryListRes) {
                        if (faqCategoryListRes != null && faqCategoryListRes.data != null) {
                            if (mOnCategoryListListener != null) {
                                mOnCategoryListListener.onGetCategoryList(faqCategoryListRes);
                            }
                        } else {
                            if (mOnCategoryListListener != null) {
                                mOnCategoryListListener.onGetCategoryList(null);
                            }
                        }
                    }
                }));
    }

    /**
     * 获取是否有权限提问
     */
    public void getPermissionByCategory(CompositeSubscription compositeSubscription, final int secondCategory, final int categoryId) {
        // Same check as getPermission, but the list comes from getFAQCategoryList for the second
        // category instead of the user's goods categories.
        compositeSubscription.add(DataApiFactory.getInstance().getFAQQuestionJApi()
                .getFAQCategoryList(StudyCenterUserHelper.getAuthorization(), secondCategory)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mOnEventListener != null) {
                            mOnEventListener.showLoadingDialog();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FAQCategoryListRes>() {

                    @Override
                    public void onCompleted() {
                        if (mOnEventListener != null) {
                            mOnEventListener.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("", e);
                        if (mOnEventListener != null) {
                            mOnEventListener.dismissLoadingDialog();
                        }

                        if (mOnEventListener != null) {
                            mOnEventListener.onNoPermission();
                        }
                    }

                    @Override
                    public void onNext(FAQCategoryListRes faqCategoryListRes) {
                        if (faqCategoryListRes != null && faqCategoryListRes.data != null) {
                            for (FAQCategory faqCategory : faqCategoryListRes.data) {
                                if (categoryId == faqCategory.id) {
                                    if (mOnEventListener != null) {
                                        mOnEventListener.onGetPermission();
                                    }
                                    return;
                                }
                            }
                            if (mOnEventListener != null) {
                                mOnEventListener.onNoPermission();
                            }
                            // Here the category listener gets the response only when nothing
                            // matched; a match or a null response does not notify it.
                            if (mOnCategoryListListener != null) {
                                mOnCategoryListListener.onGetCategoryList(faqCategoryListRes);
                            }
                        } else {
                            if (mOnEventListener != null) {
                                mOnEventListener.onNoPermission();
                            }
                        }
                    }
                }));
    }

    public void getCourseCanAsk(CompositeSubscription compositeSubscription, final int secondCategory) {
        // Reads the cached second-category list on an io thread, with no request and no loading
        // dialog.
        compositeSubscription.add(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                String faqSecondCategoryBeanString = PrefStore.getInstance().getFaqGroupSecondCategoryList();
                // An empty or missing cache string falls through to false.
                if (TextUtils.isEmpty(faqSecondCategoryBeanString) == false) {
                    // If parsing throws, onError only logs, so neither permission callback fires.
                    List<FaqServiceSecondCategoryBean> list = new Gson().fromJson(faqSecondCategoryBeanString, new TypeToken<List<FaqServiceSecondCategoryBean>>(){}.getType());
                    if (list != null && list.size() > 0) {
                        //缓存的二级分类中包含该分类即可提问
                        boolean bool = false;
                        // Any cached bean whose id equals secondCategory allows asking. For
                        // example, ids 10 and 20 with secondCategory 20 give true; an empty parsed
                        // list falls through to false.
                        for (FaqServiceSecondCategoryBean bean : list) {
                            if (secondCategory == bean.id) {
                                bool = true;
                                break;
                            }
                        }

                        // Each path emits one value and then completes, so onNext below runs once
                        // per call.
                        subscriber.onNext(bool);
                        subscriber.onCompleted();
                        return;
                    }
                }
                subscriber.onNext(false);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                YLog.error(this, e);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // true maps to onGetPermission and false to onNoPermission.
                if (mOnEventListener != null){
                    if (aBoolean){
                        mOnEventListener.onGetPermission();
                    }else {
                        mOnEventListener.onNoPermission();
                    }
                }
            }
        }));
    }

    /**
     * Replaces any earlier listener; pending requests call whichever listener is set when their
     * callback fires.
     */
    public void setOnEventListener(OnEventListener onEventListener) {
        this.mOnEventListener = onEventListener;
    }

    public void setOnCategoryListListener(OnCategoryListListener onCategoryListListener) {
        this.mOnCategoryListListener = onCategoryListListener;
    }

    /**
     * Used by the three network methods; onGetCategoryList may receive null.
     */
    public interface OnCategoryListListener {
        void onGetCategoryList(FAQCategoryListRes faqCategoryListRes);

        void showLoadingDialog();

        void dismissLoadingDialog();
    }

    /**
     * Permission outcome callbacks, unused by getPermissionReturnCategoryList.
     */
    public interface OnEventListener {
        void showLoadingDialog();

        void dismissLoadingDialog();

        void onGetPermission();

        void onNoPermission();
    }
}
