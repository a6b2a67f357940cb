package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class DiscoverUser implements Serializable {
    public long uid;
    public String nickName;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
