package com.lorlanex.android.platform.model;

/**
 * An entry of a list dialog: the text it shows.
 */
public class ListItemBean implements java.io.Serializable {

    /** Public, so that entities read from JSON (FAQCategory, Material) keep their name field here. */
    public String name;

    public ListItemBean() {
    }

    public ListItemBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
