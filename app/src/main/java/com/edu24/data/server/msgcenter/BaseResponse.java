/*
 * Standalone Serializable result, not a BaseRes, carrying just a success flag and a message.
 */
package com.edu24.data.server.msgcenter;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    public boolean successful;
    public String message;

    public boolean isSuccessful() {
        return successful;
    }

    public String getMessage() {
        return message;
    }
}
