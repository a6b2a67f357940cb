/*
 * Response whose data carries one comment id, read through getData and then getCommentId.
 */
package com.edu24.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class AddCommentRes extends BaseRes {
    public AddCommentRes.DataBean data;

    public AddCommentRes.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public int commentId;

        public int getCommentId() {
            return commentId;
        }
    }
}
