package com.edu24.data.server.faq.entity;

import java.io.Serializable;

public class FAQQuestion implements Serializable {
    public String question_answer;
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
    public String content;
    public int second_category;
    public int course_id;
    public int lesson_id;
}
