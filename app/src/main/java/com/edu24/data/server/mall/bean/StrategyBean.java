/*
 * Serializable strategy entry: id, name, the exam it belongs to and a sort number, each exposed
 * through a plain getter.
 */
package com.edu24.data.server.mall.bean;

import java.io.Serializable;

public class StrategyBean implements Serializable {
    public long id;
    public String name;
    public String strategyBelongExam;
    public int strategySortNum;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStrategyBelongExam() {
        return strategyBelongExam;
    }

    public int getStrategySortNum() {
        return strategySortNum;
    }
}
