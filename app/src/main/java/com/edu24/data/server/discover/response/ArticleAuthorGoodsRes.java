/*
 * Response whose data is a plain list of goods groups, with no wrapper object.
 */
package com.edu24.data.server.discover.response;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class ArticleAuthorGoodsRes extends BaseRes {
    public List<GoodsGroupListBean> data;
}
