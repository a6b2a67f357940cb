package com.zaltenex.newclass.material.presenter;

import com.edu24.data.server.cspro.entity.CSProChapterKnowledge;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

/**
 * Description : 题单presenter接口
 */
public interface QuestionSetListContract {

    /**
     * In QuestionSetListPresenter, subject is the type selector: 0 means knowledge points, 1 means
     * wrong questions, and any other value means collected questions. productSchemeID is passed on
     * as the category id.
     */
    interface IQuestionListPresenter<V extends IQuestionListMvpView> extends MvpPresenter<V> {

        /**
         * 获取题单列表， 包括知识点列表和章节列表
         *
         * @param passportWithSimpleAuth
         * @param goodsID
         * @param productSchemeID
         * @param subject
         * @param productID
         */
        void getChapterTreeByType(String passportWithSimpleAuth, long goodsID, long productSchemeID, int subject, long productID);
    }

    /**
     * QuestionSetListPresenter reports both request errors and unsuccessful responses through
     * onGetChapterTreeByTypeFailure. It never calls onError.
     */
    interface IQuestionListMvpView extends MvpView {

        /**
         * 获取题单列表数据成功的回调，用于刷新列表
         *
         * @param list
         */
        void onGetChapterTreeByTypeSuccess(List<CSProChapterKnowledge> list);

        /**
         * 获取数据失败
         *
         * @param e
         */
        void onGetChapterTreeByTypeFailure(Throwable e);

        /**
         * 其他未知异常的回调
         *
         * @param throwable
         */
        void onError(Throwable throwable);

    }
}
