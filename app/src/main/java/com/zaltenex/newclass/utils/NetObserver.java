/*
 * Single process-wide Observable, created on the first getInstance call, through which network
 * state changes are pushed to registered observers.
 */
package com.zaltenex.newclass.utils;

import java.util.Observable;

/**
 * 网络状态被观察者
 */
public class NetObserver extends Observable {
    private static NetObserver sInstance;

    private NetObserver() {
    }

    public static NetObserver getInstance() {
        if (sInstance == null) {
            sInstance = new NetObserver();
        }
        return sInstance;
    }

    /**
     *  通知观察者
     * @param paramObj 通知的值
     */
    public void notifyAllObservers(Object paramObj) {
        // Observable.notifyObservers does nothing unless the changed flag is set first.
        setChanged();
        notifyObservers(paramObj);
    }
}
