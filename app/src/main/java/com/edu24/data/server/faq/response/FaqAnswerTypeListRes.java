package com.edu24.data.server.faq.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.studycenter.model.FaqAnswerTypeBean;

import java.util.List;

/** The answer types a question may be asked with. */
public class FaqAnswerTypeListRes extends BaseRes {
    public List<FaqAnswerTypeBean> data;
}
