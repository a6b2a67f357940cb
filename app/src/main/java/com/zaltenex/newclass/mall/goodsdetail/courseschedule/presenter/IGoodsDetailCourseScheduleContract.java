/*
 * Contract between the course-group goods presenter and its view. The presenter takes a group id,
 * and the view receives either the CourseGoods list or the Throwable that stopped the load.
 * showLoading and hideLoading come from MvpView.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter;

import com.edu24.data.courseschedule.entity.CourseGoods;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface IGoodsDetailCourseScheduleContract  {
    interface CourseSchedulePresenter extends MvpPresenter<CourseScheduleMvpView> {
        void getGoodsListInCourse(int groupId);
    }

    interface CourseScheduleMvpView extends MvpView {
        void onGetGoodsListSuccess(List<CourseGoods> courseGoodsList);
        void onGetGoodsListFailed(Throwable e);
    }
}
