package com.edu24.data.models;

import com.edu24.data.db.entity.DBLesson;
import java.io.Serializable;
import java.util.List;

public class LessonListModel implements Serializable {
    public int type;
    public List<DBLesson> lessons;

    public int getType() {
        return type;
    }

    public List<DBLesson> getLessons() {
        return lessons;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLessons(List<DBLesson> lessons) {
        this.lessons = lessons;
    }
}
