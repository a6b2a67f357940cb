package com.lorlanex.android.account.response;

import com.lorlanex.android.account.entity.ThirdAddInfoBean;
import com.lorlanex.android.platform.server.BaseRes;

/** The user server's answer with the user's info, their third-party (WeChat) profile among it. */
public class UserInfoBeanResponse extends BaseRes {
    public UserInfoBean data;

    public static class UserInfoBean {
        public ThirdAddInfoBean thirdAddInfo;
    }
}
