/*
 * One user tagged with @ in a post: the nickname shown and the uid, as plain serializable fields
 * with getters.
 */
package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class ArticleATUser implements Serializable {
    public String nickName;
    public long uid;

    public String getNickName() {
        return nickName;
    }

    public long getUid() {
        return uid;
    }
}
