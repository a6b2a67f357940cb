/*
 * Tracks which positions of a list of FlowListItemBean items are selected and marks each row's
 * view as selected when it is bound; subclasses supply the holders. A tap on an enabled row
 * toggles it within optional bounds: a minimum that is preselected from the first positions
 * whenever data is set and that deselection cannot go below, and a maximum that blocks further
 * picks, except that a maximum of one swaps the old pick for the new one. Taps on disabled rows
 * and accepted changes are reported to an optional OnSelectListener. Set the minimum before
 * setData, since preselection reads it at that time.
 */
package com.zaltenex.newclass.discover.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.FlowListItemBean;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class FlowTextAdapter<T extends FlowListItemBean> extends AbstractBaseRecycleViewAdapter<T> {

    // 最大数据选择数
    private int mMaxSelectedCount = -1;
    // 最小数据选择数
    private int mMinSelectedCount = -1;
    // 选择的数据在列表的位置索引
    private Set<Integer> mSelectedPosition = new HashSet<>();

    public FlowTextAdapter(Context context) {
        super(context);
    }

    /**
     * Any value of zero or below, including the default -1, turns the limit off, because every
     * check tests for greater than zero.
     */
    public void setMaxSelectedCount(int maxSelectedCount) {
        this.mMaxSelectedCount = maxSelectedCount;
    }

    /**
     * Takes effect at the next setData, which preselects positions 0 to min - 1 without checking
     * list length or whether those items are enabled.
     */
    public void setMinSelectedCount(int minSelectedCount) {
        this.mMinSelectedCount = minSelectedCount;
    }

    @Override
    public void clearData() {
        super.clearData();
        // Selection is cleared together with the data so old positions cannot mark rows of a new
        // list.
        this.mSelectedPosition.clear();
    }

    /**
     * Adds the position without checking bounds, enabled state or the maximum, and without
     * refreshing the list.
     */
    public void addSelectPosition(int position) {
        mSelectedPosition.add(position);
    }

    @Override
    public void setData(T[] datas) {
        super.setData(datas);
        mSelectedPosition.clear();
        // 默认选择最小数
        if (mMinSelectedCount > 0) {
            // With a minimum of 2, the selection becomes {0, 1} right after the data is set.
            for (int i = 0; i < mMinSelectedCount; i++) {
                mSelectedPosition.add(i);
            }
        }
    }

    @Override
    public void setData(List<T> datas) {
        super.setData(datas);
        mSelectedPosition.clear();
        // 默认选择最小数
        if (mMinSelectedCount > 0) {
            for (int i = 0; i < mMinSelectedCount; i++) {
                mSelectedPosition.add(i);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The listener is reattached on every bind, so it always acts on the position this holder
        // was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSelect(holder.itemView, position);
            }
        });
        if (mSelectedPosition.contains(position)) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
    }

    public boolean isEnable(int position) {
        T data = getItem(position);
        return data.isEnable();
    }

    private void doSelect(View child, int position) {
        T data = getItem(position);
        if (!data.isEnable()) {
            if (mOnSelectListener != null) {
                mOnSelectListener.onUnableClicked(position);
            }
            return;
        }
        // The view's selected flag is taken to mirror mSelectedPosition, which holds as long as
        // rows are rebound after each change.
        if (child.isSelected()) {
            // 判断最小select数，如果是最小选中数里的数据则不让再取消选中
            if (mMinSelectedCount > 0 && mSelectedPosition.size() <= mMinSelectedCount && mSelectedPosition.contains(position)) {
                return;
            } else {
                mSelectedPosition.remove(position);
            }
        } else {
            if (mMaxSelectedCount > 0) {
                // 特殊处理只能选一个的情况，最多选择数为1，则动态修改选择数，选择新的则取消其它已选的
                if (mMaxSelectedCount == 1 && mSelectedPosition.size() == 1) {
                    Iterator<Integer> iterator = mSelectedPosition.iterator();
                    Integer preIndex = iterator.next();
                    mSelectedPosition.remove(preIndex);
                } else if (mSelectedPosition.size() >= mMaxSelectedCount) {
                    return;
                }
            }
            mSelectedPosition.add(position);
        }
        // A full refresh redraws every row, including one whose selection was just swapped away.
        notifyDataSetChanged();

        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(position);
        }

    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    private OnSelectListener mOnSelectListener;

    public Set<Integer> getSelectedPosition() {
        // Returns the live set, so changes made by the caller change the adapter's selection
        // directly.
        return mSelectedPosition;
    }

    public List<T> getSelectedDatas() {
        // Items come out in the set's iteration order, not in list order.
        List<T> selectedDatas = new ArrayList<>(mSelectedPosition.size());
        for (Integer pos : mSelectedPosition) {
            selectedDatas.add(getItem(pos));
        }
        return selectedDatas;
    }

    public interface OnSelectListener {

        void onSelected(int position);

        void onUnableClicked(int position);
    }
}
