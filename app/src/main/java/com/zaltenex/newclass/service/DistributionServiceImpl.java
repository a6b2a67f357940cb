package com.zaltenex.newclass.service;

import android.content.Context;

import com.lorlanex.android.service.IDistributionService;
import com.yy.android.educommon.log.YLog;

/**
 * The distribution service. Being an ambassador is granted by the distribution server only after
 * sign-up, which is not part of this build: no user is an ambassador.
 */
public class DistributionServiceImpl implements IDistributionService {

    @Override
    public boolean isAmbassador() {
        return false;
    }

    @Override
    public void registerAmbassador(Context context, boolean newTask) {
        YLog.warn(this, "registerAmbassador: the distribution sign-up is not in this build");
    }
}
