/*
 * Pairs the can-comment presenter call with its two view callbacks. The presenter takes showTip, a
 * passport and a goodsId, and the view gets showTip back with either the CanCommentInfo or the
 * error.
 */
package com.zaltenex.newclass.studycenter.coursedetail.presenter;

import com.edu24.data.server.response.CanCommentRes;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

/**
 * 是否可以评价课程
 */

public interface ICanCommentContract {
  interface View extends MvpView {

    void onCanCommentGoodsGroupSuccess( boolean showTip, CanCommentRes.CanCommentInfo data);

    void onCanCommentGoodsGroupFailed(boolean showTip,Throwable e);
  }

  interface Presenter<V extends ICanCommentContract.View> extends MvpPresenter<V> {

    void canCommentGoodsGroup(final boolean showTip,String passport, int goodsId);
  }
}
