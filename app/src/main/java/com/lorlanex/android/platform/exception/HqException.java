package com.lorlanex.android.platform.exception;

/**
 * A failure the server reported (an unsuccessful status), carrying its code and message.
 */
public class HqException extends RuntimeException {

    private int code;

    public HqException(String message) {
        super(message);
    }

    public HqException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
