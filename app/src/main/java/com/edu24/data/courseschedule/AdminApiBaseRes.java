package com.edu24.data.courseschedule;

import java.io.Serializable;

/** The common part of the course schedule (admin) server's answers: {"code":200,"message":"..."}. */
public class AdminApiBaseRes implements Serializable {

    public int code;
    public String message;

    public boolean isSuccessful() {
        return code == ApiResponseCode.OK;
    }

    public boolean isTokenInvalid() {
        return code == ApiResponseCode.TOKEN_INVALID;
    }

    @Override
    public String toString() {
        return "AdminApiBaseRes{code=" + code + ", message=" + message + "}";
    }
}
