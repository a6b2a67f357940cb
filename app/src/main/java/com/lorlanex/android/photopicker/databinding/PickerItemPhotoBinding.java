/*
 * Binds the photo grid item layout, R.layout.__picker_item_photo, whose root is a
 * SquareItemConstraintLayoutLayout holding five required children: two ImageViews, a
 * ConstraintLayout, a CanvasClipTextView and a TextView. inflate creates the tree and may attach
 * it to a parent, and bind resolves the five children by ID before handing them to the private
 * constructor. As a result every public field of a returned binding is non-null and lies inside
 * the tree that getRoot returns.
 */
package com.lorlanex.android.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.photopicker.widget.SquareItemConstraintLayoutLayout;
import com.lorlanex.android.photopicker.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class PickerItemPhotoBinding implements ViewBinding {
    @NonNull
    private final SquareItemConstraintLayoutLayout rootView;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final ConstraintLayout layoutSelect;

    @NonNull
    public final CanvasClipTextView tvDuration;

    @NonNull
    public final TextView tvSelectIndex;

    private PickerItemPhotoBinding(@NonNull SquareItemConstraintLayoutLayout rootView,
            @NonNull ImageView ivPhoto, @NonNull ImageView ivSelected,
            @NonNull ConstraintLayout layoutSelect, @NonNull CanvasClipTextView tvDuration,
            @NonNull TextView tvSelectIndex) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.ivSelected = ivSelected;
        this.layoutSelect = layoutSelect;
        this.tvDuration = tvDuration;
        this.tvSelectIndex = tvSelectIndex;
    }

    @Override
    @NonNull
    public SquareItemConstraintLayoutLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that bind gets the item root rather than the parent;
        // attaching is done afterwards. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.__picker_item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerItemPhotoBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId holds field names, not resource names. If iv_photo and iv_selected exist but
        // layout_select does not, the thrown message ends in layoutSelect, and the two later
        // lookups never run.
        missingId: {
            missingId = "ivPhoto";
            ImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
            if (ivPhoto == null) {
                break missingId;
            }

            missingId = "ivSelected";
            ImageView ivSelected = rootView.findViewById(R.id.iv_selected);
            if (ivSelected == null) {
                break missingId;
            }

            missingId = "layoutSelect";
            ConstraintLayout layoutSelect = rootView.findViewById(R.id.layout_select);
            if (layoutSelect == null) {
                break missingId;
            }

            missingId = "tvDuration";
            CanvasClipTextView tvDuration = rootView.findViewById(R.id.tv_duration);
            if (tvDuration == null) {
                break missingId;
            }

            missingId = "tvSelectIndex";
            // This resource name mixes underscores and camel case (tv_selectIndex), so the ID in
            // the layout must match it exactly for the lookup to succeed.
            TextView tvSelectIndex = rootView.findViewById(R.id.tv_selectIndex);
            if (tvSelectIndex == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout root is a
            // SquareItemConstraintLayoutLayout.
            return new PickerItemPhotoBinding((SquareItemConstraintLayoutLayout) rootView, ivPhoto,
                    ivSelected, layoutSelect, tvDuration, tvSelectIndex);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
