package com.edu24.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;

public class SCBulletDetailsRes extends BaseRes {
    public String id;
    public boolean isOwn;
    public String content;
    public int praiseNum;
    public boolean isLike;

    /** Whether the user has liked this comment. */
    public void setPraiseStatus(boolean liked) {
        isLike = liked;
    }

    /** Marks a comment the user sent himself. */
    public void setSelfBulletChat(boolean own) {
        isOwn = own;
    }
}
