// Stand-in for WMRouter's com.sankuai.waimai.router.core.UriRequest (WMRouter is not served):
// a route request (the context it starts from and its path, maybe with a query string), with the
// error message and result code its interceptors and the router leave on it.
package com.sankuai.waimai.router.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sankuai.waimai.router.Router;

public class UriRequest {
    private final Context mContext;
    private final String mUri;
    private String mErrorMessage;
    private int mResultCode;

    public UriRequest(Context context, String uri) {
        mContext = context;
        mUri = uri;
    }

    public Context getContext() {
        return mContext;
    }

    public String getUri() {
        return mUri;
    }

    public UriRequest setErrorMessage(String message) {
        mErrorMessage = message;
        return this;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public UriRequest setResultCode(int resultCode) {
        mResultCode = resultCode;
        return this;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public void start() {
        Router.startUri(this);
    }

    /** Called by the router once every interceptor let the route go on. */
    public void startActivity(Intent intent) {
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}
