/*
 * Declares the pre-study check. It has a presenter that takes a passport, category and chapter IDs
 * plus a callback, a view that receives the check result, and a separate callback pair for the
 * result and for failure.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProCheckStudyResult;
import com.zaltenex.newclass.cspro.controller.CSProCheckStudyStateCallback;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface CSProCheckStudyStateContract {

    /**
     * Generic over the view, so an implementation can bind any subtype of CheckStudyStateMvpView.
     */
    interface ICheckStudyStatePresenter<V extends CheckStudyStateMvpView> extends MvpPresenter<V> {

        /**
         * 学习前置校验
         *
         * @param passport                    用户 Passport
         * @param categoryId                  科目 ID
         * @param chapterId                   课件 ID
         * @param cspCheckModelStudyCallback
         */
        public void checkBeforeStudy(String passport,
                                     long categoryId,
                                     long chapterId,
                                     CSProCheckStudyStateCallback cspCheckModelStudyCallback);
    }

    interface CheckStudyStateMvpView extends MvpView {
        /**
         * 获取前置校验数据成功
         *
         * @param result
         */
        void onGetCheckBeforeStudyData(CSProCheckStudyResult result);
    }

    /**
     * Unlike the view, this interface also reports failure, so a caller outside the MVP view can
     * handle both outcomes.
     */
    interface CheckStudyCallback {
        /**
         * 获取前置校验数据回调
         * @param result
         */
        void onCheckBeforeStudy(CSProCheckStudyResult result);

        /**
         * 获取前置校验数据失败
         * @param e
         */
        void onCheckBeforeStudyFailed(Throwable e);
    }
}
