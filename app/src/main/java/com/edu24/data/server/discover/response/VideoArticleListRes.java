package com.edu24.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;

public class VideoArticleListRes extends BaseRes {
    public String data;
}
