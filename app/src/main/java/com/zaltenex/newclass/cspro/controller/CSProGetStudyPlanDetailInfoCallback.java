/*
 * Abstract callback with one success method receiving a CSProTeacherPlanDetailBean and one failure
 * method receiving the Throwable.
 */
package com.zaltenex.newclass.cspro.controller;

import com.edu24.data.server.cspro.entity.CSProTeacherPlanDetailBean;

public abstract class CSProGetStudyPlanDetailInfoCallback {

    public abstract void onGetTeacherPlanDetailInfoSuccess(CSProTeacherPlanDetailBean detailBean);

    public abstract void onGetTeacherPlanDetailInfoFailure(Throwable throwable);

}
