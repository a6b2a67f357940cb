package com.zaltenex.newclass.service;

import android.content.Context;

import com.lorlanex.android.service.IMemberService;

/**
 * The membership service. A membership counts only when the member server has confirmed it; no
 * member server is part of this build, so no user holds one and member prices are not offered.
 */
public class MemberServiceImpl implements IMemberService {

    @Override
    public boolean isMemberStateAvailable() {
        return false;
    }

    @Override
    public String getMemberBuyCourseDiscount(Context context) {
        return "";
    }

    @Override
    public String getMemberLevelName(Context context) {
        return "";
    }
}
