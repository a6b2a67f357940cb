package com.zaltenex.newclass.exception;

/**
 * A stored JSON text that does not read as the class asked for.
 */
public class JsonException extends Exception {

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
