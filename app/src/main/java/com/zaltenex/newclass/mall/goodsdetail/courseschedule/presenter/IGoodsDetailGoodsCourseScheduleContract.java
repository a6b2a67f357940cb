/*
 * Contract for loading course schedules by goods id. The presenter takes the goods id, and the
 * view receives either a list of CourseScheduleInfo or the Throwable that ended the request.
 * Loading display comes from MvpView.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter;

import com.edu24.data.courseschedule.entity.CourseScheduleInfo;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface IGoodsDetailGoodsCourseScheduleContract  {
    interface Presenter extends MvpPresenter<CourseScheduleMvpView> {
        void getCourseScheduleListByGoodsId(int goodsId);
    }

    interface CourseScheduleMvpView extends MvpView {
        void onGetGoodsListSuccess(List<CourseScheduleInfo> courseSchedules);
        void onGetGoodsListFailed(Throwable e);
    }
}
