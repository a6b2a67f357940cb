/*
 * Binds the directory item layout, R.layout.__picker_item_directory, to four typed children, two
 * ImageViews and two TextViews, under a ConstraintLayout root. inflate creates the views and may
 * attach them to a parent. bind resolves each child by ID in a fixed order and then either builds
 * the binding or throws a NullPointerException naming the first field whose view is absent.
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

import com.lorlanex.android.photopicker.R;

public final class PickerItemDirectoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivChecked;

    @NonNull
    public final ImageView ivDirCover;

    @NonNull
    public final TextView tvDirCount;

    @NonNull
    public final TextView tvDirName;

    /**
     * Reached only from bind, after all four lookups have succeeded.
     */
    private PickerItemDirectoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivChecked, @NonNull ImageView ivDirCover,
            @NonNull TextView tvDirCount, @NonNull TextView tvDirName) {
        this.rootView = rootView;
        this.ivChecked = ivChecked;
        this.ivDirCover = ivDirCover;
        this.tvDirCount = tvDirCount;
        this.tvDirName = tvDirName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerItemDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation so that bind receives the layout root.
        // When it is true the parent has to be non-null.
        View root = inflater.inflate(R.layout.__picker_item_directory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerItemDirectoryBinding bind(@NonNull View rootView) {
        String missingId;
        // The labeled block lets any failed lookup jump straight to the throw, with missingId
        // still holding that view's field name. For example, a layout with iv_checked but no
        // iv_dir_cover gives "Missing required view with ID: ivDirCover".
        missingId: {
            missingId = "ivChecked";
            ImageView ivChecked = rootView.findViewById(R.id.iv_checked);
            if (ivChecked == null) {
                break missingId;
            }

            missingId = "ivDirCover";
            ImageView ivDirCover = rootView.findViewById(R.id.iv_dir_cover);
            if (ivDirCover == null) {
                break missingId;
            }

            missingId = "tvDirCount";
            TextView tvDirCount = rootView.findViewById(R.id.tv_dir_count);
            if (tvDirCount == null) {
                break missingId;
            }

            missingId = "tvDirName";
            TextView tvDirName = rootView.findViewById(R.id.tv_dir_name);
            if (tvDirName == null) {
                break missingId;
            }

            // The root is cast rather than searched, so it must itself be a ConstraintLayout.
            return new PickerItemDirectoryBinding((ConstraintLayout) rootView, ivChecked,
                    ivDirCover, tvDirCount, tvDirName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
