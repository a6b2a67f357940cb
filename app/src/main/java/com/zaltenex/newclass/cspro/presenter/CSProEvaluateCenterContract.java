/*
 * Defines the evaluation-record exchange: the presenter requests records by passport, goods ID and
 * a fromButton value, and the view receives either the record list or the error.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProEvaluateRecordBean;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

/**
 * 学情中心
 */
public interface CSProEvaluateCenterContract {

    interface View extends MvpView {

        /**
         * 获取能力评估数据成功
         *
         * @param data
         */
        void onGetEvaluateRecordSuccess(List<CSProEvaluateRecordBean> data);

        /**
         * 获取能力评估数据失败
         *
         * @param e
         */
        void onGetEvaluateRecordFailed(Throwable e);
    }

    /**
     * Unlike the View, this Presenter is not tied to an MVP base interface.
     */
    interface Presenter {
        /**
         * 获取能力评估数据
         *
         * @param passport
         * @param goodsId
         * @param fromButton
         */
        void getEvaluateRecord(String passport, int goodsId, int fromButton);
    }
}
