/*
 * Response shared by the seven FAQ list calls in IFAQQuestionJApi. Its data wraps one list of
 * FAQQuestion items together with an integer total.
 */
package com.edu24.data.server.faq.response;

import com.edu24.data.server.faq.entity.FAQQuestion;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class FAQListRes extends BaseRes {
    public FAQListRes.DataBean data;

    public static class DataBean implements Serializable {
        public List<FAQQuestion> list;
        public int total;
    }
}
