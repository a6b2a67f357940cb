package com.lorlanex.android.account.response;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.platform.server.BaseRes;

/** The user server's answer with the user as it now is. */
public class UserResponseRes extends BaseRes {
    public User data;
}
