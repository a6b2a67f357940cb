// Stand-in for WMRouter's com.sankuai.waimai.router.common.DefaultUriRequest (WMRouter is not served):
// a route request that carries the intent extras and flags and an optional activity request code.
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.sankuai.waimai.router.core.UriRequest;

import java.io.Serializable;
import java.util.ArrayList;

public class DefaultUriRequest extends UriRequest {
    private final Bundle mExtras = new Bundle();
    private int mFlags;
    private Integer mRequestCode;

    public DefaultUriRequest(Context context, String uri) {
        super(context, uri);
    }

    public DefaultUriRequest putExtra(String name, boolean value) {
        mExtras.putBoolean(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, byte value) {
        mExtras.putByte(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, char value) {
        mExtras.putChar(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, short value) {
        mExtras.putShort(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, int value) {
        mExtras.putInt(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, long value) {
        mExtras.putLong(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, float value) {
        mExtras.putFloat(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, double value) {
        mExtras.putDouble(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, String value) {
        mExtras.putString(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, CharSequence value) {
        mExtras.putCharSequence(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, Parcelable value) {
        mExtras.putParcelable(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, Serializable value) {
        mExtras.putSerializable(name, value);
        return this;
    }

    public DefaultUriRequest putIntentParcelableArrayListExtra(String name, ArrayList<? extends Parcelable> value) {
        mExtras.putParcelableArrayList(name, value);
        return this;
    }

    public DefaultUriRequest putIntentStringArrayListExtra(String name, ArrayList<String> value) {
        mExtras.putStringArrayList(name, value);
        return this;
    }

    public DefaultUriRequest setIntentFlags(int flags) {
        mFlags = flags;
        return this;
    }

    public DefaultUriRequest activityRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    protected Integer getRequestCode() {
        return mRequestCode;
    }

    /** Adds this request's extras and flags; the extras win over query parameters of the same name. */
    protected Intent fill(Intent intent) {
        intent.putExtras(mExtras);
        intent.addFlags(mFlags);
        return intent;
    }

    @Override
    public void startActivity(Intent intent) {
        fill(intent);
        // In this stub a failed start, such as an activity missing from the manifest or a refused
        // one, throws out of startActivity; WMRouter's activity launcher instead catches these and
        // sets an error result code on the request.
        if (mRequestCode != null && getContext() instanceof Activity) {
            ((Activity) getContext()).startActivityForResult(intent, mRequestCode);
        } else {
            super.startActivity(intent);
        }
    }
}
