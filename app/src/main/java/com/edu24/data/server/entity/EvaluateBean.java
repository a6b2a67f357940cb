package com.edu24.data.server.entity;

import java.io.Serializable;

public class EvaluateBean implements Serializable {
    public long id;
    public String userName;
    public long createDate;
    public int star;
    public String content;
    public String faceUrl;
    public String replyContent;
    public int thumbUpNum;
    public boolean likeComment;

    public boolean isLikeComment() {
        return likeComment;
    }

    /** Follows a like (true) or an unlike (false) the user just made: the flag and the count. */
    public void refreshLikeState(boolean isLikeOperation) {
        if (isLikeOperation == likeComment) {
            return;
        }
        likeComment = isLikeOperation;
        thumbUpNum = Math.max(0, thumbUpNum + (isLikeOperation ? 1 : -1));
    }
}
