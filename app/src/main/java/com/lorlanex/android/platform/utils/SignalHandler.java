package com.lorlanex.android.platform.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its owner weakly (so a pending message keeps no screen alive)
 * and hands each message to handleMessage with the owner, null once it is gone. A signal message
 * replaces the waiting one of its kind, so a repeating tick never runs twice over.
 */
public abstract class SignalHandler<T> extends Handler {

    private final WeakReference<T> mReference;
    private volatile boolean mStopped;

    public SignalHandler(T reference) {
        super(Looper.getMainLooper());
        mReference = new WeakReference<>(reference);
    }

    /** Sends the message, replacing one of the same kind (what) still waiting. */
    public boolean sendSignalMessage(Message msg) {
        return sendSignalMessageDelayed(msg, 0);
    }

    public boolean sendSignalMessageDelayed(Message msg, long delayMillis) {
        removeMessages(msg.what);
        return sendMessageDelayed(msg, delayMillis);
    }

    /** Drops every message still waiting and refuses new ones until resume (the owner is going away). */
    public void stop() {
        mStopped = true;
        removeCallbacksAndMessages(null);
    }

    /** Takes messages again after stop. */
    public void resume() {
        mStopped = false;
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return !mStopped && super.sendMessageAtTime(msg, uptimeMillis);
    }

    @Override
    public final void handleMessage(Message msg) {
        handleMessage(mReference.get(), msg);
    }

    protected abstract void handleMessage(T reference, Message msg);
}
