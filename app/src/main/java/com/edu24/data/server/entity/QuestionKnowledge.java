/*
 * Knowledge point of a question: its id and name, and three category ids.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class QuestionKnowledge implements Serializable {
    public long first_category;
    public long second_category;
    public int category_id;
    public int id;
    public String name;
}
