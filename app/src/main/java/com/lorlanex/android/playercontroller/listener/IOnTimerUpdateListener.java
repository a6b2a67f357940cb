package com.lorlanex.android.playercontroller.listener;

/** Told of the play position (ms) on each tick of a media controller's progress timer. */
public interface IOnTimerUpdateListener {
    void onTimerUpdate(long curPosition);
}
