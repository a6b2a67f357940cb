package com.lorlanex.android.service;

import android.content.Context;

/** The signed-in user's membership. */
public interface IMemberService {

    /** Whether the user holds a membership that is in force now. */
    boolean isMemberStateAvailable();

    /** The course discount of the user's membership as shown ("8.5"); empty without one. */
    String getMemberBuyCourseDiscount(Context context);

    /** The name of the user's membership level; empty without one. */
    String getMemberLevelName(Context context);
}
