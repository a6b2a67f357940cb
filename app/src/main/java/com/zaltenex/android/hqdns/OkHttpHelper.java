package com.zaltenex.android.hqdns;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The app's shared HTTP client for plain downloads (question scripts, study-setting pages). */
public class OkHttpHelper {
    private static OkHttpClient sClient;

    public static synchronized OkHttpClient getHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }
}
