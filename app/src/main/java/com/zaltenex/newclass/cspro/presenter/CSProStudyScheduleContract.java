/*
 * Declares the contract between the study-schedule screen and its presenter. Presenter methods
 * load a schedule, save one and check whether a saved setting has taken effect, and each has a
 * success/failure callback pair on View.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProStudyScheduleBean;
import com.edu24.data.server.cspro.entity.DailyStudySettingUploadBean;
import com.edu24.data.server.cspro.entity.NoticeSettingBean;
import com.lorlanex.android.platform.BaseMVPProgressView;
import com.lorlanex.android.platform.BasePresenter;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public interface CSProStudyScheduleContract {
    interface View extends BaseMVPProgressView<CSProAssistkitContract.Presenter> {
        void onGetStudyScheduleSuccess(CSProStudyScheduleBean csProStudyScheduleBean);

        void onGetStudyScheduleFailure(Throwable e);

        /**
         * The settingId reported here is the kind of id that isEffective later takes to query the
         * saved setting.
         */
        void onSaveStudyScheduleSuccess(long settingId);

        void onSaveStudyScheduleFailure(Throwable e);

        void onIsEffectiveSuccess(long settingId);

        void onIsEffectiveFailure(Throwable e);

        /**
         * Exposes a CompositeSubscription owned by the view, which requests can be added to.
         */
        CompositeSubscription getCompositeSubscription();
    }

    interface Presenter extends BasePresenter {
        void getStudySchedule(int goodsId, String authData);

        void saveStudySchedule(List<DailyStudySettingUploadBean> beanList, int goodsId, NoticeSettingBean noticeSettingBean, String authData);

        /**
         * The settingId comes from the save step, for example the value passed to
         * onSaveStudyScheduleSuccess.
         */
        void isEffective(long beginTime, String authData, long settingId, int goodsId, NoticeSettingBean noticeSettingBean);
    }
}
