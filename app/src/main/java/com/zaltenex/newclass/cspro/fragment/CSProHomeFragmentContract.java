/*
 * Declares the home screen's MVP contract, with the Presenter bound to this View through
 * MvpPresenter. The Presenter exposes requests for the home model, knowledge history, study log,
 * study plan, value-added services and category tips. It also requests the make-up exam invitation
 * and offers actions to accept or reject it. The View declares the callbacks that receive these
 * results or failures. Both sides work with shared identifiers such as class id, course id, order
 * number, goods channel and paper order number.
 */
package com.zaltenex.newclass.cspro.fragment;

import com.edu24.data.server.cspro.entity.CSProHistoryBean;
import com.edu24.data.server.cspro.response.CSProCategoryTips;
import com.edu24.data.server.cspro.response.CSProStudyLogRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;
import com.edu24.data.server.sc.entity.ExamServiceBean;
import com.zaltenex.newclass.cspro.data.response.CSProMakeUpInviteRes;
import com.zaltenex.newclass.cspro.model.CSProHomeModel;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

/**
 * 首页相关页面
 */
public interface CSProHomeFragmentContract {

    interface Presenter extends MvpPresenter<View> {
        /**
         * The View has separate success and failure callbacks for the home model, for knowledge
         * history and for the study log. The study plan, services and category tip declare only
         * success callbacks.
         */
        void getCSProHomeModel(String classId, long courseId, String orderNo, String goodsChannel, String startTime, int type, long knowLedgeId, int pageSize, long examId, String paperOrderNo);

        void getKnowledgeHistory(String classId, long courseId, String orderNo, String goodsChannel, long paperOrderNO);

        /**
         * Its success callback also carries a time string alongside the log data.
         */
        void getStudyLog(String classId, long courseId, String startTime, long paperOrderNO);

        void getGoodsServicesList(String skuIds, long userId, long primaryGoodsId, int goodsType);

        void getStudyPlan(String classId, long courseId, String orderNo, String goodsChannel, long examId);

        void checkCategoryTip(String goodsChannel, int primaryGoodsId);

        /**
         * The invitation result arrives through onGetMakeUpInvite. Accepting or rejecting reports
         * a Boolean through onGetAcceptMakeUp or onGetRejectMakeUp.
         */
        void checkMakeUpInvite(int primaryGoodsId, int goodsType, int subjectId);

        /**
         * 同意补考邀请
         *
         * @param primaryGoodsId
         * @param subjectId
         */
        void acceptMakeUp(int primaryGoodsId, int subjectId);

        /**
         * 取消补考邀请
         *
         * @param primaryGoodsId
         * @param subjectId
         */
        void rejectMakeUp(int primaryGoodsId, int subjectId);
    }


    interface View extends MvpView {
        /**
         * 获取类型知识点成功
         *
         * @param data
         */
        void onGetKnowledgeHistorySuccess(List<CSProHistoryBean> data);

        /**
         * 获取类型知识点失败
         *
         * @param throwable
         */
        void onGetKnowledgeHistoryFailure(Throwable throwable);

        /**
         * 获取首页连续模块成功
         *
         * @param model
         */
        void onGetCSProHomeModelSuccess(CSProHomeModel model);

        /**
         * 获取首页连续模块失败
         *
         * @param throwable
         */
        void onGetCSProHomeModelFailure(Throwable throwable);

        /**
         * 获取到学习记录信息
         *
         * @param result
         * @param time
         */
        void onGetStudyLogSuccess(CSProStudyLogRes.StudyLogDataBean result, String time);

        /**
         * 获取学习数据失败
         *
         * @param throwable
         */
        void onGetStudyLogFailure(Throwable throwable);

        /**
         * 获取增值服务列表成功
         *
         * @param list
         */
        void onGetGoodsServiceSuccess(List<ExamServiceBean> list);

        /**
         * 得到学习计划列表
         *
         * @param studyPlan
         */
        void onGetStudyPlanListSuccess(List<CSProStudyPlanRes.StudyPlan> studyPlan);

        /**
         * 获取分类位置的通知
         *
         * @param info
         */
        void onGetCategoryTipSuccess(CSProCategoryTips info);

        void onGetMakeUpInvite(CSProMakeUpInviteRes body);

        void onGetAcceptMakeUp(Boolean data);

        void onGetRejectMakeUp(Boolean data);
    }
}
