/*
 * A serializable comment on a post. It can hold its own replies in secondCommentList, and each
 * reply is itself an ArticleComment.
 */
package com.edu24.data.server.discover.entity;

import java.io.Serializable;
import java.util.List;

public class ArticleComment implements Serializable {
    public String userName;
    public String content;
    public long uid;
    public String avatar;
    public long id;
    public long createDate;
    public boolean liked;
    public boolean isFAQFirstComment;
    public int secondCommentCount;
    /**
     * Null when unset. secondCommentCount is kept separately, and nothing here keeps it equal to
     * this list's size.
     */
    public List<ArticleComment> secondCommentList;
    public int likeNumber;
    public boolean isLiked;
    public boolean v;

    public boolean isLiked() {
        return liked;
    }

    public boolean isV() {
        return v;
    }

    /**
     * Sets liked and isLiked to the same value in one step, so the two never disagree after a
     * local toggle. isLiked() reads only liked.
     */
    public void setIsLiked(boolean isLiked) {
        this.liked = this.isLiked = isLiked;
    }
}
