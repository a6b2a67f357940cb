package com.zaltenex.newclass;

import com.edu24.data.DataApiConfig;
import com.edu24.data.db.DaoFactory;
import com.lorlanex.android.base.module.AbsApp;

/**
 * The application named in the manifest: sets up what the parts rely on and nothing of theirs starts.
 */
public class App extends AbsApp {

    @Override
    public void onCreate() {
        super.onCreate();
        // data layer: the server domains' settings, then the local database
        DataApiConfig.getConfig().init(this);
        DaoFactory.getInstance().init(this);
    }
}
