/*
 * Defines the contract between a presenter that loads exam areas, checks a user's existing
 * subscription, and subscribes to or cancels an exam, and the view that receives the results.
 * Requests are keyed by a second category id, except cancellation, which takes a subscription id.
 */
package com.zaltenex.newclass.studycenter.examservice;

import com.edu24.data.server.entity.ExamSubscriptionInfo;
import com.edu24.data.server.entity.SubscribeExamInfo;

public interface IExamInfoSubscriptionPresenter {

    /**
     * 请求接口获取区域数据
     */
    void getAreaData(long second_categoryId);

    /**
     * 报名预约接口
     */
    void subscribeExam(long second_categoryId, int areaId);

    /**
     * 请求接口判断用户是否已报名该考试
     */
    void getUserSubscribeExamList(long second_categoryId);

    /**
     * 取消预约考试
     */
    void cancelSubscribeExam(int subscribeId);

    /**
     * Callbacks the presenter reports into. The showLoading and dismissLoading calls are meant to
     * bracket a request.
     */
    interface IView {
        /**
         * 获取区域数据成功的回调
         */
        void onGetAreaData(ExamSubscriptionInfo data);

        void showLoading();

        void dismissLoading();

        /**
         * The id arrives as an int, the same type cancelSubscribeExam accepts.
         */
        void onSubscribeSuccess(int subscribeId);

        void onSubscribeFailed();

        void onCancelSubscriptionSuccess();

        void onCancelSubscriptionFailed();

        void onError();

        void userHaveSubscribeExam(SubscribeExamInfo subscribeExamInfo);
    }
}
