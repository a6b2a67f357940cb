/*
 * Fetches study group info for an order and goods item, shows it on the view, and stores the group
 * id locally. getGoodsGroupInfo runs the request on the IO scheduler and delivers results on the
 * main thread. It touches the view only while isActive() holds. When the success callback carries
 * a positive group id, saveGoodsGroupId writes it through CourseDBDataUtil on the IO scheduler.
 * Both subscriptions go into the presenter's composite subscription.
 */
package com.zaltenex.newclass.studycenter.coursedetail.presenter;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.studycenter.IStudyCenterApi;
import com.edu24.data.server.studycenter.response.SCGoodsGroupInfoRes;
import com.zaltenex.newclass.studycenter.home.presenter.CourseDBDataUtil;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GetGoodsGroupInfoPresenter<V extends IGetGoodsGroupInfoContract.View>
    extends BaseMvpPresenter<V>
    implements IGetGoodsGroupInfoContract.Presenter<V> {

  /**
   * Supplied by the caller, so the request source is chosen outside this class.
   */
  private IStudyCenterApi mIStudyCenterApi;
  /**
   * Created here, not injected, and used only for the group id write.
   */
  private CourseDBDataUtil mCourseDBDataUtil;

  public GetGoodsGroupInfoPresenter(IStudyCenterApi IStudyCenterApi) {
    mIStudyCenterApi = IStudyCenterApi;
    mCourseDBDataUtil = new CourseDBDataUtil();
  }

  @Override
  public void getGoodsGroupInfo(final boolean isHandClick, String passport, final long orderId,
      final int goodsId) {
    getCompositeSubscription()
        .add(
            mIStudyCenterApi
                .getGoodsGroupInfo(passport, orderId, goodsId)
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
                    new Observer<SCGoodsGroupInfoRes>() {
                      @Override
                      public void onCompleted() {

                      }

                      @Override
                      public void onError(Throwable e) {
                        if (isActive()) {
                          YLog.error(this, "  onError ", e);
                          getMvpView().onGetGoodsGroupInfoFailed(isHandClick, e);
                        }
                      }

                      @Override
                      public void onNext(SCGoodsGroupInfoRes scGoodsGroupInfoRes) {
                        if (isActive()) {
                          // A successful response with null data also counts as a failure and is
                          // wrapped in an HqException with the server message.
                          if (scGoodsGroupInfoRes.isSuccessful() && scGoodsGroupInfoRes.getData() != null) {
                            getMvpView()
                                .onGetGoodsGroupInfoSuccess(isHandClick, scGoodsGroupInfoRes.getData());
                            // Only positive ids are stored. With an id of 0 the view still gets
                            // the success callback, but the database is left unchanged.
                            if (scGoodsGroupInfoRes.getData().id > 0){
                              saveGoodsGroupId(orderId, goodsId, scGoodsGroupInfoRes.getData());
                            }
                          } else {
                            getMvpView()
                                .onGetGoodsGroupInfoFailed(isHandClick, new HqException(scGoodsGroupInfoRes.getMessage()));
                          }
                        }
                      }
                    }));
  }

  /**
   * Writes the group id for the orderId and goodsId pair on the IO scheduler. The result and any
   * error stay inside the empty subscriber, and nothing reaches the view.
   */
  private void saveGoodsGroupId(long orderId, int goodsId, GoodsGroupListBean goodsGroupListBean){

    getCompositeSubscription().add(Observable.create(new Observable.OnSubscribe<Boolean>() {
      @Override
      public void call(Subscriber<? super Boolean> subscriber) {
        mCourseDBDataUtil.updateDBGoodsGoodsGroupId(orderId,goodsId,goodsGroupListBean.id);
        // Emits true only after the update call returns. An exception thrown by the update goes to
        // the empty onError.
        subscriber.onNext(true);
        subscriber.onCompleted();
      }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Boolean>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(Boolean aBoolean) {

          }
        }));
  }
}
