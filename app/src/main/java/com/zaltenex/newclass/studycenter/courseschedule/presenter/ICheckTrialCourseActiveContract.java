/*
 * Contract between the trial course activation check and its view. The presenter takes a token,
 * second category id, goods id and order id, and answers with an active flag and an optional sale
 * bean.
 */
package com.zaltenex.newclass.studycenter.courseschedule.presenter;

import com.edu24.data.server.wechatsale.entity.ISaleBean;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface ICheckTrialCourseActiveContract {

    interface View extends MvpView {
        /**
         * The presenter calls this on its error path as well as its success path, and saleBean may
         * be null on either.
         */
        void onCheckTrialCourseSuccess(boolean isActive, ISaleBean saleBean);
    }

    interface Presenter extends MvpPresenter<View> {
        void checkTrialCourseIsActivate(String token, int secondCategoryId, int goodsId, long orderId);
    }
}
