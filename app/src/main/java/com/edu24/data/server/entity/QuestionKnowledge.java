package com.edu24.data.server.entity;

import java.io.Serializable;

public class QuestionKnowledge implements Serializable {
    public String first_category;
    public String second_category;
    public int category_id;
    public int id;
    public String name;
}
