package com.edu24.data.server.faq.entity;

import java.io.Serializable;

public class FAQQuestionDetailInfo implements Serializable {

    public static class FAQQuestionAnswerInfo implements Serializable {
    }
}
