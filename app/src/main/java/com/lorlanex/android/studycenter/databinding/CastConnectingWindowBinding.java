/*
 * Wraps the cast_connecting_window layout in an object holding its FrameLayout root, two ImageView
 * fields and two MediumBoldTextView fields. inflate builds the tree and delegates to bind, which
 * looks up the four children by ID in field order. The private constructor runs only after every
 * lookup succeeds, so an instance never contains a null view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

public final class CastConnectingWindowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivConnecting;

    @NonNull
    public final MediumBoldTextView tvConnecting;

    @NonNull
    public final MediumBoldTextView tvDeviceName;

    private CastConnectingWindowBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivConnecting, @NonNull MediumBoldTextView tvConnecting,
            @NonNull MediumBoldTextView tvDeviceName) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivConnecting = ivConnecting;
        this.tvConnecting = tvConnecting;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CastConnectingWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching; the caller adds
        // getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CastConnectingWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout parameters; with attachToParent true,
        // addView below attaches the root and so needs parent to be non-null.
        View root = inflater.inflate(R.layout.cast_connecting_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CastConnectingWindowBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId names the field about to be looked up, so a break from this labelled block
        // tells the throw which ID was absent.
        missingId: {
            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "ivConnecting";
            ImageView ivConnecting = rootView.findViewById(R.id.iv_connecting);
            if (ivConnecting == null) {
                break missingId;
            }

            missingId = "tvConnecting";
            MediumBoldTextView tvConnecting = rootView.findViewById(R.id.tv_connecting);
            if (tvConnecting == null) {
                break missingId;
            }

            missingId = "tvDeviceName";
            MediumBoldTextView tvDeviceName = rootView.findViewById(R.id.tv_device_name);
            if (tvDeviceName == null) {
                break missingId;
            }

            // The cast assumes a FrameLayout root; binding any other view type throws
            // ClassCastException here.
            return new CastConnectingWindowBinding((FrameLayout) rootView, ivClose, ivConnecting,
                    tvConnecting, tvDeviceName);
        }
        // With iv_connecting absent, the message ends in ivConnecting, and tv_connecting and
        // tv_device_name are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
