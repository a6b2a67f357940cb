/*
 * A fan of the user as a fans list shows them. It holds uid, nickname, instruction text and a face
 * URL, read through getters. Three values have setters: the attendMutual and showAttention flags
 * and fansNum, which is a String and is shown as given.
 */
package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class DiscoverFansBean implements Serializable {
    public long uid;
    public String nickName;
    public boolean attendMutual;
    public String fansNum;
    public String instruction;
    public boolean showAttention;
    public String faceUrl;

    public long getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isAttendMutual() {
        return attendMutual;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getInstruction() {
        return instruction;
    }

    public boolean isShowAttention() {
        return showAttention;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /**
     * Changes only this flag; showAttention is set separately, so a follow toggle that affects
     * both must call both setters.
     */
    public void setAttendMutual(boolean attendMutual) {
        this.attendMutual = attendMutual;
    }

    /**
     * Takes any text, since the count is a String; no arithmetic is done on it here.
     */
    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public void setShowAttention(boolean showAttention) {
        this.showAttention = showAttention;
    }
}
