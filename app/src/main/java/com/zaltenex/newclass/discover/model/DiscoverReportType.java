/*
 * A selectable report reason made of an integer type and a display title. The type also serves as
 * the item id.
 */
package com.zaltenex.newclass.discover.model;

import com.lorlanex.android.platform.model.ISelectItem;

public class DiscoverReportType extends ISelectItem {

    private String title;
    private int itemType;

    public DiscoverReportType(int type, String title) {
        this.itemType = type;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return itemType;
    }

    @Override
    public int getItemId() {
        return getType();
    }
}
