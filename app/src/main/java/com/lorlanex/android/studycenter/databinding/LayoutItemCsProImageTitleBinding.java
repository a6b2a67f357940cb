/*
 * Binds the image-and-title item layout, rooted at a RelativeLayout, to its ImageView and
 * TextView. inflate creates the view tree, and bind looks up both children by ID, throwing if
 * either is missing.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutItemCsProImageTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final TextView textTitle;

    /**
     * Reached only from bind, with both children already found.
     */
    private LayoutItemCsProImageTitleBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivType, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.ivType = ivType;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemCsProImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemCsProImageTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false. When attachToParent is true, the view is added once by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_item_cs_pro_image_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemCsProImageTitleBinding bind(@NonNull View rootView) {
        String missingId;
        // ivType is checked before textTitle, so if both IDs are absent the exception names
        // ivType.
        missingId: {
            ImageView ivType = rootView.findViewById(R.id.iv_type);
            if (ivType == null) {
                missingId = "ivType";
                break missingId;
            }

            TextView textTitle = rootView.findViewById(R.id.text_title);
            if (textTitle == null) {
                missingId = "textTitle";
                break missingId;
            }

            // Throws ClassCastException if the view passed in is not a RelativeLayout.
            return new LayoutItemCsProImageTitleBinding((RelativeLayout) rootView, ivType,
                    textTitle);
        }
        // missingId is always set when control gets here, since only a break leaves the block
        // without returning.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
