// Stand-in for the TiNet customer-service SDK (com.tinet.oslib, not served): hears messages of the online chat.
package com.tinet.oslib.listener;

import com.tinet.oslib.model.message.OnlineMessage;

public interface OnlineMessageListener {
    void onMessage(OnlineMessage onlineMessage);
}
