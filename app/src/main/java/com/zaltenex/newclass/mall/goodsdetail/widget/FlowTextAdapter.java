/*
 * Base adapter for a list of selectable items whose chosen positions are kept in a set. Binding
 * marks each item view selected from that set, and a click toggles it through doSelect. doSelect
 * reports disabled items, enforces the optional minimum and maximum counts, refreshes the whole
 * list and notifies the listener. setData and clearData reset the selection; setData then
 * preselects the first mMinSelectedCount positions, so the minimum must be set before data is
 * loaded.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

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

    /**
     * A value of zero or less, including the default -1, means no limit.
     */
    private int mMaxSelectedCount = -1;
    private int mMinSelectedCount = -1;
    /**
     * Holds positions, not items, which is why every data reset clears it; getSelectedPosition
     * hands out this live set.
     */
    private Set<Integer> mSelectedPosition = new HashSet<>();
    private OnSelectListener mOnSelectListener;

    public FlowTextAdapter(Context context) {
        super(context);
    }

    public void setMaxSelectedCount(int maxSelectedCount){
        mMaxSelectedCount = maxSelectedCount;
    }

    public void setMinSelectedCount(int minSelectedCount){
        mMinSelectedCount = minSelectedCount;
    }

    @Override
    public void clearData() {
        super.clearData();
        mSelectedPosition.clear();
    }

    public void addSelectPosition(int position) {
        mSelectedPosition.add(position);
    }

    @Override
    public void setData(T[] datas) {
        super.setData(datas);
        mSelectedPosition.clear();
        if(mMinSelectedCount>0){
            // Preselection stops at the data length; for example, a minimum of 2 with one item
            // selects only position 0.
            for(int i = 0; i<mMinSelectedCount && datas != null && i < datas.length;i++){
                mSelectedPosition.add(i);
            }
        }
    }

    @Override
    public void setData(List<T> datas) {
        super.setData(datas);
        mSelectedPosition.clear();
        if(mMinSelectedCount>0){
            for(int i = 0; i<mMinSelectedCount && datas != null && i < datas.size();i++){
                mSelectedPosition.add(i);
            }
        }
    }

    /**
     * Each bind installs a click listener that captures this position and reapplies the selected
     * state from the set.
     */
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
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
        T ibean = getItem(position);
        return ibean.isEnable();
    }

    private void doSelect(View child, int position) {
        T ibean = getItem(position);
        if (!ibean.isEnable()) {
            if (mOnSelectListener != null) {
                mOnSelectListener.onUnableClicked(position);
            }
            return;
        }
        // The view's selected flag mirrors the set from the last bind and decides between
        // deselecting and selecting.
        if (child.isSelected()) {
            // This blocks a deselect that would drop below the minimum; for example, with a
            // minimum of 1 and only this item selected, the click is ignored.
            if((mMinSelectedCount > 0  &&
                    mSelectedPosition.size() <= mMinSelectedCount &&
                    mSelectedPosition.contains(position))){
                return;
            }



            mSelectedPosition.remove(position);
        } else {
            if(mMaxSelectedCount>0){
                // With a maximum of 1 the adapter acts as single choice: the old position is
                // replaced rather than the click being refused.
                if(mMaxSelectedCount == 1 && mSelectedPosition.size() == 1){
                    Iterator<Integer> iterator = mSelectedPosition.iterator();
                    Integer preIndex = iterator.next();
                    mSelectedPosition.remove(preIndex);
                }else if(mSelectedPosition.size() >= mMaxSelectedCount){
                    return;
                }
            }


            mSelectedPosition.add(position);

        }
        // The whole list is refreshed so that a replaced position's view also loses its selected
        // state.
        notifyDataSetChanged();
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(position);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public Set<Integer> getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * Items come back in the set's iteration order, which HashSet does not tie to position order.
     */
    public List<T> getSelectedDatas(){
        List<T> selectedDatas = new ArrayList<>(mSelectedPosition.size());
        for(Integer pos : mSelectedPosition){
            selectedDatas.add(getItem(pos));
        }
        return selectedDatas;
    }

    public interface OnSelectListener {
        void onSelected(int position);
        void onUnableClicked(int position);
    }
}
