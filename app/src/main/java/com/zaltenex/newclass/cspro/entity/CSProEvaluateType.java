package com.zaltenex.newclass.cspro.entity;

public enum  CSProEvaluateType {
    //测评类型，1基本信息，2学习偏好，3知识应用，4课程自测
    TYPE_BASIC(1),
    TYPE_STUDY_PREFERENCE(2),
    TYPE_STUDY_STYLE(3),
    TYPE_BASIC_SUBJCET(4);

    private int type;

    CSProEvaluateType(int type) {
        this.type = type;
    }

    /**
     * Returns the numeric evaluation code, 1 to 4.
     */
    public int getType() {
        return type;
    }
}
