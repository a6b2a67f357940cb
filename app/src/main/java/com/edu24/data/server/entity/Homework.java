package com.edu24.data.server.entity;

import java.io.Serializable;

public class Homework implements Serializable {

    public static class HomeworkVideo implements Serializable {
    }

    public static class Option implements Serializable {
    }

    public static class QuestionMp3 implements Serializable {
    }

    public static class Topic implements Serializable {
    }
}
