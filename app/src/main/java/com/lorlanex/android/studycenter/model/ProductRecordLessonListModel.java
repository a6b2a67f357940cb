/*
 * Holds one group of recorded lessons together with its type, so groups can sit in order in one
 * list; being Serializable, it needs its lesson entries to be serializable too.
 */
package com.lorlanex.android.studycenter.model;

import java.io.Serializable;
import java.util.List;

/** A group of a product's recorded lessons; type 1 the newly updated lessons, 0 the others. */
public class ProductRecordLessonListModel implements Serializable {
    private int type;
    private List<ProductRecordLessonInfo> lessons;

    /**
     * Leaves type at 0 and lessons null until the setters fill them.
     */
    public ProductRecordLessonListModel() {
    }

    /**
     * Keeps the given list itself, so later changes to it show here.
     */
    public ProductRecordLessonListModel(int type, List<ProductRecordLessonInfo> lessons) {
        this.type = type;
        this.lessons = lessons;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ProductRecordLessonInfo> getLessons() {
        return lessons;
    }

    public void setLessons(List<ProductRecordLessonInfo> lessons) {
        this.lessons = lessons;
    }
}
