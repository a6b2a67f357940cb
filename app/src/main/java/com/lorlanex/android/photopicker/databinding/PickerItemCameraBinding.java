/*
 * Binds the camera item layout, R.layout.__picker_item_camera: inflate builds the view tree and
 * may attach it to a parent. bind then finds the single TextView tv_camera and wraps it with the
 * root, which must be a SquareItemLayout. If tv_camera is absent, bind throws a
 * NullPointerException naming tvCamera.
 */
package com.lorlanex.android.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.photopicker.widget.SquareItemLayout;
import com.lorlanex.android.photopicker.R;

public final class PickerItemCameraBinding implements ViewBinding {
    @NonNull
    private final SquareItemLayout rootView;

    @NonNull
    public final TextView tvCamera;

    private PickerItemCameraBinding(@NonNull SquareItemLayout rootView, @NonNull TextView tvCamera) {
        this.rootView = rootView;
        this.tvCamera = tvCamera;
    }

    @Override
    @NonNull
    public SquareItemLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerItemCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view afterwards keeps the returned view as the item
        // root rather than the parent. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.__picker_item_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerItemCameraBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "tvCamera";
            TextView tvCamera = rootView.findViewById(R.id.tv_camera);
            if (tvCamera == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a SquareItemLayout.
            return new PickerItemCameraBinding((SquareItemLayout) rootView, tvCamera);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
