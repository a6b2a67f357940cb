// Stand-in for the halzhang download library (com.halzhang.android.download, not served): the
// downloads' content URI and the success test on its status codes (200 and 201 are success).
package com.halzhang.android.download;

import android.net.Uri;

public final class MyDownloads {

    public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");

    private MyDownloads() {
    }

    public static boolean isStatusSuccess(int status) {
        return status >= 200 && status < 300;
    }
}
