package com.lorlanex.android.platform.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mDatas. Changing the data does not refresh the list: callers call
 * notifyDataSetChanged (or a finer notify) after it.
 */
public abstract class AbstractBaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told of a tap on an item, by the rows that report it. */
    public interface BaseOnItemClickListener<T> {
        void onItemClick(T t, int position);
    }

    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();
    protected BaseOnItemClickListener<T> mOnItemClickListener;

    public AbstractBaseRecycleViewAdapter(Context context) {
        mContext = context;
    }

    public AbstractBaseRecycleViewAdapter(Context context, List<T> datas) {
        mContext = context;
        if (datas != null) {
            mDatas = datas;
        }
    }

    public void setBaseOnItemClickListener(BaseOnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    /** Replaces the items (null: none). */
    public void setData(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<>();
    }

    public void addData(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public void addData(T data) {
        mDatas.add(data);
    }

    public void addData(int index, T data) {
        mDatas.add(index, data);
    }

    public void removeData(int position) {
        if (position >= 0 && position < mDatas.size()) {
            mDatas.remove(position);
        }
    }

    public void clearData() {
        mDatas.clear();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /** The item at position, or null when there is none. */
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
}
