/*
 * Carries a download event type plus a key/value map that is created on first put, and sends
 * itself on the default EventBus.
 */
package com.zaltenex.newclass.message;

import java.util.HashMap;
import java.util.Map;

public class CommonDownloadMessage {
    public static String DATA_KEY = "data-key";

    public CommonDownloadMessageType type;
    public Map<String, Object> ps;

    public CommonDownloadMessage(CommonDownloadMessageType type) {
        this.type = type;
    }

    public CommonDownloadMessage put(String key, Object value) {
        if (ps == null) {
            ps = new HashMap<>();
        }
        // A null key is dropped silently, though the map is still created.
        if (key != null) ps.put(key, value);
        return this;
    }

    public static CommonDownloadMessage newMessage(CommonDownloadMessageType type) {
        return new CommonDownloadMessage(type);
    }

    public Object get(String key) {
        return ps == null ? null : ps.get(key);
    }

    public void post() {
        EventBusProxy.getEventBus().post(this);
    }

    public void postSticky() {
        // A sticky post keeps this as the bus's latest event of its class, so later subscribers
        // still receive it.
        EventBusProxy.getEventBus().postSticky(this);
    }
}
