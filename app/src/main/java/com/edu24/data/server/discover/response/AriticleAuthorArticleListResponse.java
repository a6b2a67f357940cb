/*
 * Response for an author's article list. The items sit one level down, in data.list, as the same
 * item type the home feed uses.
 */
package com.edu24.data.server.discover.response;

import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class AriticleAuthorArticleListResponse extends BaseRes {
    public AriticleAuthorArticleListResponse.DataBean data;

    public static class DataBean implements Serializable {
        public List<HomeDiscoverArticleItemBean> list;
    }
}
