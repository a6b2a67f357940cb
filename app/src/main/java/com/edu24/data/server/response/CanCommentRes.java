/*
 * Response for comment permission. CanCommentInfo declares no fields, so a parsed data can only be
 * present or null.
 */
package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CanCommentRes extends BaseRes {
    public CanCommentRes.CanCommentInfo data;

    public CanCommentRes.CanCommentInfo getData() {
        return data;
    }

    public static class CanCommentInfo implements Serializable {
    }
}
