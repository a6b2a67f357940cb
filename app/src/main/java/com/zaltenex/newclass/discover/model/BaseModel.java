package com.zaltenex.newclass.discover.model;

/** A list row's model that wraps one bean of the server's list, and who hears of a tap on the row. */
public class BaseModel<T> {

    public interface OnItemClickListener<T> {
        void onItemClick(T data, int position);
    }

    protected T mData;
    private OnItemClickListener<T> mOnItemClickListener;

    public BaseModel(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }
}
