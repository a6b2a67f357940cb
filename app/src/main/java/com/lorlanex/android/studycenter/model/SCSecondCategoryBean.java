package com.lorlanex.android.studycenter.model;

import android.text.TextUtils;

import java.util.List;

/** An exam (second category) the user bought goods of, with its subjects (categories). */
public class SCSecondCategoryBean {
    public int secondCategoryId;
    public String secondCategoryName;
    public List<Category> categoryList;

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    /** A subject of the exam. */
    public static class Category {
        public int categoryId;
        public String categoryName;
        public String categoryAlias;

        public int getCategoryId() {
            return categoryId;
        }

        /** The subject's short name where it has one, else its name. */
        public String getAliasOrName() {
            return TextUtils.isEmpty(categoryAlias) ? categoryName : categoryAlias;
        }
    }
}
