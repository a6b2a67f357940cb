/*
 * Response whose data is one CommentDetailBean, reachable through the public field or through
 * getData alike.
 */
package com.edu24.data.server.discover.response;

import com.edu24.data.server.discover.entity.CommentDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CommentDetailRes extends BaseRes {
    public CommentDetailBean data;

    public CommentDetailBean getData() {
        return data;
    }
}
