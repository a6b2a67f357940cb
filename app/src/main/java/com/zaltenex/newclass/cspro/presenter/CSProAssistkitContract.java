package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProAssistKitFeedbackBean;
import com.edu24.data.server.cspro.entity.CSProResource;
import com.lorlanex.android.platform.BaseMVPProgressView;
import com.lorlanex.android.platform.BasePresenter;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public interface CSProAssistkitContract {
    /**
     * Two overloads: one queries a single knowledge point, the other takes feedback beans and
     * merges the resources of all of them.
     */
    interface Presenter extends BasePresenter {
        /**
         * 资源下发
         *
         * @param passport               用户 Passport
         * @param categoryId
         * @param knowledgeId            知识点ID
         * @param feedbackMethod
         */
        void getAssistKitResource(String passport, long categoryId, String knowledgeId, int feedbackMethod);

        /**
         * 资源下发
         *
         * @param passport               用户 Passport
         * @param categoryId
         * @param feedbackMethodList     查询知识点ID走对象形式传入
         */
        void getAssistKitResource(String passport, long categoryId, List<CSProAssistKitFeedbackBean> feedbackMethodList);
    }

    /**
     * Success may deliver a null list, either because nothing was requested or because the
     * response had no data. Failure delivers the request error or an exception carrying the server
     * message.
     */
    interface View extends BaseMVPProgressView<Presenter> {

        /**
         * The presenter adds its requests here, so the view controls when they are cancelled.
         */
        CompositeSubscription getCompositeSubscription();

        /**
         * 获取资源下发结果成功
         *
         * @param resourceList
         */
        void onGetAssistKitResourceSuccess(List<CSProResource> resourceList);

        /**
         * 获取资源下发结果失败
         *
         * @param throwable
         */
        void onGetAssistKitResourceFailure(Throwable throwable);
    }
}
