// Stand-in for the app's video player host (package base, not rebuilt here): what a play-time
// keeper (io.vov.vitamio.caidao.TimeKeeper) reads of the view it counts for.
package base;

public interface IVideoView {
    /** Milliseconds. */
    long getCurrentPosition();
}
