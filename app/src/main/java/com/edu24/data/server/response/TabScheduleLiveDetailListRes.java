/*
 * Response type whose data is a list of TabScheduleLiveDetailBean entries.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.TabScheduleLiveDetailBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class TabScheduleLiveDetailListRes extends BaseRes {
    public List<TabScheduleLiveDetailBean> data;
}
