/*
 * Loads the setup data for an FAQ question screen and reports each result to a UI callback. There
 * are three loads: exam materials for a second-level category, the user's FAQ categories for a
 * goods item, and the materials of a category. Each load builds one RxJava 1 request through
 * DataApiFactory, signed with StudyCenterUserHelper's authorization, and adds it to the caller's
 * CompositeSubscription so the caller can cancel it. Each shows a loading dialog on subscribe,
 * dismisses it on completion or error, then hands data or a failure to a listener. The
 * exam-material load reports to ExamMaterialEventListener, and the other two share
 * OnGetDataEventListener; while a listener is null, its callbacks do nothing.
 */
package com.zaltenex.newclass.faq.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.faq.entity.FAQCategory;
import com.edu24.data.server.faq.response.FAQCategoryListRes;
import com.edu24.data.server.material.entity.Material;
import com.edu24.data.server.material.response.MaterialListRes;
import com.edu24.data.server.response.ExamMaterialListRes;
import com.zaltenex.newclass.mall.base.IBassDataUI;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FAQUserQuestionInfoPresenter {
    /**
     * Read by the subscribers at callback time, not captured when a load starts, so replacing it
     * while a request is in flight sends the remaining callbacks to the new listener.
     */
    private OnGetDataEventListener mOnGetDataEventListener;
    private ExamMaterialEventListener mExamMaterialEventListener;

    public void getExamMaterialList(CompositeSubscription compositeSubscription, int second_category_id) {
        // The first subscribeOn runs the network call on the IO scheduler. The later
        // subscribeOn(mainThread) is the one that governs doOnSubscribe, so showLoadingDialog runs
        // on the main thread. observeOn then delivers every subscriber callback on the main thread
        // as well.
        compositeSubscription.add(DataApiFactory.getInstance().getFAQQuestionJApi().getExamMaterialList(StudyCenterUserHelper.getAuthorization(), second_category_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mExamMaterialEventListener != null) {
                            mExamMaterialEventListener.showLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamMaterialListRes>() {
                    @Override
                    public void onCompleted() {
                        if (mExamMaterialEventListener != null) {
                            mExamMaterialEventListener.dismissLoadingDialog();
                        }
                    }

                    // onCompleted is not called after an error, so the dialog must also be
                    // dismissed here. The failure is reported with a null message, unlike the
                    // other two loads.
                    @Override
                    public void onError(Throwable e) {
                        if (mExamMaterialEventListener != null) {
                            mExamMaterialEventListener.dismissLoadingDialog();
                        }
                        if (mExamMaterialEventListener != null) {
                            mExamMaterialEventListener.onGetExamMaterialFailed(null);
                        }
                    }

                    // A response with no data counts as a failure, but a non-null empty list is
                    // passed through as a result. On success, onCompleted follows and dismisses
                    // the dialog after the list is delivered.
                    @Override
                    public void onNext(ExamMaterialListRes res) {
                        if (res != null && res.data != null) {
                            if (mExamMaterialEventListener != null) {
                                mExamMaterialEventListener.onGetExamMaterialList(res.data);
                            }
                        } else {
                            if (mExamMaterialEventListener != null) {
                                mExamMaterialEventListener.onGetExamMaterialFailed(null);
                            }
                        }
                    }
                }));
    }


    /**
     * Asks for the FAQ-capable categories of goodsId for the current user, sending the numeric
     * user id as a string.
     */
    public void getUserFAQCategoryList(CompositeSubscription compositeSubscription, int goodsId) {
        compositeSubscription.add(DataApiFactory.getInstance().getFAQQuestionJApi().getUserGoodsCategories(StudyCenterUserHelper.getAuthorization(), goodsId, String.valueOf(StudyCenterUserHelper.getUserId()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mOnGetDataEventListener != null) {
                            mOnGetDataEventListener.showLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FAQCategoryListRes>() {
                    @Override
                    public void onCompleted() {
                        if (mOnGetDataEventListener != null) {
                            mOnGetDataEventListener.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors and empty responses both reach onGetCategoryListFailed,
                        // with different fixed texts, so the listener can tell them apart only by
                        // the message.
                        YLog.error("", e);
                        if (mOnGetDataEventListener != null) {
                            mOnGetDataEventListener.dismissLoadingDialog();
                        }
                        if (mOnGetDataEventListener != null) {
                            mOnGetDataEventListener.onGetCategoryListFailed("获取科目失败，请重新选择科目");
                        }
                    }

                    @Override
                    public void onNext(FAQCategoryListRes res) {
                        // Only a null body or null data is treated as having no categories;
                        // isSuccessful is not consulted here, unlike getMaterialList.
                        if (res != null && res.data != null) {
                            if (mOnGetDataEventListener != null) {
                                mOnGetDataEventListener.onGetCategoryList(res.data);
                            }
                        } else {
                            if (mOnGetDataEventListener != null) {
                                mOnGetDataEventListener.onGetCategoryListFailed("该考试下没有具备答疑服务的科目");
                            }
                        }
                    }
                }));

    }

    /**
     * Loads the materials configured for categoryId and separates three outcomes: a list, no
     * material, or a failure.
     */
    public void getMaterialList(CompositeSubscription compositeSubscription, int categoryId) {
        compositeSubscription.add(DataApiFactory.getInstance().getFAQQuestionJApi().getCategoryMaterialList(StudyCenterUserHelper.getAuthorization(), categoryId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mOnGetDataEventListener != null) {
                            mOnGetDataEventListener.showLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MaterialListRes>() {
                    @Override
                    public void onCompleted() {
                        if (mOnGetDataEventListener != null) {
                            mOnGetDataEventListener.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("", e);
                        if (mOnGetDataEventListener != null) {
                            mOnGetDataEventListener.dismissLoadingDialog();
                        }
                        if (mOnGetDataEventListener != null) {
                            mOnGetDataEventListener.onGetMaterialFailed("获取教材失败，请重新选择教材");
                        }
                    }

                    @Override
                    public void onNext(MaterialListRes res) {
                        // Here the server status is checked. A successful response with null data
                        // calls onNoMaterial. A missing or unsuccessful response calls
                        // onGetMaterialFailed with the no-material-configured text. Transport
                        // errors instead use the retry text in onError.
                        if (res != null && res.isSuccessful()) {
                            if (res.data == null) {
                                if (mOnGetDataEventListener != null) {
                                    mOnGetDataEventListener.onNoMaterial();
                                }
                            } else {
                                if (mOnGetDataEventListener != null) {
                                    mOnGetDataEventListener.onGetMaterial(res.data);
                                }
                            }
                        } else {
                            if (mOnGetDataEventListener != null) {
                                mOnGetDataEventListener.onGetMaterialFailed("该科目没有配置相应的教材");
                            }
                        }
                    }
                }));
    }


    /**
     * Callbacks for getUserFAQCategoryList and getMaterialList; both loads drive the same
     * showLoadingDialog and dismissLoadingDialog.
     */
    public interface OnGetDataEventListener {
        void showLoadingDialog();

        void dismissLoadingDialog();

        void onGetCategoryList(List<FAQCategory> categoryList);

        void onGetCategoryListFailed(String msg);

        void onGetMaterial(List<Material> materialList);

        void onGetMaterialFailed(String msg);

        void onNoMaterial();
    }

    public void setExamMaterialEventListener(ExamMaterialEventListener examMaterialEventListener) {
        this.mExamMaterialEventListener = examMaterialEventListener;
    }

    public void setOnGetDataEventListener(OnGetDataEventListener onGetDataEventListener) {
        this.mOnGetDataEventListener = onGetDataEventListener;
    }

    /**
     * Callbacks for getExamMaterialList; the loading-dialog methods it invokes come from
     * IBassDataUI.
     */
    public interface ExamMaterialEventListener extends IBassDataUI {
        void onGetExamMaterialList(List<Material> materialList);

        void onGetExamMaterialFailed(String msg);
    }
}
