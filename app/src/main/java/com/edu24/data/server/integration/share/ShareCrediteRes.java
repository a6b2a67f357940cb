package com.edu24.data.server.integration.share;

import com.lorlanex.android.platform.server.BaseRes;

public class ShareCrediteRes extends BaseRes {
    public static String TYPE_SHARE;
    public static String CONTENT_TYPE_OTHER;
    public static String TASK_OTHER_SAHRE;
    public static String CONTENT_TYPE_DISCOVER;
    public static String TASK_SAHRE;
    public static String TYPE_FOWARD;
    public static String TASK_FORWARD;
}
