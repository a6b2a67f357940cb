package com.lorlanex.android.service;

import android.content.Context;

/** A named configuration of the app ("app"). */
public interface IConfigService {

    /** Whether links of this configuration are to be opened over http instead of https. */
    boolean isDegrade2Http(Context context);
}
