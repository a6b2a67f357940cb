/*
 * Generic response whose `data` has whatever type `T` the caller declares.
 */
package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

public class SCBaseResponseRes<T> extends BaseRes {
    public T data;

    public T getData() {
        return data;
    }
}
