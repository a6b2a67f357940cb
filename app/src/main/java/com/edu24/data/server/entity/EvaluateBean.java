package com.edu24.data.server.entity;

import java.io.Serializable;

public class EvaluateBean implements Serializable {
    public long id;
    public String userName;
    public long createDate;
    public String star;
    public String content;
    public String faceUrl;
    public String replyContent;
    public String thumbUpNum;
    public boolean likeComment;

    public boolean isLikeComment() {
        return likeComment;
    }

    public boolean liked;
    public int likeCount;
    
    /** Follows a like (true) or an unlike (false) the user just made. */
    public void refreshLikeState(boolean isLikeOperation) {
        if (isLikeOperation == liked) {
            return;
        }
        liked = isLikeOperation;
        likeCount = Math.max(0, likeCount + (isLikeOperation ? 1 : -1));
    }
}
