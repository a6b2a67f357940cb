/*
 * Binds the picture item layout, R.layout._picker_study_center_picture_item, to two ImageViews
 * under a RatioFrameLayout root. inflate builds the tree and may attach it to a parent, then bind
 * finds image_delete and image_picture by ID. bind returns a binding only when both are present;
 * otherwise it throws a NullPointerException naming the first missing field.
 */
package com.lorlanex.android.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.photopicker.widget.RatioFrameLayout;
import com.lorlanex.android.photopicker.R;

public final class PickerStudyCenterPictureItemBinding implements ViewBinding {
    @NonNull
    private final RatioFrameLayout rootView;

    @NonNull
    public final ImageView imageDelete;

    @NonNull
    public final ImageView imagePicture;

    private PickerStudyCenterPictureItemBinding(@NonNull RatioFrameLayout rootView,
            @NonNull ImageView imageDelete, @NonNull ImageView imagePicture) {
        this.rootView = rootView;
        this.imageDelete = imageDelete;
        this.imagePicture = imagePicture;
    }

    @Override
    @NonNull
    public RatioFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerStudyCenterPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerStudyCenterPictureItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done after inflation so the method keeps the item root rather than the
        // parent. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout._picker_study_center_picture_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerStudyCenterPictureItemBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is updated before each lookup, so the throw below reports the first absent
        // view by field name. For example, a layout with image_delete but no image_picture fails
        // with a message ending in imagePicture.
        missingId: {
            missingId = "imageDelete";
            ImageView imageDelete = rootView.findViewById(R.id.image_delete);
            if (imageDelete == null) {
                break missingId;
            }

            missingId = "imagePicture";
            ImageView imagePicture = rootView.findViewById(R.id.image_picture);
            if (imagePicture == null) {
                break missingId;
            }

            // The root is cast rather than searched, so it must be a RatioFrameLayout or this
            // throws ClassCastException.
            return new PickerStudyCenterPictureItemBinding((RatioFrameLayout) rootView, imageDelete,
                    imagePicture);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
