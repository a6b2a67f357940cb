/*
 * Response for a page of the home feed. Its data wraps the article item list together with a long
 * systime and an int count, all three in one nested Serializable object.
 */
package com.edu24.data.server.discover.response;

import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class HomeDiscoverArticleResponse extends BaseRes {
    public HomeDiscoverArticleResponse.HomeDiscoverArticleList data;

    public static class HomeDiscoverArticleList implements Serializable {
        public List<HomeDiscoverArticleItemBean> list;
        public long systime;
        public int count;
    }
}
