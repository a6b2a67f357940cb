/*
 * Binds the item_picked_pic layout, a RatioFrameLayout root with two image views, to typed fields.
 * Both inflate methods end in bind, which finds the two children by ID and constructs the binding
 * only when both exist.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.RatioFrameLayout;
import com.lorlanex.android.studycenter.R;

public final class ItemPickedPicBinding implements ViewBinding {
    @NonNull
    private final RatioFrameLayout rootView;

    /**
     * Both view fields are assigned once from non-null lookups in bind and never change.
     */
    @NonNull
    public final ImageView ivDeletePickedPic;

    @NonNull
    public final ImageView ivPickedPic;

    private ItemPickedPicBinding(@NonNull RatioFrameLayout rootView,
            @NonNull ImageView ivDeletePickedPic, @NonNull ImageView ivPickedPic) {
        this.rootView = rootView;
        this.ivDeletePickedPic = ivDeletePickedPic;
        this.ivPickedPic = ivPickedPic;
    }

    @Override
    @NonNull
    public RatioFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPickedPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPickedPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent to get its LayoutParams but never attaches through inflate.
        // addView below does the attaching and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_picked_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPickedPicBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        String missingId;
        // The field name is stored before each lookup, so a break carries the missing one to the
        // throw: without iv_picked_pic the message ends in ivPickedPic. With both found, the
        // return bypasses the throw.
        missingId: {
            missingId = "ivDeletePickedPic";
            ImageView ivDeletePickedPic = rootView.findViewById(R.id.iv_delete_picked_pic);
            if (ivDeletePickedPic == null) {
                break missingId;
            }

            missingId = "ivPickedPic";
            ImageView ivPickedPic = rootView.findViewById(R.id.iv_picked_pic);
            if (ivPickedPic == null) {
                break missingId;
            }

            // A root that is not a RatioFrameLayout fails this cast with ClassCastException.
            return new ItemPickedPicBinding((RatioFrameLayout) rootView, ivDeletePickedPic,
                    ivPickedPic);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
