/*
 * Response type whose data is a list of RecentLive entries.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.RecentLive;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class RecentLiveListRes extends BaseRes {
    public List<RecentLive> data;
}
