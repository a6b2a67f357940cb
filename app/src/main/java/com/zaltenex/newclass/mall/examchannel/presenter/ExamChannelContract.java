/*
 * Presenter and view pair for the exam channel page. getExamChannelData loads the whole page in
 * one go and answers with onGetExamChannelDataSuccess, onGetExamChannelDataFailed or onError.
 * getNextPageFAQList then loads further pages of courses, answered with onGetMoreCourseListData,
 * onNoData or onNoMoreData.
 */
package com.zaltenex.newclass.mall.examchannel.presenter;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelDataModel;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface ExamChannelContract {

    interface IExamChannelPresenter <V extends MvpView> extends MvpPresenter<V> {

        /**
         * In ExamChannelPresenter, wechatSaleModule is passed unchanged to the wechat binding
         * request.
         */
        void getExamChannelData(int secondCategoryId, String wechatSaleModule);

        void getNextPageFAQList(int secondCategoryId);
    }

    interface IExamChannelMvpView extends MvpView {

        /**
         * 频道页所有数据获取成功回调
         * @param data exam channel data model
         */
        void onGetExamChannelDataSuccess(ExamChannelDataModel data);

        /**
         * 频道页数据获取成功，但是没有数据
         */
        void onGetExamChannelDataFailed();

        /**
         * 数据获取失败的回调
         * @param throwable 错误
         */
        void onError(Throwable throwable);

        /**
         * 获取更多课程的数据获取接口得到数据的回调
         * @param list 更多课程数据
         */
        void onGetMoreCourseListData(List<GoodsGroupListBean> list);

        /**
         * 获取到了更多课程数据，但是没有数据，也就是获取到了空数据
         */
        void onNoData();

        /**
         * 所有的更多课程数据均已经加载完成
         */
        void onNoMoreData();
    }

}
