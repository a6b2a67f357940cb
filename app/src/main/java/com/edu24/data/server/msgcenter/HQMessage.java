/*
 * Serializable message-center message with body, title, summary and read state.
 */
package com.edu24.data.server.msgcenter;

import java.io.Serializable;

public class HQMessage implements Serializable {
    public boolean haveBody;
    public int bodyType;
    public Integer id;
    public String body;
    public boolean readed;
    public String title;
    public String summary;

    public boolean isReaded() {
        return readed;
    }

    /**
     * Can only mark the message read. Nothing here sets readed back to false.
     */
    public void setReaded() {
        readed = true;
    }
}
