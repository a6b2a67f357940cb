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

/**
 * MVP contract for the goods detail product page. The Presenter methods start requests, and the
 * View methods receive their results or failures.
 */
public interface StudyGoodsDetailProductContract {
    interface View extends MvpView {
        /**
         * Takes an int, despite the parameter name.
         */
        void onCheckHasStudyPlanServiceSuccess(int UserOtherRightV3Bean);

        void onCheckHasStudyPlanServiceFail(Throwable e);

        void onGetUserBulletinSuccess(HQMessage data);

        void onGetCourseDetailSuccess(SCCourseLiveBean data);

        void onGetStudyProgressSuccess(String result);

        /**
         * fromNet separates a network result from a locally sourced one, so the view may receive
         * the list more than once.
         */
        void onListGoodsCategorySortSuccess(boolean fromNet, List<SCGoodsProductCategory> studyGoodsCategoryDataBean);

        void onListGoodsCategorySortFail(Throwable data);

        /**
         * Here fromNet is the last parameter. In the neighbouring callbacks it comes first.
         */
        void onGetUserGoodsLastClickUpdateProductInfo(SCCourseUpdateRes studyGoodsCategoryDataBeanList, boolean fromNet);

        void onGetUserBuyProdListByGoodsIdAndProdTypeSuccess(boolean fromNet, SCQuestionBankRes studyGoodsCategoryDataBeanList);

        void onGetShareFreesCourseSuccess(boolean freeCourse);

        void onGetLessonUpdateCount(int data);

        void onGetUserExamAreaByUid(UserExamAreaRes.UserExamArea date);

        void onSaveUserExamArea(boolean result);

        void onGetExamAreaList(List<UserExamAreaListRes.ExamAreaData> examAreaDataList);

        void onGetExaminationHQMessageSuccess(HQMessage hqmessage);

        /**
         * Success and failure callbacks come as a pair, so the view must handle both.
         */
        void onIsShowPreparationSuccess(boolean isShow);

        void onIsShowPreparationFail(Throwable t);
    }

    interface Presenter {

        void getUserBulletin(int goodsId);

        void getCourseDetail(int goodsId, long courseId);

        void getStudyProgressByGoodsId(int goodsId);

        void getListGoodsCategorySort(int userId, int goodsId, long categoryId);

        void getLastUserVideoLogByGoodsId(int userId, int goodsId);

        /**
         * The flag here is fromLocal, the opposite sense of the fromNet flags used in the view
         * callbacks.
         */
        void getUserGoodsLastClickUpdateProductInfo(int goodsId, int categoryId, int arg2, boolean fromLocal);

        void getUserBuyProdListByGoodsIdAndProdType(int goodsId, int prodType);

        void getShareFreeCourse(int mGoodsId);

        void getLessonUpdateCount(int goodsId);

        void getUserExamAreaByUid(int id);

        void saveUserExamArea(String examArea, int id);

        void getExamAreaList(int examId);

        void checkHasStudyPlanService(int goodsId);

        void getExaminationHQMessage();

        /**
         * The area id is a long while the other ids are int, so callers should not narrow it.
         */
        void isShowPreparation(int uid, long areaId, int goodsId);

    }
}
