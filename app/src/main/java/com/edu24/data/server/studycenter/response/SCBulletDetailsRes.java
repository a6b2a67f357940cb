package com.edu24.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;

public class SCBulletDetailsRes extends BaseRes {
    public int id;
    public boolean isOwn;
    public String content;
    public int praiseNum;
    public boolean isLike;
}
