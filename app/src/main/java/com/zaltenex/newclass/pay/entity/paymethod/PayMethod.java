package com.zaltenex.newclass.pay.entity.paymethod;

import com.lorlanex.android.platform.model.ISelectItem;

/**
 * One row of the pay page's method list: its shown name, an optional description, whether it is the
 * recommended (first) method, and its place in the list. Each subclass says which method it is
 * through getItemId (a PayMethodType value).
 */
public abstract class PayMethod extends ISelectItem {
    private final String name;
    private String description;
    private boolean recommendMethod;
    private int sortIndex;

    public PayMethod(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isRecommendMethod() {
        return recommendMethod;
    }

    public void setRecommendMethod(boolean recommendMethod) {
        this.recommendMethod = recommendMethod;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }
}
