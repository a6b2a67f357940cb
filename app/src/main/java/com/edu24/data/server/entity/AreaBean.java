/*
 * A region with an int id and a name, usable as a picker item. It offers both an empty constructor
 * and an id-and-name one.
 */
package com.edu24.data.server.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class AreaBean implements Serializable, IPickerViewData {
    public String name;
    public int id;

    public AreaBean() {
    }

    public AreaBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /** The region picker shows the region's name. */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
