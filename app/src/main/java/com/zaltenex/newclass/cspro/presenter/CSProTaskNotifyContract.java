/*
 * Declares the MVP contract for a task-notice flow. The presenter looks up unfinished-task days,
 * saves study settings, reads settings through a callback, checks and handles knowledge-mastery
 * popups for an order, and records a confirmation. The view receives each outcome through its own
 * callback. The task-deletion prompt here carries the settings bean together with the
 * CSProCutTaskMsg.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProCutTaskMsg;
import com.edu24.data.server.cspro.entity.CSProUnCompleteDay;
import com.edu24.data.server.cspro.entity.DailyStudySettingV3UploadBean;
import com.edu24.data.server.response.CSProKnowledgeMasterRes;
import com.zaltenex.newclass.cspro.controller.CSProGetStudySettingInfoCallback;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface CSProTaskNotifyContract {

    interface Presenter extends MvpPresenter<CSProTaskNotifyContract.View> {

        /**
         * 获取删除未完成任务信息
         * @param categoryId
         * @param days
         */
        void getDeleteUnCompleteDay(long categoryId, long days);

        /**
         * 保存学习设置
         * @param dailyStudySettingV3Bean
         * @param goodsId
         * @param categoryId
         * @param planRemarkId
         * @param isCut
         */
        void saveStudySetting(DailyStudySettingV3UploadBean dailyStudySettingV3Bean, int goodsId, int categoryId, long planRemarkId, int isCut);

        /**
         * The result comes back through studySettingInfoCallback rather than through a View
         * method.
         */
        void getStudySetting(long orderId, String passport, CSProGetStudySettingInfoCallback studySettingInfoCallback);

        /**
         * 判断用户是否购买了有知识掌握度卡片的商品
         * @param goodsId
         * @param orderId
         */
        void judgeOrderGoodsKnowledgeMasterPopup(int goodsId, int orderId);

        /**
         * 处理有知识掌握度的弹窗,判断弹不弹
         * @param goodsId
         * @param orderId
         */
        void handleGoodsKnowledgeMasterPopup(int goodsId, int orderId);

        /**
         * 用户确认有切课程提示了解
         * @param orderId 订单id
         */
        void endRemediationActivityConfirmed(long orderId);

    }

    interface View extends MvpView {

        /**
         * 获取删除未完成任务信息成功回调
         * @param unCompleteDay
         */
        void onGetDeleteUnCompleteTaskDay(CSProUnCompleteDay unCompleteDay);

        /**
         * 获取删除未完成任务信息失败回调
         * @param throwable
         */
        void onGetUnCompleteTaskDayFailure(Throwable throwable);

        /**
         * Gets both the settings bean that was being saved and the cut-task message, so the view
         * has both in one call.
         */
        void onTriggerDeleteTaskWhenSaveStudySetting(DailyStudySettingV3UploadBean dailyStudySettingV3Bean, CSProCutTaskMsg cutTaskMsg);

        /**
         * Receives a long planRemarkId, the same kind of value that saveStudySetting takes as
         * input.
         */
        void onSaveStudySettingSuccess(long planRemarkId);

        void onSaveStudySettingFailure(Throwable throwable);

        /**
         * Both the popup check and the save result arrive as a CSProKnowledgeMasterRes, through
         * separate callbacks.
         */
        void onGetKnowledgeMasterPopup(CSProKnowledgeMasterRes knowledgeMasterRes);

        void onGetSaveKnowledgeMaster(CSProKnowledgeMasterRes knowledgeMasterRes);
    }
}
