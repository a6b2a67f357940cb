/*
 * Defines the study-setting screen. The presenter loads the teacher plans for a goods item,
 * fetches a recommended setting from the remaining study time and goods details, saves the user's
 * setting, and loads the info for a single plan. The view receives a success or failure for each
 * request. A save can also end in a prompt carrying a CSProCutTaskMsg instead of a plain result.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProCutTaskMsg;
import com.edu24.data.server.cspro.entity.CSProTeacherPlanDetailBean;
import com.edu24.data.server.cspro.entity.DailyStudySettingV3UploadBean;
import com.edu24.data.server.response.CommonRes;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface CSProNewStudySettingContract {

    /**
     * T is bound to this contract's View, so an implementation can only be attached to a matching
     * view.
     */
    interface Presenter<T extends View> extends MvpPresenter<T>{

        void getPlanInfoListByGoodsId(long goodsId);

        void getRecommendPlanSetting(long categoryId, long productId, long totalSurplusTime, long goodsId, boolean haveChildActivity, int goodsType);

        void saveStudySetting(DailyStudySettingV3UploadBean dailyStudySettingBean, int categoryId, int goodsId,long goodsType, String osCode, int isCut);

        void getPlanInfo(long planId, long userId, int goodsCategoryId);
    }

    interface View extends MvpView{
        void onGetPlanInfoListByGoodsIdSuccess(List<CSProTeacherPlanDetailBean> list);

        void onGetPlanInfoListByGoodsIdFail(Throwable e);

        void onGetRecommendPlanSettingSuccess(CommonRes.CommonDataBean res);

        void onGetRecommendPlanSettingFail(Throwable e);

        /**
         * Receives the numeric value returned by a successful save.
         */
        void onSaveStudySettingSuccess(long data);

        void onSaveStudySettingFailure(Throwable e);

        /**
         * Takes only the message, with no copy of the setting bean that was being saved.
         */
        void onTriggerDeleteTaskWhenSaveStudySetting(CSProCutTaskMsg csProCutTaskMsg);

        void onGetPlanInfoSuccess(CSProTeacherPlanDetailBean planDetailInfo);
    }
}
