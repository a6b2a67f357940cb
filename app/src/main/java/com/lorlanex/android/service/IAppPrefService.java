package com.lorlanex.android.service;

import android.content.Context;

/** The app's shared preferences that the parts write to. */
public interface IAppPrefService {

    void savePref(Context context, String key, Object value);
}
