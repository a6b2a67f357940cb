/*
 * Declares the contract between a study-center goods detail screen and its presenter. Presenter
 * holds the requests the screen can start, and View holds the callbacks that carry their results
 * back. StudyGoodsDetailSchedulePresenter implements Presenter, starts each request off the main
 * thread and answers through the matching View callback on the main thread. The callbacks report
 * results only; loading and error display come from MvpView.
 */
package com.zaltenex.newclass.studycenter.categorylist;

import com.edu24.data.server.msgcenter.HQMessage;
import com.edu24.data.server.response.UserExamAreaListRes;
import com.edu24.data.server.response.UserExamAreaRes;
import com.edu24.data.server.sc.entity.SCCourseLiveBean;
import com.edu24.data.server.sc.entity.SCGoodsProductCategory;
import com.edu24.data.server.sc.entity.SCLastUserVideoLogBean;
import com.edu24.data.server.sc.entity.SCStudyReportBean;
import com.edu24.data.server.sc.reponse.SCCourseUpdateRes;
import com.edu24.data.server.sc.reponse.SCQuestionBankRes;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

/**
 * Groups the two halves so the screen and the presenter depend only on these interfaces.
 */
public interface StudyGoodsDetailScheduleContract {
    /**
     * Every callback here is invoked on the Android main thread by the presenter.
     */
    interface View extends MvpView {

        void onGetUserBulletinSuccess(HQMessage msg);

        void onGetCourseDetailSuccess(SCCourseLiveBean data);

        void onGetStudyReportSuccess(SCStudyReportBean data);

        void onListGoodsCategorySortSuccess(List<SCGoodsProductCategory> data);


        /**
         * Receives the boolean payload of the save response, which is only delivered when the
         * response reports success.
         */
        void onSaveGoodsCategorySortSuccess(boolean data);

        void onLastUserVideoLogByGoodsId(SCLastUserVideoLogBean data);

        /**
         * isHaveUpdate is the same flag the caller passed to
         * getUserGoodsLastClickUpdateProductInfo, returned unchanged so the screen can tell which
         * request the result belongs to.
         */
        void onGetUserGoodsLastClickUpdateProductInfo(SCCourseUpdateRes res, boolean isHaveUpdate);

        void onGetUserBuyProdListByGoodsIdAndProdTypeSuccess(SCQuestionBankRes data);

        /**
         * can_gift is false both when gifting is not allowed and when the request failed.
         */
        void onGetShareFreesCourseSuccess(boolean can_gift);

        void onGetLessonUpdateCount(int updateCount);

        void onGetUserExamAreaByUid(UserExamAreaRes.UserExamArea data);

        void onSaveUserExamArea(boolean data);

        void onGetExamAreaList(List<UserExamAreaListRes.ExamAreaData> data);

    }

    interface Presenter {
        /**
         * Loads the bulletin for goodsId and answers through onGetUserBulletinSuccess, only while
         * the view is active.
         */
        void getUserBulletin(int goodsId);

        /**
         * 获取课程详情
         *
         * @param goodsId
         * @param orderId
         */
        void getCourseDetail(int goodsId, long orderId);

        /**
         * 获取学习报告
         *
         * @param goodsId
         */
        void getStudyReportByGoodsId(int goodsId);

        /**
         * 列出商品分类
         *
         * @param goodsId
         * @param productType
         * @param orderId
         */
        void getListGoodsCategorySort(int goodsId, int productType, long orderId);

        /**
         * 保存商品分类排序
         *
         * @param list
         * @param goodsId
         * @param orderId
         */
        void saveGoodsCategorySort(String list, Integer goodsId, Long orderId);

        /**
         * fromType selects which local record store the returned log is merged into; the presenter
         * defines TYPE_FORM_PRODUCT and TYPE_FORM_SCHEDULE for it.
         */
        void getLastUserVideoLogByGoodsId(int goodsId, int fromType);


        /**
         * 获取用户商品最近一次点击的更新信息
         *
         * @param goodsID
         * @param orderType
         * @param orderId
         */
        void getUserGoodsLastClickUpdateProductInfo(int goodsID, int orderType, int orderId, boolean isHaveUpdate);

        /**
         * 获取购课列表
         *
         * @param goodsId
         * @param productType
         */
        void getUserBuyProdListByGoodsIdAndProdType(int goodsId, int productType);

        /**
         * 是否可以分享免费课
         *
         * @param id
         */
        void getShareFreeCourse(int id);

        /**
         * 获取课程更新数量
         *
         * @param goodsId
         */
        void getLessonUpdateCount(int goodsId);

        /**
         * 获取用户考区信息
         *
         * @param secondCategoryId
         */
        void getUserExamAreaByUid(int secondCategoryId);

        /**
         * 保存用户考区
         *
         * @param examAreaId
         */
        void saveUserExamArea(String examAreaId, int secondCategoryId);

        /**
         * 获取考区列表
         *
         * @param secondCategoryId
         */
        void getExamAreaList(int secondCategoryId);

    }
}
