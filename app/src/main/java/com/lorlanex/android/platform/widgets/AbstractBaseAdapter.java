/*
 * Keeps the items in a list the adapter owns. setData and the two-argument constructor copy the
 * given items in, addData appends, and removeData and getItem return null for a position outside
 * the list. None of these methods calls notifyDataSetChanged, so a caller that changes the data
 * must call it for the view to refresh.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A ListView/GridView adapter over a list of items (mDatas) whose rows the subclass makes in getView. */
public abstract class AbstractBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * Starts empty and is never replaced, so getCount and getItem can use it without a null check.
     */
    protected List<T> mDatas = new ArrayList<>();

    public AbstractBaseAdapter(Context context) {
        mContext = context;
    }

    public AbstractBaseAdapter(Context context, List<T> datas) {
        mContext = context;
        setData(datas);
    }

    /**
     * The list is cleared before the copy, so the caller's list is never kept, and a null argument
     * leaves the adapter empty.
     */
    public void setData(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public void addData(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public void addData(T item) {
        mDatas.add(item);
    }

    public T removeData(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.remove(position) : null;
    }

    public void clearData() {
        mDatas.clear();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so an item's id changes whenever rows before it are
        // added or removed.
        return position;
    }
}
