package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProCutTaskMsg;
import com.edu24.data.server.cspro.entity.DailyStudySettingV3UploadBean;
import com.lorlanex.android.platform.mvp.MvpView;

public interface CSProStudySettingContract {
    /**
     * Callbacks for saving study settings. The settingId reported on a successful save is the same
     * scheduling task id that the effectiveness check takes.
     */
    interface View extends MvpView {
        /**
         *  保存学习设置成功时回调
         *
         * @param settingId 排课任务id
         */
        void onSaveStudySettingSuccess(long settingId);

        /**
         * 保存学习设置失败时回调
         */
        void onSaveStudySettingFailure(Throwable throwable);

        /**
         * This is reported apart from success and failure, carrying a CSProCutTaskMsg tied to the
         * save.
         */
        void onTriggerDeleteTaskWhenSaveStudySetting(CSProCutTaskMsg cutTaskRes);

        /**
         * 查询学习排课是否生效成功时回调
         */
        void onIsEffectiveSuccess(long settingId);

        /**
         * 查询学习排课是否生效失败时回调
         */
        void onIsEffectiveFailure(Throwable e);

        /**
         * 获取选课周预计学习时长成功时回调
         */
        void onGetWeekEstimateLengthSuccess(double weekTotalLen);

        /**
         * 获取选课周预计学习时长失败时回调
         */
        void onGetWeekEstimateLengthFailure(Throwable error);
    }

    /**
     * Unlike the schedule contract's presenter, this interface declares no lifecycle methods.
     * Results come back only through the View callbacks above.
     */
    interface Presenter {
        /**
         * 保存学习排课设置
         *
         * @param dailyStudySettingBean 学习设置
         * @param goodsId 课程id
         * @param settingId 排课任务id
         * @param testPaperCategory 题库分类
         * @param passport passport
         * @param appId appId
         * */
        void saveStudySetting(DailyStudySettingV3UploadBean dailyStudySettingBean, int goodsId, int settingId, long testPaperCategory, String passport, int appId);

        /**
         * 查询当前学习排课是否生效
         *
         * @param authData passport
         * @param settingId 排课任务id
         */
        void isStudySettingEffective(String authData, long settingId);

        /**
         * 获取考试分类的考季周单周预计学习时长
         *
         * @param dailyStudySetting 学习时长计算对象
         * @param studyType 学习类型
         * @param goodsId 课程id
         * @param testPaperCategory 题库分类id
         * @param passport Authorization
         */
        void getWeekEstimateLength(DailyStudySettingV3UploadBean dailyStudySetting, int studyType, int goodsId, long testPaperCategory, String passport);
    }
}
