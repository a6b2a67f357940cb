// Stand-in for the TiNet customer-service SDK (com.tinet.oskit, not served): the kit's entry that
// registers a listener for the online chat's messages.
package com.tinet.oskit;

import com.tinet.oslib.listener.OnlineMessageListener;
import com.tinet.oslib.manager.OnlineMessageManager;

public final class TOSClientKit {

    private TOSClientKit() {
    }

    public static void addOnlineMessageListener(OnlineMessageListener listener) {
        OnlineMessageManager.addOnlineMessageListener(listener);
    }
}
