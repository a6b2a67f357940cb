/*
 * Response whose data is a flat list of DiscoverAttentionUserBean. getData returns that same list
 * object, so edits to it show in the response.
 */
package com.edu24.data.server.discover.response;

import com.edu24.data.server.discover.entity.DiscoverAttentionUserBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class DiscoverAttentionUserListRes extends BaseRes {
    public List<DiscoverAttentionUserBean> data;

    public List<DiscoverAttentionUserBean> getData() {
        return data;
    }
}
