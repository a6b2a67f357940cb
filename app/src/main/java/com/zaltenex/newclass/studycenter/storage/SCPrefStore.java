package com.zaltenex.newclass.studycenter.storage;

import android.content.Context;

import com.zaltenex.newclass.storage.PrefStore;

/**
 * The study center's player settings kept for the user: whether audio goes on playing in the
 * background. It is the same setting the course players keep in PrefStore, so both agree.
 */
public class SCPrefStore {

    private static final SCPrefStore INSTANCE = new SCPrefStore();

    public static SCPrefStore getInstance() {
        return INSTANCE;
    }

    public boolean isSupportPlayBackground(Context context) {
        return PrefStore.getInstance().isSupportPlayBackground();
    }

    public void enablePlayBackground(Context context, boolean enable) {
        PrefStore.getInstance().enablePlayBackground(enable);
    }
}
