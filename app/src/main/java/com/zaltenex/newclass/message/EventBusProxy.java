/*
 * Hands out the shared default EventBus that message classes post through.
 */
package com.zaltenex.newclass.message;

import de.greenrobot.event.EventBus;

@Deprecated
public class EventBusProxy {
    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
