package com.lorlanex.android.account.entity;

/** The user's profile on a third-party account (WeChat), stored as JSON. */
public class ThirdAddInfoBean {
    public String nickName;
    public String avatarUrl;
}
