/*
 * A page of discussion board articles: data holds a total, as a long, and the list of article
 * items.
 */
package com.edu24.data.server.studycenter.response;

import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCDiscussBoardListRes extends BaseRes {
    public SCDiscussBoardListRes.DataBean data;

    public static class DataBean implements Serializable {
        public long total;
        public List<HomeDiscoverArticleItemBean> dataList;
    }
}
