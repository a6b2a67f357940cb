/*
 * Declares the link between a study-plan settings screen and its presenter: the presenter fetches
 * teacher plan detail and a first-planning flag, and the view receives the detail, a failure, or
 * the flag.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProTeacherPlanDetailBean;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface CSProStudyPlanSettingContract {
    interface View extends MvpView {
        void onGetTeacherPlanDetailInfoSuccess(CSProTeacherPlanDetailBean teacherPlanDetail);
        void onGetTeacherPlanDetailInfoFailure(Throwable throwable);

        void onIsFirstPlanningSuccess(boolean firstPlanning);
    }

    interface Presenter<T extends View> extends MvpPresenter<T> {
        void getTeacherPlanDetailInfo(long categoryId, long productId, int goodsId);
        void isFirstPlanning(long goodsId);
    }
}
