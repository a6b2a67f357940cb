package com.edu24.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class DiscoverAttentionUserListRes extends BaseRes {
    public List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
