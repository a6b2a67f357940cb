package com.zaltenex.newclass.service;

import android.content.Context;

import com.lorlanex.android.service.IDistributionService;
import com.yy.android.educommon.log.YLog;

/**
 * The distribution service. The user is an ambassador once the distribution server has reported one
 * (AmbassadorManager); the sign-up itself is not part of this build.
 */
public class DistributionServiceImpl implements IDistributionService {

    @Override
    public boolean isAmbassador() {
        return com.lorlanex.android.distribution.data.bean.AmbassadorManager.INSTANCE.isAmbassador();
    }

    @Override
    public void registerAmbassador(Context context, boolean newTask) {
        YLog.warn(this, "registerAmbassador: the distribution sign-up is not in this build");
    }
}
