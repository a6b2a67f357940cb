/*
 * Response for an author's comments. The list sits under data.list rather than directly in data,
 * unlike the flat list responses.
 */
package com.edu24.data.server.discover.response;

import com.edu24.data.server.discover.entity.AuthorComment;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class AuthorCommentListResponse extends BaseRes {
    public AuthorCommentListResponse.DataBean data;

    public static class DataBean implements Serializable {
        public List<AuthorComment> list;
    }
}
