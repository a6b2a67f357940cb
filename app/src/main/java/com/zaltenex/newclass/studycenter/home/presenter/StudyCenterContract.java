/*
 * Pairs the study center home presenter with its view. On top of the course presenter contract,
 * the presenter interface adds requests for home data, expired goods, unread FAQ state, the
 * assistant teacher, training camp, today's live status, category lists and offline study logs.
 * The view interface adds callbacks that receive the matching results or failures. The presenter's
 * type parameter is bounded by the course view contract.
 */
package com.zaltenex.newclass.studycenter.home.presenter;

import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.edu24.data.server.sc.entity.OutDayGoods;
import com.edu24.data.server.sc.entity.SCGoodsProductCategory;
import com.edu24.data.server.study.response.LiveCalendarTipRes;
import com.edu24.data.server.study.response.TrainingCampRec;
import com.edu24.data.server.wechatsale.response.WechatSaleRes;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterDataModel;

import java.util.List;

public interface StudyCenterContract {
    interface IStudyCenterPresenter<V extends StudyCenterCourseContract.IStudyCenterCourseMvpView>
            extends StudyCenterCourseContract.IStudyCenterCoursePresenter<V> {

        void getStudyCenterData(int secondCategory, int goodsType, int viewStatus, int refresh, int intentExamId);
        void getOutDayGoods();
        void getIsHaveNoReadFaq();
        void getPrivateSchoolInfos();
        /**
         * onGetAssistTeacher and the training-camp callbacks take an order id alongside the
         * result, which lets a view link each result to the goods it asked about.
         */
        void getAssistTeacherByOrderId(long orderId);
        void checkTrainingCamp(int goodsId, long buyOrderId);
        void getIsTodayHasLive();
        void sleepUserCallback(String sleepUserPushId, String source);
        void getListGoodsCategorySort(DBUserGoods dbUserGoods);
        void getCSProUserCategory(DBUserGoods dbUserGoods);
        void refreshTodayHasLiveKey();
        void reportOfflineStudyActionLog();
    }


    interface IStudyCenterMvpView extends StudyCenterCourseContract.IStudyCenterCourseMvpView {
        void onGetStudyCenterDataSuccess(StudyCenterDataModel list);
        void onGetStudyCenterDataFailed();
        void onGetOutDayGoodsSuccess(List<OutDayGoods> list);
        void isHaveNoReadReq(boolean isHaveNoRead);
        void onGetAssistTeacher(WechatSaleRes wechatSaleRes, long orderId);
        void onGetAssistTeacherFailed();
        void onGetTrainingCamp(TrainingCampRec trainingCampRec, long orderId);
        void onGetTrainingCampFailed(long orderId);

        void onShowLiveCalendarTip(LiveCalendarTipRes liveCalendarTipRes);
        /**
         * Both category callbacks take a DBUserGoods alongside the list, the same type that
         * getListGoodsCategorySort and getCSProUserCategory accept.
         */
        void onListGoodsCategorySortSuccess(List<SCGoodsProductCategory> categories, DBUserGoods dbUserGoods);
        void onGetCSProUserCategorySuccess(List<CSProCategoryRes.CSProCategory> categories, DBUserGoods dbUserGoods);
        void onGetIsTodayHasLiveResult(boolean isLive);
    }
}
