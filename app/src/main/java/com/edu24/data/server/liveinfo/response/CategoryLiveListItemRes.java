/*
 * Response of getLiveBySecondCategory. The sessions sit one level down, in data.list.
 */
package com.edu24.data.server.liveinfo.response;

import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CategoryLiveListItemRes extends BaseRes {
    public CategoryLiveListItemRes.DataBean data;

    /**
     * Callers reaching the list must check both data and list for null.
     */
    public static class DataBean implements Serializable {
        public List<GoodsLiveDetailBean> list;
    }
}
