/*
 * Callbacks a view receives when playback starts, pauses, stops, progresses or completes.
 */
package com.zaltenex.newclass.faq.audio;

public interface IAudioView {
    public void onPlayerStart();
    public void onPlayerPause();
    public void onPlayerStop();
    public void onPlayerUpdate(long currentPosition, long duration);
    public void onPlayerComplete();
}
