// Stand-in for the app's video player host (package base, not rebuilt here): an item of a play
// list. Only the members its callers use so far; nothing is decoded.
package base;

/**
 * A video to play: a downloaded file when there is one, else the subclass's default address.
 */
public abstract class BasePlayListItem {

    protected String mDownloadedFilePath;

    public void setDownloadedFilePath(String downloadedFilePath) {
        mDownloadedFilePath = downloadedFilePath;
    }

    public String getDownloadedFilePath() {
        return mDownloadedFilePath;
    }

    /** The address to play when no definition is asked for. */
    protected abstract String getDefaultVideoUrl();

    /** The downloaded file when there is one, else the default address. */
    public String getPlayVideoUrl() {
        return mDownloadedFilePath != null && !mDownloadedFilePath.isEmpty() ? mDownloadedFilePath : getDefaultVideoUrl();
    }
}
