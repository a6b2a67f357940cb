/*
 * Response whose data is a flat list of feed article items, with no paging fields beside it.
 */
package com.edu24.data.server.discover.response;

import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class HomeDiscoverFollowListResponse extends BaseRes {
    public List<HomeDiscoverArticleItemBean> data;
}
