package com.edu24.data.models;

import java.io.Serializable;
import java.util.List;

public class LessonListModel implements Serializable {
    public int type;
    public List<Object> lessons;

    public int getType() {
        return type;
    }

    public List<Object> getLessons() {
        return lessons;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLessons(List<Object> lessons) {
        this.lessons = lessons;
    }
}
