/*
 * One page of a comment thread: a total count, the listed comments and a separate firstComment.
 * total is kept as given, so it need not equal the list's size.
 */
package com.edu24.data.server.discover.entity;

import java.io.Serializable;
import java.util.List;

public class CommentDetailBean implements Serializable {
    public int total;
    public List<CommentBean> list;
    public CommentBean firstComment;

    public int getTotal() {
        return total;
    }

    public List<CommentBean> getList() {
        return list;
    }

    public CommentBean getFirstComment() {
        return firstComment;
    }
}
