/*
 * A followed user as the attention list shows them: uid, nickname, an instruction text and a face
 * URL. fansNum is a String, so it is shown as given rather than counted.
 */
package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class DiscoverAttentionUserBean implements Serializable {
    public long uid;
    public String nickName;
    public String instruction;
    public String fansNum;
    public String faceUrl;

    public long getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
