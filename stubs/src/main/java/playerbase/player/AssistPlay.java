// Stand-in for the player host's playerbase.player.AssistPlay (not rebuilt here): what an event
// handler may ask of the player it assists.
package playerbase.player;

public interface AssistPlay {
    void play();

    void pause();

    void resume();

    void stop();

    void seekTo(int msec);

    /** Plays the data source again from the position (ms). */
    void rePlay(int msec);

    int getCurrentPosition();

    boolean isPlaying();
}
