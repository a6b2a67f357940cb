package com.zaltenex.newclass.cspro.entity;

//当前课程入口的状态
public enum CSProEvaluateStatus {
    //已经有了课程名称和日期，也就是基本信息填写了
    STATUS_BASIC_COMPLETE,
    //没有课程名称和日期，需要先填写基础信息
    STATUS_BASIC_NO_COMPLETE,
    //有基础信息，自测标签并且入口没空
    STATUS_EVALUATE_NO_EMPTY,
    //有基础信息，自测标签但是入口空
    STATUS_EVALUATE_EMPTY
}
