package com.lorlanex.android.platform.widgets;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items (mDatas) that the subclass binds. The setters change
 * the list only; callers notify the adapter themselves.
 */
public abstract class AbstractBaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface BaseOnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();
    protected BaseOnItemClickListener<T> mOnItemClickListener;

    public AbstractBaseRecycleViewAdapter() {
    }

    public AbstractBaseRecycleViewAdapter(Context context) {
        mContext = context;
    }

    /** Starts with the given items (the list itself is kept). */
    public AbstractBaseRecycleViewAdapter(Context context, List<T> datas) {
        mContext = context;
        if (datas != null) {
            mDatas = datas;
        }
    }

    public void setBaseOnItemClickListener(BaseOnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    /** Replaces the items with those of the list (copied; null clears). */
    public void setData(List<T> data) {
        List<T> items = data == null ? null : new ArrayList<>(data);
        mDatas.clear();
        if (items != null) {
            mDatas.addAll(items);
        }
    }

    /** Replaces the items with those of the array (null clears). */
    public void setData(T[] data) {
        setData(data == null ? null : java.util.Arrays.asList(data));
    }

    public void addData(List<T> data) {
        if (data != null) {
            mDatas.addAll(data);
        }
    }

    public void addData(T item) {
        mDatas.add(item);
    }

    public void addData(int index, T item) {
        mDatas.add(index, item);
    }

    public void addData(int index, List<T> data) {
        if (data != null) {
            mDatas.addAll(index, data);
        }
    }

    public T removeData(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.remove(position) : null;
    }

    public boolean removeData(T item) {
        return mDatas.remove(item);
    }

    /** Takes out the items from start (inclusive) to end (exclusive). */
    public void removeRangeData(int start, int end) {
        if (start >= 0 && start < end && end <= mDatas.size()) {
            mDatas.subList(start, end).clear();
        }
    }

    /** The position of the item in the list, or -1. */
    public int getChildAdapterPosition(T item) {
        return mDatas.indexOf(item);
    }

    public void clearData() {
        mDatas.clear();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /** The item at the position, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    public boolean isEmpty() {
        return mDatas.isEmpty();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** The screen is going away: a subclass releases what its rows hold. */
    public void onDestroy() {
    }
}
