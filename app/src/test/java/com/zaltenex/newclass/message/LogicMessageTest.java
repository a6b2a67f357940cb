/*
 * Registers the test instance itself on the default EventBus, so its onEventMainThread method
 * receives a posted LogicMessage. It then checks the message type and the two keyed values built
 * with put. The assertions run after unregister, so they depend on delivery happening during post.
 */
package com.zaltenex.newclass.message;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class LogicMessageTest {

    /**
     * Holds every message delivered to this instance. EventBus finds onEventMainThread by its
     * name, so renaming that method stops delivery.
     */
    private final List<LogicMessage> mReceived = new ArrayList<>();

    public void onEventMainThread(LogicMessage message) {
        mReceived.add(message);
    }

    @Test
    public void postedMessageReachesSubscriberWithItsValues() {
        EventBus.getDefault().register(this);
        try {
            EventBus.getDefault().post(LogicMessage.newMessage(LogicType.ON_CHANGE_ORDER_DEATIL_ADDRESS_SUCCESS)
                    .put("orderId", 12L).put("address_name", "北京"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, mReceived.size());
        assertEquals(LogicType.ON_CHANGE_ORDER_DEATIL_ADDRESS_SUCCESS, mReceived.get(0).type);
        assertEquals(12L, mReceived.get(0).get("orderId"));
        assertEquals("北京", mReceived.get(0).get("address_name"));
    }
}
