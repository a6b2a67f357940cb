/*
 * Response whose data is a flat list of DiscoverFansBean, which getData hands out as the same list
 * object.
 */
package com.edu24.data.server.discover.response;

import com.edu24.data.server.discover.entity.DiscoverFansBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class DiscoverFansListRes extends BaseRes {
    public List<DiscoverFansBean> data;

    public List<DiscoverFansBean> getData() {
        return data;
    }
}
