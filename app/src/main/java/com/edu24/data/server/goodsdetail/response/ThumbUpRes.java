package com.edu24.data.server.goodsdetail.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;

/** The answer to liking (or unliking) a goods review: the request's own result in data. */
public class ThumbUpRes extends BaseRes {
    public Result data;

    public static class Result implements Serializable {
        public boolean successful;
        public String msg;

        public boolean isSuccessful() {
            return successful;
        }
    }
}
