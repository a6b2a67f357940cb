/*
 * Response of getAllLive. data is a list of per-category groups, each holding its own live
 * sessions.
 */
package com.edu24.data.server.liveinfo.response;

import com.edu24.data.server.liveinfo.entity.TotalAuditoriumTypeLiveList;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class AllLiveListItemRes extends BaseRes {
    public List<TotalAuditoriumTypeLiveList> data;
}
