package com.zaltenex.newclass.discover.model;

/** A list row's model that wraps one bean of the server's list. */
public class BaseModel<T> {

    protected T mData;

    public BaseModel(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
    }
}
