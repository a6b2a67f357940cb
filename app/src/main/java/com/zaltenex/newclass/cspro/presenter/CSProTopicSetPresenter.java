/*
 * Drives the topic-set screen through three network requests: loading a chapter tree of questions,
 * reading the auto-remove state, and switching that state on or off. Each request runs on the io
 * scheduler, shows the view's progress dialog when subscribed, and delivers on the main thread.
 * Results reach the view only while it reports itself active. Every subscription is handed to the
 * view's CompositeSubscription, so the view must be able to supply one whenever a request starts.
 * A successful toggle is also written to PrefStore, which keeps the local setting in step with the
 * server.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.entity.CSProChapterKnowledge;
import com.edu24.data.server.cspro.response.CSProChapterKnowledgeRes;
import com.edu24.data.server.response.HomeworkAnswerDetailRes;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.studycenter.repo.StudyCenterRepository;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CSProTopicSetPresenter implements CSProTopicSetContract.Presenter{
    private final ICSProApi mApi;
    private final CSProTopicSetContract.View mView;

    /**
     * Passes itself to the view's setPresenter during construction, so the view is linked before
     * any request method is called.
     */
    public CSProTopicSetPresenter(CSProTopicSetContract.View view, ICSProApi csProApi) {
        mView = view;
        mApi = csProApi;
        mView.setPresenter(this);
    }


    /**
     * No work is done on start or stop; the view's subscription container owns request lifetimes
     * instead.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void openAtuoRemove(long goId, long kpId, boolean isOpen) {
        // The boolean is sent as 1 for open and 0 for closed. The first subscribeOn puts the
        // request on the io scheduler. The later subscribeOn(mainThread) only decides where
        // doOnSubscribe runs, so the progress dialog is shown on the main thread.
        Subscription subscription = mApi.openAtuoRemove(StudyCenterUserHelper.getAuthorization(), goId, kpId,isOpen?1:0)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mView != null && mView.isActive()) mView.onShowProgressDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged. The view gets no callback besides the
                        // dismissed dialog, and the stored preference stays as it was.
                        if (mView != null && mView.isActive()) mView.onDismissProgressDialog();
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        if (mView != null && mView.isActive()) mView.onDismissProgressDialog();
                        if (baseRes.isSuccessful()){
                            YLog.info(this,"开启/关闭错题自动移除成功");
                            // Stores the value that was requested, not a value read back from the
                            // server, and only when the response reports success.
                            PrefStore.getInstance().setCSProTopicSetAutoSetting(isOpen);
                        }else {
                            YLog.error(this,"开启/关闭错题自动移除失败" + baseRes.getMessage());
                        }
                    }
                });
        mView.getCompositeSubscription().add(subscription);
    }

    @Override
    public void autoRemoveState(long goId, long kpId) {
        // Reads the same setting that openAtuoRemove writes, using the same authorization helper
        // and the same scheduler arrangement.
        Subscription subscription = mApi.atuoRemoveState(StudyCenterUserHelper.getAuthorization(), goId, kpId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mView != null && mView.isActive()) mView.onShowProgressDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeworkAnswerDetailRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && mView.isActive()) mView.onDismissProgressDialog();
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(HomeworkAnswerDetailRes res) {
                        if (mView != null && mView.isActive()) mView.onDismissProgressDialog();
                        // A response without data is treated as a failure and only logged, so the
                        // view then hears nothing about the state.
                        if (res.data != null) {
                            if (mView != null && mView.isActive()) mView.onAutoRemoveState(res.data.autoRemoveState);
                        } else {
                            YLog.error(this, "autoRemoveState error " + res.getMessage());
                        }
                    }
                });
        mView.getCompositeSubscription().add(subscription);
    }

    @Override
    public void getChapterTreeByType(String passport, long goId, long kpId, int hardLevel, long chapterId) {
        // Goes through the repository's API instance rather than the injected mApi, and uses the
        // passport given by the caller rather than the authorization helper.
        Observable<CSProChapterKnowledgeRes> observable = StudyCenterRepository.getInstance().getIcsProJApi().chapterAllQuestionsTreeByCategoryId(passport, goId, kpId, chapterId);
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mView != null && mView.isActive()) mView.onShowProgressDialog();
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
                        // Network or parsing errors go straight to the failure callback. If the
                        // view is no longer active, nothing is shown or dismissed.
                        if (mView != null && mView.isActive()){
                            mView.onDismissProgressDialog();
                            mView.onGetChapterTreeByTypeFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CSProChapterKnowledgeRes knowledgeRes) {
                        if (mView != null && mView.isActive()) {
                            mView.onDismissProgressDialog();
                            // An unsuccessful response is turned into an HqException carrying the
                            // server message, so the view handles both kinds of failure through
                            // one callback.
                            if (knowledgeRes.isSuccessful()) {
                                final List<CSProChapterKnowledge> data = knowledgeRes.getData();
                                mView.onGetChapterTreeByTypeSuccess(data);
                            } else {
                                mView.onGetChapterTreeByTypeFailure(new HqException(knowledgeRes.getMessage()));
                            }
                        }
                    }
                });
        mView.getCompositeSubscription().add(subscription);
    }


}
