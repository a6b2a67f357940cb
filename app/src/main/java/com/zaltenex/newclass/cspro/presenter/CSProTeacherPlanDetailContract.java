/*
 * Declares the contract for loading a teacher plan detail by passport, category, product and
 * goods. The result goes to the View's success or failure method, or to a supplied callback.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProTeacherPlanDetailBean;
import com.zaltenex.newclass.cspro.controller.CSProGetStudyPlanDetailInfoCallback;
import com.lorlanex.android.platform.mvp.MvpView;

public interface CSProTeacherPlanDetailContract {

    interface Presenter {
        void getTeacherPlanDetailInfo(String passport, int categoryId, long productId, int goodsId);

        /**
         * This overload also takes a studyPlanDetailInfoCallback, so a caller can receive the
         * result without going through the View.
         */
        void getTeacherPlanDetailInfo(String passport, int categoryId, long productId, int goodsId,
                                      CSProGetStudyPlanDetailInfoCallback studyPlanDetailInfoCallback);

    }

    interface View extends MvpView {

        /**
         * 获取老师清单信息成功
         * @param csProTeacherPlanDetailBean
         */
        void onGetTeacherPlanDetailInfoSuccess(CSProTeacherPlanDetailBean csProTeacherPlanDetailBean);

        /**
         * 获取老师清单信息失败
         * @param throwable
         */
        void onGetTeacherPlanDetailInfoFailure(Throwable throwable);
    }
}
