/*
 * Asks the API whether the given passport may comment on a goods group, sending "android" as the
 * client value, and reports the answer to the view on the main thread. Callbacks reach the view
 * only while isActive() holds. A successful response delivers its data, an unsuccessful one
 * becomes an HqException carrying the server message, and a transport error is logged before the
 * failure callback. showTip is passed through unchanged in every case.
 */
package com.zaltenex.newclass.studycenter.coursedetail.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.response.CanCommentRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 是否可以评价
 */

public class CanCommentPresenter<V extends ICanCommentContract.View> extends BaseMvpPresenter<V>
    implements ICanCommentContract.Presenter<V> {

  public CanCommentPresenter() {

  }
  @Override
  public void canCommentGoodsGroup(final boolean showTip, String passport, int goodsId) {

    DataApiFactory.getInstance().getOtherjApi().canCommentGoodsGroup(passport, goodsId, "android")
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(
            new Action0() {
              @Override
              public void call() {

              }
            })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Observer<CanCommentRes>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                // Transport errors are logged only while the view is attached. After detach they
                // are dropped silently.
                if (isActive()) {
                  YLog.error(this, "  onError ", e);
                  getMvpView().onCanCommentGoodsGroupFailed(showTip, e);
                }
              }

              @Override
              public void onNext(CanCommentRes scGoodsGroupInfoRes) {
                if (isActive()) {
                  // A response can arrive without error yet still be unsuccessful, so isSuccessful
                  // decides between the success and failure callbacks.
                  if (scGoodsGroupInfoRes.isSuccessful()) {
                    getMvpView().onCanCommentGoodsGroupSuccess(showTip,scGoodsGroupInfoRes.getData());
                  } else {
                    getMvpView().onCanCommentGoodsGroupFailed(showTip,
                        new HqException(scGoodsGroupInfoRes.getMessage()));
                  }
                }
              }
            });
  }
}
