/*
 * Nests the question lists of a paper: a QuestionList holds groups, each a list of question ids;
 * PaperVideo declares no fields.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class PaperContent implements Serializable {

    public static class PaperVideo implements Serializable {
    }

    public static class QuestionList implements Serializable {
        public List<QuestionGroup> group_list;

        public static class QuestionGroup implements Serializable {
            public List<Long> question_id_list;
        }
    }
}
