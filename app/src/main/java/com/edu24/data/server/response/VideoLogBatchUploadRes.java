package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class VideoLogBatchUploadRes extends BaseRes {
    /** The ids the server did not take (to be sent again). */
    public java.util.List<Integer> data;
}
