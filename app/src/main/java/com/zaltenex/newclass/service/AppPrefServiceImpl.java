package com.zaltenex.newclass.service;

import android.content.Context;

import com.lorlanex.android.service.IAppPrefService;

/** Writes into the parts' common preferences, as text (PrefStore reads them back so). */
public class AppPrefServiceImpl implements IAppPrefService {

    @Override
    public void savePref(Context context, String key, Object value) {
        context.getSharedPreferences(AppServiceImpl.COMMON_PREFS, Context.MODE_PRIVATE).edit()
                .putString(key, value == null ? null : String.valueOf(value)).apply();
    }
}
