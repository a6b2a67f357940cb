/*
 * Pairs a category id with its alias string, read through two getters.
 */
package com.edu24.data.server.sc.entity;

import java.io.Serializable;

public class QuestionSetCategory implements Serializable {
    public String categoryAlias;
    public int categoryId;

    public String getCategoryAlias() {
        return categoryAlias;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
