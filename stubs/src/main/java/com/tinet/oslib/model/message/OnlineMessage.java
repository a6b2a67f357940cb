// Stand-in for the TiNet customer-service SDK (com.tinet.oslib, not served): one message from the online chat.
package com.tinet.oslib.model.message;

public class OnlineMessage {

    private final String mContent;

    public OnlineMessage(String content) {
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }
}
