/*
 * One item of FAQListRes.DataBean.list: the question's fields, its images in ContentBean, and an
 * answer in QuestionAnswerBean, whose own nested ContentBean holds text and audios. The two
 * ContentBean types are separate classes, which is why each is named through its outer class.
 */
package com.edu24.data.server.faq.entity;

import java.io.Serializable;
import java.util.List;

public class FAQQuestion implements Serializable {
    public FAQQuestion.QuestionAnswerBean question_answer;
    public int user_id;
    public int goods_id;
    public int category_id;
    public int is_al;
    public long id;
    public int collection_num;
    public String source;
    public String category_name;
    public int is_frozen;
    public int status;
    public String title;
    public long created_time;
    public String views;
    public String user_name;
    public FAQQuestion.ContentBean content;
    public int second_category;
    public int course_id;
    public int lesson_id;

    public static class ContentBean implements Serializable {
        public List<String> images;
    }

    public static class QuestionAnswerBean implements Serializable {
        public int is_read;
        public int like_num;
        public int is_best;
        public FAQQuestion.QuestionAnswerBean.ContentBean content;
        public int user_id;

        public static class ContentBean implements Serializable {
            public String text;

            public List<Object> audios;
            
            /**
             * A null and an empty audios list both count as no audio, so callers need no separate
             * null check.
             */
            public boolean hasAudio() {
                return audios != null && !audios.isEmpty();
            }
        }
    }
}
