package com.lorlanex.android.account.entity;

/** The signed-in user as the sign-in server gives it. */
public class User {
    public long uid;
    public String name;
    public String nickName;
    public String avatarUrl;
    public String phone;
}
