package com.edu24.data.server.faq.response;

import com.lorlanex.android.platform.server.BaseRes;

public class FaqNoReadBeanRes extends BaseRes {
    public String data;
}
