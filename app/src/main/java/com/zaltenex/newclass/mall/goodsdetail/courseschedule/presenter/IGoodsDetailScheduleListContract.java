/*
 * Contract for loading one schedule by id. Its view success callback takes a single
 * CourseScheduleInfo rather than a list, and failures arrive as a Throwable. Loading display comes
 * from MvpView.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter;

import com.edu24.data.courseschedule.entity.CourseScheduleInfo;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface IGoodsDetailScheduleListContract {
    interface ScheduleListPresenter extends MvpPresenter<ScheduleListMvpView> {
        void getCourseScheduleListById(int scheduleId);
    }

    interface ScheduleListMvpView extends MvpView {
        void onGetGoodsListSuccess(CourseScheduleInfo courseGoodsList);
        void onGetGoodsListFailed(Throwable e);
    }
}
