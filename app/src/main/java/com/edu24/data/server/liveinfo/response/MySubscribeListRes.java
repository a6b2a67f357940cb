/*
 * Response whose data is a flat list of GoodsLiveDetailBean sessions. getData returns the field
 * reference as it is, or null.
 */
package com.edu24.data.server.liveinfo.response;

import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class MySubscribeListRes extends BaseRes {
    public List<GoodsLiveDetailBean> data;

    public List<GoodsLiveDetailBean> getData() {
        return data;
    }
}
