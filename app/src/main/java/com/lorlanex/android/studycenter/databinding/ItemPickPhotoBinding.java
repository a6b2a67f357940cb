/*
 * Wraps the item_pick_photo layout, whose root is a RatioFrameLayout with no child views bound, so
 * the binding exposes only that root.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.RatioFrameLayout;
import com.lorlanex.android.studycenter.R;

public final class ItemPickPhotoBinding implements ViewBinding {
    @NonNull
    private final RatioFrameLayout rootView;

    /**
     * Only bind calls this, after checking and casting the root.
     */
    private ItemPickPhotoBinding(@NonNull RatioFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RatioFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPickPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pick_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPickPhotoBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so a null root is rejected
        // explicitly, with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookups are needed; a root of another type fails this cast with
        // ClassCastException.
        return new ItemPickPhotoBinding((RatioFrameLayout) rootView);
    }
}
