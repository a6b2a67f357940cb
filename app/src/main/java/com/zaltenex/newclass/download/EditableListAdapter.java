/*
 * Holds a set of selected adapter positions in a SparseIntArray and publishes that same array
 * through LiveData whenever the whole selection is set or cleared, alongside a plain edit-mode
 * flag.
 */
package com.zaltenex.newclass.download;

import android.util.SparseIntArray;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EditableListAdapter extends RecyclerView.Adapter {
    protected SparseIntArray mSelectArray = new SparseIntArray(0);
    protected MutableLiveData<SparseIntArray> mLiveData = new MutableLiveData<>();
    protected boolean mEditMode;

    public Object getItem(int position) {
        return null;
    }

    public MutableLiveData<SparseIntArray> getLiveData() {
        return mLiveData;
    }

    public SparseIntArray getSelectArray() {
        return mSelectArray;
    }

    /**
     * Marks positions 0 to getItemCount()-1 and stores each position as both key and value, so
     * with 3 items the array becomes {0:0, 1:1, 2:2}.
     */
    public void selectAll() {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            mSelectArray.put(i, i);
        }
        mLiveData.setValue(mSelectArray);
    }

    public void unSelectAll() {
        mSelectArray.clear();
        mLiveData.setValue(mSelectArray);
    }

    public void toggleSelectAll() {
        // The selection counts as full when its size equals the item count, so toggling a fully
        // selected list clears it.
        if (mSelectArray.size() == getItemCount()) {
            unSelectAll();
        } else {
            selectAll();
        }
    }

    public boolean isSelected(int position) {
        return mSelectArray.indexOfKey(position) > -1;
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
    }

}
