package com.lorlanex.android.studycenter.response;

import java.io.Serializable;

/** A live product with its category and its live lessons (productsInfo). */
public class LiveProductLessonData implements Serializable {
    public String name;
    public int categoryId;
    public String categoryName;
    public int secondCategory;
    public ProductsInfo productsInfo;
}
