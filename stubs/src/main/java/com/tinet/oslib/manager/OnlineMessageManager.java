// Stand-in for the TiNet customer-service SDK (com.tinet.oslib, not served): keeps the listeners of the
// online chat and hands each message it is given to them (no chat server is reached here).
package com.tinet.oslib.manager;

import com.tinet.oslib.listener.OnlineMessageListener;
import com.tinet.oslib.model.message.OnlineMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OnlineMessageManager {

    private static final List<OnlineMessageListener> LISTENERS = new CopyOnWriteArrayList<>();

    private OnlineMessageManager() {
    }

    public static void addOnlineMessageListener(OnlineMessageListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void removeOnlineMessageListener(OnlineMessageListener listener) {
        LISTENERS.remove(listener);
    }

    /** A message arrives from the chat. */
    public static void onMessage(OnlineMessage message) {
        for (OnlineMessageListener listener : LISTENERS) {
            listener.onMessage(message);
        }
    }
}
