package com.lorlanex.android.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;

/** Whether the lesson-rating prompt may show: data.status 1 yes, else no with data.msg. */
public class CanCommentRes extends BaseRes {

    public Data data;

    public static class Data {
        public int status;
        public String msg;
    }
}
