package com.lorlanex.android.platform.redirect;

import android.content.Context;

/**
 * Opens the screen an app:// link names: redirect answers true when the link is one of its own
 * (and then opens it), false to leave it to the next redirect.
 */
public abstract class SimpleRedirect {

    /** A subclass hands the links it does not know back here: none is handled. */
    public boolean redirect(Context context, String url) {
        return false;
    }
}
