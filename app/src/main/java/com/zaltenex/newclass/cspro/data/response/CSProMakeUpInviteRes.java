/*
 * Holds three values: a nickname, an invitation text and an integer id. Each is exposed through a
 * plain getter and setter; unset strings stay null and the id stays 0.
 */
package com.zaltenex.newclass.cspro.data.response;

public class CSProMakeUpInviteRes {
    private String nickName;             //昵称
    private String remediationContent;             //邀请文案
    private int remediationId;             //邀请id

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemediationContent() {
        return remediationContent;
    }

    public void setRemediationContent(String remediationContent) {
        this.remediationContent = remediationContent;
    }

    public int getRemediationId() {
        return remediationId;
    }

    public void setRemediationId(int remediationId) {
        this.remediationId = remediationId;
    }
}
