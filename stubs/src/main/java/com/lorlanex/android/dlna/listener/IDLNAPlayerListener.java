// Stand-in for the DLNA casting host's IDLNAPlayerListener (not rebuilt here): the renderer's play
// state as it reports it.
package com.lorlanex.android.dlna.listener;

public interface IDLNAPlayerListener {
    void onLoading();

    void onStart();

    void onPause();

    void onCompletion();

    void onStop();

    void onSeekComplete(int msec);

    void onInfo(int what, int extra);

    void onInfo(int what, String info);

    void onError(int what, int extra);

    void onVolumeChanged(float value);

    void onPositionUpdate(long duration, long position);
}
