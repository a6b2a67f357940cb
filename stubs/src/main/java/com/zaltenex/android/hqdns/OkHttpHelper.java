// Stand-in for the app's DNS helper library's OkHttp client (com.zaltenex.android.hqdns, a host
// library not in the tree): one shared OkHttpClient.
package com.zaltenex.android.hqdns;

import okhttp3.OkHttpClient;

public class OkHttpHelper {

    private static OkHttpClient sClient;

    public static synchronized OkHttpClient getHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }
}
