package com.lorlanex.android.service;

import android.content.Context;

/** The distribution (ambassador) scheme. */
public interface IDistributionService {

    boolean isAmbassador();

    /** Opens sign-up as an ambassador. */
    void registerAmbassador(Context context, boolean newTask);
}
