/*
 * MVP contract for listing the course schedules of one goods item. The presenter loads by goods
 * id, and the view gets the list model, a Throwable on failure, or a separate token-invalid
 * notice.
 */
package com.zaltenex.newclass.studycenter.courseschedule.presenter;

import com.zaltenex.newclass.studycenter.courseschedule.entity.StudyCenterCourseScheduleListModel;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface IStudyCenterCourseScheduleListContract {

    interface View extends MvpView {
        void onGetCourseScheduleListFailure(Throwable e);
        void onGetCourseScheduleList(StudyCenterCourseScheduleListModel courseScheduleListModel);
        /**
         * Separate from onGetCourseScheduleListFailure and carries no argument.
         */
        void onTokenInvalid();
    }

    interface Presenter extends MvpPresenter<View> {
        void getCourseScheduleListByGoodsId(int goodsId);
    }
}
