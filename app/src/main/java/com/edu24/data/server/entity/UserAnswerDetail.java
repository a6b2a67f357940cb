package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class UserAnswerDetail implements Serializable {
    public List<Object> answer_detail;
    public int questionId;
}
