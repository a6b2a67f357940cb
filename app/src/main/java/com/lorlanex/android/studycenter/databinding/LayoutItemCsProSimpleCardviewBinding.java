/*
 * Binds a CardView-rooted layout to its single text view. inflate builds the tree, and bind looks
 * the text view up by ID, throwing if it is not found.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutItemCsProSimpleCardviewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvResourceName;

    /**
     * Only bind calls this, after the lookup has succeeded.
     */
    private LayoutItemCsProSimpleCardviewBinding(@NonNull CardView rootView,
            @NonNull TextView tvResourceName) {
        this.rootView = rootView;
        this.tvResourceName = tvResourceName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemCsProSimpleCardviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemCsProSimpleCardviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false. When attachToParent is true, addView attaches the root once
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_item_cs_pro_simple_cardview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemCsProSimpleCardviewBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            // The single lookup decides the outcome: a null result breaks to the throw with
            // missingId set.
            TextView tvResourceName = rootView.findViewById(R.id.tv_resource_name);
            if (tvResourceName == null) {
                missingId = "tvResourceName";
                break missingId;
            }

            // Throws ClassCastException if the view passed in is not a CardView.
            return new LayoutItemCsProSimpleCardviewBinding((CardView) rootView, tvResourceName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
