/*
 * Answer details of one question, kept in an ArrayList under a boxed question id.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class UserAnswerDetail implements Serializable {
    public ArrayList<AnswerDetail> answer_detail;
    public Long questionId;
}
