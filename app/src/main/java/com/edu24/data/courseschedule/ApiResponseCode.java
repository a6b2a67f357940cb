package com.edu24.data.courseschedule;

/** The codes in the "code" field of the course schedule (admin) server's answers. */
public final class ApiResponseCode {

    private ApiResponseCode() {
    }

    public static final int OK = 200;

    /** The passport is not (or no longer) valid. */
    public static final int TOKEN_INVALID = 401;
}
