package com.zaltenex.newclass;

import com.lorlanex.android.base.module.AbsApp;

/**
 * The application named in the manifest: sets up what the parts rely on and nothing of theirs starts.
 */
public class App extends AbsApp {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
