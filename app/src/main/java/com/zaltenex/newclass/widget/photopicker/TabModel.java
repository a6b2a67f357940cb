package com.zaltenex.newclass.widget.photopicker;

/** A tab of the picker: its media type (1 pictures, 2 videos, 3 both) and its title. */
public class TabModel {

    private final int type;
    private final String name;

    public TabModel(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
