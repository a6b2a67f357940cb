/*
 * Binds the photo pager screen's layout. inflate builds the view tree and passes its root to bind,
 * which wraps that root. No child view is looked up, so the binding carries only the FrameLayout.
 */
package com.lorlanex.android.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.photopicker.R;

/**
 * Binding for the __picker_activity_photo_pager layout: a FrameLayout root holding the
 * ImagePagerFragment (id photoPagerFragment), which the activity finds through its fragment manager.
 */
public final class PickerActivityPhotoPagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private PickerActivityPhotoPagerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerActivityPhotoPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerActivityPhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and then added by hand, so bind gets the layout's root rather
        // than the parent.
        View root = inflater.inflate(R.layout.__picker_activity_photo_pager, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerActivityPhotoPagerBinding bind(@NonNull View rootView) {
        // A null root fails here with a message naming it, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root must be a FrameLayout, or the cast throws ClassCastException.
        return new PickerActivityPhotoPagerBinding((FrameLayout) rootView);
    }
}
