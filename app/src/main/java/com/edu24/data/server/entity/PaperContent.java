package com.edu24.data.server.entity;

import java.io.Serializable;

public class PaperContent implements Serializable {

    public static class PaperVideo implements Serializable {
    }

    public static class QuestionList implements Serializable {

        public static class QuestionGroup implements Serializable {
        }
    }
}
