/*
 * MVP contract that pairs the callbacks a goods-detail screen implements with the requests its
 * presenter accepts. Presenter requests take goods, order and category ids, and most of them
 * answer through a View callback with a matching name. Only three requests also have a fail
 * callback: the study-plan check, the category sort and the preparation check. The contract itself
 * holds no state and requires no call order.
 */
package com.zaltenex.newclass.studycenter.categorylist;

import com.edu24.data.server.msgcenter.HQMessage;
import com.edu24.data.server.response.UserExamAreaListRes;
import com.edu24.data.server.response.UserExamAreaRes;
import com.edu24.data.server.sc.entity.SCCourseLiveBean;
import com.edu24.data.server.sc.entity.SCGoodsProductCategory;
import com.edu24.data.server.sc.reponse.SCCourseUpdateRes;
import com.edu24.data.server.sc.reponse.SCQuestionBankRes;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface StudyGoodsDetailProductContract {
    interface View extends MvpView {
        /**
         * Success and failure of checkHasStudyPlanService arrive through this pair.
         */
        void onCheckHasStudyPlanServiceSuccess(int result);

        void onCheckHasStudyPlanServiceFail(Throwable e);

        void onGetUserBulletinSuccess(HQMessage data);

        void onGetCourseDetailSuccess(SCCourseLiveBean data);

        void onGetStudyProgressSuccess(String result);

        /**
         * showEmptyWithNoData asks the view to show its empty text when the list is empty.
         */
        void onListGoodsCategorySortSuccess(boolean showEmptyWithNoData, List<SCGoodsProductCategory> categories);

        void onListGoodsCategorySortFail(Throwable data);

        void onGetUserGoodsLastClickUpdateProductInfo(SCCourseUpdateRes scCourseUpdateRes, boolean isUpdate);

        void onGetUserBuyProdListByGoodsIdAndProdTypeSuccess(boolean showEmptyWithTiku, SCQuestionBankRes scQuestionBankRes);

        void onGetShareFreesCourseSuccess(boolean freeCourse);

        void onGetLessonUpdateCount(int data);

        /**
         * Answers getUserExamAreaByUid with a single area entry.
         */
        void onGetUserExamAreaByUid(UserExamAreaRes.UserExamArea data);

        /**
         * Answers saveUserExamArea with a boolean result.
         */
        void onSaveUserExamArea(boolean result);

        /**
         * Answers getExamAreaList with the areas for a second category.
         */
        void onGetExamAreaList(List<UserExamAreaListRes.ExamAreaData> examAreaDataList);

        void onGetExaminationHQMessageSuccess(HQMessage hqmessage);

        void onIsShowPreparationSuccess(boolean isShow);

        void onIsShowPreparationFail(Throwable t);
    }

    interface Presenter {

        void getUserBulletin(int goodsId);

        void getCourseDetail(int goodsId, long orderId);

        void getStudyProgressByGoodsId(int goodsId);

        void getListGoodsCategorySort(int goodsId, int buyType, long orderId);

        void getLastUserVideoLogByGoodsId(int goodsId, int fromType);

        /**
         * isUpdate is handed back unchanged to onGetUserGoodsLastClickUpdateProductInfo.
         */
        void getUserGoodsLastClickUpdateProductInfo(int goodsId, int buyType, int orderId, boolean isUpdate);

        void getUserBuyProdListByGoodsIdAndProdType(int goodsId, int buyType);

        void getShareFreeCourse(int goodsId);

        void getLessonUpdateCount(int goodsId);

        /**
         * All three exam-area requests are keyed by secondCategoryId.
         */
        void getUserExamAreaByUid(int secondCategoryId);

        void saveUserExamArea(String areaId, int secondCategoryId);

        void getExamAreaList(int secondCategoryId);

        void checkHasStudyPlanService(int goodsId);

        /**
         * Takes no arguments and answers through onGetExaminationHQMessageSuccess.
         */
        void getExaminationHQMessage();

        /**
         * The order id is a long while the other ids are int, so callers should not narrow it.
         */
        void isShowPreparation(int goodsId, long orderId, int secondCategoryId);

    }
}
