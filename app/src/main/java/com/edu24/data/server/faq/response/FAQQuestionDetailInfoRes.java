package com.edu24.data.server.faq.response;

import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class FAQQuestionDetailInfoRes extends BaseRes {
    public FAQQuestionDetailInfo data;

    /** The AI is done with the question and every follow-up: nothing is still being answered. */
    public boolean hasAIReplyConfirmed() {
        if (!isSuccessful() || data == null || data.isAIResponding()) {
            return false;
        }
        if (data.question_again_list != null) {
            for (FAQQuestionDetailInfo item : data.question_again_list) {
                if (item != null && item.isAIResponding()) {
                    return false;
                }
            }
        }
        return true;
    }
}
