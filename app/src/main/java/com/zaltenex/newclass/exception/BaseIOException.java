/*
 * A checked IOException base that keeps its own cause field and returns it from getCause. Only the
 * two constructors that take a Throwable set that field, so the no-argument and message-only forms
 * report a null cause.
 */
package com.zaltenex.newclass.exception;

import java.io.IOException;

/**
 * 基础IO异常基类
 */
public class BaseIOException extends IOException {

    private static final long serialVersionUID = -6206807135350368619L;

    private Throwable cause;

    public BaseIOException() {
        super();
    }

    public BaseIOException(String detailMsg) {
        super(detailMsg);
    }

    public BaseIOException(String detailMsg, Throwable throwable) {
        this(detailMsg);
        this.cause = throwable;
    }

    public BaseIOException(Throwable throwable) {
        // Builds the message from the cause's string form, such as "cause=" followed by that text,
        // then stores the cause for getCause.
        this("cause=" + throwable);
        this.cause = throwable;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }
}
