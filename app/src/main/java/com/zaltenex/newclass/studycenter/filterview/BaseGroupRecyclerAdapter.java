/*
 * Flattens a list of groups into one RecyclerView list, with each group's header row followed by
 * its item rows, and keeps the selection state on those items. The add and set methods append to
 * both mGroupList, which holds the groups, and mAllData, which is the flat list the adapter counts
 * and indexes, so each RecyclerView position maps straight into mAllData. Binding attaches one
 * shared click listener to type-2 rows, and a click updates selection according to selectMode and
 * then refreshes the whole list. getSelectedSet, selectedItems and resetSelected read or write
 * selection group by group, and subclasses supply onCreateViewHolder.
 */
package com.zaltenex.newclass.studycenter.filterview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.model.Visitable;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组adapter基类
 */
public abstract class BaseGroupRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 单选模式
     */
    public static final int MODE_SINGLE_CHOICE = 1;
    /**
     * 多选模式
     */
    public static final int MODE_MULTI_CHOICE = 2;

    /**
     * 选择模式，默认是单选，可以修改为多选和单选
     */
    protected int selectMode = MODE_SINGLE_CHOICE;

    /**
     * Passed to each BaseViewHolder when it binds.
     */
    protected Context mContext;

    /**
     * Groups in insertion order; the selection methods walk this list, not the flat one.
     */
    protected List<ListGroup> mGroupList;

    /**
     * Flat rows: groups A(a1, a2) and B(b1) give A, a1, a2, B, b1, which is five rows.
     */
    protected List<Visitable> mAllData;
    public BaseGroupRecyclerAdapter(Context context) {
        mContext = context;
        mGroupList = new ArrayList<>(0);
        mAllData = new ArrayList<>();
    }

    /**
     * A null group is skipped, and a group with null items adds only its header row. Nothing is
     * deduplicated, so adding the same group twice shows its rows twice.
     */
    public void addGroupData(ListGroup data) {
        if (data != null) {
            mGroupList.add(data);
            mAllData.add(data);
            if (data.getItems() != null) {
                mAllData.addAll(data.getItems());
            }
        }
    }

    public void addGroupData(List<ListGroup> data) {
        if (data != null) {
            for (ListGroup item : data) {
                addGroupData(item);
            }
        }
    }

    /**
     * Clearing both lists before adding keeps them in step; no notify happens here, so the caller
     * refreshes the view (CombinedQueryView calls notifyDataSetChanged).
     */
    public void setGroupData(ListGroup data) {
        mGroupList.clear();
        mAllData.clear();
        addGroupData(data);
    }

    public void setGroupData(List<ListGroup> data) {
        mGroupList.clear();
        mAllData.clear();
        addGroupData(data);
    }

    /**
     * Returns the adapter's own list, so changes made through it change the rows.
     */
    public List<Visitable> getAllData() {
        return mAllData;
    }

    @Override
    public int getItemCount() {
        return mAllData.size();
    }

    /**
     * The view type is the model's own type(), which is what a subclass's onCreateViewHolder
     * switches on.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).type();
    }

    public Visitable getItem(int position) {
        return mAllData.get(position);
    }

    /**
     * Searches the parent's items by identity; with rows A, a1, a2, position 2 gives 1. A header
     * row, or an item not found in its parent, gives 0, the same as the first child.
     */
    public int getPositionInParentGroup(int positionInAll) {
        Visitable visitable = getItem(positionInAll);
        // 2: 组内子项
        if (visitable.type() == 2) {
            ListGroupItem item = (ListGroupItem) visitable;
            ListGroup parent = item.getParent();
            if (parent.getItems() != null) {
                for (int i = 0; i < parent.getItems().size(); i++) {
                    ListGroupItem childItem = parent.getItems().get(i);
                    if (item == childItem) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Assumes every holder a subclass creates is a BaseViewHolder.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        Visitable model = getItem(position);
        // Only child rows get the tag and listener; the tag is rewritten on each bind, so a
        // recycled view always carries the model it currently shows.
        if (model.type() == 2) {
            viewHolder.itemView.setTag(model);
            viewHolder.itemView.setOnClickListener(mGroupItemClickListener);
        }
        viewHolder.onBindViewHolder(mContext, model, position);
    }

    /**
     * One listener shared by all child rows; it finds the clicked model through the view's tag.
     */
    private View.OnClickListener mGroupItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getGroupItemOnClickListener(v);
        }
    };

    /**
     * 组item选择的监听
     */
    @NonNull
    protected void getGroupItemOnClickListener(View v) {
        // In single-choice mode a click on an already selected item returns at once, so its own
        // listener is not called; otherwise only that item is selected within its group, and other
        // groups are untouched. Multi-choice toggles the item. With any other selectMode,
        // selection stays as it is but the item's listener still runs.
        ListGroupItem item = (ListGroupItem) v.getTag();
        if (selectMode == MODE_SINGLE_CHOICE) {
            if (item.isSelected()) {
                return;
            } else {
                for (int i = 0; i < item.getParent().getItems().size(); i++) {
                    ListGroupItem listGroupItem = item.getParent().getItems().get(i);
                    if (listGroupItem == item) {
                        listGroupItem.setSelected(true);
                    } else {
                        listGroupItem.setSelected(false);
                    }
                }
                notifyDataSetChanged();
            }
        } else if (selectMode == MODE_MULTI_CHOICE){
            item.setSelected(!item.isSelected());
            notifyDataSetChanged();
        }

        // Runs after the selection update, so the item's listener sees the new state.
        if (item.getItemClickListener() != null) {
            item.getItemClickListener().onClick(v);
        }
    }

    /**
     * 获取所有选中的item项
     */
    public List<ListGroup> getSelectedSet() {
        // Each result group copies the id and name but holds the same item objects, not copies. If
        // no item in a group is selected, the group's first item is reported even though it is not
        // flagged, so for unselected a1 and a2 the result holds [a1].
        List<ListGroup> query = new ArrayList<>();
        for (ListGroup group : mGroupList) {
            ListGroup temp = new ListGroup();
            temp.setId(group.getId());
            temp.setName(group.getName());
            List<ListGroupItem> items = new ArrayList<>();
            for (ListGroupItem item : group.getItems()) {
                if (item.isSelected()) {
                    items.add(item);
                }
            }
            if (items.isEmpty()) { // 所有都没选中时，默认选择第一个
                items.add(group.getItems().get(0));
            }
            temp.setItems(items);
            query.add(temp); // 添加每个组
        }
        return query;
    }

    /**
     * 设置所有选中的item项
     */
    public void selectedItems(List<ListGroup> selectedGroups) {
        // Groups are matched by id and items by value. Each matching item is first cleared and
        // then takes the flag of the selected item with the same value, and groups missing from
        // selectedGroups keep their state.
        for(ListGroup selectedGroup: selectedGroups) {
            for(ListGroup group: mGroupList) {
                if (group.getId() == selectedGroup.getId()) {
                    for(ListGroupItem item: group.getItems()) {
                        item.setSelected(false);
                        for (ListGroupItem selectedItem: selectedGroup.getItems()) {
                            if (item.getValue() == selectedItem.getValue()) {
                                item.setSelected(selectedItem.isSelected());
                            } else {
                                // 单选模式取消掉别的item
                                if (selectMode == MODE_SINGLE_CHOICE) {
                                    item.setSelected(false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 恢复默认选择, 选择每个组的第一个
     *
     */
    public void resetSelected() {
        // Flags index 0 of every group and clears the rest, which is the same default that
        // FilterGroupDataUtil builds, then redraws.
        List<ListGroup> query = new ArrayList<>();
        for (ListGroup group : mGroupList) {
            for (int i = 0; i < group.getItems().size(); i++) {
                ListGroupItem item = group.getItems().get(i);
                if (i == 0) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    public int getSelectMode() {
        return selectMode;
    }

    /**
     * Only MODE_SINGLE_CHOICE and MODE_MULTI_CHOICE change selection on click.
     */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }
}
