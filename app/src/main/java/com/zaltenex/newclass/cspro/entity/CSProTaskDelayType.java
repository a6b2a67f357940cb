package com.zaltenex.newclass.cspro.entity;

/**
 * 任务是否延时
 *
 */
public interface CSProTaskDelayType {
    /**
     * Only 0 and 1 are defined.
     */
    int NO_DELAY = 0; //不延时
    int DELAY = 1;    //延时
}
