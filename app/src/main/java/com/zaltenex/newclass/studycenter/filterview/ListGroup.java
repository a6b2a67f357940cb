/*
 * Model for one filter group, shown as a header row (type 1) in the flat adapter list and owning
 * its child items. Equality and hash use only the id, so two groups with the same id are equal
 * even if their names or items differ. The TYPE_ constants are the ids given to the three filter
 * groups.
 */
package com.zaltenex.newclass.studycenter.filterview;

import androidx.annotation.Nullable;

import com.lorlanex.android.platform.model.Visitable;

import java.util.List;

/**
 * 组
 */
public class ListGroup implements Visitable {

    @Override
    public boolean equals(@Nullable Object obj) {
        // For any object that is not a ListGroup, this falls back to identity comparison.
        if (obj instanceof ListGroup) {
            ListGroup group = (ListGroup) obj;
            return group.getId() == getId();
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return getId();
    }

    /**
     * 选择模式，默认是单选，可以修改为多选和单选
     */
    protected int selectMode = 1;


    /**
     * Stored on the group only; click handling uses the adapter's own selectMode field.
     */
    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * ITEM_TYPE is a row view type and TYPE_SECOND_CATEGORY is a group id; they share the value 1
     * but mean different things.
     */
    public static final int ITEM_TYPE = 1;
    public static final int TYPE_SECOND_CATEGORY = 1;
    public static final int TYPE_COURSE_TYPE = 2;
    public static final int TYPE_COURSE_STATE = 3;
    /**
     * 组名
     */
    private String name;
    /**
     * 组id
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 组元素
     */
    private List<ListGroupItem> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListGroupItem> getItems() {
        return items;
    }

    public void setItems(List<ListGroupItem> items) {
        this.items = items;
    }

    @Override
    public int type() {
        return ITEM_TYPE;
    }
}
