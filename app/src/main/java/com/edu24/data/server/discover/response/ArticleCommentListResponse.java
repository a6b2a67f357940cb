/*
 * Response for a list of article comments. The comments sit in data.dataList, inside a nested
 * Serializable wrapper.
 */
package com.edu24.data.server.discover.response;

import com.edu24.data.server.discover.entity.ArticleComment;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class ArticleCommentListResponse extends BaseRes {
    public ArticleCommentListResponse.DataBean data;

    public static class DataBean implements Serializable {
        public List<ArticleComment> dataList;
    }
}
