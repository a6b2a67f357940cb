package com.edu24.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;

public class AuthorCommentListResponse extends BaseRes {
    public String data;
    public String statusCode;

    public String getStatusCode() {
        return statusCode;
    }
}
