package com.lorlanex.android.platform.model;

/**
 * A choosable entry of a list: its text, the id it stands for, its place and whether it is chosen.
 */
public class SelectListItemBean extends ListItemBean {

    private int id;
    private int index;
    private boolean selected;

    public SelectListItemBean(String name, int id) {
        super(name);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
