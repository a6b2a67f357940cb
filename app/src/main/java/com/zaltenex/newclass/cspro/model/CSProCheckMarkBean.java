package com.zaltenex.newclass.cspro.model;

/**
 * One weekday of the weekly study settings (SelectDaysDialog): its index (1 Monday .. 7 Sunday), its name
 * ("一" .. "日") and whether it is chosen.
 */
public class CSProCheckMarkBean {
    private int index;
    private String name;
    private boolean selected;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
