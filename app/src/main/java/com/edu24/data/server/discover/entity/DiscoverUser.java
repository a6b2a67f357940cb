/*
 * A user tagged in a post, exposed as a DiscoverDynamicElement whose id is the uid and whose
 * marker is @.
 */
package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class DiscoverUser implements Serializable, DiscoverDynamicElement {
    public long uid;
    public String nickName;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getId() {
        return uid;
    }
    
    public String getInsertText() {
        // The trailing space ends the mention, so the quoted pattern matches it with that space:
        // nickname ab inserts and matches "@ab ". A null nickname gives "@null ".
        return "@" + nickName + " ";
    }
    
    public String getBeginPatternSign() {
        return "@";
    }
    
    public String getPatternString() {
        return java.util.regex.Pattern.quote(getInsertText());
    }
}
