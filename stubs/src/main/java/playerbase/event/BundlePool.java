// Stand-in for the player host's playerbase.event.BundlePool (not rebuilt here): an empty Bundle
// for an event's arguments (no pooling needed here).
package playerbase.event;

import android.os.Bundle;

public class BundlePool {
    public static Bundle obtain() {
        return new Bundle();
    }
}
