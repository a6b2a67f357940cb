/*
 * Pairs the study group lookup with its view callbacks. The presenter takes isHandClick, a
 * passport, an orderId and a goodsId, and the view gets isHandClick back with either the
 * GoodsGroupListBean or the error.
 */
package com.zaltenex.newclass.studycenter.coursedetail.presenter;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

/**
 * 获取学习群信息
 */

public interface IGetGoodsGroupInfoContract {
  interface View extends MvpView {

    void onGetGoodsGroupInfoSuccess( boolean isHandClick, GoodsGroupListBean data);

    void onGetGoodsGroupInfoFailed(boolean isHandClick, Throwable e);
  }

  interface Presenter<V extends IGetGoodsGroupInfoContract.View> extends MvpPresenter<V> {

    void getGoodsGroupInfo(final boolean isHandClick,String passport, long orderId, int goodsId);
  }
}
