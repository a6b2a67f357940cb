package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class CSProHomeworkAnswer implements Serializable {
    public List<Object> answer;
    public int topicId;
    public int questionId;
}
