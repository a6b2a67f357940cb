/*
 * Slice of a pie chart holding a knowledge point's name, mastery rate, question count, color and
 * whether it is selected.
 */
package com.zaltenex.newclass.cspro.model;

/**
 * 饼状图的model
 */

public class CSProPieModel {
    public CSProPieModel(String name, int rate, int count, int color, boolean isSelect) {
        this.name = name;
        this.rate = rate;
        this.count = count;
        this.color = color;
        this.isSelect = isSelect;
    }

    //知识点名称
    public String name;
    //掌握率
    public int rate;
    //题目个数
    public int count;
    //颜色
    public int color;
    //是否选中
    public boolean isSelect;

}
