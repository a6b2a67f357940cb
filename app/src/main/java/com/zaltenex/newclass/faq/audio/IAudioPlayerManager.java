/*
 * Controls that views use to play a new source, stop, pause, resume and query playback.
 */
package com.zaltenex.newclass.faq.audio;

public interface IAudioPlayerManager {
    public void playNewAudio(MetaData metaData, IAudioView audioView, String audioUrl);
    public void stopAnyPlayback();
    public void pause();
    public void play();
    public MetaData getMetaData();
    public boolean isPlaying();
}
