// Stand-in for the player host's playerbase events (not rebuilt here).
package playerbase.event;

import android.os.Bundle;

/** Told of the player's errors by code. */
public interface OnErrorEventListener {
    int ERROR_EVENT_DATA_PROVIDER_ERROR = -88000;
    int ERROR_EVENT_COMMON = -88011;

    void onErrorEvent(int eventCode, Bundle bundle);
}
