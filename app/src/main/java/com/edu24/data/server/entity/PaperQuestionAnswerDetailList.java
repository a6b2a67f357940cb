package com.edu24.data.server.entity;

import java.io.Serializable;

public class PaperQuestionAnswerDetailList implements Serializable {

    public static class PaperAnswerDetail implements Serializable {
    }

    public static class PaperExplainVo implements Serializable {

        public static class ResourceVideo implements Serializable {
        }
    }

    public static class WrongQuestion implements Serializable {
    }
}
