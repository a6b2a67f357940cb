/*
 * Abstract callback with one success method receiving a DailyStudySettingV3Bean and one failure
 * method receiving the Throwable.
 */
package com.zaltenex.newclass.cspro.controller;

import com.edu24.data.server.cspro.entity.DailyStudySettingV3Bean;

public abstract class CSProGetStudySettingInfoCallback {

    public abstract void onGetStudySettingInfoSuccess(DailyStudySettingV3Bean detailBean);

    public abstract void onGetStudySettingInfoFailure(Throwable throwable);

}
