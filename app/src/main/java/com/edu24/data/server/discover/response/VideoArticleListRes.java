/*
 * Response for a list of articles. They sit in data.records typed as plain ArticleInfo, not as the
 * feed item subclass.
 */
package com.edu24.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

import com.edu24.data.server.discover.entity.ArticleInfo;

public class VideoArticleListRes extends BaseRes {
    public VideoArticleListRes.DataBean data;

    public static class DataBean implements Serializable {
        public List<ArticleInfo> records;
    }
}
