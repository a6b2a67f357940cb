package com.lorlanex.android.base.module;

import android.app.Application;

/**
 * The application every part reaches through {@link #get()}, so that callers never pass a context.
 */
public abstract class AbsApp extends Application {

    private static AbsApp sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static AbsApp get() {
        return sInstance;
    }
}
