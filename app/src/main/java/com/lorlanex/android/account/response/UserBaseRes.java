package com.lorlanex.android.account.response;

import com.lorlanex.android.platform.server.BaseRes;

/** An answer of the user server that carries nothing but its status. */
public class UserBaseRes extends BaseRes {
}
