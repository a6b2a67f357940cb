/*
 * Loads the chapter tree for one practice type and reports it to the attached view.
 * getChapterTreeByType picks one of three API calls by type, runs it on the io thread, and on the
 * main thread delivers either the data list or a failure. Transport errors and unsuccessful
 * replies both reach the view through onGetChapterTreeByTypeFailure. An unsuccessful reply is
 * wrapped in an HqException that carries the server message.
 */
package com.zaltenex.newclass.material.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.entity.CSProChapterKnowledge;
import com.edu24.data.server.cspro.response.CSProChapterKnowledgeRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class QuestionSetListPresenter extends BaseMvpPresenter<QuestionSetListContract.IQuestionListMvpView>
        implements QuestionSetListContract.IQuestionListPresenter<QuestionSetListContract.IQuestionListMvpView> {

    /**
     * The interface's productSchemeID arrives here as categoryId and goes unchanged to whichever
     * API call is chosen.
     */
    @Override
    public void getChapterTreeByType(String passport, long goodsId, long categoryId, int type, long productId) {
        //type 类型 0 知识点练习 ，1 错题练习， 2 收藏题
        Observable<CSProChapterKnowledgeRes> observable;
        // Only 0 and 1 are matched; any other type, e.g. 2 or 7, falls through to the
        // collected-questions tree.
        if (type == 0) {
            //0 知识点练习
            observable = DataApiFactory.getInstance().getCSProApi()
                    .getV3UserKnowledgeChapterTree(passport, goodsId, categoryId, productId);
        } else if (type == 1) {
            //1 错题练习
            observable = DataApiFactory.getInstance().getCSProApi()
                    .getV3WrongChapterTree(passport, goodsId, categoryId, productId);
        } else {
            //2 收藏题
            observable = DataApiFactory.getInstance().getCSProApi()
                    .getV3CollectChapterTree(passport, goodsId, categoryId, productId);
        }

        getCompositeSubscription().add(observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProChapterKnowledgeRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This checks only that a view is attached, while onNext also requires
                        // isActive().
                        if (getMvpView() != null) {
                            getMvpView().onGetChapterTreeByTypeFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CSProChapterKnowledgeRes knowledgeRes) {
                        if (isActive()) {
                            // A reply that arrived can still fail. For example, a reply with a
                            // failure code and message reaches the view as
                            // onGetChapterTreeByTypeFailure(new HqException(message)).
                            if (knowledgeRes.isSuccessful()) {
                                List<CSProChapterKnowledge> data = knowledgeRes.getData();
                                getMvpView().onGetChapterTreeByTypeSuccess(data);
                            } else {
                                //错误码处理
                                getMvpView().onGetChapterTreeByTypeFailure(new HqException(knowledgeRes.getMessage()));
                            }
                        }
                    }
                }));
    }

}
