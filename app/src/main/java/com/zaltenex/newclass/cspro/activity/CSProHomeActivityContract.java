/*
 * Defines the MVP contract for the CS pro home screen. Presenter methods issue requests, and the
 * View receives the outcomes through callbacks. Most requests have a result callback and a failure
 * callback. userAssessmentIsShow has only a result callback here.
 */
package com.zaltenex.newclass.cspro.activity;

import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.edu24.data.server.cspro.response.CSProTeacherRes;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.studycenter.response.CSProHomeRedTipsRes;

import java.util.List;

public interface CSProHomeActivityContract {

    interface View extends MvpView {

        void onGetAssistTeacherResult(CSProTeacherRes res);

        void onGetAssistTeacherFailure(Throwable e);

        void onGetRealHadAddTeacher(boolean isHadAdd);

        void onGetRealHadAddTeacherFailure(Throwable e);

        /**
         * productId is passed back in both the success and the failure callback, so the view can
         * tell which update finished.
         */
        void onSaveUserViewProductUpdateResult(int productId, Boolean result);

        void onSaveUserViewProductUpdateFailure(int productId, Throwable e);

        void onGetIsHaveNewRecordForMaterialFileAndAnswerQuestionResult(CSProHomeRedTipsRes.CSProHomeRedTipsData csProHomeRedTipsData);

        void onGetIsHaveNewRecordForMaterialFileAndAnswerQuestionFailure(Throwable e);

        void onGetCSProOpenResult(boolean isOpen);

        void onGetCSProOpenFailure(Throwable e);

        void onGetUserCategorySuccess(List<CSProCategoryRes.CSProCategory> categoryList);

        void onGetUserCategoryFailure(Throwable e);

        /**
         * 获取用户是否展示评估值
         */
        void onGetUserAssessmentIsShow(boolean isShow);

    }

    /**
     * Through MvpPresenter, the presenter is typed to this contract's View, so only these
     * callbacks are available to it.
     */
    interface Presenter extends MvpPresenter<View> {

        void getAssistTeacherByOrderId(long orderId);

        void isRealHadAddTeacher(long orderId);

        void saveUserViewProductUpdate(int storeId, int productId, int categoryId, String accessToken);

        void getIsHaveNewRecordForMaterialFileAndAnswerQuestion(int storeId, int productId, int categoryId);

        /**
         * The outcome arrives in onGetCSProOpenResult or onGetCSProOpenFailure.
         */
        void isCSProOpen(String token, int goodsId);

        void getUserCategory(String token, int storeId);

        /**
         * 获取用户是否展示评估值
         */
        void userAssessmentIsShow(int storeId);

    }
}
