package com.zaltenex.newclass.cspro.model;

/**
 * One entry of the question-list request: a question and the user's answer record for it. A list
 * of these is sent as JSON ({"questionId":..,"userAnswerId":..}) to getQuestionList.
 */
public class CSProParamsModel {
    public long questionId;
    public long userAnswerId;
}
