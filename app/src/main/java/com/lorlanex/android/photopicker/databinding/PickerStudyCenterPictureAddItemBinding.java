/*
 * Binds the add item layout, R.layout._picker_study_center_picture_add_item, whose only referenced
 * view is its RatioFrameLayout root. inflate builds the tree and may attach it to a parent, and
 * bind checks the root and wraps it.
 */
package com.lorlanex.android.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.photopicker.widget.RatioFrameLayout;
import com.lorlanex.android.photopicker.R;

public final class PickerStudyCenterPictureAddItemBinding implements ViewBinding {
    @NonNull
    private final RatioFrameLayout rootView;

    private PickerStudyCenterPictureAddItemBinding(@NonNull RatioFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RatioFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerStudyCenterPictureAddItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerStudyCenterPictureAddItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the item root. attachToParent true requires
        // a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout._picker_study_center_picture_add_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerStudyCenterPictureAddItemBinding bind(@NonNull View rootView) {
        // No child lookups are needed, so the only check is on the root itself. A null root fails
        // here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a RatioFrameLayout.
        return new PickerStudyCenterPictureAddItemBinding((RatioFrameLayout) rootView);
    }
}
