/*
 * Stands in for the Umeng share SDK's UMShareAPI (com.umeng.socialize), which no registry here
 * serves. No share app is installed here, so there is no share result to hand back.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Would hand a share app's answer back to the SDK; none comes here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
