/*
 * Response of getGoodsLiveDetailInfo, with one session's GoodsLiveDetailBean placed directly in
 * data.
 */
package com.edu24.data.server.liveinfo.response;

import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

public class GoodsLiveDetailRes extends BaseRes {
    public GoodsLiveDetailBean data;
}
