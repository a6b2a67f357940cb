package com.zaltenex.newclass.mall.examchannel.presenter;

import com.edu24.data.server.response.CountDownRes;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

/**
 * 获取考试时间倒计时
 */

public interface ExamTimeCountDownContract {

    /**
     * Presenter side of the exam countdown. It has the same name as the type in
     * ExamChannelContract but is a separate type, so imports must pick the right one.
     */
    interface IExamChannelPresenter <V extends MvpView> extends MvpPresenter<V> {

        /**
         * 获取考试倒计时
         * @param secondCategoryId 分类 ID
         */
        void getExamTimeCountDown(int secondCategoryId);

        /**
         * 获取 CSPro 考试倒计时
         * @param secondCategoryId 分类 ID
         * @param userClassId 用户班级 ID
         * @param courseType 课程类型
         */
        void getCSProExamTimeCountDown(int secondCategoryId,long userClassId,int courseType);
    }

    /**
     * View side of the countdown. Success hands over only the data bean, not the whole response.
     */
    interface IExamChannelMvpView extends MvpView {

        /**
         * 获取考试倒计时成功回调
         * @param countDownInfoRes 倒计时信息
         */
        void onGetExamTimeCountDownSuccess(CountDownRes.CountDownDataBean countDownInfoRes);

        /**
         * 获取考试倒计时失败回调
         * @param throwable 错误
         */
        void onGetExamTimeCountDownFailed(Throwable throwable);
    }
}
