/*
 * Binds the order_item_section_title layout to a holder with a ConstraintLayout root and the
 * TextView found by tv_section_title. inflate inflates and optionally attaches the layout, then
 * hands its root to bind. bind looks up the child and either builds the immutable binding or
 * throws.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderItemSectionTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSectionTitle;

    private OrderItemSectionTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvSectionTitle) {
        this.rootView = rootView;
        this.tvSectionTitle = tvSectionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderItemSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderItemSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_item_section_title, parent, false);
        // A true attachToParent with a null parent makes this call throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderItemSectionTitleBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its field name set for the error message.
        String missingId;
        missingId: {
            missingId = "tvSectionTitle";
            TextView tvSectionTitle = rootView.findViewById(R.id.tv_section_title);
            if (tvSectionTitle == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds; a root of another class throws
            // ClassCastException here, not the NullPointerException below.
            return new OrderItemSectionTitleBinding((ConstraintLayout) rootView, tvSectionTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
