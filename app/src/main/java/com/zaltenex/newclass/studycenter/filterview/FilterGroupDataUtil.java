/*
 * Builds the filter groups for the study-center list. getDefaultStudyCenterFilterGroupData returns
 * a course-type group of five items and a course-state group of three, with each item linked to
 * its parent group and the first item in each group preselected. getStudyCenterFilterGroupData
 * puts a group built from the given second categories in front of those two, starting with a
 * value-0 item. Item values do not follow display order (the third course-type item has value 3
 * and the fourth has value 2), so selection must be matched by value, not by index.
 */
package com.zaltenex.newclass.studycenter.filterview;

import com.edu24.data.server.sc.entity.UserBuyGoodsSecondCategory;

import java.util.ArrayList;
import java.util.List;

public class FilterGroupDataUtil {
    /**
     * These equal the values of the preselected first items below: 0 in the category and
     * course-type groups, and 1 in the course-state group.
     */
    public static final int DEFAULT_SECOND_CATEGORY = 0;
    public static final int DEFAULT_GOODS_TYPE = 0;
    public static final int DEFAULT_VALID_TYPE = 1;

    /**
     * 获取默认筛选条件
     */
    public static List<ListGroup> getDefaultStudyCenterFilterGroupData() {
        // The capacity matches the two groups built here.
        List<ListGroup> groups = new ArrayList<>(2);
        ListGroup group = new ListGroup();
        List<ListGroupItem> items = null;
        ListGroupItem item = null;

        group.setId(ListGroup.TYPE_COURSE_TYPE);
        group.setName("课程类型");
        items = new ArrayList<>();
        item = new ListGroupItem();
        item.setName("全部");
        item.setValue(0);
        // The parent link is needed because click handling and getPositionInParentGroup go through
        // item.getParent().getItems().
        item.setParent(group);
        // Only one item per group starts flagged, so single-choice mode and getSelectedSet begin
        // from one choice per group.
        item.setSelected(true);
        items.add(item);
        item = new ListGroupItem();
        item.setName("正式课");
        item.setValue(1);
        item.setParent(group);
        items.add(item);
        item = new ListGroupItem();
        item.setName("体验课");
        item.setValue(3);
        item.setParent(group);
        items.add(item);
        item = new ListGroupItem();
        item.setName("公开课");
        item.setValue(2);
        item.setParent(group);
        items.add(item);
        item = new ListGroupItem();
        item.setName("图书课");
        item.setValue(4);
        item.setParent(group);
        items.add(item);
        group.setItems(items);
        groups.add(group);

        group = new ListGroup();
        group.setId(ListGroup.TYPE_COURSE_STATE);
        group.setName("课程状态");
        items = new ArrayList<>();
        item = new ListGroupItem();
        item.setName("正在学");
        item.setValue(1);
        item.setParent(group);
        item.setSelected(true);
        items.add(item);
        item = new ListGroupItem();
        item.setName("已隐藏");
        item.setValue(3);
        item.setParent(group);
        items.add(item);
        item = new ListGroupItem();
        item.setName("已过期");
        item.setValue(2);
        item.setParent(group);
        items.add(item);

        group.setItems(items);
        groups.add(group);
        return groups;
    }

    /**
     * secondCategoryList must not be null; an empty list gives a category group holding only the
     * value-0 item. The result has three groups with the category group first, and index 0 in each
     * is what resetSelected restores.
     */
    public static List<ListGroup> getStudyCenterFilterGroupData(List<UserBuyGoodsSecondCategory> secondCategoryList) {
        List<ListGroup> groups = new ArrayList<>(3);

        ListGroup group = new ListGroup();
        List<ListGroupItem> items = new ArrayList<>();
        ListGroupItem item = new ListGroupItem();
        group.setId(ListGroup.TYPE_SECOND_CATEGORY);
        group.setName("考试");
        item.setName("全部");
        item.setValue(0);
        item.setParent(group);
        item.setSelected(true);
        items.add(item);
        for (int i = 0; i < secondCategoryList.size(); i++) {
            UserBuyGoodsSecondCategory category = secondCategoryList.get(i);
            item = new ListGroupItem();
            item.setName(category.getSecondCategoryName());
            item.setValue(category.getSecondCategoryId());
            item.setParent(group);
            items.add(item);
        }
        group.setItems(items);
        groups.add(group);

        // New default groups are built on each call, so selection in one returned list does not
        // affect another.
        groups.addAll(FilterGroupDataUtil.getDefaultStudyCenterFilterGroupData());
        return groups;
    }

}
