package com.edu24.data.server.faq.response;

import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class FAQQuestionDetailInfoRes extends BaseRes {
    public FAQQuestionDetailInfo data;
}
