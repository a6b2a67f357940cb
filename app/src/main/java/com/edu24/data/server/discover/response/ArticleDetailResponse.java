/*
 * Response whose data is one ArticleInfo, the full record of an article.
 */
package com.edu24.data.server.discover.response;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class ArticleDetailResponse extends BaseRes {
    public ArticleInfo data;
}
